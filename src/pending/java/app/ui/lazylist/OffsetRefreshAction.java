/*
 * Every refresh casts state to k0_2 and passes f() + 1 to h; the cast fails for any other state
 * type.
 */
package app.ui.lazylist;

import W.d0_2;
import W.k0_2;
import refresh.Refreshable;

public final class OffsetRefreshAction implements Refreshable {
  public final d0_2 state;

  public OffsetRefreshAction(d0_2 state) {
    this.state = state;
  }

  @Override
  public final void refresh() {
    k0_2 state = (k0_2) this.state;
    state.h((state.f() + 1));
  }
}
