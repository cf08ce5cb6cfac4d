/*
 * One validation rule as parsed by Gson: the field it targets, a list of ValidationRuleCondition
 * items, a ValidationRuleAction, and a list of ValidationRuleFieldCondition items that each carry
 * their own conditions and action.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ValidationRule {

    @SerializedName("id")
    private String id;

    @SerializedName("fieldName")
    private String fieldName;

    @SerializedName("conditions")
    private ArrayList<ValidationRuleCondition> conditions;

    @SerializedName("action")
    private ValidationRuleAction action;

    /**
     * Has a getter but no setter, so only deserialization fills it; it is null when the key is
     * absent.
     */
    @SerializedName("fieldConditions")
    private ArrayList<ValidationRuleFieldCondition> fieldConditions;

    public ArrayList<ValidationRuleFieldCondition> getFieldConditions() {
        return fieldConditions;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public ArrayList<ValidationRuleCondition> getConditions() {
        return conditions;
    }

    public void setConditions(ArrayList<ValidationRuleCondition> conditions) {
        this.conditions = conditions;
    }

    public ValidationRuleAction getAction() {
        return action;
    }

    public void setAction(ValidationRuleAction action) {
        this.action = action;
    }
}
