/*
 * Wraps the JSON object whose data array Gson maps to ASAPAttachment entries. The list starts
 * empty, so it stays empty rather than null when the key is absent.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ASAPAttachmentsList {
    @SerializedName("data")
    private ArrayList<ASAPAttachment> data = new ArrayList<>();

    public ArrayList<ASAPAttachment> getData() {
        return data;
    }

    public void setData(ArrayList<ASAPAttachment> data) {
        this.data = data;
    }

}
