/*
 * Gson pair serialized as client_id and access_token. The constructor arguments replace the ""
 * defaults, null included.
 */
package com.pridalio.android.paycoid.model.user;

import com.google.gson.annotations.SerializedName;

public class ClientTokenRequest {

    /**
     * ClientId.
     */
    @SerializedName("client_id")
    private String clientId = "";

    /**
     * AccessToken.
     */
    @SerializedName("access_token")
    private String accessToken = "";

    public ClientTokenRequest(String clientId, String accessToken) {
        this.clientId = clientId;
        this.accessToken = accessToken;
    }
}
