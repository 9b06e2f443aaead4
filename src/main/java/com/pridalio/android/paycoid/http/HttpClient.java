/*
 * Sends one HTTP request and turns the reply into an HttpResponse. execute builds the URL from the
 * base URL, the request path and the query parameters, then opens a connection and applies the
 * timeouts, method and headers. It writes the JSON body if there is one and reads the reply body
 * only when the status is 200. The status code, message and body then go to the parser's
 * createResponse. The request must not be null, and the call is checked against running on the
 * main thread because it blocks on network I/O.
 */
package com.pridalio.android.paycoid.http;

import android.net.Uri;

import com.pridalio.android.paycoid.http.request.HttpRequest;
import com.pridalio.android.paycoid.http.response.HttpResponse;
import com.pridalio.android.paycoid.network.parser.ResponseParser;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.util.Preconditions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Class responsible for HttpUrlConnection call
 */
public class HttpClient {

    private static String TAG = "HttpManager";

    private final String baseUrl;

    HttpClient(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * It returns an HttpResponse instance after executing the http request to the HttpRequest parameter
     *
     * @param request http request
     * @param parser  parser to create the response
     * @param        <T> parsed object type
     * @return HttpResponse
     */
    public <T> HttpResponse execute(final HttpRequest request, final ResponseParser<T> parser) throws IOException {
        Preconditions.checkNotMainThread(HttpClient.class.getCanonicalName() + "#execute(HttpRequest, Class<T>) method should be called from the worker thread");
        Preconditions.checkNotNull(request, "request cannot be null");

        // These are declared outside the try so the finally block can close whichever ones were
        // opened; null means it was never opened.
        InputStream is = null;
        OutputStream os = null;
        BufferedReader reader = null;
        InputStreamReader isReader = null;
        HttpURLConnection urlConnection = null;
        try {
            Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
            if (request.getPath() != null) {
                builder.path(request.getPath());
            }
            final Map<String, String> queryParams = request.getQueryParams();
            if (queryParams != null) {
                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    // appendQueryParameter encodes each key and value, and the parameters follow
                    // the map's iteration order.
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            // openConnection only creates the connection object; nothing is sent until connect.
            urlConnection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
            urlConnection.setReadTimeout(request.getReadTimeout());
            urlConnection.setConnectTimeout(request.getConnectTimeout());
            urlConnection.setRequestMethod(request.getMethod());
            urlConnection.setDoInput(true);
            Logger.debug(TAG, "request url : " + builder.build().toString());

            // Methods that can carry a request body need output enabled.
            if ("POST".equals(request.getMethod()) || "PUT".equals(request.getMethod()) || "PATCH".equals(request.getMethod())) {
                urlConnection.setDoOutput(true);
            }

            final Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            // All request properties must be set before this point, because HttpURLConnection
            // rejects setRequestProperty once connected.
            urlConnection.connect();

            if (request.getBody() != null) {
                os = urlConnection.getOutputStream();
                if (os != null) {
                    // The body is sent as the JSONObject's toString text, encoded with the
                    // platform default charset.
                    os.write(request.getBody().toString().getBytes());
                    os.flush();
                }
                Logger.debug(TAG, "request body : " + request.getBody().toString());
            }
            final String body;
            // Only status 200 reads the stream; any other code, including other 2xx codes, gives
            // an empty body string.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = urlConnection.getInputStream();
                if (is != null) {
                    isReader = new InputStreamReader(is);
                    reader = new BufferedReader(isReader);
                    StringBuilder stringBuilder = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine drops line breaks, so a body of "{", "\"a\":1", "}" on three
                        // lines becomes "{\"a\":1}".
                        stringBuilder.append(line);
                    }
                    body = stringBuilder.toString();
                } else {
                    body = "";
                }
            } else {
                body = "";
            }
            Logger.debug(TAG, "response code : " + urlConnection.getResponseCode());
            Logger.debug(TAG, "response body : " + body);
            return parser.createResponse(urlConnection.getResponseCode(), urlConnection.getResponseMessage(), body);
        } finally {
            // The finally block runs on success and on any IOException, so the connection is
            // released either way.
            if (os != null) {
                os.close();
            }
            if (is != null) {
                is.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (reader != null) {
                reader.close();
            }
            if (isReader != null) {
                isReader.close();
            }
        }
    }
}
