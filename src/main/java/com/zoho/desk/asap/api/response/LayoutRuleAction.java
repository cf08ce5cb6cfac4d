/*
 * Groups three lists of names read from the showFields, showSections and setMandatoryFields keys.
 * Each is a plain string list that stays null when its key is absent, and the class applies none
 * of them itself.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class LayoutRuleAction {

    @SerializedName("showFields")
    private ArrayList<String> showFields;

    @SerializedName("showSections")
    private ArrayList<String> showSections;

    @SerializedName("setMandatoryFields")
    private ArrayList<String> setMandatoryFields;

    /**
     * The getters return the stored lists themselves, so changes a caller makes show up in this
     * object.
     */
    public ArrayList<String> getShowFields() {
        return showFields;
    }

    public void setShowFields(ArrayList<String> showFields) {
        this.showFields = showFields;
    }

    public ArrayList<String> getShowSections() {
        return showSections;
    }

    public void setShowSections(ArrayList<String> showSections) {
        this.showSections = showSections;
    }

    public ArrayList<String> getSetMandatoryFields() {
        return setMandatoryFields;
    }

    public void setSetMandatoryFields(ArrayList<String> setMandatoryFields) {
        this.setMandatoryFields = setMandatoryFields;
    }
}
