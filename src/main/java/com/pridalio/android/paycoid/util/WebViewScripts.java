/*
 * Turns a function name and arguments into a javascript: URL and loads it in a WebView. Strings
 * are wrapped in double quotes, other values use toString, and commas join them. For example,
 * buildScript("f", "a", 2) gives javascript:f("a",2);.
 */
package com.pridalio.android.paycoid.util;

import android.webkit.WebView;

public class WebViewScripts {
    static String buildScript(final String func, final Object... args) {
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < args.length; i++) {
            if (i >= 1) {
                sb.append(",");
            }
            sb.append(toJsArg(args[i]));
        }
        return String.format("javascript:%s(%s);", func, sb.toString());
    }

    public static void callScript(final WebView webView, final String func, final Object... args) {
        webView.loadUrl(buildScript(func, args));
    }

    private static String toJsArg(final Object target) {
        if (target instanceof String) {
            return String.format("\"%s\"", target);
        }
        return target.toString();
    }
}
