/*
 * A list event with no data; INSTANCE is one shared object that can be reused.
 */
package com.zoho.desk.platform.sdk.util;

public final class RefreshEvent extends ListEvent {

    public static final RefreshEvent INSTANCE = new RefreshEvent();

    public RefreshEvent() {
        super(0);
    }
}
