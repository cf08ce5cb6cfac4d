/*
 * Maps bottom-sheet transition ordinals to switch case numbers: Hidden 1, Partial 2, Full 3. Other
 * constants, and listed ones missing at runtime, stay 0.
 */
package app.screen2;

import com.zoho.platform.base.manager.ui.BottomSheetTransition;

public abstract class BottomSheetTransitionSwitch {

   public static final int[] $SwitchMap$com$zoho$platform$base$manager$ui$BottomSheetTransition;


   // Maps enum ordinals to switch case numbers.
   static {
      int[] map = new int[BottomSheetTransition.values().length];
      try {
         map[BottomSheetTransition.Hidden.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[BottomSheetTransition.Partial.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[BottomSheetTransition.Full.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$platform$base$manager$ui$BottomSheetTransition = map;
   }
}
