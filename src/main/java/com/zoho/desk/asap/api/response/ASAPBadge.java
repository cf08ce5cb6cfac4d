/*
 * Gson model of a badge: id, name, description and icon URL, each a plain string with a getter and
 * a setter. A key missing from the JSON leaves its field null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class ASAPBadge {

    /**
     * The serialized name fixes the JSON key, so renaming the field does not change parsing.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("iconUrl")
    private String iconUrl;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
