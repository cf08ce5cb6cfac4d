/*
 * Collects a boolean flow saying whether the list has reached its tail, and on each true value
 * decides whether to trigger a load. It compares the scroll state's current total item count with
 * the count stored in index at the last load, and then either clears the visible flag or records
 * the new count and calls the onLoadMore function.
 */
package app.ui.lazylist;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScrollThresholdCollector implements FlowCollector<Object> {

  public final ScrollableState scrollState;
  /**
   * Must actually be a MutableIntState; emit casts it and writes into it the count at which the
   * last load fired.
   */
  public final IntState index;
  public final int threshold;
  public final MutableState visible;
  /**
   * Its value must be a Function0, and it is read afresh on each load, so replacing the value
   * takes effect at the next trigger.
   */
  public final MutableState onLoadMore;

  public ScrollThresholdCollector(
      ScrollableState scrollState,
      IntState index,
      int threshold,
      MutableState visible,
      MutableState onLoadMore
  ) {
    this.scrollState = scrollState;
    this.index = index;
    this.threshold = threshold;
    this.visible = visible;
    this.onLoadMore = onLoadMore;
  }

  @Override
  public final Object emit(Object value, Continuation completion) {
    boolean isAtTail = (Boolean) value;
    if (isAtTail) {
      ScrollableState state = this.scrollState;
      int target;
      if (state instanceof LazyListState) {
        target = ((LazyListState) state).getLayoutInfo().getTotalItemsCount();
      } else if (state instanceof LazyGridState) {
        target = ((LazyGridState) state).getLayoutInfo().getTotalItemsCount();
      } else {
        // Any other ScrollableState type gives a count of 0.
        target = 0;
      }
      MutableIntState indexState = (MutableIntState) this.index;
      int current = indexState.getIntValue();
      // Already handled an item count this close to the current one: just hide instead of loading again
      if (1 <= current && current <= target && target - current < threshold) {
        visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      }
      indexState.setIntValue(target);
      ((Function0) onLoadMore.getValue()).invoke();
    }
    // A false value does nothing; returning Unit.INSTANCE completes emit without suspending.
    return Unit.INSTANCE;
  }

}
