/*
 * Mutable state that also exposes its list of stored records.
 */
package state.snapshot;

import app.crypto.keys.MutableState;
import app.crypto.keys.RecordList;

public interface ObservableState extends MutableState {
    RecordList getRecords();
}
