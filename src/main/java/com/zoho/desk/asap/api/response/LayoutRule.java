/*
 * Holds one layout rule from JSON: the fieldName it concerns, a list of LayoutRuleFieldCondition
 * entries that each carry their own actions, and a rule-level LayoutRuleAction. The class only
 * stores these and evaluates no condition or action itself.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class LayoutRule {

    @SerializedName("id")
    private String id;

    @SerializedName("fieldName")
    private String fieldName;

    /**
     * This is null when the key is absent, since the field has no initializer.
     */
    @SerializedName("fieldConditions")
    private ArrayList<LayoutRuleFieldCondition> fieldConditions;

    @SerializedName("actions")
    private LayoutRuleAction actions;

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

    public ArrayList<LayoutRuleFieldCondition> getFieldConditions() {
        return fieldConditions;
    }

    public void setFieldConditions(ArrayList<LayoutRuleFieldCondition> fieldConditions) {
        this.fieldConditions = fieldConditions;
    }

    public LayoutRuleAction getActions() {
        return actions;
    }

    public void setActions(LayoutRuleAction actions) {
        this.actions = actions;
    }
}
