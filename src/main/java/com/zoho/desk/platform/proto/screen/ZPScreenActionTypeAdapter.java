/*
 * Turns wire integers of the screen action type enum into its constants: 0 is onLoad, 1 is
 * onBackPressed and 2 is onLocaleChanged.
 */
package com.zoho.desk.platform.proto.screen;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ZPScreenActionTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        ZPScreenAction.ZPScreenActionType.Companion.getClass();
        if (i == 0) {
            return ZPScreenAction.ZPScreenActionType.onLoad;
        }
        if (i == 1) {
            return ZPScreenAction.ZPScreenActionType.onBackPressed;
        }
        // Any integer outside 0 to 2 returns null, which Wire's EnumAdapter treats as an
        // unrecognised value.
        if (i != 2) {
            return null;
        }
        return ZPScreenAction.ZPScreenActionType.onLocaleChanged;
    }

    public ZPScreenActionTypeAdapter(KClass kClass, Syntax syntax, ZPScreenAction.ZPScreenActionType zPScreenActionType) {
        super(kClass, syntax, zPScreenActionType);
    }
}
