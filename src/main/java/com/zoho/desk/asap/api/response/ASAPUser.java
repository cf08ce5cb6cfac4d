/*
 * Gson model of a user, used as CommunityTopic's creator: id, name, photo URL and type as strings,
 * plus a nested ASAPUserLabel.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class ASAPUser {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Parsed as a nested object into ASAPUserLabel, unlike CommunityTopic's label, which is a
     * plain string.
     */
    @SerializedName("label")
    private ASAPUserLabel label;

    @SerializedName("photoURL")
    private String photoURL;

    /**
     * Kept as raw text, and nothing here checks which values it may take.
     */
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ASAPUserLabel getLabel() {
        return label;
    }

    public void setLabel(ASAPUserLabel label) {
        this.label = label;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
