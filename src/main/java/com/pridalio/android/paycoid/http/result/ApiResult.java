package com.pridalio.android.paycoid.http.result;

/**
 * ApiResult interface
 * Result of an api call: its success status and the response object.
 *
 * @param <T> response object class
 */
public interface ApiResult<T> {
    /**
     * Http network processing result
     *
     * @return Returns true if the api call succeeded, and returns false otherwise.
     */
    boolean isSuccess();

    /**
     * Response body object
     *
     * @return response body object
     */
    T getData();
}
