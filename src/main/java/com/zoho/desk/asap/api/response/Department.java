/*
 * Describes one department as Gson maps it from JSON, with one String field per key. The getters
 * and setters only read or replace a field. No field is checked or derived, so each one is null
 * when its key is absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class Department {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * This is read from its own key beside name, and neither is built from the other. The two can
     * differ, and the class leaves the choice of which to show to the caller.
     */
    @SerializedName("nameInCustomerPortal")
    private String nameInCustomerPortal;

    @SerializedName("description")
    private String description;

    @SerializedName("photoURL")
    private String photoURL;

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

    public String getNameInCustomerPortal() {
        return nameInCustomerPortal;
    }

    public void setNameInCustomerPortal(String nameInCustomerPortal) {
        this.nameInCustomerPortal = nameInCustomerPortal;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }
}
