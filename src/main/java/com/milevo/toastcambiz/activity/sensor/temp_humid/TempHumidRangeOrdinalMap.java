/*
 * Maps Range ordinals to case numbers: DAY 1, WEEK 2, MONTH 3 and YEAR 4. Any other Range is left
 * at the int default of 0.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid;

// Switch lookup table over chart ranges
public final class TempHumidRangeOrdinalMap {
    public static final int[] $EnumSwitchMapping$0 = new int[Range.values().length];

    static {
        $EnumSwitchMapping$0[Range.DAY.ordinal()] = 1;
        $EnumSwitchMapping$0[Range.WEEK.ordinal()] = 2;
        $EnumSwitchMapping$0[Range.MONTH.ordinal()] = 3;
        $EnumSwitchMapping$0[Range.YEAR.ordinal()] = 4;
    }
}
