package com.zoho.desk.platform.sdk.util;

/**
 * Holds no state, and the int constructor ignores its argument.
 */
public abstract class ListEventBase {

    public ListEventBase() {
    }

    // Overload taking an unused marker argument; delegates to the no-arg constructor.
    public ListEventBase(int marker) {
        this();
    }
}
