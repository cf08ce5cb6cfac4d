package com.zoho.bm.util;

/**
 * Its run method does nothing and has no side effects.
 */
public final class NoOpRunnable implements B7.a_2 {
    @Override
    public final void run() {
    }
}
