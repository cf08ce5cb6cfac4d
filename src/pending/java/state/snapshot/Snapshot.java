package state.snapshot;

import kotlin.jvm.functions.Function1;

import com.zoho.desk.asap.api.localdata.SessionHelper;

public abstract class Snapshot {

    /**
     * Only stores snapshot as the thread's current value; nothing is disposed here.
     */
    public static void disposeSnapshot(Snapshot snapshot) {
        FontIdGenerator.threadLocal.setThreadValue(snapshot);
    }

    /**
     * Whether this snapshot has been disposed.
     */
    public boolean disposed;

    /**
     * The id of the snapshot.
     */
    public int id;

    /**
     * The set of snapshot ids that should be treated as invalid.
     */
    public FontLoadRequest invalid;

    /**
     * Under the lock, this id joins the global invalid set first, then the allocated id is
     * released.
     */
    public final void releaseSnapshot() {
        synchronized(FontIdGenerator.lock) {
            updateGlobalInvalid();
            releaseId();
        }
    }

    /**
     * Holds the id from idAllocator, or -1 when none is held or it has been released.
     */
    public int writeCount;

    /**
     * With id 0, nothing is allocated and writeCount is -1. Otherwise the lowest invalid id is
     * passed to the allocator under the lock.
     */
    public Snapshot(int id, FontLoadRequest invalid) {
        this.invalid = invalid;
        this.id = id;
        int writeCount;
        if (id != 0) {
            FontLoadRequest fontLoadRequest = this.getInvalid();
            // When bitsArray is set, its first entry is used and the bit words are ignored.
            int[] bitsArray = fontLoadRequest.bitsArray;
            // Lowest invalid id, or the snapshot's own id when none is set
            int lowest = id;
            if (bitsArray != null) {
                lowest = bitsArray[0];
            } else {
                long lowWord = fontLoadRequest.lowWord;
                int lowOffset = fontLoadRequest.lowOffset;

                if (lowWord != 0) {
                    // Example: lowWord 0b1000 with lowOffset 64 gives 3 + 64 = 67.
                    lowest = Long.numberOfTrailingZeros(lowWord) + lowOffset;
                } else {
                    long highWord = fontLoadRequest.highWord;
                    if (highWord != 0) {
                        // Example: highWord 0b10 with lowOffset 0 gives 64 + 0 + 1 = 65.
                        lowest = 64 + lowOffset + Long.numberOfTrailingZeros(highWord);
                    }
                }
            }
            synchronized (FontIdGenerator.lock) {
                int newId = FontIdGenerator.idAllocator.allocate(lowest);
                writeCount = newId;
            }
        } else {
            writeCount = -1;
        }
        this.writeCount = writeCount;
    }

    /**
     * Return the id of the snapshot.
     */
    public int getId() {
        return this.id;
    }

    /**
     * Set of snapshot ids that should be ignored by this snapshot.
     */
    public FontLoadRequest getInvalid() {
        return this.invalid;
    }

    /**
     * Update the snapshot id.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Set of snapshot ids that should be ignored by this snapshot.
     */
    public void setInvalid(FontLoadRequest invalid) {
        this.invalid = invalid;
    }

    /**
     * Returns 0 whatever the writeCount field holds; subclasses override it.
     */
    public int getWriteCount() {
        return 0;
    }

    public void setWriteCount(int writeCount) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    /**
     * Set the current snapshot to this snapshot and return the previous one.
     */
    public final Snapshot restoreParent() {
        // The caller keeps the returned snapshot so it can be made current again later.
        SessionHelper threadLocal = FontIdGenerator.threadLocal;
        Snapshot snapshot = (Snapshot)threadLocal.getThreadValue();
        threadLocal.setThreadValue(this);
        return snapshot;
    }

    /**
     * Repeat calls are harmless: after the first release writeCount is -1, so no id is released
     * twice.
     */
    public void markDisposed() {
        this.disposed = true;
        synchronized (FontIdGenerator.lock) {
            int writeCount = this.writeCount;
            if (writeCount >= 0) {
                FontIdGenerator.releaseSnapshotId(writeCount);
                this.writeCount = -1;
            }
        }
    }

    /**
     * Returns `true` if this snapshot is read-only (cannot write).
     */
    public abstract boolean isReadOnly();

    public abstract void retain();

    public abstract void release();

    public abstract Function1 getReadObserver();

    public abstract Function1 getWriteObserver();

    /**
     * Releases the id allocated for this snapshot, if any.
     */
    public void releaseId() {
        // Takes no lock itself; releaseSnapshot calls it while holding FontIdGenerator.lock.
        int writeCount = this.writeCount;
        if (writeCount >= 0) {
            FontIdGenerator.releaseSnapshotId(writeCount);
            this.writeCount = -1;
        }
    }

    public void updateGlobalInvalid() {
        // This replaces the shared global set, so callers hold FontIdGenerator.lock, as
        // releaseSnapshot does.
        FontLoadRequest global = FontIdGenerator.globalSnapshot;
        int snapshotId = getId();
        FontIdGenerator.globalSnapshot = global.add(snapshotId);
    }

    public abstract void notifyChanges();

    public abstract void recordWrite(StateRecordHandler handler);

    public abstract Snapshot takeNestedSnapshot(Function1 readObserver);
}
