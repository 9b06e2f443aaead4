/*
 * Turns a received V2 response, given as command byte, error byte and body, into a typed response
 * object. modelMap links the CommandCode annotation value of each response class to a fixed code.
 * toResponse looks up the received command byte in that map, and the code it finds picks the class
 * to build. A command byte that matches no annotation value falls through to the else branch.
 */
package com.milevo.toastcamcore.hardware.bluetooth.command.v2

import androidx.annotation.Keep
import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.AuthResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.AuthResponseAck
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.CommandCode
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.ConInfoResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.ConStatusResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.EchoResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.InstallResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.NetworkChangeResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.ResetResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.SSIDListResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.SoundResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.WelcomResponse

// Identifier byte of each response type to its response code
@Keep
private val modelMap = mapOf(
        getIdentifier(EchoResponse::class.java) to 0xf1.toByte(),
        getIdentifier(AuthResponse::class.java) to 0x21.toByte(),
        getIdentifier(AuthResponseAck::class.java) to 0x23.toByte(),
        getIdentifier(ResetResponse::class.java) to 0x9a.toByte(),
        getIdentifier(WelcomResponse::class.java) to 0x02.toByte(),
        getIdentifier(SoundResponse::class.java) to 0x04.toByte(),
        getIdentifier(ConStatusResponse::class.java) to 0x06.toByte(),
        getIdentifier(SSIDListResponse::class.java) to 0x08.toByte(),
        getIdentifier(InstallResponse::class.java) to 0x0a.toByte(),
        getIdentifier(NetworkChangeResponse::class.java) to 0x0c.toByte(),
        getIdentifier(ConInfoResponse::class.java) to 0x0f.toByte()
)

/**
 * Reads the value of the first CommandCode annotation on the class. If the class has none, the
 * cast of null throws while modelMap is being built, so every class listed there must carry the
 * annotation. Two classes with the same value collapse into one map entry, and the later one wins.
 */
private fun getIdentifier(clazz : Class<out BluetoothResponse>) : Byte = (clazz.annotations.firstOrNull { it is CommandCode } as CommandCode).value

// Unknown commands are returned as the raw command byte
fun toResponse(cmd: Byte, errorCode: Byte, body: ByteArray) : Any = when (modelMap[cmd]) {
    // Text bodies, such as the echo and the SSID list, are decoded with Kotlin's
    // String(ByteArray), which reads them as UTF-8.
    0xf1.toByte() -> EchoResponse(String(body), errorCode)
    // Auth is the only case that treats the error byte as data. It is put back in front of the
    // body, so a 3-byte body becomes 4 bytes, and 0 is passed as the error code.
    0x21.toByte() -> AuthResponse(byteArrayOf(errorCode) + body, 0)
    0x23.toByte() -> AuthResponseAck(errorCode)
    0x9a.toByte() -> ResetResponse(errorCode)
    0x02.toByte() -> WelcomResponse(errorCode)
    0x04.toByte() -> SoundResponse(errorCode)
    0x06.toByte() -> ConStatusResponse(body, errorCode)
    0x08.toByte() -> SSIDListResponse(String(body), errorCode)
    0x0a.toByte() -> InstallResponse(errorCode)
    0x0c.toByte() -> NetworkChangeResponse(errorCode)
    0x0f.toByte() -> ConInfoResponse(errorCode)
    else -> cmd
}
