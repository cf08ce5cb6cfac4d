package com.zoho.desk.platform.sdk.util;

/**
 * Holds no state, and the int constructor discards its argument.
 */
public abstract class ScrollEventBase {

    public ScrollEventBase() {
    }

    // Overload taking an unused marker argument; delegates to the no-arg constructor.
    public ScrollEventBase(int marker) {
        this();
    }
}
