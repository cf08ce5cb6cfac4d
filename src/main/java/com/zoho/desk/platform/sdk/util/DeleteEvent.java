package com.zoho.desk.platform.sdk.util;

/**
 * Represents a delete event in a data set.
 * @param positionStart The starting position of the delete operation.
 * @param itemCount The number of items deleted.
 */
public final class DeleteEvent extends ListEvent {

    public final int positionStart;
    public final int itemCount;

    /**
     * Constructor for DeleteEvent.
     */
    public DeleteEvent(int positionStart, int itemCount) {
        super(0);
        // Both values are stored as given, with no sign or range check.
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    @Override
    public final String toString() {
        return "Delete(positionStart=" + this.positionStart + ", itemCount=" + this.itemCount + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteEvent)) {
            return false;
        }
        DeleteEvent deleteEvent = (DeleteEvent) other;
        if (this.positionStart != deleteEvent.positionStart) {
            return false;
        }
        return this.itemCount == deleteEvent.itemCount;
    }

    @Override
    public final int hashCode() {
        // Example: positionStart 2 with itemCount 3 gives 65. Overflow wraps silently. Delete(2,3)
        // and Insert(2,3) hash alike but never compare equal, because equals requires a
        // DeleteEvent.
        return (this.positionStart * 31) + this.itemCount;
    }
}
