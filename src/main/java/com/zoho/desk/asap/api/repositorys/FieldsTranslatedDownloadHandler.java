/*
 * Handles the reply to a TranslatedFieldsTask. On success it converts between the two JSON
 * libraries by writing the Gson tree to text and parsing that text back.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;

import com.google.gson.Gson;

import network.NetworkCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes a TranslatedFieldsTask reply to translatedValuesCallback after turning the Gson body into an org.json
 * JSONObject.
 */
public final class FieldsTranslatedDownloadHandler extends NetworkCallback {

    public final TranslatedFieldsTask holder;

    public FieldsTranslatedDownloadHandler(TranslatedFieldsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.translatedValuesCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        com.google.gson.JsonObject response = (com.google.gson.JsonObject) d;
        try {
            holder.translatedValuesCallback.onFieldsTranslatedValuesDownloaded(new JSONObject((new Gson()).toJson(response)));
        } catch (JSONException e) {
            // A JSONException from reparsing reaches the caller as a ZDPortalException with code
            // 103 and message "Parse Exception", so the detail of the original exception is not
            // kept.
            holder.translatedValuesCallback.onException(new ZDPortalException(103, "Parse Exception"));
        }
    }
}
