/*
 * Holds the reply Gson maps after an attachment upload: id, name, size, public flag, creation time
 * and creator id, each bound by @SerializedName to its JSON key. Everything except the public flag
 * is stored as a String.
 */
package com.zoho.desk.asap.api.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ASAPAttachmentUploadResponse implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("size")
    private String size;

    /**
     * Boxed Boolean, so it stays null when the isPublic key is absent, which is distinct from an
     * explicit false.
     */
    @SerializedName("isPublic")
    private Boolean isPublic;

    @SerializedName("createdTime")
    private String createdTime;

    @SerializedName("creatorId")
    private String creatorId;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * getPublic/setPublic and getIsPublic/setIsPublic read and write the same isPublic field, so a
     * value set through one pair is seen through the other.
     */
    public Boolean getPublic() {
        return isPublic;
    }

    public void setPublic(Boolean aPublic) {
        isPublic = aPublic;
    }

    public Boolean getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Boolean aPublic) {
        isPublic = aPublic;
    }
}
