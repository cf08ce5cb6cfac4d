/*
 * Read-only snapshot whose id lives as long as its reference count. The count starts at 1 for the
 * creator, retain and release adjust it, and reaching 0 releases the snapshot. Writes throw and
 * change notification does nothing.
 */
package state.snapshot;

import kotlin.jvm.functions.Function1;

import com.zoho.desk.asap.api.localdata.SessionHelper;

public final class ReferenceCountedSnapshot extends Snapshot {

    public final Function1 readObserver;
    public int refCount;

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void retain() {
        ++this.refCount;
    }

    @Override
    public final void release() {
        // Example: created (1), one nested snapshot retains it (2), that child is disposed (1),
        // this is disposed (0), and then releaseSnapshot runs.
        int count = --this.refCount;
        if (count == 0) {
            this.releaseSnapshot();
        }
    }

    @Override
    public final void markDisposed() {
        // The disposed guard ensures the creator's reference is dropped only once.
        if (!this.disposed) {
            this.release();
            super.markDisposed();
        }
    }

    @Override
    public final void notifyChanges() {
    }

    @Override
    public final void recordWrite(StateRecordHandler handler) {
        // Shall not be modified
        SessionHelper threadLocal = FontIdGenerator.threadLocal;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 readObserver) {
        // Pins this snapshot before the child is built; the ReadonlySnapshot constructor then
        // retains it.
        FontIdGenerator.pinSnapshot(this);
        return new ReadonlySnapshot(this.id, this.invalid, FontIdGenerator.mergeReadObserver(readObserver, this.readObserver, true), this);
    }

    public ReferenceCountedSnapshot(int id, FontLoadRequest invalid, Function1 readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.refCount = 1;
    }
}
