/*
 * Builds two ordinal lookups for text properties: truncate types, where only clip is 1, and text
 * alignments, where center is 1, start 2, left 3, end 4 and right 5. Constants not listed stay 0,
 * and each assignment is guarded so that a missing constant raises a swallowed NoSuchFieldError
 * instead of failing class setup.
 */
package app.ui2;

import com.zoho.desk.platform.proto.ui.item.ZPTextProperty;

public abstract class TextSwitchMaps {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPTextProperty$ZPTruncateType;
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPTextProperty$ZPTextAlignment;

    static {
        int[] truncateMap = new int[ZPTextProperty.ZPTruncateType.values().length];
        try {
            truncateMap[ZPTextProperty.ZPTruncateType.clip.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPTextProperty$ZPTruncateType = truncateMap;
        // Unlike TextAlignmentSwitchMap, this table includes center and shifts the others up by
        // one; for example, end is 4 here but 3 there, so the two arrays are not interchangeable.
        int[] alignmentMap = new int[ZPTextProperty.ZPTextAlignment.values().length];
        try {
            alignmentMap[ZPTextProperty.ZPTextAlignment.center.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            alignmentMap[ZPTextProperty.ZPTextAlignment.start.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            alignmentMap[ZPTextProperty.ZPTextAlignment.left.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            alignmentMap[ZPTextProperty.ZPTextAlignment.end.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            alignmentMap[ZPTextProperty.ZPTextAlignment.right.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPTextProperty$ZPTextAlignment = alignmentMap;
    }
}
