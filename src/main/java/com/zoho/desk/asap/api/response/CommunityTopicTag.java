/*
 * Maps a community topic tag's JSON object to its single name field through Gson; name stays null
 * when the key is absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class CommunityTopicTag {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
