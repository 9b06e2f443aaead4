/*
 * Holds one HTTP request as built by the nested HttpRequestBuilder, and the getters serve
 * HttpClient. The builder fixes the method at construction, sets both timeouts to 5000 ms, and
 * creates the headers, query parameter and body containers only on first use. A request with no
 * headers, parameters or body therefore returns null for them, and HttpClient skips null values.
 * The private constructor copies the builder's references, so the built request shares its maps
 * and JSONObject with the builder.
 */
package com.pridalio.android.paycoid.http.request;

import com.pridalio.android.paycoid.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestImpl implements HttpRequest {

    /**
     * Returns null if addHeader was never called.
     */
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public JSONObject getBody() {
        // Returns null if no body parameter was added; HttpClient then writes no body.
        return body;
    }

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public String getPath() {
        // Returns null if setPath was never called; the base URL's path is then kept.
        return path;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    private final String path;
    private final String method;
    private final int readTimeout;
    private final int connectTimeout;
    private final Map<String, String> headers;
    private final JSONObject body;
    private final Map<String, String> queryParams;

    /**
     * The only way to create an instance is HttpRequestBuilder.build.
     */
    private HttpRequestImpl(final HttpRequestBuilder builder) {
        this.path = builder.path;
        this.method = builder.method;
        this.readTimeout = builder.readTimeout;
        this.connectTimeout = builder.connectTimeout;
        // The reference is assigned, not copied, so adding a header to the builder after build
        // also changes this request.
        this.headers = builder.headers;
        this.body = builder.body;
        this.queryParams = builder.queryParams;
    }

    /**
     * HttpRequestBuilder
     * Used to generate an HttpRequestImpl object.
     */
    public static class HttpRequestBuilder {
        private final String method;
        private int readTimeout;
        private int connectTimeout;
        private Map<String, String> headers;
        private JSONObject body;
        private String path;
        private Map<String, String> queryParams;

        public HttpRequestBuilder(final String method) {
            // Both timeouts are in milliseconds, as HttpURLConnection expects.
            this.readTimeout = 5000;
            this.connectTimeout = 5000;
            this.method = method;
        }

        /**
         * Add Http body parameter
         *
         * @param key   body key
         * @param value body value
         * @return HttpRequestBuilder
         */
        public HttpRequestBuilder addBodyParam(final String key, final Object value) throws JSONException {
            if (body == null) {
                body = new JSONObject();
            }
            // JSONObject.put replaces an existing key, and a null value removes the key instead of
            // storing it.
            body.put(key, value);
            return this;
        }

        /**
         * Add String body parameter
         *
         * @param key   body key
         * @param value body value
         * @return HttpRequestBuilder
         */
        public HttpRequestBuilder addStringBodyParam(final String key, final String value) throws JSONException {
            if (body == null) {
                body = new JSONObject();
            }
            body.put(key, value);
            return this;
        }

        /**
         * Add Http header
         *
         * @param key   header name
         * @param value header value
         * @return HttpRequestBuilder
         */
        public HttpRequestBuilder addHeader(final String key, final String value) {
            if (headers == null) {
                headers = new HashMap<String, String>();
            }
            // A repeated name overwrites the earlier value, so each header carries one value.
            headers.put(key, value);
            return this;
        }

        /**
         * Add query parameter
         *
         * @param key   query parameter name
         * @param value query parameter value
         * @return HttpRequestBuilder
         */
        public HttpRequestBuilder addQueryParam(final String key, final String value) {
            if (queryParams == null) {
                queryParams = new HashMap<String, String>();
            }
            // A repeated key overwrites the earlier value, so a parameter cannot appear twice in
            // the URL.
            queryParams.put(key, value);
            return this;
        }

        public HttpRequestImpl build() {
            // Only the method is checked; path, headers, body and query parameters may all stay
            // null.
            Preconditions.checkNotEmpty(method, "method cannot be null");
            return new HttpRequestImpl(this);
        }

        public HttpRequestBuilder setPath(final String path) {
            this.path = path;
            return this;
        }
    }
}
