/*
 * Pool contract: acquire hands out an object, release returns it; closeable.
 */
package app.pool;

import java.io.Closeable;

public interface ObjectPool<T> extends Closeable {
    T acquire();
    void release(T obj);
}
