/*
 * result is true only for "ok" in any letter case; null gives false, and the value is computed
 * once.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model

import androidx.annotation.Keep

@Keep
abstract class BluetoothResponse {
    protected abstract val resultLazy: String?
    open val result: Boolean by lazy { resultLazy.equals( "ok", true) }
}
