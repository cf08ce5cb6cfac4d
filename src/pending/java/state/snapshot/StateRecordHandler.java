/*
 * Handler over a record chain: first record, three-way merge and record insertion.
 */
package state.snapshot;

public interface StateRecordHandler {
    StateRecord getFirstRecord();
    StateRecord merge(StateRecord previous, StateRecord applied, StateRecord current);

    void addRecord(StateRecord record);
}
