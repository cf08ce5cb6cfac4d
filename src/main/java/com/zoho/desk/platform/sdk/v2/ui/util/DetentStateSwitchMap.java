package com.zoho.desk.platform.sdk.v2.ui.util;

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState;

// Maps detent states to the case numbers used by switch statements.
public abstract class DetentStateSwitchMap {

    /**
     * Indexed by ordinal(). A detent state not listed below keeps the default 0 and so matches no
     * case.
     */
    public static final int[] detentStateOrdinals =
            new int[ZPDetentState.values().length];
    
    static {
        detentStateOrdinals[ZPDetentState.halfExpandable.ordinal()] = 1;
        detentStateOrdinals[ZPDetentState.autoExpandable.ordinal()] = 2;
    }
}
