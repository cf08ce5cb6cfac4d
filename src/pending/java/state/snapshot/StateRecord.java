/*
 * A linked state record whose version is the current snapshot's id at the time it is created.
 */
package state.snapshot;

public abstract class StateRecord {

    public StateRecord next;
    public int version = FontIdGenerator.currentSnapshot().getId();

    public abstract void assign(StateRecord value);

    public abstract StateRecord create();
}
