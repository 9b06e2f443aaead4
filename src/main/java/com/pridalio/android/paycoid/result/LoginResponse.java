package com.pridalio.android.paycoid.result;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Top-level login reply: return code, message and a nested LoginResponseData taken from "rtn_data".
 */
public class LoginResponse implements Parcelable
{
    private String code = "";
    private String message = "";
    private LoginResponseData data;

    private void parseJson(JSONObject jsonObject)
    {
        code      = jsonObject.optString("rtn_cd");
        message   = jsonObject.optString("rtn_msg");

        // optJSONObject gives null when "rtn_data" is missing or not an object. In that case an
        // empty object goes into the LoginResponseData constructor.
        JSONObject rtnData = jsonObject.optJSONObject("rtn_data");
        data = new LoginResponseData(rtnData != null ? rtnData : new JSONObject());
    }

    public LoginResponse(JSONObject jsonObject)
    {
        parseJson(jsonObject);
    }

    public String getCode()
    {
        return code;
    }

    public LoginResponseData getData()
    {
        return data;
    }

    public boolean isSuccess()
    {
        // Success means exactly the string "0". Any other code, including "", counts as failure.
        if(getCode().equals("0"))
            return true;
        else
            return false;
    }

    /**
     * Order must mirror writeToParcel: code, message, then data. data needs LoginResponseData's class
     * loader to be recreated.
     */
    private void readFromParcel(Parcel source)
    {
        this.code = source.readString();
        this.message = source.readString();

        data = source.readParcelable(LoginResponseData.class.getClassLoader());
    }

    public LoginResponse(Parcel source)
    {
        readFromParcel(source);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(code);
        dest.writeString(message);
        // Writing data as a Parcelable keeps the nested object whole, and a null data round-trips
        // as null.
        dest.writeParcelable(data, 0);

    }

    public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>()
    {
        public LoginResponse createFromParcel(Parcel source)
        {
            return new LoginResponse(source);
        }

        public LoginResponse[] newArray(int size)
        {
            return new LoginResponse[size];
        }
    };
}
