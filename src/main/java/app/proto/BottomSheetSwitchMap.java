/*
 * Builds lookup tables once, at class load, that send the ordinals of two bottom-sheet enums to
 * small positive case numbers, to be used as switch keys. Each slot is filled inside its own try
 * that swallows NoSuchFieldError. A constant missing from the enum at run time is therefore
 * skipped instead of failing class initialization, and its slot stays 0.
 */
package app.proto;

import com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction;

// Maps bottom sheet enum constants to switch case indices.
public abstract class BottomSheetSwitchMap {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$businessLogic$ZPBottomSheetUIAction$ZPBottomSheetType;
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$businessLogic$ZPBottomSheetUIAction$OpenState$ZPBottomSheetPosition;

    static {
        // Sized from values().length so every ordinal has a slot. Whatever ordinal full has, that
        // slot holds 2, and any constant not listed below reads 0.
        int[] types = new int[ZPBottomSheetUIAction.ZPBottomSheetType.values().length];
        try {
            types[ZPBottomSheetUIAction.ZPBottomSheetType.auto.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[ZPBottomSheetUIAction.ZPBottomSheetType.full.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[ZPBottomSheetUIAction.ZPBottomSheetType.partialExpand.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[ZPBottomSheetUIAction.ZPBottomSheetType.autoExpand.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zoho$desk$platform$proto$businessLogic$ZPBottomSheetUIAction$ZPBottomSheetType = types;
        // Independent of the first table. Only partial (1) and full (2) are mapped here, so any
        // other position reads 0.
        int[] positions = new int[ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition.values().length];
        try {
            positions[ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition.partial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positions[ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition.full.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zoho$desk$platform$proto$businessLogic$ZPBottomSheetUIAction$OpenState$ZPBottomSheetPosition = positions;
    }
}
