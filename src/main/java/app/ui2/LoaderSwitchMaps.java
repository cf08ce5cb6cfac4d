/*
 * Builds two ordinal lookups in one static initializer: loader sizes, with small as 1 and large as
 * 2, and stroke caps, with only round as 1. Constants not listed in either enum stay 0.
 */
package app.ui2;

import com.zoho.desk.platform.proto.ui.item.ZPDefaultLoaderProperty;
import com.zoho.desk.platform.proto.ui.item.ZPStrokeCap;

public abstract class LoaderSwitchMaps {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPDefaultLoaderProperty$ZPLoaderSize;
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPStrokeCap;

    static {
        int[] sizeMap = new int[ZPDefaultLoaderProperty.ZPLoaderSize.values().length];
        try {
            sizeMap[ZPDefaultLoaderProperty.ZPLoaderSize.small.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sizeMap[ZPDefaultLoaderProperty.ZPLoaderSize.large.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPDefaultLoaderProperty$ZPLoaderSize = sizeMap;
        // The stroke-cap array is separate from the size array; each is sized to its own enum's
        // constant count, so ordinals from either enum index without bounds errors.
        int[] capMap = new int[ZPStrokeCap.values().length];
        try {
            capMap[ZPStrokeCap.round.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPStrokeCap = capMap;
    }
}
