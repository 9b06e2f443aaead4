/*
 * Enumerates the three network connection types: Wi-Fi, wired and LTE.
 */
package com.milevo.toastcamui.install.fragment.model

import androidx.annotation.Keep

@Keep
enum class NetworkType { WIFI, WIRE, LTE }
