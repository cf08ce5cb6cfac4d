/*
 * Maps item size type ordinals to switch case numbers: stretchToParent 1, staticValue 2. Unlisted
 * constants, and listed ones missing at runtime, keep 0 because each lookup has its own catch.
 */
package app.screen2;

import com.zoho.desk.platform.proto.ui.item.ZPSize;

public abstract class ItemSizeSwitch {

   public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPSize$ZPItemSizeType;


   // Maps enum ordinals to switch case numbers.
   static {
      int[] map = new int[ZPSize.ZPItemSizeType.values().length];
      try {
         map[ZPSize.ZPItemSizeType.stretchToParent.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ZPSize.ZPItemSizeType.staticValue.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPSize$ZPItemSizeType = map;
   }
}
