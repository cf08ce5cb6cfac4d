/*
 * Single shared instance of a CoroutineFactory that declares no methods itself.
 */
package app.coroutines2;

import app.coroutines.CoroutineFactory;

public final class NoOpFactory implements CoroutineFactory {
    public static final NoOpFactory INSTANCE = new NoOpFactory();
}
