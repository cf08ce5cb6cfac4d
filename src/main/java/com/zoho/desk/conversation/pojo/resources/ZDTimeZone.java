/*
 * Gson-mapped, versioned list of time-zone strings read from the timeZones and version keys.
 */
package com.zoho.desk.conversation.pojo.resources;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ZDTimeZone {

    @SerializedName("timeZones")
    private ArrayList<String> timeZones = new ArrayList<>();

    @SerializedName("version")
    private int version = 0;

    public ArrayList<String> getTimeZones() {
        return timeZones;
    }

    public int getVersion() {
        return version;
    }

    public void setTimeZones(ArrayList<String> timeZones) {
        this.timeZones = timeZones;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
