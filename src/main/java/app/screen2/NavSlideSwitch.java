/*
 * Maps navigation slide direction ordinals to switch case numbers: FROM_START 1, FROM_END 2,
 * FROM_BOTTOM 3, FROM_TOP 4. Each assignment has its own catch, so one constant absent at runtime
 * only leaves that slot 0 and the others are still filled.
 */
package app.screen2;

import com.zoho.desk.platform.proto.ui.item.NavSlideDirection;

public abstract class NavSlideSwitch {

   public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$NavSlideDirection;


   // Maps enum ordinals to switch case numbers.
   static {
      int[] map = new int[NavSlideDirection.values().length];
      try {
         map[NavSlideDirection.FROM_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[NavSlideDirection.FROM_END.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[NavSlideDirection.FROM_BOTTOM.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[NavSlideDirection.FROM_TOP.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$desk$platform$proto$ui$item$NavSlideDirection = map;
   }
}
