/*
 * Unchecked CancellationException subtype for chat work that carries only a message.
 */
package com.zoho.gc.chat.exceptions;

import java.util.concurrent.CancellationException;

public final class ChatCancellationException extends CancellationException {
    public ChatCancellationException(String string) {
        super(string);
    }
}
