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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }
}
