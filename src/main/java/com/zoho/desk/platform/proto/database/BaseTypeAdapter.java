/*
 * Decodes the database result base-type enum for Wire, turning integers 0 through 6 into the
 * string, int, boolean, float, double, long and bytes constants in that order.
 */
package com.zoho.desk.platform.proto.database;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class BaseTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        DBResultType.BaseType.Companion.getClass();
        switch (i) {
            case 0:
                return DBResultType.BaseType.stringType;
            case 1:
                return DBResultType.BaseType.intType;
            case 2:
                return DBResultType.BaseType.booleanType;
            case 3:
                return DBResultType.BaseType.floatType;
            case 4:
                return DBResultType.BaseType.doubleType;
            case 5:
                return DBResultType.BaseType.longType;
            case 6:
                return DBResultType.BaseType.bytesType;
            // Outside 0 to 6 the method returns null, so for example 7 or -1 yields no constant
            // and Wire's EnumAdapter reports the value as unknown.
            default:
                return null;
        }
    }

    public BaseTypeAdapter(KClass kClass, Syntax syntax, DBResultType.BaseType baseType) {
        super(kClass, syntax, baseType);
    }
}
