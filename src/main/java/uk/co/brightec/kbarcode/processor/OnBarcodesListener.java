/*
 * Declares one no-argument callback, onBarcodes, for implementers to handle.
 */
package uk.co.brightec.kbarcode.processor;

public interface OnBarcodesListener {
    void onBarcodes();
}
