/*
 * Lazily creates one shared ImageLoader with double-checked locking: a lock-free read of the
 * volatile field, then a recheck under LOCK so concurrent first callers build it once.
 */
package app.client;

import android.content.Context;

import app.map.MapComposables;

public final class ClientProvider {
    public static volatile ImageLoader instance;
    public static final ClientProvider LOCK = new ClientProvider();

    public static final ImageLoader getInstance(Context context) {
        ImageLoader c = instance;
        if (c != null) {
            return c;
        }
        synchronized (LOCK) {
            ImageLoader current = instance;
            if (current != null) {
                return current;
            }
            context.getApplicationContext();
            instance = MapComposables.createImageLoader(context);
            return instance;
        }
    }
}
