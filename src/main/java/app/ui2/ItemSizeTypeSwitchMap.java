/*
 * Builds a ZPItemSizeType ordinal lookup where only staticValue maps to 1 and every other size
 * type stays 0, giving a switch a single non-default case.
 */
package app.ui2;

import com.zoho.desk.platform.proto.ui.item.ZPSize;

public abstract class ItemSizeTypeSwitchMap {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPSize$ZPItemSizeType;

    static {
        int[] map = new int[ZPSize.ZPItemSizeType.values().length];
        try {
            map[ZPSize.ZPItemSizeType.staticValue.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPSize$ZPItemSizeType = map;
    }
}
