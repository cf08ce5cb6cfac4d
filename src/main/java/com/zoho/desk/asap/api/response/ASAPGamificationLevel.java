/*
 * Gson model of a gamification level: id, name, points and icon URL, all strings with getters and
 * setters.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class ASAPGamificationLevel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Points stay a string. Gson also accepts a JSON number here, so 150 arrives as "150", and
     * callers must parse it before doing arithmetic.
     */
    @SerializedName("points")
    private String points;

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

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
