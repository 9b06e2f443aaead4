/*
 * Wraps command bytes into V2 frames: a fixed two-byte header, a 16-bit length, the command, an
 * optional body and a one-byte checksum. encodeFrame sizes the frame and copies in the body, then
 * computes the checksum last, because the checksum covers the body.
 */
package com.milevo.toastcamcore.hardware.bluetooth.command.v2

import com.milevo.toastcamcore.hardware.bluetooth.command.Utf8Charset
import com.milevo.toastcamcore.util.JacksonHelper
import com.milevo.toastcamcore.util.Logger

object PacketEncoder {

    fun encodeJsonFrame(cmd: Byte, body: Map<String, Any>): ByteArray {
        return body.let {
            // Only the keys are logged, the values carry credentials
            Logger.debug(it.keys.toString())

            JacksonHelper.ObjectMapper.writeValueAsString(it).toByteArray(Utf8Charset)
        }.let {
            encodeFrame(cmd, it)
        }
    }

    fun encodeFrame(cmd: Byte, body: ByteArray? = null): ByteArray {
        return createFrame(cmd, body?.size ?: 0).apply {
            body?.copyInto(this, 5)
            this[this.size - 1] = checksum(this)
        }
    }

    // Frame: 0xFF 0x55, little-endian length (body + 2), command, body, checksum
    private fun createFrame(cmd: Byte, bodySize: Int) = ByteArray(6 + bodySize).apply {
        // length counts the command and checksum bytes along with the body. A 10-byte body gives
        // length 12, stored as 0x0C 0x00, in a 16-byte frame, and only the low 16 bits are kept.
        val length = bodySize + 2
        this[0] = 0xFF.toByte()
        this[1] = 0x55.toByte()
        this[2] = (length and 0xFF).toByte()
        this[3] = ((length shr 8) and 0xFF).toByte()
        this[4] = cmd
    }

    private fun checksum(packet: ByteArray): Byte {
        var sum: Byte = 0
        // The sum runs from the command byte up to just before the checksum and wraps modulo 256.
        // For encodeFrame(0x01), the frame is FF 55 02 00 01 01.
        for (i in 4 until packet.size - 1) {
            sum = (sum + packet[i]).toByte()
        }
        return sum
    }
}
