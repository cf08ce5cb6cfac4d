package com.zoho.desk.platform.sdk.util;

/**
 * Base class for zoom-related commands such as {@link SetZoomEnableEvent}.
 */
public abstract class ZoomEventBase {

    /**
     * Holds no state, and the int-taking overload ignores its value.
     */
    public ZoomEventBase() {
    }

    // Overload taking an unused marker argument; delegates to the no-arg constructor.
    public ZoomEventBase(int marker) {
        this();
    }
}
