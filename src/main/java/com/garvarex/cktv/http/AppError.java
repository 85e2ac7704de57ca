package com.garvarex.cktv.http;

/**
 * A failed request: the HTTP status (or 100/101 for network failures) and the error text.
 */
public class AppError {
    private int code;
    private String message;

    public AppError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
