// Stand-in for the Android-Image-Cropper library's CropImage (not served by any registry here),
// written from this app's callers: the result CropImageActivity hands back.
package com.canhub.cropper

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object CropImage {

    /** The picked image ([originalUri]) and the image to use ([uriContent]). */
    @Parcelize
    class ActivityResult(val originalUri: Uri?, val uriContent: Uri?) : Parcelable
}
