package com.milevo.toastcambiz.common.vision;

import android.content.Context;

import com.google.android.gms.vision.d;

public class BarcodeDetectorProcessor extends d<com.google.android.gms.vision.e.a>
{
    private BarcodeCallback callback;

    public interface BarcodeCallback
    {
        void onBarcodeDetected(com.google.android.gms.vision.e.a barcode);
    }

    BarcodeDetectorProcessor(Context context) {
        // The context must implement BarcodeCallback, or this cast throws ClassCastException.
        callback = (BarcodeCallback) context;
    }

    @Override
    public void c(int i, com.google.android.gms.vision.e.a item) {
        // Items whose i is null never reach the callback.
        if (item.i != null) {
            callback.onBarcodeDetected(item);
        }
    }
}
