/*
 * Read-only snapshot that holds a reference on its parent for its whole life: the constructor
 * retains the parent, and disposal releases it. Writes are rejected and change notification does
 * nothing.
 */
package state.snapshot;

import kotlin.jvm.functions.Function1;

import com.zoho.desk.asap.api.localdata.SessionHelper;

public final class ReadonlySnapshot extends Snapshot {

    public final Function1 readObserver;
    public final Snapshot parent;

    @Override
    public final void markDisposed() {
        if (!this.disposed) {
            // When the id equals the parent's, the parent releases it; otherwise this snapshot
            // adds its id to the global invalid set and frees it. The disposed guard prevents a
            // second release of the parent.
            if (this.id != this.parent.getId()) {
                this.releaseSnapshot();
            }
            this.parent.release();
            super.markDisposed();
        }
    }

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
        MutableSnapshotBase.unsupportedOperation();
    }

    @Override
    public final void release() {
        MutableSnapshotBase.unsupportedOperation();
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
        // Creates a sibling that shares this id, invalid set and parent, and retains the parent
        // again, so each snapshot created this way must be disposed.
        return new ReadonlySnapshot(this.id, this.invalid, FontIdGenerator.mergeReadObserver(readObserver, this.readObserver, true), this.parent);
    }

    public ReadonlySnapshot(int id, FontLoadRequest invalid, Function1 readObserver, Snapshot parent) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.parent = parent;
        this.parent.retain();
    }
}
