/*
 * Maps Material 3 SnackbarResult ordinals to switch case numbers, Dismissed 1 and ActionPerformed
 * 2. A constant missing at runtime is caught and left 0, so initialization completes.
 */
package app.screen2;

import androidx.compose.material3.SnackbarResult;

public abstract class SnackbarResultSwitch {

   public static final int[] $SwitchMap$androidx$compose$material3$SnackbarResult;


   // Maps enum ordinals to switch case numbers.
   static {
      int[] map = new int[SnackbarResult.values().length];
      try {
         map[SnackbarResult.Dismissed.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[SnackbarResult.ActionPerformed.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$androidx$compose$material3$SnackbarResult = map;
   }
}
