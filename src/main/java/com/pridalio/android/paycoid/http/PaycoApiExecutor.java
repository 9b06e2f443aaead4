package com.pridalio.android.paycoid.http;

import com.pridalio.android.paycoid.http.result.ApiResult;
import com.pridalio.android.paycoid.http.exception.HttpException;
import com.pridalio.android.paycoid.http.exception.PaycoApiException;
import com.pridalio.android.paycoid.http.request.HttpRequest;
import com.pridalio.android.paycoid.http.response.HttpResponse;
import com.pridalio.android.paycoid.network.parser.ResponseParser;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.util.Preconditions;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * Class that deals with http communication with the API server.
 */
public class PaycoApiExecutor {

    /**
     * One shared worker for every instance. Async requests run one at a time, in submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private HttpClient client;

    /**
     * Initialize the PaycoApiExecutor object.
     *
     * @param baseUrl base url of the API server.
     */
    public PaycoApiExecutor(final String baseUrl) {
        client = new HttpClient(baseUrl);
    }

    /**
     * Using the object parser, parse the response body of the http network request specified by the implementation HttpRequest.
     *
     * @param request http network request
     * @param parser  response body parser
     * @param         <T> response body object
     * @return ApiResult ApiResult object including success / failure status and response body object.
     */
    public <T> ApiResult<T> executeSync(final HttpRequest request, final ResultType<T> resultType, final ResponseParser<T> parser) throws IOException, HttpException, JSONException {
        Preconditions.checkNotNull(request, "request cannot be null");
        HttpResponse httpResponse = client.execute(request, parser);
        // Any code other than 200 becomes an HttpException such as "404: Not Found", and parse is
        // never reached.
        if (!httpResponse.isSuccess()) {
            throw new HttpException(httpResponse.getCode() + ": " + httpResponse.getMessage());
        }
        // resultType only carries T through its anonymous subclass. The parser uses it to build
        // the result.
        return parser.parse(httpResponse, resultType);
    }

    /**
     * Using the object parser, parse the response body of the http network request specified by the implementation HttpRequest.
     *
     * @param request http network request
     * @param parser  response body parser
     * @param         <T> response body object
     */
    public <T> void executeAsync(final HttpRequest request, final ResultType<T> resultType, final ResponseParser<T> parser, final OnResponseListener<T> onResponseListener) {
        // These checks run on the caller's thread, so a null argument fails at once instead of
        // inside the worker.
        Preconditions.checkNotNull(onResponseListener, "onResponseListener cannot be null");
        Preconditions.checkNotNull(request, "request cannot be null");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiResult<T> result = executeSync(request, resultType, parser);
                    // A 200 response can still parse to a failed result. The data's text is
                    // appended straight after the message with no separator.
                    if (result.isSuccess()) {
                        // Callbacks run on the executor's worker thread, so listeners that touch
                        // UI must switch threads themselves.
                        onResponseListener.onResponse(result);
                    } else {
                        String errorMessage = "The api result failed.";
                        if (result.getData() != null) {
                            errorMessage += result.getData().toString();
                        }
                        onResponseListener.onError(new PaycoApiException(errorMessage));
                    }
                } catch (IOException e) {
                    Logger.debug("PaycoApiExecutor", "Http connection error.\n" + e.getLocalizedMessage());
                    onResponseListener.onError(e);
                } catch (HttpException e) {
                    Logger.debug("PaycoApiExecutor", "Http response code is not 200.\n" + e.getLocalizedMessage());
                    onResponseListener.onError(e);
                } catch (JSONException e) {
                    Logger.debug("PaycoApiExecutor", "Api response parsing error.\n" + e.getLocalizedMessage());
                    onResponseListener.onError(e);
                }
            }
        });
    }
}
