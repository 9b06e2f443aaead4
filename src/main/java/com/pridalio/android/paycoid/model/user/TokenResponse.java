/*
 * Reads an API reply with returnCode, returnMessage and a nested token object into an AccessToken.
 * It parcels all three, writing the token as a nested Parcelable.
 */
package com.pridalio.android.paycoid.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TokenResponse implements Parcelable {

    public static final Creator<TokenResponse> CREATOR = new Creator<TokenResponse>() {
        @Override
        public TokenResponse createFromParcel(Parcel in) {
            return new TokenResponse(in);
        }

        @Override
        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };
    /**
     * Api Server return code.
     */
    private String returnCode = "";
    /**
     * Api Server return message.
     */
    private String returnMessage = "";
    /**
     * Access Token.
     */
    private AccessToken token;

    public TokenResponse(JSONObject jsonObject) {
        readFromJson(jsonObject);
    }

    private void readFromJson(JSONObject jsonObject) {
        this.returnCode = jsonObject.optString("returnCode");
        this.returnMessage = jsonObject.optString("returnMessage");
        // optJSONObject gives null for a missing or non-object token, and AccessToken accepts
        // null. After JSON parsing the token is therefore never null, though its fields may all be
        // empty.
        this.token = new AccessToken(jsonObject.optJSONObject("token"));
    }

    private void readFromParcel(Parcel in) {
        returnCode = in.readString();
        returnMessage = in.readString();
        // AccessToken's class loader lets readParcelable find its CREATOR. This read must stay in
        // the same position as writeParcelable in writeToParcel.
        token = in.readParcelable(AccessToken.class.getClassLoader());
    }

    public String getReturnCode() {
        return returnCode;
    }

    public AccessToken getToken() {
        return token;
    }

    /**
     * API success whether or not.
     * @return success whether or not
     */
    public boolean isSuccess() {
        // Same rule as ApiResult: only the exact code "0" counts as success.
        return getReturnCode().equals("0");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnCode);
        dest.writeString(returnMessage);
        dest.writeParcelable(token, 0);
    }

    public TokenResponse(Parcel in) {
        readFromParcel(in);
    }
}
