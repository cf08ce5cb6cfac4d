/*
 * Wraps a caller-supplied text in a MalformedInputException and returns that text from getMessage.
 */
package errors;

import java.nio.charset.MalformedInputException;

public final class MessageException extends MalformedInputException {
    public final String message;

    @Override
    public final String getMessage() {
        return this.message;
    }

    public MessageException(String message) {
        // The input length passed to the parent is always zero.
        super(0);
        this.message = message;
    }
}
