/*
 * Three lookup tables turn ordinals of the bottom-sheet position, type and transition enums into
 * switch case numbers starting at 1. Each table is sized by its enum's runtime constant count, and
 * any constant not listed stays 0.
 */
package app.screen2;

import com.zoho.platform.base.manager.ui.BottomSheetPosition;
import com.zoho.platform.base.manager.ui.BottomSheetTransition;
import com.zoho.platform.base.manager.ui.BottomSheetType;

public abstract class BottomSheetSwitch {

   public static final int[] $SwitchMap$com$zoho$platform$base$manager$ui$BottomSheetPosition;
   public static final int[] $SwitchMap$com$zoho$platform$base$manager$ui$BottomSheetType;
   public static final int[] $SwitchMap$com$zoho$platform$base$manager$ui$BottomSheetTransition;


   // Maps enum ordinals to switch case numbers.
   static {
      int[] positionMap = new int[BottomSheetPosition.values().length];
      // Each try/catch swallows NoSuchFieldError, so a constant missing from the enum at runtime
      // leaves its slot 0 instead of failing class initialization.
      try {
         positionMap[BottomSheetPosition.Full.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         positionMap[BottomSheetPosition.Partial.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$platform$base$manager$ui$BottomSheetPosition = positionMap;
      // Type order here is Auto, Full, AutoExpand, PartialExpand, which differs from
      // BottomSheetTypeSwitch, so case numbers cannot be shared between the two tables.
      int[] typeMap = new int[BottomSheetType.values().length];
      try {
         typeMap[BottomSheetType.Auto.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[BottomSheetType.Full.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[BottomSheetType.AutoExpand.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[BottomSheetType.PartialExpand.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$platform$base$manager$ui$BottomSheetType = typeMap;
      // Here Full is 1 and Partial is 2, while BottomSheetTransitionSwitch gives Partial 2 and
      // Full 3, so each switch must read its own table.
      int[] transitionMap = new int[BottomSheetTransition.values().length];
      try {
         transitionMap[BottomSheetTransition.Full.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         transitionMap[BottomSheetTransition.Partial.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$platform$base$manager$ui$BottomSheetTransition = transitionMap;
   }
}
