package com.telmeria.android.http;

/**
 * The server's envelope: {code, message, entity}. A code whose decimal form starts with 2 is a
 * success; entity holds the payload, and message the text shown for a failure.
 */
public class JrResponse<T> {

    private int code;
    private String message;
    private T entity;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getEntity() {
        return entity;
    }
}
