/*
 * Checked chat error holding a message and a public errorCode; the conversation argument is not
 * kept.
 */
package com.zoho.bm.chat.exceptions;

public final class ChatCodedException extends Exception {
    public final int errorCode;

    public ChatCodedException(String message, String conversation, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

}
