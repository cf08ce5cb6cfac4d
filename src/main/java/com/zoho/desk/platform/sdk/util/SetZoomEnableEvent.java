/*
 * An immutable zoom event that turns zoom on or off, with equality and hashing based on its one
 * flag.
 */
package com.zoho.desk.platform.sdk.util;

/**
 * Enables or disables zoom functionality.
 *
 * @param isZoomEnable If true, enables zoom functionality. If false, disables zoom functionality.
 */
public final class SetZoomEnableEvent extends ZoomEventBase {

    public final boolean isZoomEnable;

    public SetZoomEnableEvent(boolean isZoomEnable) {
        // The marker 0 is ignored by ZoomEventBase, which only delegates to its no-arg
        // constructor.
        super(0);
        this.isZoomEnable = isZoomEnable;
    }

    @Override
    public final String toString() {
        return "SetZoomEnable(isZoomEnable=" + this.isZoomEnable + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetZoomEnableEvent)) {
            return false;
        }
        return this.isZoomEnable == ((SetZoomEnableEvent) other).isZoomEnable;
    }

    @Override
    public final int hashCode() {
        boolean bool = this.isZoomEnable;
        // Gives 1 when zoom is enabled and 0 when disabled, so equal events hash alike.
        return (bool ? 1 : 0) != 0 ? 1 : 0;
    }
}
