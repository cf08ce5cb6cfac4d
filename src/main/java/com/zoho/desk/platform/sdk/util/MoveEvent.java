package com.zoho.desk.platform.sdk.util;

/**
 * Represents a move event in a data set.
 * @param fromPosition The original position of the item being moved.
 * @param toPosition The new position of the item being moved.
 */
public final class MoveEvent extends ListEvent {

    public final int fromPosition;
    public final int toPosition;

    /**
     * Constructor for MoveEvent.
     * @param fromPosition The original position of the item being moved.
     * @param toPosition The new position of the item being moved.
     */
    public MoveEvent(int fromPosition, int toPosition) {
        super(0);
        // No check that the positions differ or are non-negative, so a move onto its own position
        // is accepted.
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    @Override
    public final String toString() {
        return "Move(fromPosition=" + this.fromPosition + ", toPosition=" + this.toPosition + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoveEvent)) {
            return false;
        }
        MoveEvent moveEvent = (MoveEvent) other;
        if (this.fromPosition != moveEvent.fromPosition) {
            return false;
        }
        return this.toPosition == moveEvent.toPosition;
    }

    @Override
    public final int hashCode() {
        // Order matters: from 1 to 4 gives 35, while from 4 to 1 gives 125. Equals likewise treats
        // the two directions as different events.
        return (this.fromPosition * 31) + this.toPosition;
    }
}
