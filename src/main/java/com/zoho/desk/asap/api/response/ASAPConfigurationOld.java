/*
 * Holds portal and app configuration that Gson fills from JSON, each field taking the key named in
 * its @SerializedName. Plain getters and setters pass stored values straight through. The derived
 * accessors read flags and strings out of the free-form JsonObject fields preferences,
 * asapPreferences and botConfigDetails, and out of the three chat key objects. Each derived
 * accessor checks both the object and the key for null before reading, and falls back to a default
 * when either is missing. Visibility flags default to true, enablement flags to false, and strings
 * to an empty string or an enum constant name. No call order is required, since every accessor
 * reads whatever was last deserialized or set.
 */
package com.zoho.desk.asap.api.response;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.util.ArticleFeedbackFormOnDislike;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;


/**
 * Several fields are stored under a different name from their JSON key: helpCenterId becomes hcId,
 * staticVersion becomes kbArticleCSSVersion, kbRootCategoryIds becomes rootKBCategoryIds,
 * helpCenterURL becomes helpcenterURL, and businessHours becomes businessHoursPref. Renaming a
 * field does not change the JSON it binds to, but editing the annotation does.
 */
public class ASAPConfigurationOld {

    @SerializedName("appId")
    private String appId;

    @SerializedName("appSecretId")
    private String appSecretId;

    /**
     * Read by both getHcId and getHelpCenterId, and written only by setHcId.
     */
    @SerializedName("helpCenterId")
    private String hcId;

    @SerializedName("portalId")
    private String portalId;

    @SerializedName("departmentId")
    private String departmentId;

    /**
     * Key/value blob read by canShowAgentPhoto, isLiveChatEnabled and isPushNotifAllowed, each of
     * which yields false when this object or its key is absent.
     */
    @SerializedName("asapPreferences")
    private JsonObject asapPreferences;

    @SerializedName("name")
    private String name;

    @SerializedName("forumCategoryId")
    private String forumCategoryId;

    @SerializedName("clientAuthDomain")
    private String clientAuthDomain;

    @SerializedName("clientId")
    private String clientId;

    /**
     * Returned unchanged by both getClientSecret and getClientSecretId.
     */
    @SerializedName("clientSecret")
    private String clientSecret;

    @SerializedName("kbRootCategoryIds")
    private ArrayList<String> rootKBCategoryIds;

    @SerializedName("locales")
    private List<ASAPLocale> locales;

    @SerializedName("helpCenterURL")
    private String helpcenterURL;

    /**
     * Like the other two chat key objects, this maps a platform name to a key. Only the "android"
     * entry is ever read, and it is read as a string.
     */
    @SerializedName("chatSDKAppKey")
    private JsonObject chatSDKAppKey;

    @SerializedName("chatSDKAccessKey")
    private JsonObject chatSDKAccessKey;

    @SerializedName("chatSDKAppKeyWithDC")
    private JsonObject chatSDKAppKeyWithDC;

    @SerializedName("deskDomain")
    private String deskDomain;

    @SerializedName("businessHours")
    private BusinessHoursPreference businessHoursPref;

    @SerializedName("language")
    private String language;

    @SerializedName("staticVersion")
    private String kbArticleCSSVersion;

    @SerializedName("botConfigDetails")
    private JsonObject botConfigDetails;

    /**
     * Runtime portal preferences read by the is* visibility methods and by getSearchScope,
     * showSubmitTicketForGuest and showFeedbackFormOnDislike.
     */
    @SerializedName("preferences")
    private JsonObject preferences;

    @SerializedName("primaryLocale")
    private String primaryLocale;

    /**
     * Returns deskDomain with a slash appended, leaving the stored value as set. Null or empty
     * values are returned unchanged.
     */
    public String getDeskDomain() {
        // TextUtils.isEmpty treats null and "" alike, so both are returned as stored. For example,
        // "abc" yields "abc/", and a second call also yields "abc/" because a fresh builder is
        // used each time.
        if (!TextUtils.isEmpty(deskDomain)) {
            StringBuilder builder = new StringBuilder();
            return builder.append(deskDomain).append("/").toString();
        }
        return deskDomain;
    }

    /**
     * The result is inverted relative to the stored flag. It returns false only when preferences,
     * then guestUserAccessRestriction, then submitTicket are all present and submitTicket is true.
     * Any missing link yields true.
     */
    public boolean showSubmitTicketForGuest() {
        if (preferences != null) {
            // getAsJsonObject casts the member, so a guestUserAccessRestriction value that is
            // present but not a JSON object throws ClassCastException instead of falling back to
            // true.
            JsonObject guestUserAccessRestrictionRuntimePreference = preferences.getAsJsonObject("guestUserAccessRestriction");
            JsonElement submitTicketRuntimePreference = guestUserAccessRestrictionRuntimePreference != null ? guestUserAccessRestrictionRuntimePreference.get("submitTicket") : null;
            // Worked cases: submitTicket true gives false, submitTicket false gives true, and
            // submitTicket absent gives true.
            return submitTicketRuntimePreference == null || !submitTicketRuntimePreference.getAsBoolean();
        }
        return true;
    }

    /**
     * Returns false unless isAgentPhotoEnabled is present in asapPreferences. When it is present,
     * getAsBoolean decides the result.
     */
    public boolean canShowAgentPhoto() {

        if (asapPreferences != null && asapPreferences.get("isAgentPhotoEnabled") != null) {
            return asapPreferences.get("isAgentPhotoEnabled").getAsBoolean();
        }
        else {
            return false;
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return name;
    }

    public String getAppSecretId() {
        return appSecretId;
    }

    public JsonObject getAsapPreferences() {
        return asapPreferences;
    }

    public JsonObject getBotConfigDetails() {
        return botConfigDetails;
    }

    public BusinessHoursPreference getBusinessHoursPref() {
        return businessHoursPref;
    }

    /**
     * Returns "" rather than null when the object or its "android" entry is missing, so callers
     * can test for emptiness without a null check. The two chat key getters below follow the same
     * pattern on their own fields.
     */
    public String getChatSDKAccessKey() {
        return chatSDKAccessKey != null && chatSDKAccessKey.get("android") != null ? chatSDKAccessKey.get("android").getAsString() : "";
    }

    public String getChatSDKAppKey() {
        return chatSDKAppKey != null && chatSDKAppKey.get("android") != null ? chatSDKAppKey.get("android").getAsString() : "";
    }

    public String getChatSDKAppKeyWithDC() {
        return chatSDKAppKeyWithDC != null && chatSDKAppKeyWithDC.get("android") != null ? chatSDKAppKeyWithDC.get("android").getAsString() : "";
    }

    public String getClientAuthDomain() {
        return clientAuthDomain;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    /**
     * Alias of getClientSecret, reading the same field.
     */
    public String getClientSecretId() {
        return clientSecret;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getForumCategoryId() {
        return forumCategoryId;
    }

    public String getHcId() {
        return hcId;
    }

    /**
     * Alias of getHcId, reading the same field.
     */
    public String getHelpCenterId() {
        return hcId;
    }

    public String getHelpcenterURL() {
        return helpcenterURL;
    }

    public String getKbArticleCSSVersion() {
        return kbArticleCSSVersion;
    }

    public String getLanguage() {
        return language;
    }

    public List<ASAPLocale> getLocales() {
        return locales;
    }

    /**
     * Reads the same field as getAppName. Both setName and setAppName write it.
     */
    public String getName() {
        return name;
    }

    public String getPortalId() {
        return portalId;
    }

    public JsonObject getPreferences() {
        return preferences;
    }

    public String getPrimaryLocale() {
        return primaryLocale;
    }

    public ArrayList<String> getRootKBCategoryIds() {
        return rootKBCategoryIds;
    }

    /**
     * Starts from "" so that a missing preferences object or a missing searchScope key both return
     * an empty string, never null.
     */
    public String getSearchScope() {
        String searchScope = "";
        if (preferences != null) {
            JsonElement searchScopeRuntimePreference = preferences.get("searchScope");
            if (searchScopeRuntimePreference != null) {
                searchScope = searchScopeRuntimePreference.getAsString();
            }
        }

        return searchScope;
    }

    /**
     * Reads the key isAccountTicketsVisible, not a key matching the method name. The result stays
     * false unless the key is present.
     */
    public boolean isAccountsTicketsEnabled() {
        boolean isAccountsTicketsEnabled = false;
        if (preferences != null) {
            JsonElement isMultipleAccountsEnabled = preferences.get("isAccountTicketsVisible");
            if (isMultipleAccountsEnabled != null) {
                isAccountsTicketsEnabled = isMultipleAccountsEnabled.getAsBoolean();
            }
        }
        return isAccountsTicketsEnabled;
    }

    /**
     * Defaults to true, so forums count as visible until preferences explicitly sets
     * isForumsVisible to false.
     */
    public boolean isForumsVisible() {
        boolean isForumsVisibleInPortal = true;
        if (preferences != null) {
            JsonElement isForumsVisibleRuntimePreference = preferences.get("isForumsVisible");
            if (isForumsVisibleRuntimePreference != null) {
                isForumsVisibleInPortal = isForumsVisibleRuntimePreference.getAsBoolean();
            }
        }
        return isForumsVisibleInPortal;
    }

    /**
     * Defaults to true when preferences or the isHelpCenterPublic key is absent.
     */
    public boolean isHelpCenterPublic() {
        boolean isHelpCenterPublic = true;
        if (preferences != null) {
            JsonElement isHelpCenterPublicRuntimePreference = preferences.get("isHelpCenterPublic");
            if (isHelpCenterPublicRuntimePreference != null) {
                isHelpCenterPublic = isHelpCenterPublicRuntimePreference.getAsBoolean();
            }
        }
        return isHelpCenterPublic;
    }

    /**
     * Reads the key isKBVisible and defaults to true when it is absent.
     */
    public boolean isKBVisisble() {
        boolean isKBVisibleInPortal = true;
        if (preferences != null) {
            JsonElement isKBVisibleRuntimePreference = preferences.get("isKBVisible");
            if (isKBVisibleRuntimePreference != null) {
                isKBVisibleInPortal = isKBVisibleRuntimePreference.getAsBoolean();
            }
        }
        return isKBVisibleInPortal;
    }

    /**
     * Unlike the visibility flags, this reads asapPreferences and defaults to false.
     */
    public boolean isLiveChatEnabled() {
        if (asapPreferences != null && asapPreferences.get("isLiveChatEnabled") != null) {
            return asapPreferences.get("isLiveChatEnabled").getAsBoolean();
        }
        return false;
    }

    /**
     * Same false-by-default lookup as isLiveChatEnabled, using the isPushNotificationEnabled key.
     */
    public boolean isPushNotifAllowed() {
        return asapPreferences != null && asapPreferences.get("isPushNotificationEnabled") != null ? asapPreferences.get("isPushNotificationEnabled").getAsBoolean() : false;
    }

    /**
     * Defaults to false, so secondary contacts stay off unless preferences sets the key to true.
     */
    public boolean isSecondaryContactsEnabled() {
        boolean isSecondaryContactsEnabled = false;
        if (preferences != null) {
            JsonElement isSecondaryContactsEnabledRuntimePreference = preferences.get("isSecondaryContactsEnabled");
            if (isSecondaryContactsEnabledRuntimePreference != null) {
                isSecondaryContactsEnabled = isSecondaryContactsEnabledRuntimePreference.getAsBoolean();
            }
        }
        return isSecondaryContactsEnabled;
    }

    /**
     * Defaults to true when preferences or isSelfSignUpEnabled is missing.
     */
    public boolean isSelfSignUpEnabled() {
        boolean isSelfSignUpEnabled = true;
        if (preferences != null) {
            JsonElement isSelfSignUpEnabledRuntimePreference = preferences.get("isSelfSignUpEnabled");
            if (isSelfSignUpEnabledRuntimePreference != null) {
                isSelfSignUpEnabled = isSelfSignUpEnabledRuntimePreference.getAsBoolean();
            }
        }
        return isSelfSignUpEnabled;
    }

    /**
     * Defaults to true when preferences or isTagsVisible is missing.
     */
    public boolean isTagsVisible() {
        boolean isTagsVisible = true;
        if (preferences != null) {
            JsonElement isTagsVisibleRuntimePreference = preferences.get("isTagsVisible");
            if (isTagsVisibleRuntimePreference != null) {
                isTagsVisible = isTagsVisibleRuntimePreference.getAsBoolean();
            }
        }
        return isTagsVisible;
    }

    /**
     * The && chain short-circuits, so each nested lookup runs only after the previous one proved
     * non-null. The result is true only when botConfigDetails, then ziaBots, then isEnabled exist
     * and isEnabled is true. A ziaBots value that is not an object makes getAsJsonObject throw.
     */
    public boolean isZiaBotEnabled() {
        return (botConfigDetails != null && botConfigDetails.get("ziaBots") != null && botConfigDetails.get("ziaBots").getAsJsonObject().get("isEnabled") != null && botConfigDetails.get("ziaBots").getAsJsonObject().get("isEnabled").getAsBoolean());
    }

    /**
     * Same chain as isZiaBotEnabled, but under the ziaGuides object.
     */
    public boolean isZiaGuideEnabled() {
        return (botConfigDetails != null && botConfigDetails.get("ziaGuides") != null && botConfigDetails.get("ziaGuides").getAsJsonObject().get("isEnabled") != null && botConfigDetails.get("ziaGuides").getAsJsonObject().get("isEnabled").getAsBoolean());
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Writes name, the same field that setName writes and that getName and getAppName return.
     */
    public void setAppName(String appName) {
        this.name = appName;
    }

    public void setAppSecretId(String appSecretId) {
        this.appSecretId = appSecretId;
    }

    public void setAsapPreferences(JsonObject asapPreferences) {
        this.asapPreferences = asapPreferences;
    }

    public void setBotConfigDetails(JsonObject botConfigDetails) {
        this.botConfigDetails = botConfigDetails;
    }

    public void setBusinessHoursPref(BusinessHoursPreference businessHoursPref) {
        this.businessHoursPref = businessHoursPref;
    }

    public void setChatSDKAccessKey(JsonObject chatSDKAccessKey) {
        this.chatSDKAccessKey = chatSDKAccessKey;
    }

    public void setChatSDKAppKey(JsonObject chatSDKAppKey) {
        this.chatSDKAppKey = chatSDKAppKey;
    }

    public void setChatSDKAppKeyWithDC(JsonObject chatSDKAppKeyWithDC) {
        this.chatSDKAppKeyWithDC = chatSDKAppKeyWithDC;
    }

    public void setClientAuthDomain(String clientAuthDomain) {
        this.clientAuthDomain = clientAuthDomain;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDeskDomain(String deskDomain) {
        this.deskDomain = deskDomain;
    }

    public void setForumCategoryId(String forumCategoryId) {
        this.forumCategoryId = forumCategoryId;
    }

    public void setHcId(String hcId) {
        this.hcId = hcId;
    }

    public void setHelpcenterURL(String helpcenterURL) {
        this.helpcenterURL = helpcenterURL;
    }

    public void setKbArticleCSSVersion(String kbArticleCSSVersion) {
        this.kbArticleCSSVersion = kbArticleCSSVersion;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocales(List<ASAPLocale> locales) {
        this.locales = locales;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortalId(String portalId) {
        this.portalId = portalId;
    }

    public void setPreferences(JsonObject preferences) {
        this.preferences = preferences;
    }

    public void setPrimaryLocale(String primaryLocale) {
        this.primaryLocale = primaryLocale;
    }

    public void setRootKBCategoryIds(ArrayList<String> rootKBCategoryIds) {
        this.rootKBCategoryIds = rootKBCategoryIds;
    }

    /**
     * Returns the stored string as-is, without checking it against ArticleFeedbackFormOnDislike.
     * When preferences or the key is missing, it returns the name of the HIDE constant.
     */
    public String showFeedbackFormOnDislike() {
        return preferences != null && preferences.get("articleFeedbackFormOnDislike") != null ? preferences.get("articleFeedbackFormOnDislike").getAsString() : ArticleFeedbackFormOnDislike.HIDE.name();
    }
}
