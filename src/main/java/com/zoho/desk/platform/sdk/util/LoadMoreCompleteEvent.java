/*
 * An immutable list event saying a load-more has finished, with one flag and equality based on
 * that flag.
 */
package com.zoho.desk.platform.sdk.util;

/**
 * Notifies that a load-more operation has completed.
 */
public final class LoadMoreCompleteEvent extends ListEvent {

    public final boolean isLoadMore;

    /**
     * Notifies that a load-more operation has completed.
     */
    public LoadMoreCompleteEvent(boolean isLoadMore) {
        super(0);
        this.isLoadMore = isLoadMore;
    }

    @Override
    public final String toString() {
        return "OnLoadMoreComplete(isLoadMore=" + this.isLoadMore + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadMoreCompleteEvent)) {
            return false;
        }
        // Equality depends only on the flag, so two instances with the same value are equal.
        return this.isLoadMore == ((LoadMoreCompleteEvent) other).isLoadMore;
    }

    @Override
    public final int hashCode() {
        boolean bool = this.isLoadMore;
        // Returns 1 for true and 0 for false, which agrees with equals because only the flag is
        // compared.
        return (bool ? 1 : 0) != 0 ? 1 : 0;
    }
}
