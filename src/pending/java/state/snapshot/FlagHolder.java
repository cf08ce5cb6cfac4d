/*
 * Base state-record handler that keeps bit flags in an AtomicFlags value, so flags can be tested
 * and set from several threads.
 */
package state.snapshot;

import app.crypto.keys.AtomicFlags;

public abstract class FlagHolder implements StateRecordHandler {

    public final AtomicFlags flags = new AtomicFlags(0);

    public final boolean hasFlag(int flag) {
        return (flag & this.flags.get()) != 0;
    }

    public final void setFlag(int flag) {
        // Compare-and-set retry loop that returns early if any bit of the mask is already set;
        // otherwise it ORs the mask in, so 0b0101 with 0b0010 becomes 0b0111.
        int oldFlags, newFlags;
        do {
            oldFlags = this.flags.get();
            if ((oldFlags & flag) != 0) {
                return;  // Flag already set
            }
            newFlags = oldFlags | flag;
        } while (!this.flags.compareAndSet(oldFlags, newFlags));
    }

    @Override
    public StateRecord merge(StateRecord previous, StateRecord applied, StateRecord current) {
        return null;
    }
}
