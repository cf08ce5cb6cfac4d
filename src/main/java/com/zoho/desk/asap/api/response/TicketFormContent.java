/*
 * The form body: a list of TicketSection items in response order. It starts empty, so a missing
 * sections key gives no sections.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TicketFormContent {

    @SerializedName("sections")
    private ArrayList<TicketSection> sections = new ArrayList<>();

    public ArrayList<TicketSection> getSections() {
        return sections;
    }

    public void setSections(ArrayList<TicketSection> sections) {
        this.sections = sections;
    }
}
