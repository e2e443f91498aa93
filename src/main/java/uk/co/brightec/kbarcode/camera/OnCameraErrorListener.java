/*
 * Declares one no-argument callback, onCameraError, for implementers to handle.
 */
package uk.co.brightec.kbarcode.camera;

public interface OnCameraErrorListener {
    void onCameraError();
}
