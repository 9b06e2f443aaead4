/*
 * Holds the third-party agreement flag read from a JSON reply.
 */
package com.pridalio.android.paycoid.model.provider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class ThirdPartyInfo implements Serializable {

    /**
     * Third Party Terms Agreement Status (Y/N).
     */
    @SerializedName("thirdPartyYn")
    private String thirdPartyYn = "";

    public ThirdPartyInfo(JSONObject jsonObject) {
        // optString gives "" when the key is absent, and jsonObject must be non-null.
        this.thirdPartyYn = jsonObject.optString("thirdPartyYn");
    }

    public String getThirdPartyYn() {
        return thirdPartyYn;
    }

}
