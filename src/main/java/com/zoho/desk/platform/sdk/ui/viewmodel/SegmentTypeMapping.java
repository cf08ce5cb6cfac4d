/*
 * Builds a table, once when the class loads, that maps each ZPSegmentType ordinal to a case number
 * from 1 to 9, so code that switches on a segment type can index this array by ordinal.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel;

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

/**
 * Ordinal lookup table for switches over {@link ZPlatformUIProtoConstants.ZPSegmentType}.
 */
public abstract class SegmentTypeMapping {

    /**
     * Indexed by ordinal(); any enum constant not assigned below keeps the array default 0.
     */
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ZPlatformUIProtoConstants$ZPSegmentType;

    static {
        // Sized by values().length so every ordinal has a slot; for example, listItem stores 4 at
        // whatever index its ordinal is.
        int[] mapping = new int[ZPlatformUIProtoConstants.ZPSegmentType.values().length];
        mapping[ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar.ordinal()] = 1;
        mapping[ZPlatformUIProtoConstants.ZPSegmentType.search.ordinal()] = 2;
        mapping[ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar.ordinal()] = 3;
        mapping[ZPlatformUIProtoConstants.ZPSegmentType.listItem.ordinal()] = 4;
        mapping[ZPlatformUIProtoConstants.ZPSegmentType.listHeader.ordinal()] = 5;
        mapping[ZPlatformUIProtoConstants.ZPSegmentType.container.ordinal()] = 6;
        mapping[ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader.ordinal()] = 7;
        mapping[ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader.ordinal()] = 8;
        mapping[ZPlatformUIProtoConstants.ZPSegmentType.keyboardAccessoryView.ordinal()] = 9;
        // The static field is assigned only after all nine entries are written.
        $SwitchMap$com$zoho$desk$platform$proto$ZPlatformUIProtoConstants$ZPSegmentType = mapping;
    }
}
