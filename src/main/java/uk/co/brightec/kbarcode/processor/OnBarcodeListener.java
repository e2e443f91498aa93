/*
 * Declares one no-argument callback, onBarcode, for implementers to handle.
 */
package uk.co.brightec.kbarcode.processor;

public interface OnBarcodeListener {
    void onBarcode();
}
