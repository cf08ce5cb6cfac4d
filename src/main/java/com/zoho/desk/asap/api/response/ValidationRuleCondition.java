/*
 * One condition as parsed by Gson: a field name, a condition string and a list of string values.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ValidationRuleCondition {

    @SerializedName("fieldName")
    private String fieldName;

    @SerializedName("condition")
    private String condition;

    /**
     * A list even when there is one value; it is null, not empty, when the key is absent.
     */
    @SerializedName("value")
    private ArrayList<String> value;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public ArrayList<String> getValue() {
        return value;
    }

    public void setValue(ArrayList<String> value) {
        this.value = value;
    }
}
