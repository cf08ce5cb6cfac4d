/*
 * Builds a table at class load that sends each font-weight constant's ordinal to a case number
 * from 1 to 9, in order from ultraLight to black.
 */
package app.proto;

import com.zoho.desk.platform.proto.ui.constant.ZPFontWeightType;

// Maps font weight enum constants to switch case indices.
public abstract class FontWeightSwitchMap {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$constant$ZPFontWeightType;

    static {
        // One slot per enum constant. A constant not listed, or one absent at run time so that
        // NoSuchFieldError is caught, keeps the default 0.
        int[] weights = new int[ZPFontWeightType.values().length];
        try {
            weights[ZPFontWeightType.ultraLight.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            weights[ZPFontWeightType.thin.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            weights[ZPFontWeightType.light.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            weights[ZPFontWeightType.regular.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            weights[ZPFontWeightType.medium.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            weights[ZPFontWeightType.semibold.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            weights[ZPFontWeightType.bold.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            weights[ZPFontWeightType.heavy.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            weights[ZPFontWeightType.black.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot is set, and class initialization finishes
        // before any reader can use it.
        $SwitchMap$com$zoho$desk$platform$proto$ui$constant$ZPFontWeightType = weights;
    }
}
