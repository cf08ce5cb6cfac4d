/*
 * Builds a lookup from ZPTextAlignment ordinals to switch case numbers: start 1, left 2, end 3 and
 * right 4, while center and any other alignment stay 0. TextSwitchMaps builds its own alignment
 * table that numbers the same constants differently, so each table fits only the switch it was
 * built for.
 */
package app.ui2;

import com.zoho.desk.platform.proto.ui.item.ZPTextProperty;

public abstract class TextAlignmentSwitchMap {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPTextProperty$ZPTextAlignment;

    static {
        int[] map = new int[ZPTextProperty.ZPTextAlignment.values().length];
        try {
            map[ZPTextProperty.ZPTextAlignment.start.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPTextProperty.ZPTextAlignment.left.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPTextProperty.ZPTextAlignment.end.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPTextProperty.ZPTextAlignment.right.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPTextProperty$ZPTextAlignment = map;
    }
}
