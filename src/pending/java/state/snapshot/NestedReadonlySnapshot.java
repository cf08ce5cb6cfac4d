/*
 * A read-only view nested in another snapshot. Identity, invalid set, read-only state, change
 * notification and write recording are forwarded to its parent, or to the thread's current
 * snapshot when it has no parent. It keeps only a merged read observer, a disposed flag and a
 * creator id. Disposing it also disposes the parent when inheritWrites is set.
 */
package state.snapshot;

import kotlin.jvm.functions.Function1;

import app.crypto.keys.ComposerUtils;

public final class NestedReadonlySnapshot extends Snapshot {

    @Override
    public final int getId() {
        return getParentOrGlobal().getId();
    }

    @Override
    public final FontLoadRequest getInvalid() {
        return getParentOrGlobal().getInvalid();
    }

    @Override
    public final Function1 getReadObserver() {
        return readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return getParentOrGlobal().isReadOnly();
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;  // Read-only snapshots never observe writes.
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
        getParentOrGlobal().notifyChanges();
    }

    @Override
    public final void recordWrite(StateRecordHandler handler) {
        // Writes are forwarded rather than rejected, so whether they succeed depends on the parent
        // or current snapshot.
        getParentOrGlobal().recordWrite(handler);
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 readObserver) {
        Function1 mergedObserver = FontIdGenerator.mergeReadObserver(readObserver, this.readObserver, true);
        // Asks the target for a nested snapshot without an observer and wraps it with the merged
        // observer, so the chain of read observers is kept.
        return FontIdGenerator.createReadonlyNested(getParentOrGlobal().takeNestedSnapshot(null), mergedObserver, true);
    }

    public final Snapshot getParentOrGlobal() {
        // Resolved on each call, so a parentless snapshot follows whatever snapshot is current on
        // the thread at that moment.
        return parent != null ? parent : (Snapshot) FontIdGenerator.threadSnapshot.get();
    }

    @Override
    public final void markDisposed() {
        disposed = true;
        if (inheritWrites) {
            Snapshot parent = this.parent;
            if (parent != null) {
                parent.markDisposed();
            }
        }
    }

    public final long creatorId;
    public final Snapshot parent;
    public Function1 readObserver;
    public final boolean inheritWrites;

    public NestedReadonlySnapshot(Snapshot parent, Function1 readObserver, boolean inheritWrites) {
        // With id 0, the base constructor allocates nothing and sets writeCount to -1, so disposal
        // has no id to release.
        super(0, FontLoadRequest.EMPTY);
        this.parent = parent;
        this.inheritWrites = inheritWrites;
        Function1 parentReadObserver;
        // The fallback applies when there is no parent or the parent has no read observer, and it
        // requires the thread's current snapshot to be a GlobalSnapshot.
        if (parent == null || (parentReadObserver = parent.getReadObserver()) == null) {
            // Without a parent observer, fall back to the global snapshot's read observer.
            parentReadObserver = ((GlobalSnapshot)FontIdGenerator.threadSnapshot.get()).readObserver;
        }
        this.readObserver = FontIdGenerator.mergeReadObserver(readObserver, parentReadObserver, false);
        this.creatorId = ComposerUtils.nextId();
    }
}
