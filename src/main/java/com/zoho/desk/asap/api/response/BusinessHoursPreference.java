/*
 * Business-hours settings bound by Gson under the businessHours key of the configuration. They
 * combine an active flag, a time zone string, per-day start and end times, and a holiday list.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.JsonArray;

import com.google.gson.annotations.SerializedName;

public class BusinessHoursPreference {

    /**
     * A primitive field, so it reads false when the JSON omits isActive.
     */
    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("timeDetails")
    private BusinessHoursTimeDetails timeDetails;

    @SerializedName("timeZone")
    private String timeZone;

    /**
     * Holds the holidayList key as a raw JsonArray without parsing its entries, so callers must
     * read each element themselves.
     */
    @SerializedName("holidayList")
    private JsonArray yearlyHolidaysList;

    public BusinessHoursTimeDetails getTimeDetails() {
        return timeDetails;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public JsonArray getYearlyHolidaysList() {
        return yearlyHolidaysList;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setTimeDetails(BusinessHoursTimeDetails timeDetails) {
        this.timeDetails = timeDetails;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setYearlyHolidaysList(JsonArray yearlyHolidaysList) {
        this.yearlyHolidaysList = yearlyHolidaysList;
    }
}
