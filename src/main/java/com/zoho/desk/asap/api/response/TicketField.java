/*
 * Describes one ticket form field as Gson parses it, either in the flat list of TicketFieldsList
 * or inside each TicketSection. Each field maps to the JSON key in its annotation, and the getter
 * and setter pairs only read and write them. isPHI, isReadOnly, decimalPlaces and
 * dependancyMappingResponseMap have getters but no setters, so only deserialization fills them.
 * Nested values such as statusMapping stay as raw JsonObject entries.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.HashMap;

public class TicketField {

    @SerializedName("id")
    private String id;

    @SerializedName("apiName")
    private String apiName;

    @SerializedName("displayLabel")
    private String displayLabel;

    @SerializedName("type")
    private String type;

    @SerializedName("defaultValue")
    private String defaultValue;

    /**
     * Boxed Integer, so an absent or null key leaves it null rather than 0; the same holds for
     * decimalPlaces.
     */
    @SerializedName("maxLength")
    private Integer maxLength;

    /**
     * The four flags here, and isPHI and isReadOnly below, are primitives and read as false when
     * the key is missing.
     */
    @SerializedName("isMandatory")
    private boolean isMandatory;

    @SerializedName("isCustomField")
    private boolean isCustomField;

    @SerializedName("isNested")
    private boolean isNested;

    @SerializedName("isISD")
    private boolean isISD;

    @SerializedName("toolTip")
    private String toolTip;

    @SerializedName("toolTipType")
    private String toolTipType;

    /**
     * Has no initializer, so it is null when the response omits the key rather than an empty list.
     */
    @SerializedName("allowedValues")
    private ArrayList<String> allowedValues;

    @SerializedName("name")
    private String name;

    /**
     * Two levels of string keys ending in string lists: outer key, then inner key, then the
     * values. The key is matched literally by Gson, so it must stay spelled exactly as the JSON
     * sends it.
     */
    @SerializedName("dependancyMappingResponseMap")
    private HashMap<String, HashMap<String, ArrayList<String>>> dependancyMappingResponseMap;

    @SerializedName("isPHI")
    private boolean isPHI;

    @SerializedName("isReadOnly")
    private boolean isReadOnly;

    @SerializedName("decimalPlaces")
    private Integer decimalPlaces;

    /**
     * Entries stay as raw JsonObject values, so their keys are read by whoever uses them and are
     * not checked here.
     */
    @SerializedName("statusMapping")
    private ArrayList<JsonObject> statusMapping;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public boolean isCustomField() {
        return isCustomField;
    }

    public void setCustomField(boolean isCustomField) {
        this.isCustomField = isCustomField;
    }

    public boolean isNested() {
        return isNested;
    }

    public void setNested(boolean isNested) {
        this.isNested = isNested;
    }

    public boolean isISD() {
        return isISD;
    }

    public void setISD(boolean isISD) {
        this.isISD = isISD;
    }

    public String getToolTip() {
        return toolTip;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public String getToolTipType() {
        return toolTipType;
    }

    public void setToolTipType(String toolTipType) {
        this.toolTipType = toolTipType;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<String> getAllowedValues() {
        return allowedValues;
    }

    public void setAllowedValues(ArrayList<String> allowedValues) {
        this.allowedValues = allowedValues;
    }

    public ArrayList<JsonObject> getStatusMapping() {
        return statusMapping;
    }

    public void setStatusMapping(ArrayList<JsonObject> statusMapping) {
        this.statusMapping = statusMapping;
    }

    public boolean isPHI() {
        return isPHI;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HashMap<String, HashMap<String, ArrayList<String>>> getDependancyMappingResponseMap() {
        return dependancyMappingResponseMap;
    }
}
