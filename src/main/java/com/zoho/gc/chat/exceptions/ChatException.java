/*
 * Checked exception carrying a message, a details string and an integer code, each set once.
 */
package com.zoho.gc.chat.exceptions;

public final class ChatException extends Exception {
    public final String details;
    public final int code;

    public ChatException(String message, String details, int code) {
        super(message);
        this.details = details;
        this.code = code;
    }
}
