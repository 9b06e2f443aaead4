/*
 * Turns the signing certificate of the running app into a key string: the SHA-256 digest of the
 * first signature is AES-encrypted with itself as the key, then Base64-encoded. ECB takes no IV,
 * so the same certificate gives the same string on every call, which lets PasswordCipher decrypt
 * what it encrypted earlier.
 */
package com.pridalio.android.paycoid.crypto;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.pridalio.android.paycoid.auth.AuthState;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.spec.SecretKeySpec;

/**
 * 앱 패키지의 서명 SHA256을 사용해서 비밀번호를 만든다.
 *
 */
public class SignatureKeyProvider {

    private String encryptBase64(byte[] data) {
        byte[] key = getSignatureHash();
        if(key == null) {
            return null;
        }
        // The 32-byte hash serves as an AES-256 key, and the 32-byte input pads to 48 bytes of
        // ciphertext.
        byte[] encrypted = AesUtils.encryptAes(data, key);
        // Base64.DEFAULT ends the output with a line break, and that break becomes part of the key
        // string.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    private byte[] getSignatureHash() {
        try {
            final int HASH = PackageManager.GET_SIGNATURES;
            PackageInfo pi = AuthState.getInstance().getContext().getPackageManager().getPackageInfo(AuthState.getInstance().getContext().getPackageName(), HASH);
            Signature[] sigs = pi.signatures;
            // Only the first signature is hashed; an empty array falls through to null.
            if (sigs.length > 0) {
                Signature hashSig = sigs[0];
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(hashSig.toByteArray());
                return digest.digest();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getKeyString() {
        try {
            // A null hash makes SecretKeySpec throw IllegalArgumentException, so the catch returns
            // the fixed string instead.
            SecretKeySpec keySpec = new SecretKeySpec(getSignatureHash(), "AES");
            return encryptBase64(keySpec.getEncoded());
        } catch (Exception e) {
            e.printStackTrace();
            return "YOUR_FALLBACK_KEY";
        }
    }
}
