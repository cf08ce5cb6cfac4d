/*
 * Holds one shared ByteArrayPool with capacity 128, created at class initialization.
 */
package app.pool;

public abstract class Pools {
    public static final ByteArrayPool SMALL_POOL = new ByteArrayPool(128);
}
