/*
 * Gson wrapper for a data array of TicketThread items. It starts empty, so a response without the
 * key yields an empty list.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TicketThreads {

    @SerializedName("data")
    private ArrayList<TicketThread> data = new ArrayList<>();

    public ArrayList<TicketThread> getData() {
        return data;
    }

    public void setData(ArrayList<TicketThread> data) {
        this.data = data;
    }
}
