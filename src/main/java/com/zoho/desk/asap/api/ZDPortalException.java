/*
 * Exception that carries a message and an optional numeric code.
 */
package com.zoho.desk.asap.api;

public class ZDPortalException extends Exception {

    private int errorCode;
    private final String errorMsg;

    public ZDPortalException(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }

    /**
     * Sets the code after the one-argument constructor has stored the message. When only that
     * constructor is used, getErrorCode returns 0.
     */
    public ZDPortalException(int errorCode, String errorMsg) {
        this(errorMsg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
