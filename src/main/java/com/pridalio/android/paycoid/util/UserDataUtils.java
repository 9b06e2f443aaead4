/*
 * Builds JSON payloads with Gson and parses flat JSON into string maps. buildUserList serializes
 * client-id and token pairs: optionally the current login from AuthState first, then one pair per
 * stored account from AccountStore. getUserInfo and getUserSetting serialize freshly built request
 * objects. parseKeyValues reads each top-level key of a JSON object as a string.
 */
package com.pridalio.android.paycoid.util;

import android.accounts.Account;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pridalio.android.paycoid.account.AccountStore;
import com.pridalio.android.paycoid.auth.AuthState;
import com.pridalio.android.paycoid.auth.ServiceConfig;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.model.user.AgreementRequest;
import com.pridalio.android.paycoid.model.user.CallbackRequest;
import com.pridalio.android.paycoid.model.user.ClientTokenRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class UserDataUtils {
    private static final String TAG = "j";

    public static JsonArray buildUserList(final HashSet<Account> accounts, boolean includeCurrentLogin) {
        List<ClientTokenRequest> clientTokenRequests = new ArrayList<ClientTokenRequest>();
        // When included, the current login comes first in the array, keyed by the service client
        // id.
        if (includeCurrentLogin) {
            clientTokenRequests.add(new ClientTokenRequest(ServiceConfig.getClientId(), AuthState.getInstance().getAccessToken()));
        }

        for (Account localAccount : accounts) {
            // Null accounts are skipped; every stored account uses the same simple-account key
            // with its own token from AccountStore.
            if (localAccount != null) {
                clientTokenRequests.add(new ClientTokenRequest(ServiceConfig.getSimpleAccountKey(), AccountStore.getToken(localAccount.name)));
            }
        }

        final JsonElement jsonElement = new Gson().toJsonTree(clientTokenRequests, new TypeToken<List<ClientTokenRequest>>() {}.getType());
        // Gson turns a List into a JSON array, so this path normally returns the array, with null
        // as the fallback for any other shape.
        if (!jsonElement.isJsonArray()) {
            return null;
        }

        return jsonElement.getAsJsonArray();
    }

    public static JsonObject getUserInfo() {
        final AgreementRequest agreementRequest = new AgreementRequest();
        final JsonElement jsonElement = new Gson().toJsonTree(agreementRequest, new TypeToken<AgreementRequest>() {}.getType());
        if (!jsonElement.isJsonObject()) {
            return null;
        }

        return jsonElement.getAsJsonObject();
    }

    public static JsonObject getUserSetting() {
        final CallbackRequest callbackRequest = new CallbackRequest();
        final JsonElement jsonElement = new Gson().toJsonTree(callbackRequest, new TypeToken<CallbackRequest>() {}.getType());
        if (!jsonElement.isJsonObject()) {
            return null;
        }

        return jsonElement.getAsJsonObject();
    }

    public static Hashtable<String, String> parseKeyValues(String data) {
        Hashtable<String, String> results = new Hashtable<String, String>();
        try {
            if (StringUtil.isEmpty(data)) {
                return results;
            }
            // A top-level value that is not an object makes this cast throw; the catch logs it and
            // returns an empty map.
            JSONObject existingObj = (JSONObject) new JSONTokener(data).nextValue();

            Iterator<?> keys = existingObj.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // If an exception occurs partway through, the pairs already put stay in the
                // returned map.
                results.put(key, existingObj.getString(key));
            }
        } catch (Exception e) {
            Logger.errorWithException(TAG, e.getMessage(), e);
        }

        return results;
    }
}
