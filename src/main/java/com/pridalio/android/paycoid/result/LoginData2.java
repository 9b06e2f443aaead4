package com.pridalio.android.paycoid.result;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class LoginData2 implements Parcelable
{
    private String loginStatus = "";

    public LoginData2()
    {
    }

    /**
     * A missing "loginStatus" key gives "", not null.
     */
    private void parseJson(JSONObject jsonObject)
    {
        loginStatus      = jsonObject.optString("loginStatus");
    }

    public LoginData2(JSONObject jsonObject)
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
        this.loginStatus = source.readString();
    }

    public LoginData2(Parcel source)
    {
        readFromParcel(source);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(loginStatus);
    }

    public static final Parcelable.Creator<LoginData2> CREATOR = new Parcelable.Creator<LoginData2>()
    {
        public LoginData2 createFromParcel(Parcel source)
        {
            return new LoginData2(source);
        }

        public LoginData2[] newArray(int size)
        {
            return new LoginData2[size];
        }
    };
}
