/*
 * Per-environment URL factory. Subclasses supply only the API and ID host names, and each builder
 * here joins an https scheme and one of those hosts with fixed paths and query parameters. When
 * the app.server system property is set, its scheme and authority replace both, so every URL
 * points at that one server whatever the environment.
 */
package com.pridalio.android.paycoid.url;

import android.net.Uri;

abstract class UrlSet {
    abstract String getApiHost();
    abstract String getIdHost();

    /** The app.server setting (e.g. http://127.0.0.1:8123), when set, replaces scheme and host. */
    private static String scheme() {
        String server = System.getProperty("app.server");
        // The property is read again on every call, so a change affects the next URL built.
        return server == null ? "https" : Uri.parse(server).getScheme();
    }

    private static String host(String host) {
        String server = System.getProperty("app.server");
        return server == null ? host : Uri.parse(server).getEncodedAuthority();
    }

    public String getApiBaseUrl() {
        return new Uri.Builder()
                .scheme(scheme())
                .encodedAuthority(host(getApiHost()))
                .build()
                .toString();
    }

    /**
     * appendQueryParameter encodes each value, so loginUrl can be a full URL with its own query
     * string without breaking this one.
     */
    public Uri findIdUrl(String serviceProviderCode, String loginUrl, String userLocale) {
        return new Uri.Builder()
                .scheme(scheme())
                .encodedAuthority(host(getIdHost()))
                .appendPath("findid.nhn")
                .appendQueryParameter("serviceProviderCode", serviceProviderCode)
                .appendQueryParameter("loginUrl", loginUrl)
                .appendQueryParameter("smsAuthInfoYn", "Y")
                .appendQueryParameter("userLocale", userLocale)
                .build();
    }

    /**
     * Same query parameters as findIdUrl; only the path differs.
     */
    public Uri findPasswordUrl(String serviceProviderCode, String loginUrl, String userLocale) {
        return new Uri.Builder()
                .scheme(scheme())
                .encodedAuthority(host(getIdHost()))
                .appendPath("findpwd.nhn")
                .appendQueryParameter("serviceProviderCode", serviceProviderCode)
                .appendQueryParameter("loginUrl", loginUrl)
                .appendQueryParameter("smsAuthInfoYn", "Y")
                .appendQueryParameter("userLocale", userLocale)
                .build();
    }

    /**
     * Asks for an authorization code (response_type=code) with viewType app_join; termYn is sent
     * as termsYN.
     */
    public Uri oauthAuthorizeUrl(String serviceProviderCode, String clientId, String redirectUri, String termYn, String userLocale) {
        return new Uri.Builder()
                .scheme(scheme())
                .encodedAuthority(host(getIdHost()))
                .appendPath("oauth2.0")
                .appendPath("authorize")
                .appendQueryParameter("serviceProviderCode", serviceProviderCode)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("titleYN", "N")
                .appendQueryParameter("viewType", "app_join")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("termsYN", termYn)
                .appendQueryParameter("smsAuthInfoYn", "Y")
                .appendQueryParameter("userLocale", userLocale)
                .build();
    }

    /**
     * Identical to oauthAuthorizeUrl except that viewType is mobile_app.
     */
    public Uri oauthAuthorizeMobileUrl(String serviceProviderCode, String clientId, String redirectUri, String termYn, String userLocale) {
        return new Uri.Builder()
                .scheme(scheme())
                .encodedAuthority(host(getIdHost()))
                .appendPath("oauth2.0")
                .appendPath("authorize")
                .appendQueryParameter("serviceProviderCode", serviceProviderCode)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("titleYN", "N")
                .appendQueryParameter("viewType", "mobile_app")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("termsYN", termYn)
                .appendQueryParameter("smsAuthInfoYn", "Y")
                .appendQueryParameter("userLocale", userLocale)
                .build();
    }

    /**
     * Same shape as getApiBaseUrl, but on the ID host.
     */
    public String getIdBaseUrl() {
        return new Uri.Builder()
                .scheme(scheme())
                .encodedAuthority(host(getIdHost()))
                .build()
                .toString();
    }

    /**
     * The token travels as a query parameter, with the page title turned off by titleYN=N.
     */
    public Uri serviceOfferUrl(String token, String userLocale) {
        return new Uri.Builder()
                .scheme(scheme())
                .encodedAuthority(host(getIdHost()))
                .appendPath("viewServiceOffer.nhn")
                .appendQueryParameter("token", token)
                .appendQueryParameter("titleYN", "N")
                .appendQueryParameter("userLocale", userLocale)
                .build();
    }

    /**
     * Differs from serviceOfferUrl only in its path; ServiceUrlHelper chooses between the two.
     */
    public Uri serviceProvisionUrl(String token, String userLocale) {
        return new Uri.Builder()
                .scheme(scheme())
                .encodedAuthority(host(getIdHost()))
                .appendPath("viewServiceProvision.nhn")
                .appendQueryParameter("token", token)
                .appendQueryParameter("titleYN", "N")
                .appendQueryParameter("userLocale", userLocale)
                .build();
    }
}
