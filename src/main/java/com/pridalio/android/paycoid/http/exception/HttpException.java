/*
 * Checked exception that carries only a detail message, with a fixed serialVersionUID for
 * serialization.
 */
package com.pridalio.android.paycoid.http.exception;

public class HttpException extends Exception {
    private static final long serialVersionUID = -8519901793645722575L;

    public HttpException(String detailMessage) {
        super(detailMessage);
    }
}
