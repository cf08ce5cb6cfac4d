/*
 * A mutable snapshot with no id or invalid set of its own. Its id, invalid set, read-only state,
 * record lookup, write count and change notification come from its parent, or from the thread's
 * current snapshot when it has no parent. It carries read and write observers merged with those of
 * the parent chain, and it builds further nested snapshots that continue that merge. Disposing it
 * cascades to the parent when inheritWrites is set.
 */
package state.snapshot;

import kotlin.jvm.functions.Function1;

import records.RecordLookup;

import app.crypto.keys.ComposerUtils;

public final class NestedSnapshot extends MutableSnapshot {

    public final long creatorId;
    public final MutableSnapshot parent;
    public final boolean readOnly;
    public final boolean inheritWrites;
    public Function1 nestedReadObserver;
    public Function1 nestedWriteObserver;

    @Override
    public final int getId() {
        return this.getParent().getId();
    }

    @Override
    public final FontLoadRequest getInvalid() {
        return this.getParent().getInvalid();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.nestedReadObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return this.getParent().isReadOnly();
    }

    @Override
    public final Function1 getWriteObserver() {
        return this.nestedWriteObserver;
    }

    /**
     * Resolved on every call, so a parentless snapshot follows whichever snapshot
     * FontIdGenerator.threadSnapshot holds at that moment; the cast requires it to be a
     * MutableSnapshot.
     */
    public final MutableSnapshot getParent() {
        MutableSnapshot parent = this.parent;
        return parent != null ? parent : (MutableSnapshot) FontIdGenerator.threadSnapshot.get();
    }

    @Override
    public final RecordLookup getRecordLookup() {
        return this.getParent().getRecordLookup();
    }

    /**
     * The write count lives on the parent, and setWriteCount forwards there too, so writes made
     * through this snapshot are counted on the parent.
     */
    @Override
    public final int getWriteCount() {
        return this.getParent().getWriteCount();
    }

    @Override
    public final void setId(int id) {
        // The id and invalid set are read from the parent, so changing them or checking records
        // here is not supported.
        MutableSnapshotBase.unsupportedOperation();
    }

    @Override
    public final void checkRecord(RecordLookup record) {
        MutableSnapshotBase.unsupportedOperation();
    }

    @Override
    public final Function1 getNestedReadObserver() {
        return this.nestedReadObserver;
    }

    @Override
    public final void setWriteCount(int count) {
        this.getParent().setWriteCount(count);
    }

    @Override
    public final void setInvalid(FontLoadRequest invalid) {
        MutableSnapshotBase.unsupportedOperation();
    }

    @Override
    public final void markDisposed() {
        this.disposed = true;
        if (this.inheritWrites) {
            // Reads the field rather than getParent(), so a parentless snapshot cascades nothing
            // even when inheritWrites is true.
            MutableSnapshot parent = this.parent;
            if (parent != null) {
                parent.markDisposed();
            }
        }
    }

    @Override
    public final MutableSnapshotBase getMutableSnapshot() {
        return this.getParent().getMutableSnapshot();
    }

    @Override
    public final void notifyChanges() {
        this.getParent().notifyChanges();
    }

    @Override
    public final MutableSnapshot takeNestedMutableSnapshot(Function1 readObserver, Function1 writeObserver) {
        // The caller's observers are combined with this snapshot's own before either branch runs.
        Function1 mergedRead = FontIdGenerator.mergeReadObserver(readObserver, this.nestedReadObserver, true);
        Function1 mergedWrite = FontIdGenerator.mergeWriteObserver(writeObserver, this.nestedWriteObserver);
        MutableSnapshot snapshot;
        // A writable snapshot gets from its parent a nested snapshot that carries only the merged
        // write observer. It wraps that in a new NestedSnapshot with readOnly false and
        // inheritWrites true, so disposing the wrapper also disposes the parent-issued snapshot.
        // The wrapper's constructor merges the read observer again with that snapshot's own. A
        // read-only snapshot passes both merged observers straight to its parent.
        if (!this.readOnly) {
            MutableSnapshot parentNested = getParent().takeNestedMutableSnapshot(null, mergedWrite);
            snapshot = new NestedSnapshot(parentNested, mergedRead, mergedWrite, false, true);
        } else {
            snapshot = getParent().takeNestedMutableSnapshot(mergedRead, mergedWrite);
        }
        return snapshot;
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 readObserver) {
        Function1 mergedRead = FontIdGenerator.mergeReadObserver(readObserver, this.nestedReadObserver, true);
        // The same split applies to read-only children: a writable snapshot wraps its parent's
        // observer-free nested snapshot through createReadonlyNested, while a read-only one lets
        // the parent apply the merged observer.
        return !this.readOnly
                ? FontIdGenerator.createReadonlyNested(getParent().takeNestedSnapshot(null), mergedRead, true)
                : getParent().takeNestedSnapshot(mergedRead);
    }

    @Override
    public final void recordWrite(StateRecordHandler handler) {
        this.getParent().recordWrite(handler);
    }

    @Override
    public final void retain() {
        // Reference counting is not supported on this type, so retain and release are rejected.
        MutableSnapshotBase.unsupportedOperation();
    }

    @Override
    public final void release() {
        MutableSnapshotBase.unsupportedOperation();
    }

    // Merges the given read observer with the parent's, or the global snapshot's when there is no parent.
    private static Function1 mergedReadObserver(MutableSnapshot parent, Function1 readObserver, boolean readOnly) {
        // Static because it runs inside the super(...) argument list, before this.parent is
        // assigned, so it reads the parent from the argument.
        Function1 parentObserver = parent != null ? parent.getNestedReadObserver() : null;
        // The fallback applies when the parent is null or has no nested read observer, and it
        // requires the thread's current snapshot to be a GlobalSnapshot.
        Function1 effectiveParentObserver = parentObserver != null ? parentObserver : ((GlobalSnapshot)FontIdGenerator.threadSnapshot.get()).readObserver;
        return FontIdGenerator.mergeReadObserver(readObserver, effectiveParentObserver, readOnly);
    }

    // Merges the given write observer with the parent's, or the global snapshot's when there is no parent.
    private static Function1 mergedWriteObserver(MutableSnapshot parent, Function1 writeObserver) {
        Function1 parentObserver = parent != null ? parent.getWriteObserver() : null;
        // The same fallback rules as the read observer, using the GlobalSnapshot's writeObserver.
        Function1 effectiveParentObserver = parentObserver != null ? parentObserver : ((GlobalSnapshot)FontIdGenerator.threadSnapshot.get()).writeObserver;
        return FontIdGenerator.mergeWriteObserver(writeObserver, effectiveParentObserver);
    }

    public NestedSnapshot(
            MutableSnapshot parent, Function1 readObserver, Function1 writeObserver,
            boolean readOnly, boolean inheritWrites
    ) {
        // Id 0 and an EMPTY invalid set are passed because getId and getInvalid are overridden to
        // read from the parent.
        super(0, FontLoadRequest.EMPTY, mergedReadObserver(parent, readObserver, readOnly), mergedWriteObserver(parent, writeObserver));
        this.parent = parent;
        this.readOnly = readOnly;
        this.inheritWrites = inheritWrites;
        // Copies the inherited readObserver and writeObserver fields into the nested fields that
        // the getters and nested-snapshot methods use.
        this.nestedReadObserver = this.readObserver;
        this.nestedWriteObserver = this.writeObserver;
        this.creatorId = ComposerUtils.nextId();
    }
}
