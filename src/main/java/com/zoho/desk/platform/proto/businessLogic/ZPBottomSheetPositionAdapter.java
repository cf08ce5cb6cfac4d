/*
 * Maps the wire integers of the bottom-sheet open-state position enum to its constants for Wire's
 * enum decoding: 0 gives partial and 1 gives full.
 */
package com.zoho.desk.platform.proto.businessLogic;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ZPBottomSheetPositionAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition.Companion.getClass();
        if (i == 0) {
            return ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition.partial;
        }
        // Any value other than 0 or 1 returns null, which Wire's EnumAdapter treats as an unknown
        // constant.
        if (i != 1) {
            return null;
        }
        return ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition.full;
    }

    public ZPBottomSheetPositionAdapter(KClass kClass, Syntax syntax, ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition zPBottomSheetPosition) {
        super(kClass, syntax, zPBottomSheetPosition);
    }
}
