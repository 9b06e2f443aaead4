/*
 * Parcelable holder of a single login status string, filled from a JSON response or a parcel, and
 * empty by default.
 */
package com.pridalio.android.paycoid.result;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class LoginResponseData implements Parcelable
{
    /**
     * Starts as "", so the no-argument constructor also never yields null.
     */
    private String loginStatus = "";

    public LoginResponseData()
    {
    }

    /**
     * A missing "loginStatus" key gives "", not null.
     */
    private void parseJson(JSONObject jsonObject)
    {
        loginStatus      = jsonObject.optString("loginStatus");
    }

    public LoginResponseData(JSONObject jsonObject)
    {
        parseJson(jsonObject);
    }

    public String getLoginStatus()
    {
        return loginStatus;
    }

    /**
     * The single string here must match the single writeString in writeToParcel.
     */
    private void readFromParcel(Parcel source)
    {
        // Reading must follow the write order in writeToParcel; adding a field means adding it at
        // the same position in both.
        this.loginStatus = source.readString();
    }

    public LoginResponseData(Parcel source)
    {
        readFromParcel(source);
    }

    public int describeContents()
    {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(loginStatus);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<LoginResponseData> CREATOR = new Parcelable.Creator<LoginResponseData>()
    {
        public LoginResponseData createFromParcel(Parcel source)
        {
            return new LoginResponseData(source);
        }

        public LoginResponseData[] newArray(int size)
        {
            return new LoginResponseData[size];
        }
    };
}
