/*
 * Describes a Desk user's profile as Gson maps it from JSON, with one String field per key. The
 * getters and setters only read or replace a field. No field is parsed or checked: the time zone
 * and language code stay raw text. Every field is null when its key is absent, so callers must
 * check for null before use.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class DeskUserProfile {

    @SerializedName("id")
    private String id;

    @SerializedName("emailId")
    private String emailId;

    /**
     * This is kept apart from firstName and lastName and is not built from them. If the JSON
     * carries only the parts, this stays null.
     */
    @SerializedName("fullName")
    private String fullName;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("phone")
    private String phone;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("photoURL")
    private String photoURL;

    /**
     * This is raw text, and turning it into a time zone object is left to the caller.
     */
    @SerializedName("timeZone")
    private String timeZone;

    @SerializedName("langCode")
    private String langCode;

    /**
     * This has the same key name as the wrapper's message field. Which of the two a response fills
     * depends on the JSON, not on this class.
     */
    @SerializedName("message")
    private String message;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
