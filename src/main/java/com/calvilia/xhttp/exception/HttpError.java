/*
 * Exception carrying an integer code; HttpUploadPost and the parse callbacks build it from an HTTP
 * or server status plus a message.
 */
package com.calvilia.xhttp.exception;

@SuppressWarnings("unused")
public class HttpError extends Exception {

    public static final int NO_STATUS = -10000;

    public HttpError() {
        super();
    }

    public HttpError(String message) {
        super(message);
    }

    public HttpError(String message, Throwable cause) {
        super(message, cause);
    }

    public HttpError(Throwable cause) {
        super(cause);
    }

    public HttpError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // For NO_STATUS, prints the cause when one is set, otherwise only the message.
        if (errorCode == NO_STATUS) {
            Throwable cause = super.getCause();
            return "errorCode: NO_STATUS, message:" + (cause != null ? cause.toString() : getMessage());
        }
        return "errorCode:" + errorCode + ", message:" + super.toString();
    }

    /**
     * Constructors that take no code leave it at -1.
     */
    private int errorCode = -1;
}
