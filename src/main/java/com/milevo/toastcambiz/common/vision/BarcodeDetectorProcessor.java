/*
 * Tracks a single barcode and passes each new detection that has a non-null raw value to the
 * Context, which must implement BarcodeCallback.
 */
package com.milevo.toastcambiz.common.vision;

import android.content.Context;

import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

public class BarcodeDetectorProcessor extends Tracker<Barcode>
{
    private BarcodeCallback callback;

    public interface BarcodeCallback
    {
        void onBarcodeDetected(Barcode barcode);
    }

    BarcodeDetectorProcessor(Context context) {
        // The cast throws ClassCastException if the context does not implement BarcodeCallback.
        callback = (BarcodeCallback) context;
    }

    @Override
    public void onNewItem(int i, Barcode item) {
        // Barcodes with a null raw value are dropped without a callback.
        if (item.rawValue != null) {
            callback.onBarcodeDetected(item);
        }
    }
}
