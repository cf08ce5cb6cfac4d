/*
 * Unwraps a topics response into a list of CommunityTopic objects plus a count. The data list
 * starts empty, so a response without that key gives an empty list.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class DeskTopicsList {

    @SerializedName("data")
    private ArrayList<CommunityTopic> data = new ArrayList<>();

    /**
     * This is taken straight from the JSON count key and is not computed from data, so it can
     * differ from data.size(). It is 0 when the key is absent.
     */
    @SerializedName("count")
    private int count;

    public ArrayList<CommunityTopic> getData() {
        return data;
    }

    public void setData(ArrayList<CommunityTopic> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
