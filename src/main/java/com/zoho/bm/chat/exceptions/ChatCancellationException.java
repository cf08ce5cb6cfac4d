/*
 * Cancellation signal for chat work that carries only a message string.
 */
package com.zoho.bm.chat.exceptions;

import java.util.concurrent.CancellationException;

public final class ChatCancellationException extends CancellationException {
    public ChatCancellationException(String message) {
        super(message);
    }
}
