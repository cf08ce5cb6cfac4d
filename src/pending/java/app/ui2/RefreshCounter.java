/*
 * Each refresh adds one to the value read by f and stores it back with h; the state must be a
 * W.k0_2, or the cast throws.
 */
package app.ui2;

import app.flow2.Refreshable;

public final class RefreshCounter implements Refreshable {
    public final W.d0_2 state;

    public RefreshCounter(W.d0_2 state) {
        this.state = state;
    }

    @Override // app.flow2.Refreshable
    public final void refresh() {
        W.k0_2 intState = (W.k0_2) this.state;
        intState.h(intState.f() + 1);
    }
}
