package com.pridalio.android.paycoid.http.response;

/**
 * HttpResponse interface
 * HttpResponse interface is used as a response to http network processing result.
 */
public interface HttpResponse {

    /**
     * HttpResponseImpl treats only status 200 as success. PaycoApiExecutor throws HttpException
     * when this is false.
     */
    boolean isSuccess();

    int getCode();

    String getBody();

    String getMessage();
}
