/*
 * Maps ZPScope ordinals for a two-way switch: Resource 1, Global 2, every other scope 0.
 * ScopeSwitch numbers the same enum differently, so the two tables are not interchangeable.
 */
package app.screen2;

import com.zoho.desk.platform.proto.type.ZPScope;

public abstract class ScopeResourceSwitch {

   public static final int[] $SwitchMap$com$zoho$desk$platform$proto$type$ZPScope;


   // Maps enum ordinals to switch case numbers.
   static {
      int[] map = new int[ZPScope.values().length];
      try {
         map[ZPScope.Resource.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ZPScope.Global.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$desk$platform$proto$type$ZPScope = map;
   }
}
