/*
 * One form section as parsed by Gson: an id, a display name and the TicketField items it groups.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TicketSection {

    @SerializedName("id")
    private String id;

    @SerializedName("sectionName")
    private String sectionName;

    /**
     * Starts empty, so a section sent without a fields key yields no fields instead of null.
     */
    @SerializedName("fields")
    private ArrayList<TicketField> fields = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public ArrayList<TicketField> getFields() {
        return fields;
    }

    public void setFields(ArrayList<TicketField> fields) {
        this.fields = fields;
    }
}
