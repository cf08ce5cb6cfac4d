/*
 * Mutable snapshot subclass that adds no members of its own.
 */
package state.snapshot;

public final class EmptyMutableSnapshot extends MutableSnapshotBase {
}
