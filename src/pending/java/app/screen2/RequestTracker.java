/*
 * Pairs an AtomicReference that starts as null with a Dispatcher from DispatcherFactory, both
 * created per instance.
 */
package app.screen2;

import java.util.concurrent.atomic.AtomicReference;

import app.core.Dispatcher;
import sync.DispatcherFactory;

public final class RequestTracker {

   public final AtomicReference pendingRequest = new AtomicReference((Object)null);
   public final Dispatcher dispatcher = DispatcherFactory.create();
}
