/*
 * Decodes the color hex-string format enum for Wire: 0 maps to RGB, 1 to RGBA and 2 to ARGB.
 */
package com.zoho.desk.platform.proto.type;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class HexStringTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        ZPColor.HexStringType.Companion.getClass();
        if (i == 0) {
            return ZPColor.HexStringType.RGB;
        }
        if (i == 1) {
            return ZPColor.HexStringType.RGBA;
        }
        // Any other integer produces null, so Wire treats the format as an unknown constant.
        if (i != 2) {
            return null;
        }
        return ZPColor.HexStringType.ARGB;
    }

    public HexStringTypeAdapter(KClass kClass, Syntax syntax, ZPColor.HexStringType hexStringType) {
        super(kClass, syntax, hexStringType);
    }
}
