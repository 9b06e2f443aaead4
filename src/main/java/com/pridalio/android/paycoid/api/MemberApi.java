/*
 * Sends member requests to the PAYCO API server. Each static method builds a POST or GET with
 * HttpRequestImpl.HttpRequestBuilder and a path under payco/member, then adds body or query
 * parameters and headers. It hands the request to a PaycoApiExecutor on UrlManager.getApiBaseUrl()
 * through executeAsync. Credentials go in the access_token and client_id headers. They come either
 * from the session (AuthState plus ServiceConfig.getClientId()) or from a caller token paired with
 * ServiceConfig.getSimpleAccountKey(). JSON endpoints give the listener a JSONObject through
 * JsonParser, and getExid gives it a String through StringParser.
 */
package com.pridalio.android.paycoid.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.pridalio.android.paycoid.auth.AuthState;
import com.pridalio.android.paycoid.auth.ServiceConfig;
import com.pridalio.android.paycoid.http.OnResponseListener;
import com.pridalio.android.paycoid.http.PaycoApiExecutor;
import com.pridalio.android.paycoid.http.request.HttpRequestImpl;
import com.pridalio.android.paycoid.network.parser.JsonParser;
import com.pridalio.android.paycoid.network.parser.StringParser;
import com.pridalio.android.paycoid.log.DebugLog;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.url.UrlManager;
import com.pridalio.android.paycoid.util.DeviceInfo;
import com.pridalio.android.paycoid.util.UserDataUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API for Member
 */
public class MemberApi {

    private static final String TAG = "b";

    /**
     * Requests whether or not the agreement about the three parties.
     * @param serviceProviderCode PaycoAppId
     * @param serviceClientId ClientId
     * @param listener the given callback
     */
    public static void getThirdPartyYn(String serviceProviderCode, String serviceClientId, OnResponseListener<JSONObject> listener) {

        // A JSONException raised in this block is only logged under TAG and the listener is not
        // called, unlike the other two POST methods, which pass the exception to listener.onError.
        try {
            HttpRequestImpl.HttpRequestBuilder builder = new HttpRequestImpl.HttpRequestBuilder("POST");
            builder.setPath(UrlManager.buildPath("payco", "member", "getThirdPartyYn.json"));
            builder.addStringBodyParam("serviceProviderCode", serviceProviderCode);
            builder.addStringBodyParam("serviceClientId", serviceClientId);

            // The JSON endpoints here set this Content-Type, while the GET in getExid sets only
            // User-Agent and the credential headers.
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("User-Agent", DeviceInfo.getUserAgentInfo());

            HttpRequestImpl request = builder.build();

            // Every call in this class passes null as the second executeAsync argument.
            new PaycoApiExecutor(UrlManager.getApiBaseUrl()).executeAsync(request, null, new JsonParser(), listener);
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage());
        }

    }

    /**
     * Request Simple Account API's about the business service token.
     * @param serviceProviderCode PaycoAppId
     * @param clientId ClientId
     * @param accessToken AccessToken
     * @param targetClientId ClientId of target service.
     * @param provisionFlag whether to send provision data instead of terms data
     * @param simpleFlag whether or not to request Simple Account API
     * @param listener the callback when executeAsync.
     */
    public static void getTokenByOtherToken(String serviceProviderCode, String clientId, String accessToken,
                                            String targetClientId, boolean provisionFlag, boolean simpleFlag, OnResponseListener<JSONObject> listener) {

        try {
            HttpRequestImpl.HttpRequestBuilder builder = new HttpRequestImpl.HttpRequestBuilder("POST");
            builder.setPath(UrlManager.buildPath("payco", "member", "getTokenByOtherToken.json"));

            builder.addStringBodyParam("serviceProviderCode", serviceProviderCode);
            // The version field is fixed at 1.0, as it is in removeTokenByTokenList.
            builder.addStringBodyParam("version", "1.0");
            builder.addStringBodyParam("client_id", clientId);
            // The caller's token always goes in the body, but it goes in the access_token header
            // only when simpleFlag is true.
            builder.addStringBodyParam("access_token", accessToken);
            builder.addStringBodyParam("targetClientId", targetClientId);

            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("User-Agent", DeviceInfo.getUserAgentInfo());

            // terms or provision data is attached only when service terms are enabled. provisionFlag picks
            // exactly one of them, and each is omitted when its data is null.
            if (ServiceConfig.isServiceTerms()) {
                if (provisionFlag) {
                    JSONObject provision = null;
                    JsonElement provisionData = UserDataUtils.getUserInfo();
                    if (provisionData != null) {
                        // The Gson JsonElement reaches org.json through its text. An object such
                        // as {"name":"x"} parses, but a non-object value makes JSONObject throw
                        // JSONException, which ends in listener.onError with no request sent.
                        provision = new JSONObject(provisionData.toString());
                        builder.addBodyParam("provision", provision);
                    }
                } else {
                    JSONObject terms = null;
                    JsonElement termsData = UserDataUtils.getUserSetting();
                    if (termsData != null) {
                        terms = new JSONObject(termsData.toString());
                        builder.addBodyParam("terms", terms);
                    }
                }
            }

            // When true, the request carries the caller's token with the simple account key. When
            // false, the header uses the session token and the regular client id, and accessToken
            // appears only in the body.
            if (simpleFlag) {
                builder.addHeader("access_token", accessToken);
                builder.addHeader("client_id", ServiceConfig.getSimpleAccountKey());

                // The multi-login limit list is sent here only on the simple path.
                // OAuthClient.requestToken sends it only on its non-simple path, as
                // comma-separated text.
                List<String> list = ServiceConfig.getLimitMultiLoginClientIdList();

                if (list != null) {
                    Gson gson = new Gson();

                    // toJsonTree turns a list of a and b into ["a","b"]. An empty list still sends
                    // logoutClientIdList as [], and a null list leaves the field out.
                    JsonElement logoutClientIds = gson.toJsonTree(list);

                    JSONArray array = new JSONArray(logoutClientIds.toString());
                    builder.addBodyParam("logoutClientIdList", array);
                }
            } else {
                builder.addHeader("access_token", AuthState.getInstance().getAccessToken());
                builder.addHeader("client_id", ServiceConfig.getClientId());
            }

            DebugLog.debug(TAG, "simpleFlag:%s", simpleFlag);

            new PaycoApiExecutor(UrlManager.getApiBaseUrl()).executeAsync(builder.build(), null, new JsonParser(), listener);
        } catch (JSONException e) {
            // On this path the executor never runs. The stack trace is printed and the exception
            // goes to listener.onError, so listener must be non-null here.
            e.printStackTrace();
            listener.onError(e);
        }
    }

    /**
     * Request Simple Account API / Member API about the business service removal token.
     * @param serviceProviderCode PaycoAppId
     * @param tokenList serverTokenList
     * @param memberFlag AuthState
     * @param accessToken AccessToken used when memberFlag is false
     * @param listener the callback when executeAsync.
     */
    public static void removeTokenByTokenList(String serviceProviderCode, JsonArray tokenList,
                                              boolean memberFlag, String accessToken, OnResponseListener<JSONObject> listener) {

        try {
            HttpRequestImpl.HttpRequestBuilder builder = new HttpRequestImpl.HttpRequestBuilder("POST");
            builder.setPath(UrlManager.buildPath("payco", "member", "removeTokenByTokenList.json"));
            builder.addStringBodyParam("serviceProviderCode", serviceProviderCode);
            builder.addStringBodyParam("version", "1.0");
            // httpMethod and userAgent are body fields. userAgent comes from
            // DeviceInfo.getHttpAgent(), a different call from the getUserAgentInfo() used for the
            // User-Agent header.
            builder.addStringBodyParam("httpMethod", "POST");
            builder.addStringBodyParam("userAgent", DeviceInfo.getHttpAgent());

            // tokenList reaches org.json through its text, for example ["t1","t2"]. It must be
            // non-null, because a null reference fails outside the JSONException handler.
            JSONArray array = new JSONArray(tokenList.toString());
            builder.addBodyParam("tokenList", array);

            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("User-Agent", DeviceInfo.getUserAgentInfo());

            // This flag works the opposite way to simpleFlag in getTokenByOtherToken. True here
            // means the session token and the regular client id, and the accessToken argument is
            // used only when it is false.
            if (memberFlag) {
                builder.addHeader("access_token", AuthState.getInstance().getAccessToken());
                builder.addHeader("client_id", ServiceConfig.getClientId());
            } else {
                builder.addHeader("access_token", accessToken);
                builder.addHeader("client_id", ServiceConfig.getSimpleAccountKey());
            }

            new PaycoApiExecutor(UrlManager.getApiBaseUrl()).executeAsync(builder.build(), null, new JsonParser(), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(e);
        }
    }

    /**
     * Requests the exid for the given aid.
     * @param aid the aid
     * @param listener the callback when executeAsync.
     */
    public static void getExid(String aid, OnResponseListener<String> listener) {

        // All parameters go in the query string, and the session token from AuthState with the
        // regular client id is always used.
        HttpRequestImpl.HttpRequestBuilder builder = new HttpRequestImpl.HttpRequestBuilder("GET");
        builder.setPath(UrlManager.buildPath("payco", "member", "exid"));
        builder.addHeader("access_token", AuthState.getInstance().getAccessToken());
        builder.addHeader("client_id", ServiceConfig.getClientId());

        builder.addHeader("User-Agent", DeviceInfo.getUserAgentInfo());

        // sid and toast_bid are fixed values, and only aid changes per call.
        builder.addQueryParam("sid", "payco_app");
        builder.addQueryParam("aid", aid);
        builder.addQueryParam("toast_bid", "donotsetcookie");

        HttpRequestImpl request = builder.build();

        // StringParser gives the listener the body as a String, without JSON parsing.
        new PaycoApiExecutor(UrlManager.getApiBaseUrl()).executeAsync(request, null, new StringParser(), listener);
    }
}
