/*
 * Reads and writes booleans and strings in the private SharedPreferences file
 * iamclilib.properties, using the context and fileName fields set by the constructor. Every
 * accessor reopens the file through the context, so a read reflects the latest committed write.
 * Reads return false or null for an absent key, and writes commit synchronously.
 * migrateAccountData uses these accessors to copy the unscoped account entry under a portal-scoped
 * key and then drop the original.
 */
package com.zoho.accounts.externalportal.prefutil;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.accounts.externalportal.IAMClientSDK;

public class NewSharedPref extends PrefHelper{

    public NewSharedPref(Context context) {
        this.context = context;
        fileName = "iamclilib.properties";
    }

    public final Boolean isMigrated(){
       // An unset migration flag reads as false.
       return getBooleanPref("migration_3_4");
    }

    public final Boolean getBooleanPref(String key) {
        boolean value;
        SharedPreferences settings;
        settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        value = settings.getBoolean(key, false);
        return value;
    }

    public final String getStringPref(String key) {
        String value;
        SharedPreferences settings;
        settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        value = settings.getString(key, null);
        return value;
    }

    /**
     * Same lookup as getStringPref, giving null when the key is absent.
     */
    public final String readStringPref(String key) {
        String value;
        SharedPreferences pref;
        pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        value = pref.getString(key, null);
        return value;
    }

    // Moves the unscoped account data to a key scoped by the portal id.
    public final void migrateAccountData() {
        if (getStringPref("com.zoho.accounts.data") != null) {
            IAMClientSDK.getInstance(context);
            // Without a non-empty portal id nothing moves and the unscoped entry stays; with
            // portal id p1 the value lands under com.zoho.accounts.data.p1.
            if (IAMClientSDK.getPortalId() != null && !IAMClientSDK.getPortalId().isEmpty()) {
                putStringPref("com.zoho.accounts.data." + IAMClientSDK.getPortalId(), getStringPref("com.zoho.accounts.data"));
                // Removal follows the copy, so the value is stored under one of the two keys at
                // every point.
                context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove("com.zoho.accounts.data").commit();
            }
        }
    }

    public final void putBooleanPref(String key, Boolean value) {
       this.context.getSharedPreferences(this.fileName, Context.MODE_PRIVATE).edit().putBoolean(key,value).commit();
    }

    public final void putStringPref(String key, String value) {
        SharedPreferences.Editor editor;
        editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value).commit();
    }


}
