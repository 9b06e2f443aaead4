package com.pridalio.android.paycoid.http;

import com.pridalio.android.paycoid.http.result.ApiResult;

/**
 * OnResponseListener interface
 * This interface is an interface for communication from http network request calling class to a caller class.
 * This interface is implemented and used for http network request calling class and http network response of the caller class.
 *
 * @param <T> response object class
 */
public interface OnResponseListener<T> {

    /**
     * This method is called for http network response processing completion.
     * 
     * @param result response object.
     */
    void onResponse(ApiResult<T> result);

    /**
     * Exception event occurred during http network response processing callback
     * 
     * @param e exception occurred.
     */
    void onError(Exception e);
}
