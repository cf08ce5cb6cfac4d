/*
 * A pattern string with its own list of ValidationRuleCondition items and one
 * ValidationRuleAction, as nested inside ValidationRule.fieldConditions.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ValidationRuleFieldCondition {

    @SerializedName("pattern")
    private String pattern;

    @SerializedName("conditions")
    private ArrayList<ValidationRuleCondition> conditions;

    /**
     * Read from the plural actions key, yet it holds a single ValidationRuleAction object, not a
     * list.
     */
    @SerializedName("actions")
    private ValidationRuleAction actions;

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public ArrayList<ValidationRuleCondition> getConditions() {
        return conditions;
    }

    public void setConditions(ArrayList<ValidationRuleCondition> conditions) {
        this.conditions = conditions;
    }

    public ValidationRuleAction getActions() {
        return actions;
    }

    public void setActions(ValidationRuleAction actions) {
        this.actions = actions;
    }
}
