package com.zoho.desk.platform.sdk.util;

/**
 * Represents an insert event in a data set.
 * @param positionStart The starting position of the insert operation.
 * @param itemCount The number of items inserted.
 */
public final class InsertEvent extends ListEvent {

    public final int positionStart;
    public final int itemCount;

    /**
     * Constructor for InsertEvent.
     */
    public InsertEvent(int positionStart, int itemCount) {
        super(0);
        // Neither value is checked for sign or against any list size.
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    @Override
    public final String toString() {
        return "Insert(positionStart=" + this.positionStart + ", itemCount=" + this.itemCount + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsertEvent)) {
            return false;
        }
        InsertEvent insertEvent = (InsertEvent) other;
        if (this.positionStart != insertEvent.positionStart) {
            return false;
        }
        return this.itemCount == insertEvent.itemCount;
    }

    @Override
    public final int hashCode() {
        // Example: positionStart 4 with itemCount 1 gives 125. Equal events always hash alike.
        // Update(4,1) shares this hash but is not equal, since equals requires an InsertEvent.
        return (this.positionStart * 31) + this.itemCount;
    }
}
