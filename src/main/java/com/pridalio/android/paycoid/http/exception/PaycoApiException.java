/*
 * Checked exception that carries only a detail message, with a fixed serialVersionUID for
 * serialization.
 */
package com.pridalio.android.paycoid.http.exception;

public class PaycoApiException extends Exception {
    private static final long serialVersionUID = -4186614787301883281L;

    public PaycoApiException(String detailMessage) {
        super(detailMessage);
    }
}
