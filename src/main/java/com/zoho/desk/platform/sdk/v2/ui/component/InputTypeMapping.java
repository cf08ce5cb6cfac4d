/*
 * Builds a table, once when the class loads, that maps each ZPInputType ordinal to a case number
 * from 1 to 10, so code that switches on an input type can index this array by ordinal.
 */
package com.zoho.desk.platform.sdk.v2.ui.component;

import com.zoho.desk.platform.proto.ZPlatformUIProto;

/**
 * Ordinal lookup table for switches over {@link ZPlatformUIProto.ZPInputType}.
 */
public abstract class InputTypeMapping {

    /**
     * Indexed by ordinal(); any input type not assigned below keeps the array default 0.
     */
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ZPlatformUIProto$ZPInputType;

    static {
        // Sized by values().length so each ordinal has a slot; for example, currency stores 10 at
        // its own ordinal index.
        int[] mapping = new int[ZPlatformUIProto.ZPInputType.values().length];
        mapping[ZPlatformUIProto.ZPInputType.datePicker.ordinal()] = 1;
        mapping[ZPlatformUIProto.ZPInputType.dateTimePicker.ordinal()] = 2;
        mapping[ZPlatformUIProto.ZPInputType.picker.ordinal()] = 3;
        mapping[ZPlatformUIProto.ZPInputType.number.ordinal()] = 4;
        mapping[ZPlatformUIProto.ZPInputType.phone.ordinal()] = 5;
        mapping[ZPlatformUIProto.ZPInputType.email.ordinal()] = 6;
        mapping[ZPlatformUIProto.ZPInputType.web.ordinal()] = 7;
        mapping[ZPlatformUIProto.ZPInputType.decimal.ordinal()] = 8;
        mapping[ZPlatformUIProto.ZPInputType.percent.ordinal()] = 9;
        mapping[ZPlatformUIProto.ZPInputType.currency.ordinal()] = 10;
        $SwitchMap$com$zoho$desk$platform$proto$ZPlatformUIProto$ZPInputType = mapping;
    }
}
