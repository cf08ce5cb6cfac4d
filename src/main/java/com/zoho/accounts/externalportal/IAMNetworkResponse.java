package com.zoho.accounts.externalportal;

import org.json.JSONObject;

/**
 * Outcome of a network call: a success flag and JSON body, set through the setters, and an error
 * code.
 */
public class IAMNetworkResponse {
    public boolean success;
    public JSONObject body;
    public IAMErrorCodes errorCode;

    public void setResult(boolean success) {
        this.success = success;
    }

    public void setBody(JSONObject body) {
        this.body = body;
    }
}
