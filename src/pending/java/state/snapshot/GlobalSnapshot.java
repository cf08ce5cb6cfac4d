/*
 * Root mutable snapshot whose lifecycle runs through FontIdGenerator's shared state. Disposing it
 * releases its allocated id under FontIdGenerator.lock, and notifying changes advances the global
 * state. Nested snapshots come from handing a wrapped observer to
 * FontIdGenerator.registerApplyObserver. It cannot be retained, released or applied directly.
 */
package state.snapshot;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.chat.handlers.DispatchLambda;
import app.colorpicker.ValueMapper;
import app.screen.ChainedCallbackLambda;
import observers.FlushCallback;

public final class GlobalSnapshot extends MutableSnapshot {

    @Override
    public final void markDisposed() {
        // The lock orders this id release with other snapshots; resetting writeCount to -1 makes a
        // second call skip the release.
        synchronized (FontIdGenerator.lock) {
            int writeCount = this.writeCount;
            if (writeCount >= 0) {
                FontIdGenerator.releaseSnapshotId(writeCount);
                this.writeCount = -1;
            }
        }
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
        FontIdGenerator.advanceGlobal();
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 readObserver) {
        // The caller's observer is wrapped twice and the registered result is cast to the return
        // type, so registerApplyObserver must produce a snapshot of that type.
        ValueMapper mapper = new ValueMapper(11, readObserver);
        return (Snapshot)FontIdGenerator.registerApplyObserver(new DispatchLambda(7, mapper));
    }

    @Override
    public final MutableSnapshot takeNestedMutableSnapshot(Function1 readObserver, Function1 writeObserver) {
        ChainedCallbackLambda callback = new ChainedCallbackLambda(readObserver, writeObserver, 2);
        return (MutableSnapshot)FontIdGenerator.registerApplyObserver(new DispatchLambda(7, callback));
    }

    @Override
    public final MutableSnapshotBase getMutableSnapshot() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    private static Function1 firstObserver() {
        synchronized(FontIdGenerator.lock) {
            // Reads FontIdGenerator.snapshotStack under the lock; when the value taken from that
            // list is null, a FlushCallback over the same list is used instead.
            List observers = (List) FontIdGenerator.snapshotStack;
            Function1 fn = (Function1)CollectionsKt.n1(observers);
            if (fn == null) {
                fn = new FlushCallback(observers, 3);
            }

            return fn;
        }
    }

    public GlobalSnapshot(int id, FontLoadRequest invalid) {
        // firstObserver is static because it must run before the super call; it fills the slot
        // that NestedSnapshot uses for its write observer, and the read slot gets null.
        super(id, invalid, null, firstObserver());
    }
}
