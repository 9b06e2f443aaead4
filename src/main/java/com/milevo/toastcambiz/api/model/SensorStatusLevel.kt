/*
 * Four sensor status levels; @Keep stops code shrinking from removing or renaming them.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
enum class SensorStatusLevel {
    BLOCKED,
    NO_BATTERY,
    POWER_OFF,
    NONE
}
