package com.pridalio.android.paycoid.http;

/**
 * Interface to represent the return type to be implemented for using {@link PaycoApiExecutor}.
 * <pre><code>
 * ApiResult<Object> result = executor.executeSync(request, new ResultType<Object>() {
 * }, parser);
 * </code></pre>
 */
public interface ResultType<T> {
    // for use through generic inheritance
}
