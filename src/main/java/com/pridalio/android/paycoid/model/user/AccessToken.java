/*
 * Holds the token fields of an OAuth reply, filled from a JSONObject or rebuilt from a Parcel.
 * writeToParcel and readFromParcel must keep the same field order: two strings, the long, then
 * three strings.
 */
package com.pridalio.android.paycoid.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AccessToken implements Parcelable {
    private String accessToken = "";
    private long expiresIn = 0L;
    private String refreshToken = "";
    private String termsToken = "";
    private String provisionToken = "";

    public AccessToken() {
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel in) {
            return new AccessToken(in);
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };

    /**
     * JSONObject.isNull is true for an absent key as well as a JSON null, so {} gives null instead
     * of the "" field default. Only a present value is read through optString.
     */
    private static String optStringOrNull(JSONObject jsonObject, String name) {
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.isNull(name) ? null : jsonObject.optString(name);
    }

    private void readFromJson(JSONObject object) {
        accessToken = optStringOrNull(object, "access_token");
        // A missing or non-numeric expires_in, or a null object, gives 0.
        expiresIn = object != null ? object.optLong("expires_in") : 0L;
        refreshToken = optStringOrNull(object, "refresh_token");
        termsToken = optStringOrNull(object, "termsToken");
        provisionToken = optStringOrNull(object, "provisionToken");
    }

    private void readFromParcel(Parcel in) {
        accessToken = in.readString();
        expiresIn = in.readLong();
        refreshToken = in.readString();
        termsToken = in.readString();
        provisionToken = in.readString();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getProvisionToken() {
        return provisionToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTermsToken() {
        return termsToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeLong(expiresIn);
        dest.writeString(refreshToken);
        dest.writeString(termsToken);
        dest.writeString(provisionToken);
    }

    /**
     * Accepts null, which leaves every token string null and expiresIn at 0. TokenResponse relies
     * on this when its reply has no token object.
     */
    public AccessToken(JSONObject object) {
        readFromJson(object);
    }

    public AccessToken(Parcel in) {
        readFromParcel(in);
    }
}
