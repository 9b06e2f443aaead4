/*
 * Names device generations, each with the label that toString returns and flags for PoE and LTE
 * support. Only V4 has LTE, and V3_PRO and V3_LITE both print V3.
 */
package com.milevo.toastcamui.install.fragment.model

/**
 * @suppress
 * ENUM class
 */
enum class GenerationType(private val value: String, private val hasPOE: Boolean = false, private val hasLTE: Boolean = false) {
    V4("v4", true, true),
    V3_PRO("V3", true),
    V3_LITE("V3"),
    V2("V2"),
    IOT_HUB("IOTHUB");

    fun getHasLTE(): Boolean = hasLTE

    fun getHasPOE(): Boolean = hasPOE

    override fun toString() = value
}
