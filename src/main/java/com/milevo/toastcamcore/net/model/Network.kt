package com.milevo.toastcamcore.net.model

/**
 * Network kinds with bit values NONE 0, LTE 1, WIFI 2 and WIRE 4. toString returns the number, not
 * the name.
 */
enum class Network private constructor(val value: Int) {
    NONE(0),
    LTE(1),
    WIFI(1.shl(1)),
    WIRE(1.shl(2));

    override fun toString(): String {
        return value.toString()
    }

    companion object {
        private val map = values().associateBy { it.value }
    }
}
