/*
 * Turns a response body into a JSONObject and returns it as the data of a SuccessResult.
 */
package com.pridalio.android.paycoid.network.parser;

import com.pridalio.android.paycoid.http.ResultType;
import com.pridalio.android.paycoid.http.response.HttpResponse;
import com.pridalio.android.paycoid.http.result.ApiResult;
import com.pridalio.android.paycoid.http.result.SuccessResult;

import org.json.JSONObject;

/**
 * The type Json parser.
 */
public class JsonParser extends BaseParser<JSONObject>
{
    @Override
    public ApiResult<JSONObject> parse(HttpResponse httpResponse, ResultType<JSONObject> resultType)
    {
        try {
            SuccessResult <JSONObject> apiResult = new SuccessResult <JSONObject>();
            // A body that is not a JSON object, such as "[]" or an empty string, makes the
            // JSONObject constructor throw JSONException.
            apiResult.setData(new JSONObject(httpResponse.getBody()));
            return apiResult;
        } catch (Throwable e) {
            // rethrow lets the checked JSONException leave parse unwrapped even though parse
            // declares no exceptions. Its RuntimeException return type only lets this line compile
            // as a throw.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
