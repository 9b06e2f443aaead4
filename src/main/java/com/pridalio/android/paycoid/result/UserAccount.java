/*
 * Holds an account's IDs and tokens taken from a JSON reply, and carries them across Android
 * components as a Parcelable. The JSON constructor and the parcel constructor each overwrite every
 * field. writeToParcel emits the five values in the same order that readFromParcel consumes them.
 * Changing one order without the other shifts every later field, including the long sitting
 * between the strings.
 */
package com.pridalio.android.paycoid.result;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class UserAccount implements Parcelable
{
    /**
     * 사용자 계정의 고유 ID
     */
    private String userId = "";

    /**
     * 사용자 계정의 표시용 ID
     */
    private String displayId = "";

    /**
     * 사용자 계정의 토큰(Access token)
     */
    private String accessToken = "";

    /**
     * AccessToken 유효기간
     */
    private long expiresIn = 0;

    /**
     * AccessToken을 리프레쉬할 Token
     */
    private String refreshToken = "";

    private static String optNullableString(JSONObject jsonObject, String key)
    {
        // isNull is true both for an absent key and for an explicit JSON null, so either case
        // yields null instead of optString's empty string. For example, {"id":null} gives userId
        // null, not "" or "null".
        return jsonObject == null ? null : jsonObject.isNull(key) ? null : jsonObject.optString(key);
    }

    private void parseJson(JSONObject jsonObject)
    {
        userId          = optNullableString(jsonObject, "id");
        displayId       = optNullableString(jsonObject, "displayId");
        accessToken     = optNullableString(jsonObject, "access_token");
        // optLong yields 0 when "expires_in" is missing, and converts a numeric string such as
        // "3600" to 3600.
        expiresIn       = jsonObject.optLong("expires_in");
        refreshToken    = optNullableString(jsonObject, "refresh_token");
    }

    public UserAccount(JSONObject jsonObject)
    {
        parseJson(jsonObject);
    }

    public String getAccessToken()
    {
        return accessToken;
    }

    public String getDisplayId()
    {
        return displayId;
    }

    public long getExpiresIn()
    {
        return expiresIn;
    }

    public String getRefreshToken()
    {
        return refreshToken;
    }

    private void readFromParcel(Parcel source)
    {
        this.userId = source.readString();
        this.displayId = source.readString();
        this.accessToken = source.readString();
        this.expiresIn = source.readLong();
        this.refreshToken = source.readString();
    }

    public UserAccount(Parcel source)
    {
        readFromParcel(source);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(userId);
        dest.writeString(displayId);
        dest.writeString(accessToken);
        dest.writeLong(expiresIn);
        dest.writeString(refreshToken);
    }

    public static final Parcelable.Creator<UserAccount> CREATOR = new Parcelable.Creator<UserAccount>()
    {
        public UserAccount createFromParcel(Parcel source)
        {
            return new UserAccount(source);
        }

        public UserAccount[] newArray(int size)
        {
            return new UserAccount[size];
        }
    };
}
