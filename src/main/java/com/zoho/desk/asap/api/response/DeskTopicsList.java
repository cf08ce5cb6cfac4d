package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class DeskTopicsList {

    @SerializedName("data")
    private ArrayList<CommunityTopic> data = new ArrayList<>();

    @SerializedName("count")
    private String count;

    public ArrayList<CommunityTopic> getData() {
        return data;
    }

    public void setData(ArrayList<CommunityTopic> data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
