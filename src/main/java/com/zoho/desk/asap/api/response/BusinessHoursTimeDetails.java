/*
 * Per-day opening and closing times for business hours, bound by Gson and reached through
 * BusinessHoursPreference.getTimeDetails. Each of the seven days has one start string and one end
 * string, kept exactly as received with no parsing or validation. Nothing here checks that a start
 * precedes its end or that both values of a day are present.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class BusinessHoursTimeDetails {

    /**
     * Every day field is a String, so any time format the JSON supplies passes through unchanged.
     * A day whose key is absent stays null, and callers must handle that case.
     */
    @SerializedName("mondayStart")
    private String mondayStart;

    @SerializedName("mondayEnd")
    private String mondayEnd;

    @SerializedName("tuesdayStart")
    private String tuesdayStart;

    @SerializedName("tuesdayEnd")
    private String tuesdayEnd;

    @SerializedName("wednesdayStart")
    private String wednesdayStart;

    @SerializedName("wednesdayEnd")
    private String wednesdayEnd;

    @SerializedName("thursdayStart")
    private String thursdayStart;

    @SerializedName("thursdayEnd")
    private String thursdayEnd;

    @SerializedName("fridayStart")
    private String fridayStart;

    @SerializedName("fridayEnd")
    private String fridayEnd;

    @SerializedName("saturdayStart")
    private String saturdayStart;

    @SerializedName("saturdayEnd")
    private String saturdayEnd;

    /**
     * Sunday is stored last here, so the JSON key order matches Monday through Sunday. Gson binds
     * by key name, however, not by position.
     */
    @SerializedName("sundayStart")
    private String sundayStart;

    @SerializedName("sundayEnd")
    private String sundayEnd;

    /**
     * The getters below are listed alphabetically by day, not in week order, and each returns its
     * field directly.
     */
    public String getFridayEnd() {
        return fridayEnd;
    }

    public String getFridayStart() {
        return fridayStart;
    }

    public String getMondayEnd() {
        return mondayEnd;
    }

    public String getMondayStart() {
        return mondayStart;
    }

    public String getSaturdayEnd() {
        return saturdayEnd;
    }

    public String getSaturdayStart() {
        return saturdayStart;
    }

    public String getSundayEnd() {
        return sundayEnd;
    }

    public String getSundayStart() {
        return sundayStart;
    }

    public String getThursdayEnd() {
        return thursdayEnd;
    }

    public String getThursdayStart() {
        return thursdayStart;
    }

    public String getTuesdayEnd() {
        return tuesdayEnd;
    }

    public String getTuesdayStart() {
        return tuesdayStart;
    }

    public String getWednesdayEnd() {
        return wednesdayEnd;
    }

    public String getWednesdayStart() {
        return wednesdayStart;
    }

    /**
     * The setters overwrite one day value at a time, so setting a start leaves that day's end as
     * it was.
     */
    public void setFridayEnd(String fridayEnd) {
        this.fridayEnd = fridayEnd;
    }

    public void setFridayStart(String fridayStart) {
        this.fridayStart = fridayStart;
    }

    public void setMondayEnd(String mondayEnd) {
        this.mondayEnd = mondayEnd;
    }

    public void setMondayStart(String mondayStart) {
        this.mondayStart = mondayStart;
    }

    public void setSaturdayEnd(String saturdayEnd) {
        this.saturdayEnd = saturdayEnd;
    }

    public void setSaturdayStart(String saturdayStart) {
        this.saturdayStart = saturdayStart;
    }

    public void setSundayEnd(String sundayEnd) {
        this.sundayEnd = sundayEnd;
    }

    public void setSundayStart(String sundayStart) {
        this.sundayStart = sundayStart;
    }

    public void setThursdayEnd(String thursdayEnd) {
        this.thursdayEnd = thursdayEnd;
    }

    public void setThursdayStart(String thursdayStart) {
        this.thursdayStart = thursdayStart;
    }

    public void setTuesdayEnd(String tuesdayEnd) {
        this.tuesdayEnd = tuesdayEnd;
    }

    public void setTuesdayStart(String tuesdayStart) {
        this.tuesdayStart = tuesdayStart;
    }

    public void setWednesdayEnd(String wednesdayEnd) {
        this.wednesdayEnd = wednesdayEnd;
    }

    public void setWednesdayStart(String wednesdayStart) {
        this.wednesdayStart = wednesdayStart;
    }
}
