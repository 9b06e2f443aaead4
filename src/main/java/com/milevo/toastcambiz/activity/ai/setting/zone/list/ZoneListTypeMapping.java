/*
 * Holds two AIZoneType tables. The first numbers PEOPLE, TABLE and FACE as 1 to 3, and the second
 * numbers only PEOPLE and TABLE.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.list;

// Maps AIZoneType ordinals to switch case indices for two separate switches.
public final class ZoneListTypeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[AIZoneType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // PEOPLE and TABLE are kept in locals so the second table reuses their ordinals.
        AIZoneType people = AIZoneType.PEOPLE;
        $EnumSwitchMapping$0[people.ordinal()] = 1;
        AIZoneType table = AIZoneType.TABLE;
        $EnumSwitchMapping$0[table.ordinal()] = 2;
        $EnumSwitchMapping$0[AIZoneType.FACE.ordinal()] = 3;
        // FACE is not set here, so it reads 0 in this table even though it reads 3 in the first.
        $EnumSwitchMapping$1 = new int[AIZoneType.values().length];
        $EnumSwitchMapping$1[people.ordinal()] = 1;
        $EnumSwitchMapping$1[table.ordinal()] = 2;
    }
}
