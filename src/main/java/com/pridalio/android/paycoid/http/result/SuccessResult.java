/*
 * An ApiResult whose isSuccess is always true; its data stays null until setData is called.
 */
package com.pridalio.android.paycoid.http.result;

public class SuccessResult<T> implements ApiResult<T> {

    private T data;

    @Override
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }
}
