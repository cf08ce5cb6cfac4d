/*
 * Maps wire integers 0 to 3 of the bottom-sheet type enum to auto, full, partialExpand and
 * autoExpand, in that order, for Wire's enum decoding.
 */
package com.zoho.desk.platform.proto.businessLogic;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ZPBottomSheetTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        // Only reads the static Companion field; the getClass result is discarded.
        ZPBottomSheetUIAction.ZPBottomSheetType.Companion.getClass();
        if (i == 0) {
            return ZPBottomSheetUIAction.ZPBottomSheetType.auto;
        }
        if (i == 1) {
            return ZPBottomSheetUIAction.ZPBottomSheetType.full;
        }
        if (i == 2) {
            return ZPBottomSheetUIAction.ZPBottomSheetType.partialExpand;
        }
        // Negative values and anything above 3 fall through to null, so the decoder sees an
        // unknown constant.
        if (i != 3) {
            return null;
        }
        return ZPBottomSheetUIAction.ZPBottomSheetType.autoExpand;
    }

    public ZPBottomSheetTypeAdapter(KClass kClass, Syntax syntax, ZPBottomSheetUIAction.ZPBottomSheetType zPBottomSheetType) {
        super(kClass, syntax, zPBottomSheetType);
    }
}
