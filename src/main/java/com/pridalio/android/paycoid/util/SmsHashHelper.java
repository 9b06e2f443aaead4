/*
 * Computes one hash per signing certificate of the calling app's own package. Any failure is
 * logged and returns the hashes gathered so far, which may be an empty list.
 */
package com.pridalio.android.paycoid.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.pridalio.android.paycoid.log.Logger;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's SMS Retriever hashes: for each signing certificate, the first 9 bytes of
 * SHA-256("package certificate-hex") in Base64, 11 characters.
 */
public class SmsHashHelper {
    private static final String TAG = "SmsHashHelper";
    private final Context context;

    public SmsHashHelper(Context context) {
        this.context = context;
    }

    public ArrayList<String> getHashes() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            String packageName = context.getPackageName();
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                // A fresh digest for each signature keeps one certificate's input out of the next
                // hash.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update((packageName + " " + signature.toCharsString()).getBytes(StandardCharsets.UTF_8));
                byte[] hash = Arrays.copyOfRange(digest.digest(), 0, 9);
                // Nine bytes encode to exactly 12 Base64 characters, with no padding or line
                // break, and the cut keeps the first 11.
                hashes.add(Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11));
            }
        } catch (Exception e) {
            // Catches every exception, so callers never see a failure and must treat an empty list
            // as no hash available.
            Logger.errorWithException(TAG, e.getMessage(), e);
        }
        return hashes;
    }
}
