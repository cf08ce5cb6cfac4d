/*
 * Room stores one sessions row per app, keyed by appId; each string column is non-null and starts
 * empty.
 */
package com.zoho.bm.chat.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "sessions")
public class ZDGCSessionEntity {
    @NonNull
    public String sessionId = "";

    /**
     * Defaults to false, and Room stores it as an integer column.
     */
    public boolean isInitiated;

    @NonNull
    public String scopeId = "";

    @PrimaryKey
    @NonNull
    public String appId = "";

    @NonNull
    public String wmsId = "";

    @NonNull
    public String type = "";

    @NonNull
    public String status = "";
}
