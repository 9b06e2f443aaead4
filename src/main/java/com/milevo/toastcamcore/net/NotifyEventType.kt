package com.milevo.toastcamcore.net

import androidx.annotation.Keep

/** The events a camera notifies of; sent as its form value. */
@Keep
enum class NotifyEventType(val value: String) {
    ALL("all"), MOTION("motion"), SOUND("sound");

    override fun toString(): String = value
}
