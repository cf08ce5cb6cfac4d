package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import network.NetworkCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class TicketsCountListener extends NetworkCallback {

    public final TicketsCountRequest parent;

    public TicketsCountListener(TicketsCountRequest parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is turned into a string and reparsed as an org.json JSONObject.
        com.google.gson.JsonObject jsonElement = (com.google.gson.JsonObject) result;
        try {
            String jsonString = new com.google.gson.Gson().toJson(jsonElement);
            JSONObject jsonObject = new JSONObject(jsonString);
            parent.ticketsCountCallback.onTicketsCountDownloaded(jsonObject);
        } catch (JSONException e) {
            parent.ticketsCountCallback.onException(new ZDPortalException(103, "Parse Exception"));
        }
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        parent.ticketsCountCallback.onException(exception);
    }
}
