package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One condition group of a layout rule: its conditions, the pattern that joins their results, and
 * the actions taken when it holds.
 */
public class LayoutRuleFieldCondition {

    @SerializedName("pattern")
    private String pattern;

    @SerializedName("conditions")
    private ArrayList<LayoutRuleCondition> conditions;

    @SerializedName("actions")
    private LayoutRuleAction actions;

    public String getPattern() {
        return pattern;
    }

    public ArrayList<LayoutRuleCondition> getConditions() {
        return conditions;
    }

    public LayoutRuleAction getActions() {
        return actions;
    }
}
