/*
 * Maps toast duration ordinals to switch case numbers, Short 1 and Long 2. The array length
 * follows the enum at runtime, and each guarded assignment leaves a missing constant's slot 0
 * instead of failing class load.
 */
package app.screen2;

import com.zoho.desk.platform.proto.businessLogic.ShowToast;

public abstract class ToastDurationSwitch {

   public static final int[] $SwitchMap$com$zoho$desk$platform$proto$businessLogic$ShowToast$ZPToastDuration;


   // Maps enum ordinals to switch case numbers.
   static {
      int[] map = new int[ShowToast.ZPToastDuration.values().length];
      try {
         map[ShowToast.ZPToastDuration.Short.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ShowToast.ZPToastDuration.Long.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$desk$platform$proto$businessLogic$ShowToast$ZPToastDuration = map;
   }
}
