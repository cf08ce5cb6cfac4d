/*
 * Stateless shared MutableSnapshotBase instance with no members of its own.
 */
package state.snapshot;

public final class NullSnapshot extends MutableSnapshotBase {

    public static final NullSnapshot INSTANCE = new NullSnapshot();

    public NullSnapshot() {}
}
