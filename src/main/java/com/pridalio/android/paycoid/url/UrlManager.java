/*
 * Static entry point for URL building. Each call gets one UrlSet, chosen from ServiceConfig's
 * environment type, and delegates to it. The set is cached on first use, so a later change of
 * environment type does not alter the hosts used.
 */
package com.pridalio.android.paycoid.url;

import android.net.Uri;

import com.pridalio.android.paycoid.auth.ServiceConfig;

public class UrlManager {

    /**
     * Null until the first getUrlSet call, then fixed for the life of the process.
     */
    private static UrlSet instance;

    /**
     * Each element becomes one path segment, with a leading slash; e.g. ("oauth2.0", "authorize")
     * gives "/oauth2.0/authorize". getPath returns the decoded form, so any encoding that
     * appendPath applies is undone.
     */
    public static String buildPath(String... paths) {
        Uri.Builder builder = new Uri.Builder();
        for (String path : paths) {
            builder.appendPath(path);
        }

        return builder.build().getPath();
    }

    public static String getApiBaseUrl() {
        return getUrlSet().getApiBaseUrl();
    }

    public static Uri findIdUrl(String serviceProviderCode, String loginUrl, String userLocale) {
        return getUrlSet().findIdUrl(serviceProviderCode, loginUrl, userLocale);
    }

    public static Uri findPasswordUrl(String serviceProviderCode, String loginUrl, String userLocale) {
        return getUrlSet().findPasswordUrl(serviceProviderCode, loginUrl, userLocale);
    }

    public static Uri oauthAuthorizeUrl(String serviceProviderCode, String clientId, String redirectUri, String termYn, String userLocale) {
        return getUrlSet().oauthAuthorizeUrl(serviceProviderCode, clientId, redirectUri, termYn, userLocale);
    }

    public static Uri oauthAuthorizeMobileUrl(String serviceProviderCode, String clientId, String redirectUri, String termYn, String userLocale) {
        return getUrlSet().oauthAuthorizeMobileUrl(serviceProviderCode, clientId, redirectUri, termYn, userLocale);
    }

    public static String getIdBaseUrl() {
        return getUrlSet().getIdBaseUrl();
    }

    /**
     * Synchronized so that concurrent first calls create a single set. DEMO and ALPHA get their
     * own sets, and any other environment value falls to the live hosts.
     */
    private static synchronized UrlSet getUrlSet() {
        if (instance == null) {
            switch (ServiceConfig.getEnvType()) {
                case DEMO:
                    instance = new DemoUrlSet();
                    break;
                case ALPHA:
                    instance = new AlphaUrlSet();
                    break;
                default:
                    instance = new LiveUrlSet();
                    break;
            }
        }

        return instance;
    }

    public static Uri serviceOfferUrl(String token, String userLocale) {
        return getUrlSet().serviceOfferUrl(token, userLocale);
    }

    public static Uri serviceProvisionUrl(String token, String userLocale) {
        return getUrlSet().serviceProvisionUrl(token, userLocale);
    }
}
