/*
 * Holds a lookup table turning BleProtocol ordinals into switch case numbers, filled once when the
 * class loads.
 */
package com.milevo.toastcamcore.hardware.bluetooth.command;

import com.milevo.toastcamcore.hardware.bluetooth.BleProtocol;

public final class BleProtocolSwitchMap {

  // Maps BleProtocol ordinals to switch case indices.
  public static final int[] $EnumSwitchMapping$0 = new int[BleProtocol.values().length];
  static {
    // Constants not listed here keep the array default 0.
    $EnumSwitchMapping$0[BleProtocol.V1.ordinal()] = 1;
    $EnumSwitchMapping$0[BleProtocol.V2.ordinal()] = 2;
  }
}
