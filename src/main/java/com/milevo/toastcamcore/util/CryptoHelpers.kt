/*
 * Runs AES/CBC/PKCS5Padding over strings, keyed by the UTF-8 bytes of the key string, with one
 * fixed IV shared by both methods. encrypt emits Base64 that decrypt reverses, and a blank key or
 * input gives an empty string.
 */
package com.milevo.toastcamcore.util

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoHelpers {
    companion object AesCryptoCompanion {
        private val CHARSET = Charset.forName("UTF-8")
        private val IV = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

        @JvmStatic
        fun encrypt(key: String, message: String): String {
            if (key.isBlank() || message.isBlank()) {
                return ""
            }
            val iv = IvParameterSpec(IV)
            // AES takes only 16, 24 or 32 key bytes, so other UTF-8 lengths make cipher.init
            // throw.
            val keySpec = SecretKeySpec(key.toByteArray(CHARSET), "AES")
            val plainTextBytes = message.toByteArray(CHARSET)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv)
            // Padding fills whole 16-byte blocks, so "abc" gives 16 bytes and 24 Base64
            // characters; DEFAULT also adds line breaks, which decode accepts.
            return Base64.encodeToString(cipher.doFinal(plainTextBytes), Base64.DEFAULT)
        }

        @JvmStatic
        fun decrypt(key: String, encryptedMessage: String): String {
            if (key.isBlank() || encryptedMessage.isBlank()) {
                return ""
            }
            val iv = IvParameterSpec(IV)
            val keySpec = SecretKeySpec(key.toByteArray(CHARSET), "AES")
            val encryptedBytes = Base64.decode(encryptedMessage, Base64.DEFAULT)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)
            // Only doFinal failures, such as a wrong key or corrupt data, return the fixed marker
            // string; bad Base64 still throws above.
            return try {
                String(cipher.doFinal(encryptedBytes), CHARSET)
            } catch (e: Exception) {
                "DONT_ATTACK_ME"
            }
        }
    }
}
