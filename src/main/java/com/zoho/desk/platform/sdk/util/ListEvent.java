/*
 * Abstract base for list events. Subclasses must call the int constructor.
 */
package com.zoho.desk.platform.sdk.util;

public abstract class ListEvent {

    public ListEvent(int marker) {
    }
}
