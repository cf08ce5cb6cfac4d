/*
 * Maps wire integers of the floating action button size enum to its constants for Wire decoding,
 * in the order normal, small, medium and large for 0 through 3.
 */
package com.zoho.desk.platform.proto.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ZPFloatingActionButtonSizeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        // Only reads the static Companion field; the getClass result is thrown away.
        ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.Companion.getClass();
        if (i == 0) {
            return ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.normal;
        }
        if (i == 1) {
            return ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.small;
        }
        if (i == 2) {
            return ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.medium;
        }
        // Values above 3 or below 0 return null, so for example 4 decodes as an unknown constant.
        if (i != 3) {
            return null;
        }
        return ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize.large;
    }

    public ZPFloatingActionButtonSizeAdapter(KClass kClass, Syntax syntax, ZPCommonFloatingActionButtonProperty.ZPFloatingActionButtonSize zPFloatingActionButtonSize) {
        super(kClass, syntax, zPFloatingActionButtonSize);
    }
}
