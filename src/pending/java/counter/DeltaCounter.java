/*
 * Mutable int counter compared by its count, with hashCode equal to the count itself.
 */
package counter;

import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

public final class DeltaCounter {
    /**
     * Changing count changes equals and hashCode, so don't mutate it while the object sits in a
     * hash set or map.
     */
    public int count;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null.
        if (!(o instanceof DeltaCounter)) return false;

        DeltaCounter that = (DeltaCounter) o;
        return this.count == that.count;
    }

    @Override
    public int hashCode() {
        return count;
    }

    @Override
    public String toString() {
        return ChatAdapterUtils.appendAndClose(new StringBuilder("DeltaCounter(count="), count, ')');
    }
}
