package app.maps.ui;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;

import app.flow2.Refreshable;

/**
 * The source must really be a MutableIntState, or refresh throws ClassCastException.
 */
public final class StateCounterRefresher implements Refreshable {
    public final IntState source;

    public StateCounterRefresher(IntState state) {
        this.source = state;
    }

    @Override
    public final void refresh() {
        MutableIntState state = (MutableIntState) source;
        state.setIntValue(state.getIntValue() + 1);
    }
}
