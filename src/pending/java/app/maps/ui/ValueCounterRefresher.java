package app.maps.ui;

import W.ConstraintsState;
import W.IntState;

import app.flow2.Refreshable;

/**
 * The source must really be an IntState, or refresh throws ClassCastException.
 */
public final class ValueCounterRefresher implements Refreshable {
    public final ConstraintsState source;

    public ValueCounterRefresher(ConstraintsState state) {
        this.source = state;
    }

    @Override
    public final void refresh() {
        IntState state = (IntState) source;
        state.setIntValue(state.getIntValue() + 1);
    }
}
