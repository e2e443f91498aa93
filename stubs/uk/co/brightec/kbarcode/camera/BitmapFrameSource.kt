// Stand-in for KBarcode's camera (the device is not rebuilt here): a frame source whose current
// frame is set from outside, e.g. a picture of a barcode. BarcodeView decodes each frame that is
// set while it runs, and the current frame again when it starts or resumes.
package uk.co.brightec.kbarcode.camera

import android.graphics.Bitmap

class BitmapFrameSource {

    internal var onFrame: ((Bitmap) -> Unit)? = null

    /** The picture the camera sees now; null when it sees nothing. */
    var frame: Bitmap? = null
        set(value) {
            field = value
            if (value != null) onFrame?.invoke(value)
        }
}
