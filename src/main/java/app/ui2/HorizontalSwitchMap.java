/*
 * Builds a ZPDirection ordinal lookup in which only horizontal maps to 1; every other constant,
 * vertical included, stays 0, so a switch on it sees one case.
 */
package app.ui2;

import com.zoho.desk.platform.proto.ui.item.ZPDirection;

public abstract class HorizontalSwitchMap {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPDirection;

    static {
        int[] map = new int[ZPDirection.values().length];
        try {
            map[ZPDirection.horizontal.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPDirection = map;
    }
}
