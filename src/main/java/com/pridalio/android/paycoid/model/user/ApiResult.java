/*
 * Reads returnCode and returnMessage from an API reply and can travel in a Parcel. Success is
 * judged from the code alone.
 */
package com.pridalio.android.paycoid.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ApiResult implements Parcelable {

    public static final Creator<ApiResult> CREATOR = new Creator<ApiResult>() {
        @Override
        public ApiResult createFromParcel(Parcel in) {
            return new ApiResult(in);
        }

        @Override
        public ApiResult[] newArray(int size) {
            return new ApiResult[size];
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

    public ApiResult(JSONObject object) {
        readFromJson(object);
    }

    /**
     * object must be non-null, and a missing key reads as "" through optString.
     */
    private void readFromJson(JSONObject object) {
        returnCode = object.optString("returnCode");
        returnMessage = object.optString("returnMessage");
    }

    private void readFromParcel(Parcel in) {
        returnCode = in.readString();
        returnMessage = in.readString();
    }

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * API success whether or not.
     * @return success whether or not
     */
    public boolean isSuccess() {
        // This is an exact string match: "0" succeeds, while "00", " 0" or a missing code ("")
        // fail.
        return getReturnCode().equals("0");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order readFromParcel reads them, and swapping one side
        // would swap code and message.
        dest.writeString(returnCode);
        dest.writeString(returnMessage);
    }

    public ApiResult(Parcel in) {
        readFromParcel(in);
    }
}
