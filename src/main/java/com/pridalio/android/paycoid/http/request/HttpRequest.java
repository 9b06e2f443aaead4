package com.pridalio.android.paycoid.http.request;

import java.util.Map;

import org.json.JSONObject;

/**
 * Interface to http network request
 */
public interface HttpRequest {
    /**
     * Http request header
     *
     * @return Http headers
     */
    Map<String, String> getHeaders();

    /**
     * Http request body
     *
     * @return http body
     */
    JSONObject getBody();

    /**
     * Http connection timeout
     *
     * @return connection timeout
     */
    int getConnectTimeout();

    /**
     * Path for http url
     *
     * @return url path
     */
    String getPath();

    /**
     * Http request method (POST / GET / PATCH / DELETE / ...)
     *
     * @return http request method
     */
    String getMethod();

    /**
     * Http read timeout
     *
     * @return http read timeout
     */
    int getReadTimeout();

    /**
     * Http query parameter
     *
     * @return query parameter
     */
    Map<String, String> getQueryParams();
}
