package com.pridalio.android.paycoid.network.parser;

import com.pridalio.android.paycoid.http.ResultType;
import com.pridalio.android.paycoid.http.response.HttpResponse;
import com.pridalio.android.paycoid.http.result.ApiResult;

/**
 * Data parser.
 *
 * @param <T> the type parameter
 */
public interface ResponseParser <T>
{
    /**
     * Parse api result.
     *
     * @param httpResponse the raw type API data
     * @param type the model type
     * @return the interpreted data class
     */
    ApiResult<T> parse(HttpResponse httpResponse, ResultType<T> type);
    /**
     * BaseParser treats the second argument as the status message and the third as the body.
     */
    HttpResponse createResponse(int code, String message, String body);
}
