package app.screen2;

import app.ui.util.AnchoredDraggableState;

/**
 * Holds one draggable state and adds no behaviour of its own.
 */
public final class ScrollStateHolder {

   public final AnchoredDraggableState scrollState;


   public ScrollStateHolder(AnchoredDraggableState scrollState) {
      this.scrollState = scrollState;
   }
}
