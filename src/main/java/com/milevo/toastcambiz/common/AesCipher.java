/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The key is the UTF-8
 * bytes of the caller's key string, and both directions use the shared iv array. Ciphertext goes
 * in and out as Base64 text. The key string must encode to a valid AES key length of 16, 24 or 32
 * bytes, or cipher init throws.
 */
package com.milevo.toastcambiz.common;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

	private static volatile AesCipher instance = null;
	public static byte[] iv = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private String transformation = "AES/CBC/PKCS5Padding";
	private String algorithm = "AES";

	private AesCipher() {
	}

	public static AesCipher getInstance() {
		if (instance == null) {
			synchronized (AesCipher.class) {
				if (instance == null) {
					instance = new AesCipher();
				}
			}
		}
		return instance;
	}

	public String decrypt(String strKey, String str) {
		try {
			byte[] keyData = strKey.getBytes("UTF-8");
			// Flag 0 is Base64.DEFAULT, which accepts line breaks, so text encoded by encrypt with
			// the same flag decodes here.
			byte[] strData = Base64.decode(str, 0);
			IvParameterSpec ivParamSpec = new IvParameterSpec(iv);
			SecretKeySpec skeySpec = new SecretKeySpec(keyData, algorithm);
			Cipher c = Cipher.getInstance(transformation);
			c.init(Cipher.DECRYPT_MODE, skeySpec, ivParamSpec);
			return new String(c.doFinal(strData), "UTF-8");
		} catch (Exception e) {
			// Checked failures such as bad padding or a wrong key size reach the caller unwrapped.
			throw sneakyThrow(e);
		}
	}

	public String encrypt(String strKey, String str) {
		try {
			byte[] keyData = strKey.getBytes("UTF-8");
			byte[] strData = str.getBytes("UTF-8");
			IvParameterSpec ivParamSpec = new IvParameterSpec(iv);
			SecretKeySpec skeySpec = new SecretKeySpec(keyData, algorithm);
			Cipher c = Cipher.getInstance(transformation);
			c.init(Cipher.ENCRYPT_MODE, skeySpec, ivParamSpec);
			return new String(Base64.encodeToString(c.doFinal(strData), 0));
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The unchecked cast lets any Throwable, checked ones included, escape without a throws
		// clause. The RuntimeException return type only lets callers write throw sneakyThrow(e).
		throw (T) t;
	}
}
