package com.zoho.desk.platform.sdk.util;

/**
 * Represents a select event in a data set.
 * @param position The position of the item being selected.
 * @param smoothScroll Whether the scroll should be animated.
 */
public final class SelectEvent extends ListEvent {

    public final int position;
    public final boolean smoothScroll;

    /**
     * Constructor for SelectEvent.
     */
    public SelectEvent(int position, boolean smoothScroll) {
        super(0);
        // The position is not checked against any list size, and negative values are accepted.
        this.position = position;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final String toString() {
        return "Select(position=" + this.position + ", smoothScroll=" + this.smoothScroll + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectEvent)) {
            return false;
        }
        SelectEvent selectEvent = (SelectEvent) other;
        if (this.position != selectEvent.position) {
            return false;
        }
        // Both fields must match. Events at the same position with different scroll modes are not
        // equal.
        return this.smoothScroll == selectEvent.smoothScroll;
    }

    @Override
    public final int hashCode() {
        // Example: position 5 gives 155 plus 1 when smoothScroll is true, so 156. Two events at
        // the same position differ only by that last bit.
        int hash = this.position * 31;
        int smoothScrollHash = this.smoothScroll ? 1 : 0;
        return hash + smoothScrollHash;
    }
}
