/*
 * Maps bottom-sheet type ordinals to switch case numbers 1 to 4. A constant absent at runtime is
 * skipped by its catch and keeps 0, so class loading still succeeds.
 */
package app.screen2;

import com.zoho.platform.base.manager.ui.BottomSheetType;

public abstract class BottomSheetTypeSwitch {

   public static final int[] $SwitchMap$com$zoho$platform$base$manager$ui$BottomSheetType;


   // Maps enum ordinals to switch case numbers.
   static {
      int[] map = new int[BottomSheetType.values().length];
      try {
         map[BottomSheetType.Auto.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[BottomSheetType.Full.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      // PartialExpand comes before AutoExpand here, the reverse of the type table in
      // BottomSheetSwitch.
      try {
         map[BottomSheetType.PartialExpand.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[BottomSheetType.AutoExpand.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$platform$base$manager$ui$BottomSheetType = map;
   }
}
