package com.milevo.toastcambiz.activity.sensor.temp_humid;

// Switch lookup tables over chart ranges
public final class TempHumidRangeMaps {
    /**
     * Three identical tables, one per switch, each mapping DAY, WEEK, MONTH and YEAR to 1 through
     * 4. Ordinals are read at load time, so reordering Range leaves these numbers unchanged.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Range.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        Range range = Range.DAY;
        $EnumSwitchMapping$0[range.ordinal()] = 1;
        Range range1 = Range.WEEK;
        $EnumSwitchMapping$0[range1.ordinal()] = 2;
        Range range2 = Range.MONTH;
        $EnumSwitchMapping$0[range2.ordinal()] = 3;
        Range range3 = Range.YEAR;
        $EnumSwitchMapping$0[range3.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[Range.values().length];
        $EnumSwitchMapping$1[range.ordinal()] = 1;
        $EnumSwitchMapping$1[range1.ordinal()] = 2;
        $EnumSwitchMapping$1[range2.ordinal()] = 3;
        $EnumSwitchMapping$1[range3.ordinal()] = 4;
        $EnumSwitchMapping$2 = new int[Range.values().length];
        $EnumSwitchMapping$2[range.ordinal()] = 1;
        $EnumSwitchMapping$2[range1.ordinal()] = 2;
        $EnumSwitchMapping$2[range2.ordinal()] = 3;
        $EnumSwitchMapping$2[range3.ordinal()] = 4;
    }
}
