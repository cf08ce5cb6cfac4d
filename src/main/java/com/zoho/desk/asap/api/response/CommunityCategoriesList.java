/*
 * Wraps a list response whose data key holds community categories. The list starts empty, so a
 * response that omits data yields an empty list rather than null.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CommunityCategoriesList {

    @SerializedName("data")
    private ArrayList<CommunityCategory> data = new ArrayList<>();


    public ArrayList<CommunityCategory> getData() { return data; }

    public void setData(ArrayList<CommunityCategory> data) { this.data = data; }
}
