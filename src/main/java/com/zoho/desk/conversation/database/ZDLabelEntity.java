/*
 * Plain entity holding a label's key, value, app id and locale, with getters, setters and a
 * toString that prints all four.
 */
package com.zoho.desk.conversation.database;

public class ZDLabelEntity {
    /**
     * All fields start as empty strings, so an unset field reads and prints as "" rather than
     * null; the setters still accept null.
     */
    public String key = "";
    public String value = "";
    public String appId = "";
    public String locale = "";

    @Override
    public String toString() {
        return "ZDLabelEntity{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", appId='" + appId + '\'' +
                ", locale='" + locale + '\'' +
                '}';
    }

    public String getAppId() {
        return appId;
    }

    public String getKey() {
        return key;
    }

    public String getLocale() {
        return locale;
    }

    public String getValue() {
        return value;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
