/*
 * Pairs a top-level message with the profile nested under the userDetails key. Gson builds the
 * inner DeskUserProfile only when that key holds an object, so getUserDetails can return null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class DeskUserProfileWrapper {

    @SerializedName("message")
    private String message;

    @SerializedName("userDetails")
    private DeskUserProfile userDetails;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DeskUserProfile getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(DeskUserProfile userDetails) {
        this.userDetails = userDetails;
    }
}
