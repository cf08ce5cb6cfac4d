/*
 * Builds a lookup from ZPImageScaleType ordinals to switch case numbers: fill is 1, crop is 2, and
 * all other scale types stay 0. The array is sized from values(), so every ordinal of the loaded
 * enum indexes without a bounds error.
 */
package app.ui2;

import com.zoho.desk.platform.proto.ui.item.ZPImageProperty;

public abstract class ImageScaleTypeSwitchMap {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPImageProperty$ZPImageScaleType;

    static {
        int[] map = new int[ZPImageProperty.ZPImageScaleType.values().length];
        try {
            map[ZPImageProperty.ZPImageScaleType.fill.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPImageProperty.ZPImageScaleType.crop.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPImageProperty$ZPImageScaleType = map;
    }
}
