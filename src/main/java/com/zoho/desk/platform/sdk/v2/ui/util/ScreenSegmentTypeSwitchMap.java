/*
 * Builds a single table from a screen segment type's ordinal to a case number from 1 to 7. The
 * static initializer fills it once, when the class is first used. Constants that are left out read
 * 0.
 */
package com.zoho.desk.platform.sdk.v2.ui.util;

import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType;

// Maps screen segment types to the case numbers used by switch statements.
public abstract class ScreenSegmentTypeSwitchMap {

    /**
     * The array is sized by values().length, so any ordinal is in range; CONTAINER's slot holds 7,
     * whatever its ordinal is.
     */
    public static final int[] screenSegmentTypeOrdinals =
            new int[ZPScreenSegmentType.values().length];
    
    static {
        screenSegmentTypeOrdinals[ZPScreenSegmentType.TOP_NAVIGATION.ordinal()] = 1;
        screenSegmentTypeOrdinals[ZPScreenSegmentType.BOTTOM_NAVIGATION.ordinal()] = 2;
        screenSegmentTypeOrdinals[ZPScreenSegmentType.KEYBOARD_ACCESSORY.ordinal()] = 3;
        screenSegmentTypeOrdinals[ZPScreenSegmentType.SEARCH.ordinal()] = 4;
        screenSegmentTypeOrdinals[ZPScreenSegmentType.COLLAPSING_HEADER.ordinal()] = 5;
        screenSegmentTypeOrdinals[ZPScreenSegmentType.FLOATING_HEADER.ordinal()] = 6;
        screenSegmentTypeOrdinals[ZPScreenSegmentType.CONTAINER.ordinal()] = 7;
    }
}
