package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A single layout rule condition: a field, the comparison, and the values it is compared with.
 */
public class LayoutRuleCondition {

    @SerializedName("fieldName")
    private String fieldName;

    @SerializedName("condition")
    private String condition;

    @SerializedName("value")
    private ArrayList<String> value;

    public String getFieldName() {
        return fieldName;
    }

    public String getCondition() {
        return condition;
    }

    public ArrayList<String> getValue() {
        return value;
    }
}
