/*
 * Pairs a TicketField with its current value, display name and row state for one form entry.
 */
package com.zoho.desk.asap.asap_tickets.utils;

import com.zoho.desk.asap.api.response.TicketField;

import java.util.ArrayList;
import java.util.List;

public final class TicketFieldWrapper {
    public final TicketField field;
    public String value;
    public final String displayName;
    /**
     * These flags start false and are set by callers after construction.
     */
    public boolean isEditable, isVisible,isChecked;
    /**
     * Fixed at construction, unlike the editable, visible and checked flags.
     */
    public final boolean isReadOnly;
    /**
     * Starts as an empty list, while values stays null until a caller assigns it.
     */
    public ArrayList<String> selectedValues = new ArrayList<>();
    public List<String> values;

    public TicketFieldWrapper(TicketField field, String value,String displayName,boolean isReadOnly) {
        new ArrayList<>();
        this.field = field;
        this.value=value;
        this.displayName = displayName;
        this.isReadOnly=isReadOnly;
    }
}
