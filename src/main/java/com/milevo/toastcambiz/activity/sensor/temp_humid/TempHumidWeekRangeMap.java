/*
 * Builds two int arrays, indexed by Range ordinal, that number Range constants from 1, filled once
 * at class initialization.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid;

// Switch lookup tables over chart ranges
public final class TempHumidWeekRangeMap {
    /**
     * DAY is not listed here, so it reads 0, while WEEK, MONTH and YEAR read 1, 2 and 3.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Range.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        Range week = Range.WEEK;
        $EnumSwitchMapping$0[week.ordinal()] = 1;
        Range month = Range.MONTH;
        $EnumSwitchMapping$0[month.ordinal()] = 2;
        Range year = Range.YEAR;
        $EnumSwitchMapping$0[year.ordinal()] = 3;
        // Unlike the first table, DAY is 1 here and the other ranges each shift up by one.
        $EnumSwitchMapping$1 = new int[Range.values().length];
        $EnumSwitchMapping$1[Range.DAY.ordinal()] = 1;
        $EnumSwitchMapping$1[week.ordinal()] = 2;
        $EnumSwitchMapping$1[month.ordinal()] = 3;
        $EnumSwitchMapping$1[year.ordinal()] = 4;
    }
}
