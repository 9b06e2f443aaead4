package com.pridalio.android.paycoid.crypto;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    /**
     * A non-null iv array is overwritten in place with random bytes, and the caller reads the IV
     * back from it. A null iv passes no IV spec, as ECB needs. Any failure returns null.
     */
    private static byte[] encrypt(String transformation, byte[] data, byte[] key, byte[] iv) {
        try {
            SecretKey secretKey = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParamSpec = null;
            if (iv != null) {
                SecureRandom rand = new SecureRandom();
                rand.nextBytes(iv);
                ivParamSpec = new IvParameterSpec(iv);
            }

            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParamSpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * ECB 모드와 PKCS5Padding 패딩을 사용하여 AES 암호화한다.
     * @param data 암호화할 데이터 바이트 배열
     * @param key 암호할 때 사용할 비밀번호 바이트 배열
     * @return 암호화된 바이트 배열, 오류가 발생하면 null
     */
    public static byte [] encryptAes(byte[] data, byte[] key) {
        return encrypt("AES/ECB/PKCS5Padding", data, key, null);
    }
}
