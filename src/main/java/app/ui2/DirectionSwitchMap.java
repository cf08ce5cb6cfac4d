/*
 * Builds a lookup from ZPDirection ordinals to switch case numbers: horizontal gives 1, vertical
 * gives 2, and any other constant keeps 0.
 */
package app.ui2;

import com.zoho.desk.platform.proto.ui.item.ZPDirection;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPDirection;

    static {
        int[] map = new int[ZPDirection.values().length];
        // Each assignment is wrapped so that a constant absent from the loaded enum raises a
        // NoSuchFieldError that is swallowed, leaving its slot at 0.
        try {
            map[ZPDirection.horizontal.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPDirection.vertical.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPDirection = map;
        // The copy is discarded; only the read of the table remains.
        int[] copy = new int[2];
        System.arraycopy(OrdinalTable.values, 0, copy, 0, 2);
    }
}
