/*
 * Builds three int arrays, indexed by Range ordinal, and each one gives DAY, WEEK, MONTH and YEAR
 * the numbers 1 to 4. Any other Range reads 0, and the static block fills all three once at class
 * initialization.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid;

// Switch lookup tables over chart ranges
public final class TempHumidRangeMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[Range.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        Range day = Range.DAY;
        $EnumSwitchMapping$0[day.ordinal()] = 1;
        Range week = Range.WEEK;
        $EnumSwitchMapping$0[week.ordinal()] = 2;
        Range month = Range.MONTH;
        $EnumSwitchMapping$0[month.ordinal()] = 3;
        Range year = Range.YEAR;
        $EnumSwitchMapping$0[year.ordinal()] = 4;
        // Holds the same mapping as the first table and reuses the Range locals held above.
        $EnumSwitchMapping$1 = new int[Range.values().length];
        $EnumSwitchMapping$1[day.ordinal()] = 1;
        $EnumSwitchMapping$1[week.ordinal()] = 2;
        $EnumSwitchMapping$1[month.ordinal()] = 3;
        $EnumSwitchMapping$1[year.ordinal()] = 4;
        // A third identical copy, for example MONTH reads 3 here too.
        $EnumSwitchMapping$2 = new int[Range.values().length];
        $EnumSwitchMapping$2[day.ordinal()] = 1;
        $EnumSwitchMapping$2[week.ordinal()] = 2;
        $EnumSwitchMapping$2[month.ordinal()] = 3;
        $EnumSwitchMapping$2[year.ordinal()] = 4;
    }
}
