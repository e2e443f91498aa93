/*
 * Detects barcodes through a BarhopperV2 engine that start creates and stop closes. A detection
 * call made before start creates the engine itself. Each frame is recognized from its Bitmap or
 * grayscale bytes. The corner points are then rotated in place to match the frame's quarter-turn
 * rotation. The results go back through the binder-facing interface, wrapped in zza inside an
 * ObjectWrapper.
 */
package com.google.firebase.ml.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.firebase_ml.zzrk;
import com.google.android.gms.vision.Frame;
import com.google.android.libraries.barhopper.Barcode;
import com.google.android.libraries.barhopper.BarhopperV2;
import com.google.android.libraries.barhopper.RecognitionOptions;
import com.google.firebase.ml.vision.barcode.internal.BarcodeDetectorOptionsParcel;
import com.google.firebase.ml.vision.barcode.internal.IBarcodeDetector;

import java.util.ArrayList;

public final class BarcodeDetectorImpl extends IBarcodeDetector.zza {
    /**
     * Null until start or the first detection, and set back to null by stop.
     */
    @Nullable
    public BarhopperV2 barcodeEngine;
    public final RecognitionOptions recognitionOptions = new RecognitionOptions();

    public BarcodeDetectorImpl(BarcodeDetectorOptionsParcel barcodeDetectorOptionsParcel) {
        // The formats are fixed once here and reused by every recognize call.
        this.recognitionOptions.setBarcodeFormats(barcodeDetectorOptionsParcel.zzbjp);
    }

    @Override
    public final void start() {
        BarhopperV2 barhopperV2 = this.barcodeEngine;
        // Makes a repeated start a no-op that only logs a warning.
        if (barhopperV2 != null) {
            Log.w("BarcodeDetectorImpl", "Barcode engine has been started already.");
            return;
        }
        this.barcodeEngine = new BarhopperV2();
        this.barcodeEngine.create();
    }

    @Override
    public final void stop() {
        BarhopperV2 barhopperV2 = this.barcodeEngine;
        if (barhopperV2 != null) {
            barhopperV2.close();
            // Clearing the field lets a later start or detection build a fresh engine.
            this.barcodeEngine = null;
        }
    }

    @Override
    public final IObjectWrapper zzb(IObjectWrapper frameWrapper, @NonNull zzrk frameMetadata) {
        Matrix matrix;
        if (this.barcodeEngine == null) {
            Log.w("BarcodeDetectorImpl", "Start method should be called first before detection.");
            this.barcodeEngine = new BarhopperV2();
            this.barcodeEngine.create();
        }
        Frame frame = (Frame) ObjectWrapper.unwrap(frameWrapper);
        Bitmap bitmap = frame.zzaq;
        // Frames without a Bitmap are read as grayscale bytes, sized by the metadata's width and
        // height.
        Barcode[] barcodes = bitmap != null ? this.barcodeEngine.recognize(bitmap, this.recognitionOptions) : this.barcodeEngine.recognize(frameMetadata.width, frameMetadata.height, frame.getGrayscaleImageData().array(), this.recognitionOptions);
        ArrayList arrayList = new ArrayList();
        if (frameMetadata.rotation == 0) {
            matrix = null;
        } else {
            // Rotation counts quarter turns. The matrix moves the frame's center to the origin,
            // rotates it, and then moves it to the center of the rotated frame. For example, with
            // 640x480 and rotation 1, point (0,0) becomes (-320,-240), then (240,-320), then
            // (480,0).
            matrix = new Matrix();
            matrix.postTranslate(((float) (-frameMetadata.width)) / 2.0f, ((float) (-frameMetadata.height)) / 2.0f);
            matrix.postRotate((float) (frameMetadata.rotation * 90));
            boolean swapDimensions = true;
            if (frameMetadata.rotation % 2 == 0) {
                swapDimensions = false;
            }
            matrix.postTranslate(((float) (swapDimensions ? frameMetadata.height : frameMetadata.width)) / 2.0f, ((float) (swapDimensions ? frameMetadata.width : frameMetadata.height)) / 2.0f);
        }
        for (Barcode barcode : barcodes) {
            if (!(barcode.cornerPoints == null || matrix == null)) {
                // Stores an x,y pair for each corner, in corner order.
                float[] points = new float[8];
                for (int i = 0; i < barcode.cornerPoints.length; i++) {
                    int offset = i * 2;
                    Point point = barcode.cornerPoints[i];
                    points[offset] = (float) point.x;
                    points[offset + 1] = (float) point.y;
                }
                matrix.mapPoints(points);
                int rotation = frameMetadata.rotation;
                for (int j = 0; j < barcode.cornerPoints.length; j++) {
                    // Mapped point j is written into corner (j + rotation) mod n. With rotation 1
                    // and four corners, point 0 goes to corner 1, which shifts which corner comes
                    // first. This changes the Barcode's own Point objects.
                    Point corner = barcode.cornerPoints[(j + rotation) % barcode.cornerPoints.length];
                    int offset = j * 2;
                    corner.x = (int) points[offset];
                    corner.y = (int) points[offset + 1];
                }
            }
            // Every barcode is added, including those left untouched because they have no corners
            // or no rotation.
            arrayList.add(new com.google.firebase.ml.vision.barcode.zza(barcode));
        }
        return new ObjectWrapper(arrayList);
    }
}
