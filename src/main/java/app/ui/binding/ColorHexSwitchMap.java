/*
 * Maps each ZPColor.HexStringType constant's ordinal to a case number (RGB 1, RGBA 2, ARGB 3), so
 * switches over that enum can index a plain int array.
 */
package app.ui.binding;

import com.zoho.desk.platform.proto.type.ZPColor;

// Ordinal lookup table for switches over ZPColor.HexStringType
public abstract class ColorHexSwitchMap {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$type$ZPColor$HexStringType;

    static {
        // Sized by the enum's length at runtime, so any constant not set below keeps the slot
        // value 0.
        int[] map = new int[ZPColor.HexStringType.values().length];
        // Each store sits in its own try. A constant missing at runtime then leaves only its own
        // slot at 0, and the other slots are still filled.
        try {
            map[ZPColor.HexStringType.RGB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ZPColor.HexStringType.RGBA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ZPColor.HexStringType.ARGB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zoho$desk$platform$proto$type$ZPColor$HexStringType = map;
    }
}
