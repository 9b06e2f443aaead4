/*
 * Maps only GenerationType.V2 to 1 by ordinal; every other generation reads 0.
 */
package com.milevo.toastcamui.install.fragment.camera;

import com.milevo.toastcamui.install.fragment.model.GenerationType;

public final class GenerationTypeMap {

    // synthetic class
    public static final int[] generationTypeMap = new int[GenerationType.values().length];

    static {
        generationTypeMap[GenerationType.V2.ordinal()] = 1;
    }
}
