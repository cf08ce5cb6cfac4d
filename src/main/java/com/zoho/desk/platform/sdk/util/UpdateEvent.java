package com.zoho.desk.platform.sdk.util;

/**
 * Represents an update event in a data set.
 * @param positionStart The starting position of the update operation.
 * @param itemCount The number of items updated.
 */
public final class UpdateEvent extends ListEvent {

    public final int positionStart;
    public final int itemCount;

    /**
     * Constructor for UpdateEvent.
     */
    public UpdateEvent(int positionStart, int itemCount) {
        super(0);
        // Both values are stored as given, with no sign or range check.
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    @Override
    public final String toString() {
        return "Update(positionStart=" + this.positionStart + ", itemCount=" + this.itemCount + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateEvent)) {
            return false;
        }
        UpdateEvent updateEvent = (UpdateEvent) other;
        if (this.positionStart != updateEvent.positionStart) {
            return false;
        }
        return this.itemCount == updateEvent.itemCount;
    }

    @Override
    public final int hashCode() {
        // Example: positionStart 3 with itemCount 2 gives 95. Insert(3,2) shares this hash but is
        // not equal, since equals requires an UpdateEvent.
        return (this.positionStart * 31) + this.itemCount;
    }
}
