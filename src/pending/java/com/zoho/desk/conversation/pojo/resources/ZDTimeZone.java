package com.zoho.desk.conversation.pojo.resources;

import java.util.ArrayList;

import k5.b_2;

public class ZDTimeZone {

    @b_2("timeZones")
    private ArrayList<String> timeZones = new ArrayList<>();

    @b_2("version")
    private int version = 0;

    /**
     * Returns the stored list itself, so changes made by a caller change this object. It starts
     * empty and is non-null unless null is set.
     */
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
