/*
 * Checked exception carrying a message and an integer code that callers can branch on.
 */
package com.zoho.answerbot.chat.exceptions;

public final class ChatException extends Exception{

    public final int code;

    public ChatException(String message,String details,int code) {
        super(message);
        this.code = code;
    }
}
