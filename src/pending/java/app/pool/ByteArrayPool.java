/*
 * Pool of 4096-byte arrays; capacity goes to BasePool, createBuffer allocates each fresh array.
 */
package app.pool;

public final class ByteArrayPool extends BasePool {

    public ByteArrayPool(int capacity) {
        super(capacity);
    }

    @Override
    public final Object createBuffer() {
        return new byte[4096];
    }
}
