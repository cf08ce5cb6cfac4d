/*
 * A zoom event with no data; INSTANCE is one shared object that can be reused.
 */
package com.zoho.desk.platform.sdk.util;

public final class ZoomResetEvent extends ZoomEventBase {

    public static final ZoomResetEvent INSTANCE = new ZoomResetEvent();

    public ZoomResetEvent() {
        super(0);
    }
}
