/*
 * Checked IOException signalling that a write into a fixed-size byte array ran past its end. Two
 * constructors wrap the IndexOutOfBoundsException with a fixed message, one of them appending the
 * caller's text after ": ". The other two pass the message and cause through unchanged.
 */
package app.cache;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }

    public OutOfSpaceException(String message, IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), indexOutOfBoundsException);
    }

    public OutOfSpaceException(String message) {
        super(message);
    }

    public OutOfSpaceException(String message, Throwable cause) {
        super(message, cause);
    }
}
