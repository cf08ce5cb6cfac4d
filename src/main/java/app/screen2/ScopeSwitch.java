/*
 * Maps six ZPScope constants to switch case numbers: Global 1, Screen 2, Static 3, Resource 4,
 * Method 5, Persistent 6. Any other constant, or one absent at runtime, keeps 0. Resource and
 * Global carry different numbers here than in ScopeResourceSwitch.
 */
package app.screen2;

import com.zoho.desk.platform.proto.type.ZPScope;

public abstract class ScopeSwitch {

   public static final int[] $SwitchMap$com$zoho$desk$platform$proto$type$ZPScope;


   // Maps enum ordinals to switch case numbers.
   static {
      int[] map = new int[ZPScope.values().length];
      try {
         map[ZPScope.Global.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ZPScope.Screen.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[ZPScope.Static.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[ZPScope.Resource.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[ZPScope.Method.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[ZPScope.Persistent.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$desk$platform$proto$type$ZPScope = map;
   }
}
