/*
 * Factory for a MultiProcessor that makes a new BarcodeDetectorProcessor for each barcode it
 * starts tracking, and every one of them reports to the same Context.
 */
package com.milevo.toastcambiz.common.vision;

import android.content.Context;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

public class BarcodeProcessor implements MultiProcessor.Factory<Barcode>
{
    private Context context;
    public BarcodeProcessor(Context context) {
        this.context = context;
    }

    @Override
    public Tracker<Barcode> create(Barcode item) {
        // The barcode argument is not used, and each tracker gets only the stored context.
        return new BarcodeDetectorProcessor(context);
    }
}
