/*
 * Gson wrapper for a response whose data array holds TicketField items. The list starts empty, so
 * an absent key yields no fields.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TicketFieldsList {

    @SerializedName("data")
    private ArrayList<TicketField> data = new ArrayList<>();

    public ArrayList<TicketField> getData() {
        return data;
    }

    public void setData(ArrayList<TicketField> data) {
        this.data = data;
    }
}
