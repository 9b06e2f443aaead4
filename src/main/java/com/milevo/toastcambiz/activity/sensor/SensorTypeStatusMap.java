/*
 * Builds five int arrays that turn sensor types or status levels into small case numbers starting
 * at 1. Each array is indexed by an enum constant's ordinal. Four arrays are sized by the
 * sensor-type count and one by the status-level count, and the static block fills all five once,
 * when the class first initializes. Each array lists its own subset in its own order, so one type
 * can get different numbers in different arrays, and any constant an array leaves out reads 0.
 */
package com.milevo.toastcambiz.activity.sensor;

import com.milevo.toastcambiz.api.model.SensorStatusLevel;
import com.milevo.toastcamcore.net.Sensor;

// Switch lookup tables over sensor types and sensor status levels
public final class SensorTypeStatusMap {
    /**
     * Covers the nine types listed below, for example PLUG reads 1 and TEMP_HUMID reads 9.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Sensor.Item.SensorType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;

    static {
        // Each type constant is held in a local so the later type tables reuse the same values.
        Sensor.Item.SensorType plug = Sensor.Item.SensorType.PLUG;
        $EnumSwitchMapping$0[plug.ordinal()] = 1;
        Sensor.Item.SensorType doorlock = Sensor.Item.SensorType.DOORLOCK;
        $EnumSwitchMapping$0[doorlock.ordinal()] = 2;
        Sensor.Item.SensorType magnetic = Sensor.Item.SensorType.MAGNETIC;
        $EnumSwitchMapping$0[magnetic.ordinal()] = 3;
        Sensor.Item.SensorType motion = Sensor.Item.SensorType.MOTION;
        $EnumSwitchMapping$0[motion.ordinal()] = 4;
        Sensor.Item.SensorType gas = Sensor.Item.SensorType.GAS;
        $EnumSwitchMapping$0[gas.ordinal()] = 5;
        Sensor.Item.SensorType smoke = Sensor.Item.SensorType.SMOKE;
        $EnumSwitchMapping$0[smoke.ordinal()] = 6;
        Sensor.Item.SensorType temp = Sensor.Item.SensorType.TEMP;
        $EnumSwitchMapping$0[temp.ordinal()] = 7;
        Sensor.Item.SensorType humid = Sensor.Item.SensorType.HUMID;
        $EnumSwitchMapping$0[humid.ordinal()] = 8;
        Sensor.Item.SensorType tempHumid = Sensor.Item.SensorType.TEMP_HUMID;
        $EnumSwitchMapping$0[tempHumid.ordinal()] = 9;
        // Sized by SensorStatusLevel, not by sensor type. Only BLOCKED, NO_BATTERY and POWER_OFF
        // get nonzero numbers, 1 to 3.
        $EnumSwitchMapping$1 = new int[SensorStatusLevel.values().length];
        $EnumSwitchMapping$1[SensorStatusLevel.BLOCKED.ordinal()] = 1;
        $EnumSwitchMapping$1[SensorStatusLevel.NO_BATTERY.ordinal()] = 2;
        $EnumSwitchMapping$1[SensorStatusLevel.POWER_OFF.ordinal()] = 3;
        // Lists eight types and leaves DOORLOCK at 0. TEMP_HUMID is 1 here, though it is 9 in the
        // first table.
        $EnumSwitchMapping$2 = new int[Sensor.Item.SensorType.values().length];
        $EnumSwitchMapping$2[tempHumid.ordinal()] = 1;
        $EnumSwitchMapping$2[magnetic.ordinal()] = 2;
        $EnumSwitchMapping$2[temp.ordinal()] = 3;
        $EnumSwitchMapping$2[humid.ordinal()] = 4;
        $EnumSwitchMapping$2[gas.ordinal()] = 5;
        $EnumSwitchMapping$2[smoke.ordinal()] = 6;
        $EnumSwitchMapping$2[plug.ordinal()] = 7;
        $EnumSwitchMapping$2[motion.ordinal()] = 8;
        // Lists six types, so DOORLOCK, GAS and PLUG stay 0 here.
        $EnumSwitchMapping$3 = new int[Sensor.Item.SensorType.values().length];
        $EnumSwitchMapping$3[magnetic.ordinal()] = 1;
        $EnumSwitchMapping$3[smoke.ordinal()] = 2;
        $EnumSwitchMapping$3[motion.ordinal()] = 3;
        $EnumSwitchMapping$3[tempHumid.ordinal()] = 4;
        $EnumSwitchMapping$3[temp.ordinal()] = 5;
        $EnumSwitchMapping$3[humid.ordinal()] = 6;
        // Numbers exactly the three types the previous table leaves at 0: DOORLOCK 1, GAS 2 and
        // PLUG 3.
        $EnumSwitchMapping$4 = new int[Sensor.Item.SensorType.values().length];
        $EnumSwitchMapping$4[doorlock.ordinal()] = 1;
        $EnumSwitchMapping$4[gas.ordinal()] = 2;
        $EnumSwitchMapping$4[plug.ordinal()] = 3;
    }
}
