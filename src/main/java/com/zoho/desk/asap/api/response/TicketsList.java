/*
 * Gson wrapper for a data array of Ticket items. The list starts empty, so a missing data key
 * yields no tickets.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TicketsList {

    @SerializedName("data")
    private ArrayList<Ticket> data = new ArrayList<>();

    public ArrayList<Ticket> getData() {
        return data;
    }

    public void setData(ArrayList<Ticket> data) {
        this.data = data;
    }
}
