/*
 * RxJava Action that does nothing, for callers that need a completion callback.
 */
package com.zoho.bm.util;

public final class NoOpRunnable implements io.reactivex.functions.Action {
    @Override
    public final void run() {
    }
}
