/*
 * Reports whether a flags bitmask contains every bit of the given Network's value.
 */
package com.milevo.toastcamcore.net.model

fun matchesFlags(flags: Int, network: Network): Boolean =
    checkFlags(flags, network)

private fun checkFlags(flags: Int, network: Network): Boolean =
    (flags and network.value == network.value)
