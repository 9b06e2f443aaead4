/*
 * Error kinds, each pairing a numeric code with a default message; the one constant, ERROR,
 * carries code -1.
 */
package com.pridalio.android.paycoid;

/**
 * Error kinds of {@link PaycoIdError}.
 */
public enum Errors {
    ERROR(-1, "An error occurred.");

    private final int code;
    private final String message;

    Errors(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
