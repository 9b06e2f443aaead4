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

    public static void launchExternalUrl(WebView webView, String str) {
        if (isMarketUrl(str)) {
            Logger.debug(logTag, "market url : " + str);
            Intent addFlags = new Intent("android.intent.action.VIEW").addFlags(268435456);
            addFlags.setData(Uri.parse(str));
            try {
                webView.getContext().startActivity(addFlags);
            } catch (ActivityNotFoundException e) {
                Logger.errorWithException(logTag, "Raised exception when launching a market url : " + e.getMessage(), e);
            }
        } else if (isCustomIntentUrl(str)) {
            Logger.debug(logTag, "intent url : " + str);
            try {
                Intent addFlags2 = Intent.parseUri(str, 1).addFlags(268435456);
                addFlags2.addCategory(Intent.CATEGORY_BROWSABLE);
                addFlags2.setComponent(null);
                addFlags2.setSelector(null);
                String str2 = addFlags2.getPackage();
                if (str2 != null) {
                    Context context = webView.getContext();
                    // Open the target app if installed, otherwise its market page
                    if (IntentUtils.isAppInstalled(context, str2)) {
                        context.startActivity(addFlags2);
                    } else {
                        context.startActivity(IntentUtils.createMarketIntent(str2));
                    }
                }
            } catch (URISyntaxException e) {
                Logger.errorWithException(logTag, "Raised exception when launching a application of the credit card : " + e.getMessage(), e);
            } catch (ActivityNotFoundException e) {
                Logger.errorWithException(logTag, "Raised exception when launching a application of the credit card : " + e.getMessage(), e);
            }
        }
    }

    public static boolean isIntentOrMarketUrl(String str) {
        Logger.debug(logTag, "isIntentOrMarketScheme : " + str);
        if (isCustomIntentUrl(str) || isMarketUrl(str)) {
            return true;
        }
        return false;
    }

    private static boolean isCustomIntentUrl(String str) {
        if (str.startsWith("intent:")) {
            int indexOf = str.indexOf("#Intent;");
            if (indexOf < 0) {
                return false;
            }
            String substring = str.substring(7, indexOf);
            String str2 = logTag;
            Logger.debug(str2, "customUrl :: " + substring);
            return true;
        }
        return false;
    }

    private static boolean isMarketUrl(String str) {
        return str.startsWith("market:");
    }
}
