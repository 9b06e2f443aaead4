package com.pridalio.android.paycoid.api;

import com.pridalio.android.paycoid.auth.ServiceConfig;
import com.pridalio.android.paycoid.http.OnResponseListener;
import com.pridalio.android.paycoid.http.PaycoApiExecutor;
import com.pridalio.android.paycoid.http.request.HttpRequestImpl;
import com.pridalio.android.paycoid.network.parser.JsonParser;
import com.pridalio.android.paycoid.url.UrlManager;
import com.pridalio.android.paycoid.util.DeviceInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * API of oauth2.0 Authorization
 */
public class OAuthClient {

    /**
     * Request for API's about issue Access Token and Refresh Token.
     * @param code the Authorization Code
     * @param simpleFlag whether or not to request Simple Account API
     * @param listener the Authorization Code processing callback
     */
    public static void requestToken(String code, boolean simpleFlag, OnResponseListener<JSONObject> listener) {

        // Exchanges an authorization code for tokens. All parameters are sent as query parameters,
        // not in the body.
        HttpRequestImpl.HttpRequestBuilder builder = new HttpRequestImpl.HttpRequestBuilder("POST");
        builder.setPath(UrlManager.buildPath("oauth2.0", "token"));
        builder.addQueryParam("grant_type", "authorization_code");
        builder.addQueryParam("id_yn", "Y");
        builder.addQueryParam("code", code);

        builder.addHeader("User-Agent", DeviceInfo.getUserAgentInfo());

        // The simple-account path uses the simple key and secret and sends no logout list.
        if (simpleFlag) {
            builder.addQueryParam("client_id", ServiceConfig.getSimpleAccountKey());
            builder.addQueryParam("client_secret", ServiceConfig.getSimpleAccountSecret());
        } else {
            // The multi-login limit list is sent as logoutClientIdList. A null list omits the
            // parameter. An empty list still sends it with an empty value.
            List<String> list = ServiceConfig.getLimitMultiLoginClientIdList();
            if (list != null) {
                // comma separated list of client ids to log out
                StringBuilder logoutListBuilder = new StringBuilder();
                int count = 0;
                // Comma-joins entries, e.g. ["a","b","c"] becomes "a,b,c".
                for (String logoutClientId : list) {
                    logoutListBuilder.append(logoutClientId);

                    count++;
                    // Comparing against the size skips the separator after the last entry, so
                    // there is no trailing comma.
                    if (count != list.size()) {
                        logoutListBuilder.append(",");
                    }
                }
                String logoutList = logoutListBuilder.toString();
                builder.addQueryParam("logoutClientIdList", logoutList);
            }

            builder.addQueryParam("client_id", ServiceConfig.getClientId());
            builder.addQueryParam("client_secret", ServiceConfig.getClientSecret());
        }

        // Token calls go to the ID base URL, while member calls use the API base URL. The result
        // arrives asynchronously through listener.
        new PaycoApiExecutor(UrlManager.getIdBaseUrl())
                .executeAsync(builder.build(), null, new JsonParser(), listener);
    }

    /**
     * Request API logout
     * @param clientId the ClientID
     * @param clientSecret the ClientSecret
     * @param token the token
     * @param listener the callback when executeAsync.
     */
    public static void requestLogout(String clientId, String clientSecret, String token, OnResponseListener<JSONObject> listener) {

        // Client credentials and the token are all sent as query parameters.
        HttpRequestImpl.HttpRequestBuilder builder = new HttpRequestImpl.HttpRequestBuilder("POST");
        builder.setPath(UrlManager.buildPath("oauth2.0", "logout"));
        builder.addQueryParam("client_id", clientId);
        builder.addQueryParam("client_secret", clientSecret);
        builder.addQueryParam("token", token);

        builder.addHeader("User-Agent", DeviceInfo.getUserAgentInfo());
        HttpRequestImpl request = builder.build();

        new PaycoApiExecutor(UrlManager.getIdBaseUrl())
                .executeAsync(request, null, new JsonParser(), listener);
    }
}
