// Stand-in for KBarcode's Barcode (the library is not served by any registry here), written from
// this app's callers: one barcode found in a camera frame. format uses the barcode API's codes
// (1 CODE 128 … 4096 AZTEC, -1 unknown).
package uk.co.brightec.kbarcode

class Barcode(val format: Int, val displayValue: String?, val rawValue: String?) {

    companion object {
        const val FORMAT_UNKNOWN = -1
        const val FORMAT_ALL_FORMATS = 0
    }
}
