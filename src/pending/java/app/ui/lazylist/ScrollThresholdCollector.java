package app.ui.lazylist;

import C.t1_2;
import W.d0_2;
import W.f0_2;
import W.k0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class ScrollThresholdCollector implements P8.h_2 {

  public final t1_2 scrollState;
  public final d0_2 index;
  public final int threshold;
  public final f0_2 visible;
  public final f0_2 onLoadMore;

  public ScrollThresholdCollector(
      t1_2 scrollState,
      d0_2 index,
      int threshold,
      f0_2 visible,
      f0_2 onLoadMore
  ) {
    this.scrollState = scrollState;
    this.index = index;
    this.threshold = threshold;
    this.visible = visible;
    this.onLoadMore = onLoadMore;
  }

  /**
   * Acts only on true; a false value changes nothing.
   */
  @Override
  public final Object a(Object value, Continuation completion) {
    boolean isAtTail = (Boolean) value;
    if (isAtTail) {
      t1_2 state = this.scrollState;
      int target;
      // The target is read from whichever list-state type is in use; any other state gives 0.
      if (state instanceof G.D_2) {
        target = ((G.D_2) state).g().m;
      } else if (state instanceof H.D_2) {
        target = ((H.D_2) state).g().l;
      } else {
        target = 0;
      }
      k0_2 indexState = (k0_2) this.index;
      // A current of 0 fails the check below, so the first tail event always loads. Example:
      // current 40, threshold 10, target 45 only hides; target 50 stores 50 and loads.
      int current = indexState.f();
      // Already handled an item count this close to the current one: just hide instead of loading again
      if (1 <= current && current <= target && target - current < threshold) {
        visible.setValue(Boolean.FALSE);
        return Unit.a;
      }
      // Stored before onLoadMore runs, so a later event with the same target hits the gap check
      // above whenever threshold is above 0.
      indexState.h(target);
      ((Function0) onLoadMore.getValue()).invoke();
    }
    return Unit.a;
  }

}
