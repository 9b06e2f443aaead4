/*
 * Decrypts and encrypts byte arrays with AES in CBC mode with PKCS5 padding. Each call builds a
 * fresh Cipher from the given raw key and IV, and the two functions differ only in the cipher
 * mode.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
/**
 * The key must be a valid AES length (16, 24 or 32 bytes) and the IV 16 bytes, or init throws; a
 * wrong key or corrupted data usually surfaces as BadPaddingException from doFinal.
 */
fun decrypt(data: ByteArray, iv: ByteArray, key: ByteArray): ByteArray {
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        val keyspec = SecretKeySpec(key, "AES")
        val ivparam = IvParameterSpec(iv)
        init(Cipher.DECRYPT_MODE, keyspec, ivparam)
    }
    return cipher.doFinal(data)
}

@Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun encrypt(data: ByteArray, iv: ByteArray, key: ByteArray): ByteArray {
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        val keyspec = SecretKeySpec(key, "AES")
        val ivparam = IvParameterSpec(iv)
        init(Cipher.ENCRYPT_MODE, keyspec, ivparam)
    }
    return cipher.doFinal(data)
}
