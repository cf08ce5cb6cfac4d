/*
 * Holds one AnchoredDraggableState in a final field, set once by the constructor.
 */
package app.screen2;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

public final class ScrollStateHolder {

   public final AnchoredDraggableState scrollState;


   public ScrollStateHolder(AnchoredDraggableState scrollState) {
      this.scrollState = scrollState;
   }
}
