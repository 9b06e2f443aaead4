/*
 * Defines the standard GATT Client Characteristic Configuration descriptor UUID (0x2902).
 */
package com.milevo.toastcamcore.hardware.bluetooth

import java.util.UUID

val CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
