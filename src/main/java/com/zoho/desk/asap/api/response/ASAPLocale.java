/*
 * Gson-mapped element of the locales list, carrying a locale code, a display name and an i18n file
 * name. Each value stays null when its key is missing from the JSON.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class ASAPLocale {

    @SerializedName("locale")
    private String locale;

    @SerializedName("name")
    private String name;

    @SerializedName("i18nFileName")
    private String i18nFileName;

    public String getI18nFileName() {
        return this.i18nFileName;
    }

    public String getLocale() {
        return this.locale;
    }

    public String getName() {
        return this.name;
    }

    public void setI18nFileName(String i18nFileName) {
        this.i18nFileName = i18nFileName;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setName(String name) {
        this.name = name;
    }
}
