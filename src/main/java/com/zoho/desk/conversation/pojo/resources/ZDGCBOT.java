package com.zoho.desk.conversation.pojo.resources;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class ZDGCBOT {

    @SerializedName("labels")
    private HashMap<String, String> labels = new HashMap<>();

    public HashMap<String, String> getLabels() {
        return labels;
    }

    public void setLabels(HashMap<String, String> labels) {
        this.labels = labels;
    }
}
