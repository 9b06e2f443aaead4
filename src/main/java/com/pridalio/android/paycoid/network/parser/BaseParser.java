/*
 * Gives each typed parser the same factory, which wraps the status code, message and body in an
 * HttpResponseImpl of the parser's type.
 */
package com.pridalio.android.paycoid.network.parser;

import com.pridalio.android.paycoid.http.response.HttpResponse;
import com.pridalio.android.paycoid.http.response.HttpResponseImpl;

public abstract class BaseParser <T> implements ResponseParser<T>
{
    @Override
    public HttpResponse createResponse (int code, String message, String body)
    {
        return new HttpResponseImpl<T>(code, message, body);
    }
}
