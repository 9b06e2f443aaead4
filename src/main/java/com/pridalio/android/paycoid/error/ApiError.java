/*
 * Holds an API error code and message read from a JSON reply, and carries them between Android
 * components as a Parcelable. Both fields start empty. The JSON constructor fills them through
 * optString, which gives an empty string for a missing key, so hasError then reports false.
 * writeToParcel and readFromParcel move the two strings in the same order.
 */
package com.pridalio.android.paycoid.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ApiError implements Parcelable
{
    private String errorCode = "";
    private String message = "";

    public ApiError()
    {
    }

    private void parseJson(JSONObject jsonObject)
    {

        errorCode= jsonObject.optString("error_code");
        message   = jsonObject.optString("message");

    }

    public ApiError(JSONObject jsonObject)
    {
        parseJson(jsonObject);
    }

    public boolean isSpecificError()
    {
        // The comparison is on text, so a numeric 24 in the reply would be read by optString as
        // "24" and would not match.
        if(getErrorCode().equals("024"))
            return true;
        else
            return false;
    }

    /**
     * True when the reply carries an error_code at all.
     */
    public boolean hasError()
    {
        return !getErrorCode().isEmpty();
    }

    public String getErrorCode()
    {
        return errorCode;
    }
    private void readFromParcel(Parcel source)
    {
        this.errorCode = source.readString();
        this.message = source.readString();
    }

    public ApiError(Parcel source)
    {
        readFromParcel(source);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(errorCode);
        dest.writeString(message);
    }

    public static final Parcelable.Creator<ApiError> CREATOR = new Parcelable.Creator<ApiError>()
    {
        public ApiError createFromParcel(Parcel source)
        {
            return new ApiError(source);
        }

        public ApiError[] newArray(int size)
        {
            return new ApiError[size];
        }
    };
}
