package com.telmeria.android.http.error;

/**
 * A failed envelope: the server's message and its code (for example one of APICode's values).
 */
public class APIException extends RuntimeException {

    private final int code;

    public APIException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
