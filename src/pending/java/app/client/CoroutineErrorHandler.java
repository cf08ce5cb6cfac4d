/*
 * Coroutine context element, keyed by DefaultDispatcher.INSTANCE, whose exception handler ignores
 * the throwable; handling only dereferences delegate, so a null delegate surfaces as
 * NullPointerException there.
 */
package app.client;

import M8.DefaultDispatcher;
import M8.ListRefresher;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements ListRefresher {
    public final ImageLoader delegate;

    public CoroutineErrorHandler(ImageLoader delegate) {
        super(DefaultDispatcher.INSTANCE);
        this.delegate = delegate;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        delegate.getClass();
    }
}
