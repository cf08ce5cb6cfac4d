/*
 * Holds the alert string of a validation action; it is null when the response has no alert key.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class ValidationRuleAction {

    @SerializedName("alert")
    private String alert;

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }
}
