/*
 * Builds a table from Sensor.Item.SensorType ordinals to the numbers 1 to 9 for the shop model.
 */
package com.milevo.toastcambiz.activity.main.shop.model;

import com.milevo.toastcamcore.net.Sensor;

// Maps Sensor.Item.SensorType ordinals to switch case indices.
public final class ShopModelSensorTypeMapping {
    /**
     * Every ordinal indexes this table. A type not set below reads back 0, which matches none of 1
     * to 9.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Sensor.Item.SensorType.values().length];

    static {
        // GAS and SMOKE take 1 and 2 here. In the shop screen table they are 8 and 9, and PLUG is
        // 9 here but 5 there.
        $EnumSwitchMapping$0[Sensor.Item.SensorType.GAS.ordinal()] = 1;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.SMOKE.ordinal()] = 2;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.TEMP.ordinal()] = 3;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.HUMID.ordinal()] = 4;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.TEMP_HUMID.ordinal()] = 5;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.MAGNETIC.ordinal()] = 6;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.MOTION.ordinal()] = 7;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.DOORLOCK.ordinal()] = 8;
        $EnumSwitchMapping$0[Sensor.Item.SensorType.PLUG.ordinal()] = 9;
    }
}
