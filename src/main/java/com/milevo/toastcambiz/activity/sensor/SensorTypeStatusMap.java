package com.milevo.toastcambiz.activity.sensor;

import com.milevo.toastcambiz.api.model.SensorStatusLevel;
import com.milevo.toastcamcore.net.Sensor;

// Switch lookup tables over sensor types and sensor status levels
public final class SensorTypeStatusMap {
    /**
     * Each table is sized to its enum, so every ordinal is a valid index. An unlisted constant
     * reads 0, matches no case and takes the default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Sensor.Item.SensorType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;

    static {
        // The constants are kept in locals so the later tables can reuse them. In each table the
        // case numbers run from 1 in the order that table lists them.
        Sensor.Item.SensorType type = Sensor.Item.SensorType.PLUG;
        $EnumSwitchMapping$0[type.ordinal()] = 1;
        Sensor.Item.SensorType type1 = Sensor.Item.SensorType.DOORLOCK;
        $EnumSwitchMapping$0[type1.ordinal()] = 2;
        Sensor.Item.SensorType type2 = Sensor.Item.SensorType.MAGNETIC;
        $EnumSwitchMapping$0[type2.ordinal()] = 3;
        Sensor.Item.SensorType type3 = Sensor.Item.SensorType.MOTION;
        $EnumSwitchMapping$0[type3.ordinal()] = 4;
        Sensor.Item.SensorType type4 = Sensor.Item.SensorType.GAS;
        $EnumSwitchMapping$0[type4.ordinal()] = 5;
        Sensor.Item.SensorType type5 = Sensor.Item.SensorType.SMOKE;
        $EnumSwitchMapping$0[type5.ordinal()] = 6;
        Sensor.Item.SensorType type6 = Sensor.Item.SensorType.TEMP;
        $EnumSwitchMapping$0[type6.ordinal()] = 7;
        Sensor.Item.SensorType type7 = Sensor.Item.SensorType.HUMID;
        $EnumSwitchMapping$0[type7.ordinal()] = 8;
        Sensor.Item.SensorType type8 = Sensor.Item.SensorType.TEMP_HUMID;
        $EnumSwitchMapping$0[type8.ordinal()] = 9;
        // Status levels other than BLOCKED, NO_BATTERY and POWER_OFF read 0.
        $EnumSwitchMapping$1 = new int[SensorStatusLevel.values().length];
        $EnumSwitchMapping$1[SensorStatusLevel.BLOCKED.ordinal()] = 1;
        $EnumSwitchMapping$1[SensorStatusLevel.NO_BATTERY.ordinal()] = 2;
        $EnumSwitchMapping$1[SensorStatusLevel.POWER_OFF.ordinal()] = 3;
        // Covers every type except DOORLOCK, which reads 0 in this table.
        $EnumSwitchMapping$2 = new int[Sensor.Item.SensorType.values().length];
        $EnumSwitchMapping$2[type8.ordinal()] = 1;
        $EnumSwitchMapping$2[type2.ordinal()] = 2;
        $EnumSwitchMapping$2[type6.ordinal()] = 3;
        $EnumSwitchMapping$2[type7.ordinal()] = 4;
        $EnumSwitchMapping$2[type4.ordinal()] = 5;
        $EnumSwitchMapping$2[type5.ordinal()] = 6;
        $EnumSwitchMapping$2[type.ordinal()] = 7;
        $EnumSwitchMapping$2[type3.ordinal()] = 8;
        // Holds only six types. PLUG, DOORLOCK and GAS read 0 here.
        $EnumSwitchMapping$3 = new int[Sensor.Item.SensorType.values().length];
        $EnumSwitchMapping$3[type2.ordinal()] = 1;
        $EnumSwitchMapping$3[type5.ordinal()] = 2;
        $EnumSwitchMapping$3[type3.ordinal()] = 3;
        $EnumSwitchMapping$3[type8.ordinal()] = 4;
        $EnumSwitchMapping$3[type6.ordinal()] = 5;
        $EnumSwitchMapping$3[type7.ordinal()] = 6;
        // Only DOORLOCK, GAS and PLUG are mapped. Every other type reads 0.
        $EnumSwitchMapping$4 = new int[Sensor.Item.SensorType.values().length];
        $EnumSwitchMapping$4[type1.ordinal()] = 1;
        $EnumSwitchMapping$4[type4.ordinal()] = 2;
        $EnumSwitchMapping$4[type.ordinal()] = 3;
    }
}
