/*
 * Builds one table from a focus direction's ordinal to a case number: up gives 1, down 2, left 3
 * and right 4, and any constant not listed reads 0.
 */
package com.zoho.desk.platform.sdk.v2.ui.util;

import com.zoho.desk.platform.binder.core.data.ZPFocusDirection;

// Maps focus directions to the case numbers used by switch statements.
public abstract class FocusDirectionSwitchMap {

    public static final int[] focusDirectionOrdinals =
            new int[ZPFocusDirection.values().length];
    
    static {
        focusDirectionOrdinals[ZPFocusDirection.FOCUS_UP.ordinal()] = 1;
        focusDirectionOrdinals[ZPFocusDirection.FOCUS_DOWN.ordinal()] = 2;
        focusDirectionOrdinals[ZPFocusDirection.FOCUS_LEFT.ordinal()] = 3;
        focusDirectionOrdinals[ZPFocusDirection.FOCUS_RIGHT.ordinal()] = 4;
    }
}
