package com.milevo.toastcambiz.common.vision;

import android.content.Context;

import com.google.android.gms.vision.c;
import com.google.android.gms.vision.d;

public class BarcodeProcessor implements c.b<com.google.android.gms.vision.e.a>
{
    private Context context;
    public BarcodeProcessor(Context context) {
        this.context = context;
    }

    @Override
    public d<com.google.android.gms.vision.e.a> a(com.google.android.gms.vision.e.a item) {
        return new BarcodeDetectorProcessor(context);
    }
}
