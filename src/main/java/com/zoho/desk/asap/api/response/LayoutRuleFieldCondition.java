/*
 * Pairs a pattern string and a list of ValidationRuleCondition entries with a LayoutRuleAction of
 * its own. The pattern is stored as raw text and nothing here parses or evaluates it. Every field
 * is null when its key is absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class LayoutRuleFieldCondition {

    @SerializedName("pattern")
    private String pattern;

    @SerializedName("conditions")
    private ArrayList<ValidationRuleCondition> conditions;

    @SerializedName("actions")
    private LayoutRuleAction actions;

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

    public LayoutRuleAction getActions() {
        return actions;
    }

    public void setActions(LayoutRuleAction actions) {
        this.actions = actions;
    }
}
