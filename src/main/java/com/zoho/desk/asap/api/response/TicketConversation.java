/*
 * Wraps a response's data array as untyped JsonObject items. The list starts empty, so a response
 * without the key yields an empty list.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TicketConversation {

    @SerializedName("data")
    private ArrayList<JsonObject> data = new ArrayList<>();

    public ArrayList<JsonObject> getData() {
        return data;
    }

    public void setData(ArrayList<JsonObject> data) {
        this.data = data;
    }
}
