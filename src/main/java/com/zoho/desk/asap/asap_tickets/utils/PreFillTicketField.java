package com.zoho.desk.asap.asap_tickets.utils;

public class PreFillTicketField {

    private final String fieldApiName;
    private final Object fieldValue;
    private final boolean isEditable;

    public PreFillTicketField(String fieldApiName, Object fieldValue) {
        this(fieldApiName, fieldValue, true);
    }

    public PreFillTicketField(String fieldApiName, Object fieldValue, boolean isEditable) {
        this.fieldApiName = fieldApiName;
        this.fieldValue = fieldValue;
        this.isEditable = isEditable;
    }

    public String getFieldApiName() {
        return fieldApiName;
    }

    public Object getFieldValue() {
        return fieldValue;
    }

    public boolean isEditable() {
        return isEditable;
    }
}
