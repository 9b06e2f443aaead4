/*
 * Wraps PasswordCipher's default-key encryption and decryption so that failures never throw. Any
 * exception is logged and the input comes back unchanged, so the result alone does not show
 * whether it was transformed.
 */
package com.pridalio.android.paycoid.util;

import com.pridalio.android.paycoid.crypto.PasswordCipher;
import com.pridalio.android.paycoid.log.Logger;

public class StringEncryptor {

    private static final String TAG = "h";

    public static String encrypt(final String data) {
        String encryptData = data;
        try {
            encryptData = PasswordCipher.encryptWithDefaultKey(data);
        } catch (Exception e) {
            Logger.errorWithException(TAG, e.getMessage(), e);
        }

        return encryptData;
    }

    public static String decrypt(final String data) {
        String decryptData = data;
        try {
            decryptData = PasswordCipher.decryptWithDefaultKey(data);
        } catch (Exception e) {
            Logger.errorWithException(TAG, e.getMessage(), e);
        }

        return decryptData;
    }
}
