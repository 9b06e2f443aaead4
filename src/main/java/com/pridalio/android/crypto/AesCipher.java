package com.pridalio.android.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class for AES encrypt and decrypt
 */
public class AesCipher {
    private static byte[] encryptWithCipher(String cipherName, byte[] input, byte[] key, byte[] iv) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivSpec = null;

            if (iv != null) {
                ivSpec = new IvParameterSpec(iv);
            }

            Cipher cipher = Cipher.getInstance(cipherName);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(input);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Encrypts a byte array with the key specified.
     * @param input data.
     * @param key key to encrypt the data.
     * @return encrypted data on success, otherwise null.
     */
    public static byte[] encrypt(byte[] input, byte[] key) {
        return encryptWithCipher("AES/ECB/PKCS5Padding", input, key, null);
    }

    private static byte[] decryptWithCipher(String cipherName, byte[] input, byte[] key, byte[] iv) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivSpec = null;

            if (iv != null) {
                ivSpec = new IvParameterSpec(iv);
            }

            Cipher cipher = Cipher.getInstance(cipherName);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(input);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Decrypt a byte array with the key specified.
     *
     * @param input encrypted data.
     * @param key key to decrypt the data.
     * @return decrypted data on success, otherwise null.
     */
    public static byte[] decrypt(byte[] input, byte[] key) {
        return decryptWithCipher("AES/ECB/PKCS5Padding", input, key, null);
    }
}
