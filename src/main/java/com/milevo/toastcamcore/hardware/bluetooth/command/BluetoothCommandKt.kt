/*
 * Holds string and byte helpers for building command payloads.
 */
package com.milevo.toastcamcore.hardware.bluetooth.command

import java.net.URLEncoder
import java.nio.charset.Charset

val Utf8Charset = Charset.forName("UTF-8")

fun String.urlEncode(): String {
    // URLEncoder turns spaces into '+', so these become %20, while a literal '+' is already %2B.
    return URLEncoder.encode(this).replace("+", "%20")
}

fun String.escapeColon(): String {
    return this.trim().replace(":", "%:")
}

fun ByteArray.toHexString() : String {
    return this.joinToString(separator = "") {
            eachByte -> "%02x".format(eachByte)
    }
}
