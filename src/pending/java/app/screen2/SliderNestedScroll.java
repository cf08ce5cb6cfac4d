/*
 * Nested-scroll connection that shares vertical movement between child content and the slider's
 * draggable state. Before a child scrolls, negative (upward) vertical deltas whose source passes
 * intsEqual(source, 1) go to the draggable state first. After the child scrolls, leftover vertical
 * deltas from that source go there as well. Flings report their vertical velocity through
 * onOverscroll. Before a fling this happens only when moving up while the current offset lies past
 * the anchor value picked from the anchor map. After a fling it always happens.
 */
package app.screen2;

import java.util.Map;

import app.crypto.keys.MutableState2;
import androidx.compose.foundation.ScrollState;
import app.navigation.NavigationUtilsKt;
import app.ui.callbacks.SwitchLambda;
import app.ui.util.AnchoredDraggableState;
import geometry.ColorParser;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import nestedscroll.ScrollConnection;
import androidx.compose.ui.geometry.Offset;

public final class SliderNestedScroll implements ScrollConnection {

   public final SheetState sliderState;
   public final SwitchLambda onOverscroll;


   public SliderNestedScroll(SheetState sliderState, SwitchLambda onOverscroll) {
      this.sliderState = sliderState;
      this.onOverscroll = onOverscroll;
   }

   @Override
   public final long onPreScroll(int source, long available) {
      float deltaY = ColorParser.extractY(available);
      // Any other delta or source returns 0L, meaning nothing is consumed and the child receives
      // the full delta.
      if(deltaY < 0.0F && NavigationUtilsKt.intsEqual(source, 1)) {
         available = com.squareup.wire.o_2.e(0.0F, this.sliderState.draggableState.consumeDelta(deltaY));
      } else {
         available = 0L;
      }

      return available;
   }

   @Override
   public final Object onPreFling(long available, Continuation continuation) {
      float velocityY = Offset.extractY(available);
      AnchoredDraggableState draggable = this.sliderState.draggableState;
      ScrollState offsetState = (ScrollState)draggable.yVelocity;
      float currentOffset = offsetState.floatValue();
      Object anchorValue = ((MutableState2)draggable.anchorState).getValue();
      Map anchorPositions = ((AnchorMap)anchorValue).anchors;
      Float boundAnchor = CollectionsKt.d1(anchorPositions.values());
      float boundPosition;
      // With no anchor value the bound is NaN, and every comparison with NaN is false, so the
      // pre-fling branch is never taken.
      if(boundAnchor != null) {
         boundPosition = boundAnchor.floatValue();
      } else {
         boundPosition = Float.NaN;
      }

      // Example: velocity -1200, offset 300 and bound 0 call onOverscroll with -1200 and report
      // the full available velocity as consumed. Otherwise 0L is returned and the child keeps the
      // fling.
      if(velocityY < 0.0F && currentOffset > boundPosition) {
         Float overscroll = new Float(velocityY);
         this.onOverscroll.invoke(overscroll);
      } else {
         available = 0L;
      }

      Offset consumed = new Offset(available);
      return consumed;
   }

   @Override
   public final long onPostScroll(long consumed, long available, int source) {
      long result;
      // Unlike onPreScroll, this passes leftover deltas in either direction, not just negative
      // ones.
      if(NavigationUtilsKt.intsEqual(source, 1)) {
         result = com.squareup.wire.o_2.e(0.0F, this.sliderState.draggableState.consumeDelta(ColorParser.extractY(available)));
      } else {
         result = 0L;
      }

      return result;
   }

   @Override
   public final Object onPostFling(long consumed, long available, Continuation continuation) {
      float velocityY = Offset.extractY(available);
      Float overscroll = new Float(velocityY);
      this.onOverscroll.invoke(overscroll);
      // The whole remaining velocity is reported as consumed, and onOverscroll runs even when that
      // velocity is zero.
      return new Offset(available);
   }
}
