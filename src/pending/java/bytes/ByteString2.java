/*
 * Byte array holder with content-based equality: of() copies its input, and equals and hashCode
 * both compare array contents.
 */
package bytes;

import com.squareup.wire.o_2;

import java.util.Arrays;

public final class ByteString2 {

    public final byte[] data;

    public static ByteString2 of(byte[] input) {
        if (input == null) {
            // Null input is rejected up front rather than failing inside the copy.
            throw new NullPointerException("data must be non-null");
        }
        return new ByteString2(input.length, input);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ByteString2)) return false;
        ByteString2 that = (ByteString2) o;
        return Arrays.equals(that.data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + o_2.a0(this.data) + ")";
    }

    public ByteString2(int length, byte[] input) {
        // Copies the first length bytes; a length above input.length makes arraycopy throw, which
        // is why of() passes the full length.
        this.data = new byte[length];
        System.arraycopy(input, 0, this.data, 0, length);
    }
}
