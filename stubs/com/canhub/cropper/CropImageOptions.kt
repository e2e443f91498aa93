// Stand-in for the Android-Image-Cropper library's CropImageOptions (not served by any registry
// here), written from this app's callers: the crop settings handed to CropImageActivity.
package com.canhub.cropper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CropImageOptions(
    var aspectRatioX: Int = 1,
    var aspectRatioY: Int = 1,
    /** JPEG quality of the saved image, 0 to 100. */
    var outputCompressQuality: Int = 90
) : Parcelable {

    /** Throws IllegalArgumentException when a setting is out of range. */
    fun validate() {
        require(aspectRatioX > 0) { "Cannot set aspect ratio value to a number less than or equal to 0." }
        require(aspectRatioY > 0) { "Cannot set aspect ratio value to a number less than or equal to 0." }
        require(outputCompressQuality in 0..100) { "Cannot set output compress quality outside 0 to 100." }
    }
}
