package com.milevo.toastcamui.install.fragment.model

/** How the app reaches a device whose Wi-Fi it changes; [value] travels in fragment arguments. */
enum class ConnectType(val value: String) {
    BLUETOOTH("BLUETOOTH"),
    LAN("LAN")
}
