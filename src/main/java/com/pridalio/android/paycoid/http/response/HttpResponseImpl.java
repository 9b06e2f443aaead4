/*
 * Holds a response's status code, message and body, and counts it as successful only when the code
 * is exactly 200.
 */
package com.pridalio.android.paycoid.http.response;

import java.net.HttpURLConnection;

public class HttpResponseImpl<T> implements HttpResponse {

    private int code;
    private String message;
    private String body;

    public HttpResponseImpl(final int code, final String message, final String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public boolean isSuccess() {
        // Codes such as 201 or 204 return false, which makes PaycoApiExecutor.executeSync throw
        // HttpException.
        return code == HttpURLConnection.HTTP_OK;
    }

    @Override
    public int getCode() {
        return code;
    }
}
