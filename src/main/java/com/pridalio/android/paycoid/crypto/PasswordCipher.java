package com.pridalio.android.paycoid.crypto;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Output is Base64(ciphertext) "]" Base64(iv) "]" Base64(salt), with no padding or wrapping. "]"
 * is outside the Base64 alphabet, so splitting on it is unambiguous.
 */
public class PasswordCipher {
    private static final String SEPARATOR = "]";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String ALGORITHM = "AES";
    private static final String DERIVATION = "PBKDF2WithHmacSHA1";
    private static final String DERIVATION_API19 = "PBKDF2WithHmacSHA1And8bit";

    /**
     * 기본 키를 사용해서 텍스트(문자열)를 암호화한다.
     * data 값은 길이가 0 초과 이어야 한다.
     * @param data 암호화할 텍스트 문자열
     * @return data 값의 길이가 유효하지 않거나 암호화 과정 중 오류가 발생하면 "null"을,
     *         그 외에는 난수와 함께 암호화된 텍스트(Base64 인코딩된 문자열)를 반환한다.
     */
    public synchronized static String encryptWithDefaultKey(String data) {
        // A fresh key string is derived from the app signature on every call. Any failure, and
        // empty data, gives null. It shares the class lock with decryptWithDefaultKey.
        try {
            SignatureKeyProvider signatureKeyProvider = new SignatureKeyProvider();
            return encrypt(signatureKeyProvider.getKeyString().toCharArray(), data, TRANSFORMATION);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 지정된 키를 사용해서 텍스트(문자열)를 암호화한다.
     * key 값과 data 값은 길이가 0 초과 이어야 한다.
     * @param key 비밀번호 문자열
     * @param data 암호화할 텍스트 문자열
     * @param transformation 암호화 알고리즘 및 모드, 패딩을 설정하는 문자열(예, "AES/CBC/PKCS5Padding")이다.
     * @return key 또는 data 값의 길이가 유효하지 않으면 "null"을,
     *         그 외에는 난수와 함께 암호화된 텍스트(Base64 인코딩된 문자열)를 반환한다.
     *         암호화 과정 중 오류가 발생하면 예외를 그대로 던진다.
     */
    @SuppressLint("TrulyRandom")
    public static String encrypt(char[] key, String data, String transformation) throws Exception {
        if (key == null || key.length == 0 || data == null || data.length() == 0) {
            return null;
        }

        SecureRandom random = new SecureRandom();

        // A new 8-byte salt and IV on each call make the same text and key encrypt differently
        // every time.
        byte[] salt = new byte[8];
        random.nextBytes(salt);

        // deriveKey may return null. cipher.init then throws, and the exception propagates to the
        // caller.
        SecretKey secretKey = deriveKey(key, salt);

        Cipher cipher = Cipher.getInstance(transformation);
        // The IV length follows the cipher block size, which is 16 bytes for AES.
        byte[] iv = new byte[cipher.getBlockSize()];
        random.nextBytes(iv);
        IvParameterSpec ivParamSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParamSpec);
        byte[] cipherData = cipher.doFinal(data.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        // Example: 5 bytes of UTF-8 text pad to one 16-byte block. Unpadded Base64 gives 22
        // characters for the ciphertext, 22 for the IV and 11 for the salt.
        sb.append(Base64.encodeToString(cipherData, Base64.NO_PADDING | Base64.NO_WRAP));
        sb.append(SEPARATOR);
        sb.append(Base64.encodeToString(iv, Base64.NO_PADDING | Base64.NO_WRAP));
        sb.append(SEPARATOR);
        sb.append(Base64.encodeToString(salt, Base64.NO_PADDING | Base64.NO_WRAP));

        return sb.toString();
    }

    /**
     * 기본 키를 사용해서 암호화된 텍스트(문자열)를 복호화한다.
     * encryptedData 값은 길이가 0 초과 이어야 한다.
     * @param encryptedData 난수와 함께 암호화된 텍스트(Base64 인코딩된 문자열)
     * @return 복호화 과정 중 오류가 발생하면 "null"을, 그 외에는 복호화된 텍스트(문자열)를 반환한다
     */
    public synchronized static String decryptWithDefaultKey(String encryptedData) {
        // Any failure, including a wrong key or malformed input, gives null here rather than an
        // exception.
        try {
            SignatureKeyProvider signatureKeyProvider = new SignatureKeyProvider();
            return decrypt(signatureKeyProvider.getKeyString().toCharArray(), encryptedData, TRANSFORMATION);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 지정된 키를 사용해서 암호화 된 텍스트(문자열)를 복호화한다.
     * key 값과 encryptedData 값은 길이가 0 초과 이어야 한다.
     * @param key 비밀번호 문자열
     * @param encryptedData 난수와 함께 암호화된 텍스트(Base64 인코딩된 문자열)
     * @param transformation 암호화 알고리즘 및 모드, 패딩을 설정하는 문자열(예, "AES/CBC/PKCS5Padding")
     * @return key 또는 encryptedData 값이 유효하지 않으면 "null"을,
     *         그 외에는 복호화된 텍스트(문자열)를 반환한다.
     *         복호화 과정 중 오류가 발생하면 예외를 그대로 던진다.
     */
    public static String decrypt(char[] key, String encryptedData, String transformation) throws Exception {
        if (key == null || key.length == 0 || encryptedData == null || encryptedData.length() == 0) {
            return null;
        }

        // "]" here matches that single character. split drops trailing empty strings, so an empty
        // salt field leaves fewer than three fields. Fields past the third are ignored.
        String[] fields = encryptedData.split(SEPARATOR);

        if (fields == null || fields.length < 3) {
            return null;
        }

        // Base64.DEFAULT decoding accepts the unpadded, unwrapped fields that encrypt writes.
        byte[] cipherBytes = Base64.decode(fields[0], Base64.DEFAULT);
        byte[] ivBytes = Base64.decode(fields[1], Base64.DEFAULT);
        byte[] saltBytes = Base64.decode(fields[2], Base64.DEFAULT);

        Cipher cipher = Cipher.getInstance(transformation);
        IvParameterSpec ivParamSpec = new IvParameterSpec(ivBytes);
        SecretKey secretKey = deriveKey(key, saltBytes);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParamSpec);
        // With a wrong key or altered data, doFinal usually throws a padding exception, which
        // propagates to the caller.
        byte[] decryptData = cipher.doFinal(cipherBytes);
        return new String(decryptData, "UTF-8");
    }

    /**
     * 지정된 키를 사용해서 PBKDF2 알고리즘으로 암호화 키를 생성한다.
     * @param key 비밀번호 문자 배열
     * @param salt 솔트 바이트 배열
     * @return key 또는 salt 값의 길이가 유효하지 않거나 암호화 과정 중 오류가 발생하면 "null"을,
     *         그 외에는 생성된 암호화 키를 반환한다.
     */
    public static SecretKey deriveKey(char[] key, byte[] salt) {
        // Derives an AES-128 key: 1000 iterations and 128 bits, which is 16 bytes.
        if (key == null || key.length == 0 || salt == null || salt.length == 0) {
            return null;
        }

        try {
            SecretKeyFactory keyFactory;
            // From API 19 the And8bit variant is requested, so password characters are converted
            // as on older releases. Keys stay the same across OS versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                keyFactory = SecretKeyFactory.getInstance(DERIVATION_API19);
            } else {
                keyFactory = SecretKeyFactory.getInstance(DERIVATION);
            }

            PBEKeySpec keySpec = new PBEKeySpec(key, salt, 1000, 128);
            try {
                byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
                return new SecretKeySpec(keyBytes, ALGORITHM);
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return null;
    }
}
