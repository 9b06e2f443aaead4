/*
 * Maps PrepareCameraFragment.Type BLUETOOTH to 1 and BARCODE to 2 by ordinal, in two arrays with
 * identical values.
 */
package com.milevo.toastcamui.install.fragment.camera;

public final class PrepareCameraTypeMap {

    // synthetic class
    public static final int[] typeMap = new int[PrepareCameraFragment.Type.values().length];

    static {
        // A type not listed here, if the enum has one, reads 0.
        typeMap[PrepareCameraFragment.Type.BLUETOOTH.ordinal()] = 1;
        typeMap[PrepareCameraFragment.Type.BARCODE.ordinal()] = 2;
    }

    // synthetic class
    public static final int[] typeMap2 = new int[PrepareCameraFragment.Type.values().length];

    static {
        typeMap2[PrepareCameraFragment.Type.BLUETOOTH.ordinal()] = 1;
        typeMap2[PrepareCameraFragment.Type.BARCODE.ordinal()] = 2;
    }
}
