/*
 * Holds a lookup table that turns each androidx Lifecycle.Event ordinal into a switch case number
 * from 1 to 6, so a switch does not depend on the enum's ordinal order.
 */
package app.map;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitch {

   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;


   // Maps enum ordinals to switch case numbers.
   static {
      // The array is sized from the enum at runtime, and unlisted events such as ON_ANY keep 0.
      // Each catch lets initialization continue if a listed constant is absent at runtime, so the
      // class still loads.
      int[] map = new int[Lifecycle.Event.values().length];
      try {
         map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[Lifecycle.Event.ON_START.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[Lifecycle.Event.ON_STOP.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
   }
}
