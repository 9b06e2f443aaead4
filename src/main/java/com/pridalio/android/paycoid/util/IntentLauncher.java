/*
 * Hands URLs that a WebView should not load itself to other apps. launchExternalUrl checks the
 * market: scheme first, then the intent: scheme with an #Intent; fragment, and ignores anything
 * else. isIntentOrMarketUrl applies the same two tests, so a caller can decide whether to pass a
 * URL on. Launch failures are logged, not thrown.
 */
package com.pridalio.android.paycoid.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.pridalio.android.paycoid.log.Logger;

import java.net.URISyntaxException;

public class IntentLauncher {
    private static final String logTag = "v";

    public static void launchExternalUrl(WebView webView, String url) {
        if (isMarketUrl(url)) {
            Logger.debug(logTag, "market url : " + url);
            // The NEW_TASK flag lets startActivity work from the WebView's context even when that
            // context is not an Activity.
            Intent marketIntent = new Intent("android.intent.action.VIEW").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            marketIntent.setData(Uri.parse(url));
            try {
                webView.getContext().startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                Logger.errorWithException(logTag, "Raised exception when launching a market url : " + e.getMessage(), e);
            }
        } else if (isCustomIntentUrl(url)) {
            Logger.debug(logTag, "intent url : " + url);
            try {
                // Flag 1 is Intent.URI_INTENT_SCHEME, which parses the intent: form with its
                // #Intent;...;end fragment into action, data, package and extras.
                Intent intent = Intent.parseUri(url, 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves the system to resolve the intent by
                // its action, data, categories and package, so the URL cannot name an exact
                // component.
                intent.setComponent(null);
                intent.setSelector(null);
                String packageName = intent.getPackage();
                // If the fragment carries no package, nothing is launched.
                if (packageName != null) {
                    Context context = webView.getContext();
                    // Open the target app if installed, otherwise its market page
                    if (IntentUtils.isAppInstalled(context, packageName)) {
                        context.startActivity(intent);
                    } else {
                        context.startActivity(IntentUtils.createMarketIntent(packageName));
                    }
                }
            } catch (URISyntaxException e) {
                Logger.errorWithException(logTag, "Raised exception when launching a application of the credit card : " + e.getMessage(), e);
            } catch (ActivityNotFoundException e) {
                Logger.errorWithException(logTag, "Raised exception when launching a application of the credit card : " + e.getMessage(), e);
            }
        }
    }

    public static boolean isIntentOrMarketUrl(String url) {
        Logger.debug(logTag, "isIntentOrMarketScheme : " + url);
        if (isCustomIntentUrl(url) || isMarketUrl(url)) {
            return true;
        }
        return false;
    }

    private static boolean isCustomIntentUrl(String url) {
        if (url.startsWith("intent:")) {
            int fragmentStart = url.indexOf("#Intent;");
            if (fragmentStart < 0) {
                return false;
            }
            String customUrl = url.substring(7, fragmentStart);
            Logger.debug(logTag, "customUrl :: " + customUrl);
            return true;
        }
        return false;
    }

    private static boolean isMarketUrl(String url) {
        return url.startsWith("market:");
    }
}
