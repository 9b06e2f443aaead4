/*
 * Robolectric tests of how the SMS code for the web login is found and delivered. AuthCodeParser
 * returns the text of the first bracket pair that holds only digits, and an empty string when
 * there is none. SmsAuthBridge learns the page's callback name from the URL passed to
 * handleCallbackUrl. When an SMS-retrieved broadcast arrives, it loads into the WebView a
 * JavaScript call to that callback, with "0" and the code as arguments.
 */
package com.pridalio.android.paycoid.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.pridalio.android.paycoid.util.SmsAuthBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SMS code of the web login: parsed from the message and handed to the page's callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsAuthCodeTest {

    @Test
    public void codeIsTheFirstDigitsInBrackets() {
        // "[PAYCO]" and "[Web]" are skipped because they hold letters; the first bracket pair
        // holding only digits gives "482913".
        assertEquals("482913", new AuthCodeParser("[PAYCO] [Web] code [482913] valid 3 min").extractAuthCode());
        assertEquals("", new AuthCodeParser("[PAYCO] no code here").extractAuthCode());
        // Digits with no brackets around them are not taken as a code.
        assertEquals("", new AuthCodeParser("code 482913").extractAuthCode());
    }

    @Test
    public void unmatchedBracketsDoNotStopTheParse() {
        // A stray "]" before any "[" does not end the search, so the later "[482913]" is still
        // found.
        assertEquals("482913", new AuthCodeParser("Hi :] your code [482913]").extractAuthCode());
        // "[Web" is never closed, and the unbracketed digits do not count, so the result is empty.
        assertEquals("", new AuthCodeParser("[PAYCO] code 482913 [Web").extractAuthCode());
    }

    @Test
    public void retrievedSmsFillsThePageCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        SmsAuthBridge bridge = new SmsAuthBridge(activity, "AbCdEfGhIjK");
        bridge.startSmsReceiver(activity);
        // The receiver is started and the callback name and WebView are set before the broadcast
        // is sent, so the bridge knows where to deliver the code.
        bridge.handleCallbackUrl("payco://smsAuth?callback=fillAuthNumber", webView);

        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "[PAYCO] code [482913] AbCdEfGhIjK");
        activity.sendBroadcast(sms);
        // The broadcast reaches the receiver only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:fillAuthNumber(\"0\",\"482913\");", shadowOf(webView).getLastLoadedUrl());
        // Unregisters the receiver registered at the start of the test.
        bridge.stopSmsReceiver(activity);
    }
}
