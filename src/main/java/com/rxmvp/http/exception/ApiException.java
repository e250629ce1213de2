package com.rxmvp.http.exception;

/**
 * A failed request: a non-success code from the server, or a network or parse failure turned
 * into a message for the user. The message is both the public field and getMessage().
 */
public class ApiException extends Exception {

    /**
     * The code of the answer; NETWORK_ERROR when the server could not be reached, PARSE_ERROR
     * when the answer could not be read, UNKNOWN for anything else.
     */
    public static final int NETWORK_ERROR = 1002;
    public static final int PARSE_ERROR = 1001;
    public static final int UNKNOWN = 1000;

    public int code;
    public String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
