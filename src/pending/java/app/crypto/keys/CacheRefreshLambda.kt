/*
 * Builds a suspend block that runs transform inside a nested snapshot, recording what it reads
 * into readSet through readObserver, and emits the result. It then loops forever taking batches of
 * applied changes from a channel. The channel is filled by a forwarder registered as a global
 * apply observer. When any changed object is also in readSet, it clears the set, runs transform
 * again and emits the new value if it differs. The loop ends only by cancellation or an exception,
 * and the finally block then disposes the observer handle.
 */
package app.crypto.keys

import buffers.ChannelBuilder
import callbacks.ChannelForwarder
import channels.ReceiveFailure
import collections.OpenHashSet
import flow.Collector
import handles.ObserverHandle
import observers.RecordingCallback
import snapshots.GlobalSnapshots
import snapshots.SnapshotLambdas
import snapshots.StateSnapshot

/**
 * Builds the collector block that runs [transform] in a read-observed snapshot, emits its result,
 * and emits again whenever applied changes touch something it read and the result differs.
 */
@Suppress("UNCHECKED_CAST")
internal fun cacheRefreshBlock(transform: () -> Any?): suspend (Collector) -> Unit = { collector ->
    val readSet = OpenHashSet()
    val readObserver = RecordingCallback(readSet, 21)
    val appliedChanges = ChannelBuilder.build(Int.MAX_VALUE, 6, null)
    val forwarder = ChannelForwarder(appliedChanges, 13)
    GlobalSnapshots.sentinel
    GlobalSnapshots.advanceGlobal(SnapshotLambdas.empty)
    synchronized(GlobalSnapshots.lock) {
        // The observer list is replaced by a new list with the forwarder appended, under the
        // global lock, so concurrent registrations are not lost.
        GlobalSnapshots.applyObservers = (GlobalSnapshots.applyObservers as Collection<Any?>).plus(forwarder)
    }
    val handle = ObserverHandle(forwarder)
    try {
        // Passing readObserver to the nested snapshot is what lets reads made by transform land in
        // readSet.
        val snapshot = GlobalSnapshots.current().takeNested(readObserver)
        var lastValue: Any? = try {
            val previous = snapshot.makeCurrent()
            try {
                transform()
            } finally {
                // Restoring in finally puts back the previous current snapshot even when transform
                // throws.
                StateSnapshot.restoreCurrent(previous)
            }
        } finally {
            snapshot.dispose()
        }
        collector.emit(lastValue)
        while (true) {
            var found = false
            // Suspends until the next change set arrives.
            var changed = appliedChanges.receive() as Set<Any?>?
            do {
                // After a hit, the remaining queued batches are still drained, so they cannot each
                // trigger another recompute.
                if (!found) {
                    // scans the occupied slots of the read set for any object in the applied changes
                    found = run scan@{
                        val elements = readSet.elements
                        val metadata = readSet.metadata
                        // Each Long in metadata packs eight one-byte slot flags.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // When i is below lastIndex, (i - lastIndex).inv() is
                                    // non-negative, so ushr 31 gives 0 and count is 8. When i ==
                                    // lastIndex it gives 1, so count is 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A flag byte below 128 marks an occupied slot, and its
                                        // element sits at index i*8 + j.
                                        if ((slot and 0xFFL) < 128L && changed!!.contains(elements[(i shl 3) + j])) {
                                            return@scan true
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        false
                    }
                }
                // tryReceive does not suspend, and a ReceiveFailure turns into null, which ends
                // the drain.
                val next = appliedChanges.tryReceive()
                changed = (if (next is ReceiveFailure) null else next) as Set<Any?>?
            } while (changed != null)
            if (found) {
                // Clearing first keeps reads from the previous run from causing later recomputes.
                readSet.clear()
                val nextSnapshot = GlobalSnapshots.current().takeNested(readObserver)
                val newValue = try {
                    val previous = nextSnapshot.makeCurrent()
                    try {
                        transform()
                    } finally {
                        StateSnapshot.restoreCurrent(previous)
                    }
                } finally {
                    nextSnapshot.dispose()
                }
                // Equal results are not emitted again, so collectors see only distinct consecutive
                // values.
                if (newValue != lastValue) {
                    collector.emit(newValue)
                    lastValue = newValue
                }
            }
        }
    } finally {
        handle.dispose()
    }
}
