/*
 * Holds three lookup tables that turn an enum constant into a small case number: code indexes a
 * table with the constant's ordinal and switches on the int it reads. Each table is sized from its
 * enum's values(), so every ordinal is a valid index. The static block fills all three once, when
 * the class is first initialized. A constant that is not listed keeps the array default of 0,
 * which matches none of the cases from 1 upward.
 */
package com.zoho.desk.platform.sdk.v2.ui.util;

import com.zoho.desk.platform.binder.core.data.ZPDataItem.ZPAccessibilityStatus;
import com.zoho.desk.platform.binder.core.util.ZPUIStateType;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType;

// Maps enum constants to the case numbers used by switch statements.
public abstract class EnumSwitchMaps {

    /**
     * The case number comes from the assignment below, not from where the constant sits in the
     * enum; for example, listHeader always reads 3, whatever its ordinal is.
     */
    public static final int[] segmentTypeOrdinals =
            new int[ZPSegmentType.values().length];

    public static final int[] uiStateTypeOrdinals =
            new int[ZPUIStateType.values().length];

    public static final int[] accessibilityStatusOrdinals =
            new int[ZPAccessibilityStatus.values().length];

    static {
        segmentTypeOrdinals[ZPSegmentType.topNavigationBar.ordinal()] = 1;
        segmentTypeOrdinals[ZPSegmentType.bottomNavigationBar.ordinal()] = 2;
        segmentTypeOrdinals[ZPSegmentType.listHeader.ordinal()] = 3;
        segmentTypeOrdinals[ZPSegmentType.listFooter.ordinal()] = 4;
        segmentTypeOrdinals[ZPSegmentType.sectionHeader.ordinal()] = 5;
        segmentTypeOrdinals[ZPSegmentType.sectionFooter.ordinal()] = 6;
        segmentTypeOrdinals[ZPSegmentType.listItem.ordinal()] = 7;
        segmentTypeOrdinals[ZPSegmentType.container.ordinal()] = 8;
        segmentTypeOrdinals[ZPSegmentType.search.ordinal()] = 9;
        segmentTypeOrdinals[ZPSegmentType.keyboardAccessoryView.ordinal()] = 10;
        segmentTypeOrdinals[ZPSegmentType.collapsingHeader.ordinal()] = 11;
        segmentTypeOrdinals[ZPSegmentType.floatingHeader.ordinal()] = 12;
        // UNRECOGNIZED gets its own case, 13, so it is told apart from unlisted constants, which
        // read 0.
        segmentTypeOrdinals[ZPSegmentType.UNRECOGNIZED.ordinal()] = 13;

        uiStateTypeOrdinals[ZPUIStateType.NO_DATA.ordinal()] = 1;
        uiStateTypeOrdinals[ZPUIStateType.DATA_ERROR.ordinal()] = 2;
        uiStateTypeOrdinals[ZPUIStateType.NETWORK_ERROR.ordinal()] = 3;
        uiStateTypeOrdinals[ZPUIStateType.LOAD.ordinal()] = 4;
        uiStateTypeOrdinals[ZPUIStateType.CUSTOM.ordinal()] = 5;

        accessibilityStatusOrdinals[ZPAccessibilityStatus.ENABLE_ACCESSIBILITY.ordinal()] = 1;
        accessibilityStatusOrdinals[ZPAccessibilityStatus.DISABLE_ACCESSIBILITY.ordinal()] = 2;
        accessibilityStatusOrdinals[ZPAccessibilityStatus.DISABLE_ACCESSIBILITY_FOR_DESCENDANTS.ordinal()] = 3;
    }
}
