/*
 * Maps screen orientation ordinals to switch case numbers 1 to 6, in the order PORTRAIT,
 * LANDSCAPE, SENSOR_PORTRAIT, SENSOR_LANDSCAPE, LOCKED, UNSPECIFIED. The array is sized from
 * values() at runtime. Each constant has its own try, so a missing one leaves its slot 0 while the
 * rest are still filled, and any constant not listed also reads 0.
 */
package app.screen2;

import com.zoho.desk.platform.proto.businessLogic.SetOrientation;

public abstract class OrientationSwitch {

   public static final int[] $SwitchMap$com$zoho$desk$platform$proto$businessLogic$SetOrientation$ScreenOrientation;


   // Maps enum ordinals to switch case numbers.
   static {
      int[] map = new int[SetOrientation.ScreenOrientation.values().length];
      try {
         map[SetOrientation.ScreenOrientation.PORTRAIT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[SetOrientation.ScreenOrientation.LANDSCAPE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[SetOrientation.ScreenOrientation.SENSOR_PORTRAIT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[SetOrientation.ScreenOrientation.SENSOR_LANDSCAPE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[SetOrientation.ScreenOrientation.LOCKED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[SetOrientation.ScreenOrientation.UNSPECIFIED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$desk$platform$proto$businessLogic$SetOrientation$ScreenOrientation = map;
   }
}
