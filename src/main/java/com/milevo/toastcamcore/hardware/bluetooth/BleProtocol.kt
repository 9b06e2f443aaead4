/*
 * Marks which protocol a device speaks; BluetoothClient sets V2 or V1 after service discovery.
 */
package com.milevo.toastcamcore.hardware.bluetooth

enum class BleProtocol {
  V1,

  V2,
}
