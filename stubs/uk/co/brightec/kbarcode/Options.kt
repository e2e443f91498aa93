// Stand-in for KBarcode's Options (the library is not served by any registry here), written from
// this app's callers: what BarcodeView looks for. barcodeFormats holds Barcode format codes (0 for
// all); a barcode narrower than minBarcodeWidth pixels in the frame is ignored; barcodesSort picks
// which of several barcodes in one frame is reported first; cameraFacing and scaleType belong to
// the camera and its preview, which the stand-in does not rebuild.
package uk.co.brightec.kbarcode

class Options(
    val cameraFacing: Int,
    val barcodeFormats: IntArray,
    val minBarcodeWidth: Int,
    val barcodesSort: Comparator<Barcode>?,
    val scaleType: Int
) {

    class Builder {
        /** The back camera. */
        var cameraFacing: Int = 1
        var barcodeFormats: IntArray = intArrayOf(Barcode.FORMAT_ALL_FORMATS)
        var barcodesSort: Comparator<Barcode>? = null
    }
}
