/*
 * Collects integer ids in one place: four fixed literals and four timeline values taken from the
 * generated R.integer table.
 */
package com.milevo.toastcamui;

/**
 * Four consecutive compile-time constants, 2131427371 to 2131427374, inlined into callers.
 */
public final class IntegerIds {
    public final static int resourceIntIA = 2131427371;
    public final static int resourceIntIB = 2131427372;
    public final static int resourceIntIC = 2131427373;
    public final static int resourceIntID = 2131427374;

    /**
     * Unlike the literals above, these follow R, so they change whenever the resource table is
     * regenerated.
     */
    public static final int timelineBottomInset = R.integer.timeline_bottom_inset;
    public static final int timelineTopInset = R.integer.timeline_top_inset;
    public static final int timelineLabelInset = R.integer.timeline_label_inset;
    public static final int timelineDateOffset = R.integer.timeline_date_offset;
}
