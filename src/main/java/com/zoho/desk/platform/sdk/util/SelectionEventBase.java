package com.zoho.desk.platform.sdk.util;

/**
 * Holds no state, and the int constructor ignores its argument.
 */
public abstract class SelectionEventBase {

    public SelectionEventBase() {
    }

    // Overload taking an unused marker argument; delegates to the no-arg constructor.
    public SelectionEventBase(int marker) {
        this();
    }
}
