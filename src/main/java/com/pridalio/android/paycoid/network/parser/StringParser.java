/*
 * Passes the raw response body through unchanged as the data of a SuccessResult. Nothing is
 * parsed, so malformed text reaches the caller as is.
 */
package com.pridalio.android.paycoid.network.parser;

import com.pridalio.android.paycoid.http.ResultType;
import com.pridalio.android.paycoid.http.response.HttpResponse;
import com.pridalio.android.paycoid.http.result.ApiResult;
import com.pridalio.android.paycoid.http.result.SuccessResult;

/**
 * The type String parser.
 */
public class StringParser extends BaseParser<String>
{
    @Override
    public ApiResult<String> parse(HttpResponse httpResponse, ResultType<String> type)
    {
        SuccessResult <String> apiResult = new SuccessResult <String>();
        apiResult.setData(httpResponse.getBody());
        return apiResult;
    }
}
