/*
 * Answers the device's authentication challenge: it decrypts the body after its first byte with a
 * key and IV built from that byte and the MAC address, then encrypts "N:N+1" for the decrypted
 * number N and frames it under code 0x22.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import androidx.annotation.Keep

import com.milevo.toastcamcore.hardware.bluetooth.BleProtocol
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.command.Utf8Charset
import com.milevo.toastcamcore.hardware.bluetooth.command.v2.PacketEncoder
import com.milevo.toastcamcore.hardware.bluetooth.model.decrypt
import com.milevo.toastcamcore.hardware.bluetooth.model.encrypt
import java.util.Arrays

@CommandCode(0x21.toByte())
@Keep
class AuthResponse(
    val body: ByteArray,
    errorCode: Byte,
) : ErrorCodeResponse(errorCode) {
    fun parseAuth(macAddress: String): BluetoothCommand? {
        try {
            val seed = body.get(0)
            val cipherBody = Arrays.copyOfRange(body, 1, body.size)

            // IV is the first body byte repeated; the key is the MAC address bytes offset by that byte
            val iv = ByteArray(16) { seed }
            val aesKey = ByteArray(32)
            Arrays.fill(aesKey, 0x0)
            val macByteArray = macAddress.toByteArray()
            System.arraycopy(macByteArray, 0, aesKey, 0, macAddress.length)

            for (i in 0 until macAddress.length) {
                // Byte addition wraps, e.g. MAC char 'A' (0x41) with seed 0x03 gives 0x44.
                aesKey[i] = (aesKey[i] + seed).toByte()
            }
            val outBuff = decrypt(cipherBody, iv, aesKey)

            // E.g. plaintext "41" yields the reply "41:42".
            val byte16 = outBuff.toString(Utf8Charset)
            "$byte16:${(byte16.toInt() + 1)}".toByteArray().let { output ->
                return encrypt(output, iv, aesKey).let {
                    val packet = ByteArray(2 + it.size)
                    // Byte 0 stays zero, byte 1 carries the seed, and the ciphertext follows from
                    // offset 2.
                    packet[1] = seed
                    System.arraycopy(it, 0, packet, 2, it.size)
                    BluetoothCommand(PacketEncoder.encodeFrame(0x22, packet), BleProtocol.V2, true)
                }
            }
        } catch (e: Exception) {
            // Any failure, such as an empty body, a non-numeric plaintext or a decrypt error,
            // returns null instead of a command.
            return null
        }
    }
}
