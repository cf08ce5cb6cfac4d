/*
 * Holds one attachment record as Gson reads it from JSON: each field is bound by @SerializedName
 * to the key of the same name, and plain getters and setters expose it. Every value is kept as a
 * String, size and created time included, so callers parse numbers or dates themselves.
 */
package com.zoho.desk.asap.api.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable so an instance can go through Java serialization; every field it holds
 * is a String, which is serializable as well.
 */
public class ASAPAttachment implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("size")
    private String size;

    @SerializedName("inlineUrl")
    private String inlineUrl;

    @SerializedName("contentUrl")
    private String contentUrl;

    @SerializedName("createdTime")
    private String createdTime;

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInlineUrl() {
        return inlineUrl;
    }

    public void setInlineUrl(String inlineUrl) {
        this.inlineUrl = inlineUrl;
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
}
