/*
 * Builds a table from Sensor.Item.SensorType ordinals to the numbers 1 to 9 for the shop screen,
 * filled once at class initialization.
 */
package com.milevo.toastcambiz.activity.main.shop;

import com.milevo.toastcamcore.net.Sensor;

// Maps Sensor.Item.SensorType ordinals to switch case indices.
public final class ShopSensorTypeMapping {
    /**
     * Sized to the SensorType count, so an ordinal is always in range, and any sensor type not
     * listed keeps 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Sensor.Item.SensorType.values().length];

    static {
        $EnumSwitchMapping$0[Sensor.Item.SensorType.TEMP.ordinal()] = 1;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.HUMID.ordinal()] = 2;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.TEMP_HUMID.ordinal()] = 3;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.DOORLOCK.ordinal()] = 4;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.PLUG.ordinal()] = 5;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.MAGNETIC.ordinal()] = 6;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.MOTION.ordinal()] = 7;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.GAS.ordinal()] = 8;
        // The order here begins with TEMP as 1. The shop model table uses a different order, so
        // numbers from one table do not carry over to the other.
        $EnumSwitchMapping$0[Sensor.Item.SensorType.SMOKE.ordinal()] = 9;
    }
}
