/*
 * Lists the notification config kinds, each tied to its lowercase path text.
 */
package com.milevo.toastcambiz.api

import androidx.annotation.Keep

/**
 * The {configType} segment of shop/{id}/notifyConfig2/{configType}.
 */
@Keep
enum class NotifyConfigType(private val value: String) {
    ICON("icon"),
    AIR("air"),
    PLUG("plug"),
    SECURITY("security"),
    POS("pos");

    /**
     * String conversion gives the path text; for example, POS yields "pos".
     */
    override fun toString(): String = value
}
