// Stand-in for the Android-Image-Cropper library's CropImageActivity (not served by any registry
// here), written from this app's callers. It takes the image given as CROP_IMAGE_EXTRA_SOURCE in
// the CROP_IMAGE_EXTRA_BUNDLE extra, or, when there is none, lets the user pick one with the
// system's content picker, and returns it as a CropImage.ActivityResult under
// CROP_IMAGE_EXTRA_RESULT. The cropping screen itself is not rebuilt: the chosen image is
// returned whole.
package com.canhub.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class CropImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val bundle = intent.getBundleExtra(CROP_IMAGE_EXTRA_BUNDLE)
        bundle?.getParcelable<CropImageOptions>(CROP_IMAGE_EXTRA_OPTIONS)?.validate()
        val source = bundle?.getParcelable<Uri>(CROP_IMAGE_EXTRA_SOURCE)
        if (source != null) {
            finishWith(source)
        } else {
            val pick = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(pick, PICK_IMAGE_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_IMAGE_REQUEST) return
        val picked = data?.data
        if (resultCode == RESULT_OK && picked != null) {
            finishWith(picked)
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun finishWith(uri: Uri) {
        val result = CropImage.ActivityResult(uri, uri)
        setResult(RESULT_OK, Intent().putExtra(CROP_IMAGE_EXTRA_RESULT, result))
        finish()
    }

    companion object {
        const val CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
        const val CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS"
        const val CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE"
        const val CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"
        private const val PICK_IMAGE_REQUEST = 200
    }
}
