/*
 * Holds the help-center and app configuration that Gson maps from JSON, and answers feature,
 * branding and module questions from it. Scalar keys land in plain fields. Several objects stay as
 * raw JsonObjects that are read on demand: preferences, asapPreferences, the asapApp details, bot
 * config and chat keys. Each getter falls back to a fixed default when an object or key is
 * missing. The welcome-message, appearance and three module fields are caches filled lazily from
 * asapAppDetails; once found non-null they are not re-read, so a later setAsapAppDetails does not
 * change them.
 */
package com.zoho.desk.asap.api.response;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.util.ArticleFeedbackFormOnDislike;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ASAPConfigurationNew {


    @SerializedName("locales")
    private List<ASAPLocale> locales;

    /**
     * Mapped from the JSON key staticVersion, not from a key named after the field.
     */
    @SerializedName("staticVersion")
    private String kbArticleCSSVersion;

    @SerializedName("appSecretId")
    private String appSecretId;

    /**
     * Mapped from helpCenterId; getHelpCenterId and getHcId both return this same value.
     */
    @SerializedName("helpCenterId")
    private String hcId;

    @SerializedName("helpCenterURL")
    private String helpcenterURL;

    @SerializedName("deskDomain")
    private String deskDomain;

    /**
     * Primitive boolean, so a missing key leaves it false; isPushNotifAllowed returns it
     * unchanged.
     */
    @SerializedName("pushNotificationConfiguration")
    private boolean pushNotificationConfiguration;

    @SerializedName("portalId")
    private String portalId;

    @SerializedName("forumCategoryId")
    private String forumCategoryId;

    @SerializedName("clientAuthDomain")
    private String clientAuthDomain;

    @SerializedName("primaryLocale")
    private String primaryLocale;

    /**
     * Raw preferences object behind the visibility, guest, feedback, secondary-contact and
     * search-scope getters; it may be null, and each of those getters checks for that.
     */
    @SerializedName("preferences")
    private JsonObject preferences;

    @SerializedName("chatSDKAccessKey")
    private JsonObject chatSDKAccessKey;

    @SerializedName("chatSDKAppKey")
    private JsonObject chatSDKAppKey;

    @SerializedName("chatSDKAppKeyWithDC")
    private JsonObject chatSDKAppKeyWithDC;

    /**
     * Raw object from key asapApp; source for the app id, department id, welcome messages,
     * appearance, module list and mobile privacy settings, each read through a null and key check.
     */
    @SerializedName("asapApp")
    private JsonObject asapAppDetails;

    @SerializedName("asapPreferences")
    private JsonObject asapPreferences;

    @SerializedName("kbRootCategoryIds")
    private ArrayList<String> rootKBCategoryIds;

    @SerializedName("communityRootCategoryIds")
    private ArrayList<String> communityRootCategoryIds;

    private JsonObject communityModuleObj;
    private JsonObject ticketsModuleObj ;
    private JsonObject kbModuleObj ;
    private JsonObject appAppearance;
    private JsonObject welcomeMsgObj;

    @SerializedName(value = "businessHours")
    private BusinessHoursPreference businessHoursPref;

    public JsonObject getAsapPreferences() {
        return asapPreferences;
    }

    public void setAsapPreferences(JsonObject asapPreferences) {
        this.asapPreferences = asapPreferences;
    }

    public void setAsapAppDetails(JsonObject asapAppDetails) {
        this.asapAppDetails = asapAppDetails;
    }

    /**
     * Returns the cached object when set; otherwise reads asapApp.defaultWelcomeMessages and keeps
     * it only if it is a JSON object. A missing or non-object value gives null, which is not
     * cached, so the lookup repeats on the next call.
     */
    public JsonObject getDefaultWelcomeMessageObj(){
        if(welcomeMsgObj != null){
            return  welcomeMsgObj;
        }
        welcomeMsgObj = asapAppDetails != null && asapAppDetails.get("defaultWelcomeMessages") != null && asapAppDetails.get("defaultWelcomeMessages") instanceof JsonObject ? asapAppDetails.get("defaultWelcomeMessages").getAsJsonObject() : null;
        return  welcomeMsgObj;
    }

    /**
     * Walks asapApp.botAppearence.webAppAppearence, checking at each level that the value exists
     * and is a JSON object before descending. Any gap gives null, and as with the welcome object
     * only a non-null result is cached.
     */
    public JsonObject getAppAppearance() {
        if(appAppearance != null){
            return appAppearance;
        }
        appAppearance = asapAppDetails != null && asapAppDetails.get("botAppearence") != null && asapAppDetails.get("botAppearence") instanceof JsonObject && asapAppDetails.get("botAppearence").getAsJsonObject().get("webAppAppearence") != null && asapAppDetails.get("botAppearence").getAsJsonObject().get("webAppAppearence") instanceof JsonObject ? asapAppDetails.get("botAppearence").getAsJsonObject().get("webAppAppearence").getAsJsonObject() : null;
        return appAppearance;
    }

    /**
     * False unless asapPreferences has isAgentPhotoEnabled set to true; the && chain stops before
     * getAsBoolean when the object or key is missing.
     */
    public boolean canShowAgentPhoto(){
        return (asapPreferences != null && asapPreferences.get("isAgentPhotoEnabled") != null) && asapPreferences.get("isAgentPhotoEnabled").getAsBoolean();
    }

    /**
     * Returns an empty string, not null, when there is no welcome object or no greetingMessage
     * key; getIntroMessage follows the same rule for introMessage.
     */
    public String getGreetingMessage(){
        JsonObject welcomeMsgObj = getDefaultWelcomeMessageObj();
        return (welcomeMsgObj != null && welcomeMsgObj.get("greetingMessage") != null ? welcomeMsgObj.get("greetingMessage").getAsString() : "");
    }

    public String getIntroMessage(){
        JsonObject welcomeMsgObj = getDefaultWelcomeMessageObj();
        return (welcomeMsgObj != null && welcomeMsgObj.get("introMessage") != null ? welcomeMsgObj.get("introMessage").getAsString() : "");
    }

    /**
     * Empty string when the appearance object or headerLogoUrl is missing; getWallpaperURL applies
     * the same fallback to wallpaperUrl.
     */
    public String getHeaderLogoURL(){
        JsonObject appAppearance = getAppAppearance();
        return (appAppearance != null && appAppearance.get("headerLogoUrl") != null && appAppearance.get("headerLogoUrl").getAsString() != null ? appAppearance.get("headerLogoUrl").getAsString() : "");
    }

    public String getWallpaperURL(){
        JsonObject appAppearance = getAppAppearance();
        return (appAppearance != null && appAppearance.get("wallpaperUrl") != null && appAppearance.get("wallpaperUrl").getAsString() != null ? appAppearance.get("wallpaperUrl").getAsString() : "");
    }

    /**
     * Unlike the message and URL getters, this returns null rather than an empty string when the
     * app object or its id is missing.
     */
    public String getAppId(){
        return asapAppDetails != null && asapAppDetails.get("id") != null ? asapAppDetails.get("id").getAsString() : null;
    }
    public String getPortalId(){
        return portalId;
    }

    public void setPortalId(String portalId){
        this.portalId = portalId;
    }

    public String getHelpCenterId(){
        return hcId;
    }

    /**
     * A departmentId of "-1" is treated like a missing key, and both give an empty string; for
     * example "-1" yields "" while "42" yields "42".
     */
    public String getDepartmentId(){
        return asapAppDetails != null && asapAppDetails.get("departmentId") != null && asapAppDetails.get("departmentId").getAsString() != null && !asapAppDetails.get("departmentId").getAsString().equals("-1") ? asapAppDetails.get("departmentId").getAsString() : "";
    }

    /**
     * Defaults to true when preferences or the key is missing, so only an explicit false hides the
     * KB. isForumsVisible, isTagsVisible, isHelpCenterPublic and isSelfSignUpEnabled below follow
     * the same default-true rule.
     */
    public boolean isKBVisisble(){
       return (preferences != null && preferences.get("isKBVisible") != null) ? preferences.get("isKBVisible").getAsBoolean() : true;
    }

    public boolean isForumsVisible(){
        return (preferences != null && preferences.get("isForumsVisible") != null) ? preferences.get("isForumsVisible").getAsBoolean() : true;
    }

    /**
     * Inverts guestUserAccessRestriction.submitTicket: a true restriction returns false. Missing
     * preferences, a missing restriction object, or a missing or false flag all return true. For
     * example, submitTicket true gives false, and no guestUserAccessRestriction key gives true.
     * The restriction value is cast to JsonObject, so it must be an object when present.
     */
    public boolean showSubmitTicketForGuest(){
        if(preferences != null){
            JsonElement submitTicket = preferences.get("guestUserAccessRestriction") != null ? ((JsonObject) preferences.get("guestUserAccessRestriction")).get("submitTicket") : null;
            return !((submitTicket != null) && submitTicket.getAsBoolean());
        }
        return true;
    }

    public boolean isTagsVisible(){
        return (preferences != null && preferences.get("isTagsVisible") != null) ? preferences.get("isTagsVisible").getAsBoolean() : true;
    }

    public boolean isHelpCenterPublic(){
        return (preferences != null && preferences.get("isHelpCenterPublic") != null) ? preferences.get("isHelpCenterPublic").getAsBoolean() : true;
    }

    public boolean isSelfSignUpEnabled(){
        return (preferences != null && preferences.get("isSelfSignUpEnabled") != null) ? preferences.get("isSelfSignUpEnabled").getAsBoolean() : true;
    }

    /**
     * Unlike the visibility flags, this defaults to false, so account tickets appear only when
     * isAccountTicketsVisible is true.
     */
    public boolean isAccountsTicketsEnabled(){
        return (preferences != null && preferences.get("isAccountTicketsVisible") != null) ? preferences.get("isAccountTicketsVisible").getAsBoolean() : false;
    }

    public String getForumCategoryId(){
        return forumCategoryId;
    }

    /**
     * The HIDE name is used when preferences or the key is missing.
     */
    public String showFeedbackFormOnDislike(){
        // Otherwise the stored string is returned as is, without checking that it names a constant
        // of ArticleFeedbackFormOnDislike.
        return preferences != null && preferences.get("articleFeedbackFormOnDislike") != null ? preferences.get("articleFeedbackFormOnDislike").getAsString() : ArticleFeedbackFormOnDislike.HIDE.name();
    }

    /**
     * Reads only the android entry of the chat key object and gives an empty string when either is
     * missing; getChatSDKAppKey and getChatSDKAppKeyWithDC apply the same rule to their own
     * objects.
     */
    public String getChatSDKAccessKey() {
        return chatSDKAccessKey != null && chatSDKAccessKey.get("android") != null ? chatSDKAccessKey.get("android").getAsString() : "";
    }

    /**
     * False unless asapPreferences holds isLiveChatEnabled set to true.
     */
    public boolean isLiveChatEnabled() {
        return (asapPreferences != null && asapPreferences.get("isLiveChatEnabled") != null) && asapPreferences.get("isLiveChatEnabled").getAsBoolean();
    }

    public String getChatSDKAppKey() {
        return chatSDKAppKey!= null && chatSDKAppKey.get("android") != null ? chatSDKAppKey.get("android").getAsString() : "";
    }

    public String getChatSDKAppKeyWithDC() {
        return chatSDKAppKeyWithDC != null && chatSDKAppKeyWithDC.get("android") != null ? chatSDKAppKeyWithDC.get("android").getAsString() : "";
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

    /**
     * False unless the cached appearance object has showZohoTag set to true.
     */
    public boolean showZohoTag(){
        JsonObject appAppearance = getAppAppearance();
        return appAppearance != null && appAppearance.get("showZohoTag") != null && appAppearance.get("showZohoTag").getAsBoolean();
    }

    public JsonObject getBotConfigDetails() {
        return botConfigDetails;
    }

    /**
     * True only when botConfigDetails.ziaBots.isEnabled is true. ziaBots goes through
     * getAsJsonObject without a type check, so it must be a JSON object when present.
     * isZiaGuideEnabled reads ziaGuides the same way.
     */
    public boolean isZiaBotEnabled() {
        return botConfigDetails != null && botConfigDetails.get("ziaBots") != null &&
                botConfigDetails.get("ziaBots").getAsJsonObject().get("isEnabled") != null && botConfigDetails.get("ziaBots").getAsJsonObject().get("isEnabled").getAsBoolean();
    }

    public boolean isZiaGuideEnabled() {
        return botConfigDetails != null && botConfigDetails.get("ziaGuides") != null &&
                botConfigDetails.get("ziaGuides").getAsJsonObject().get("isEnabled") != null && botConfigDetails.get("ziaGuides").getAsJsonObject().get("isEnabled").getAsBoolean();
    }

    public void setBotConfigDetails(JsonObject botConfigDetails) {
        this.botConfigDetails = botConfigDetails;
    }

    @SerializedName("botConfigDetails")
    private JsonObject botConfigDetails;

    /**
     * Defaults to false when preferences or isSecondaryContactsEnabled is missing.
     */
    public boolean isSecondaryContactsEnabled() {
        return (preferences != null && preferences.get("isSecondaryContactsEnabled") != null) && preferences.get("isSecondaryContactsEnabled").getAsBoolean();
    }

    /**
     * populateModules runs first because the module fields start null and are filled only there;
     * checkForStatus then requires status true and "android" in clients.
     * isTicketsEnabledForAndroid and isCommunityEnabledForAndroid follow the same two steps for
     * their modules.
     */
    public boolean isKBEnabledForAndroid(){
        populateModules();
        return checkForStatus(kbModuleObj);
    }
    public boolean isTicketsEnabledForAndroid(){
        populateModules();
        return checkForStatus(ticketsModuleObj);
    }

    public boolean isCommunityEnabledForAndroid(){
        populateModules();
        return checkForStatus(communityModuleObj);
    }

    public String getKbArticleCSSVersion() {
        return kbArticleCSSVersion;
    }

    public void setKbArticleCSSVersion(String kbArticleCSSVersion) {
        this.kbArticleCSSVersion = kbArticleCSSVersion;
    }

    public String getAppSecretId() {
        return appSecretId;
    }

    public void setAppSecretId(String appSecretId) {
        this.appSecretId = appSecretId;
    }

    public List<ASAPLocale> getLocales() {
        return locales;
    }

    public void setLocales(List<ASAPLocale> locales) {
        this.locales = locales;
    }

    public String getHelpcenterURL() {
        return helpcenterURL;
    }

    public void setHelpcenterURL(String helpcenterURL) {
        this.helpcenterURL = helpcenterURL;
    }

    public String getHcId() {
        return hcId;
    }

    public void setHcId(String hcId) {
        this.hcId = hcId;
    }

    /**
     * Appends a trailing slash to a non-empty domain, so "abc" becomes "abc/"; null or an empty
     * string is returned unchanged. The slash is added to the stored raw value on each call, so
     * repeated calls never double it.
     */
    public String getDeskDomain() {
        String domain = deskDomain;
        if(!TextUtils.isEmpty(deskDomain)) {
            StringBuilder deskDomainBuffer = new StringBuilder();
            deskDomainBuffer.append(deskDomain).append("/");
            domain = deskDomainBuffer.toString();
        }
        return domain;
    }

    public void setDeskDomain(String deskDomain) {
        this.deskDomain = deskDomain;
    }

    public String getPrimaryLocale() {
        return primaryLocale;
    }

    public void setPrimaryLocale(String primaryLocale) {
        this.primaryLocale = primaryLocale;
    }

    public void setPreferences(JsonObject preferences) {
        this.preferences = preferences;
    }

    public JsonObject getPreferences() {
        return preferences;
    }

    public ArrayList<String> getRootKBCategoryIds() {
        return rootKBCategoryIds;
    }

    public void setRootKBCategoryIds(ArrayList<String> rootKBCategoryIds) {
        this.rootKBCategoryIds = rootKBCategoryIds;
    }

    public ArrayList<String> getCommunityRootCategoryIds() {
        return communityRootCategoryIds;
    }

    public void setCommunityRootCategoryIds(ArrayList<String> communityRootCategoryIds) {
        this.communityRootCategoryIds = communityRootCategoryIds;
    }

    public String getClientAuthDomain() {
        return clientAuthDomain;
    }

    public void setClientAuthDomain(String clientAuthDomain) {
        this.clientAuthDomain = clientAuthDomain;
    }

    public boolean isPushNotifAllowed(){
        return pushNotificationConfiguration;
    }

    // Picks the KB, ticket and community module objects out of the app's module list, once
    private void populateModules(){
        JsonElement modElem = asapAppDetails != null ? asapAppDetails.get("modules") : null;
        // The scan runs only while all three module fields are null, so once any module has been
        // found it is not repeated, even if the others are absent. getAsJsonArray throws
        // IllegalStateException when modules is not a JSON array.
        if(modElem != null && modElem.getAsJsonArray() != null && kbModuleObj == null && communityModuleObj == null && ticketsModuleObj == null){
            List<JsonElement> modulesArray = modElem.getAsJsonArray().asList();
            for(int i=0;i<modulesArray.size();i++){
                // Each module entry must be a JSON object, or getAsJsonObject throws.
                JsonObject moduleObj = modulesArray.get(i).getAsJsonObject();
                if(moduleObj.get("name") != null){
                    String modName = moduleObj.get("name").getAsString();
                    // Names must match exactly, case included. Other names are ignored, and a
                    // later entry with a repeated name replaces the earlier one.
                    switch (modName){
                        case "Knowledge Base":
                            kbModuleObj = moduleObj;
                            break;

                        case "Ticket":
                            ticketsModuleObj = moduleObj;
                            break;

                        case "Community":
                            communityModuleObj = moduleObj;
                            break;
                    }
                }
            }

        }
    }

    /**
     * True only when the module object exists, its status is true and its clients array contains
     * "android"; a null object, a false status or missing clients gives false.
     */
    private boolean checkForStatus(JsonObject obj){
        boolean status = false;
        if(obj != null && obj.get("status") != null && obj.get("status").getAsBoolean() && obj.get("clients") != null ){
            if(obj.get("clients").getAsJsonArray() != null){
                if(containsAndroid(obj)){
                    status = true;
                }
            }
        }

        return status;
    }

    /**
     * Linear scan that stops at the first entry equal to "android", compared case-sensitively as a
     * string; a missing or empty clients array gives false.
     */
    private boolean containsAndroid(JsonObject obj){
        boolean containsAndroid = false;
        JsonArray clients = obj.get("clients") != null ? obj.get("clients").getAsJsonArray() : null;
        if(clients != null){
            for(int i=0;i<clients.size();i++){
                if(clients.get(i) != null && clients.get(i).getAsString().equals("android")){
                    containsAndroid = true;
                    break;
                }
            }
        }
        return containsAndroid;
    }

    /**
     * Returns asapApp.mobilePrivacySettings only when it is a JSON object, otherwise null. Nothing
     * is cached, so every call to the two client getters re-reads it.
     */
    private JsonObject getMobilePrivacySettings(){
        if(asapAppDetails != null && asapAppDetails.get("mobilePrivacySettings") != null && asapAppDetails.get("mobilePrivacySettings") instanceof JsonObject){
            asapAppDetails.get("mobilePrivacySettings").getAsJsonObject();
            return asapAppDetails.get("mobilePrivacySettings").getAsJsonObject();
        }else{
            return null;
        }
    }

    /**
     * Returns null rather than an empty string when the settings object or clientSecret is
     * missing; getClientId does the same for clientId.
     */
    public String getClientSecretId(){
        JsonObject mobilePrivacySettings = getMobilePrivacySettings();
        return mobilePrivacySettings != null && mobilePrivacySettings.get("clientSecret") != null ? mobilePrivacySettings.get("clientSecret").getAsString() : null;
    }

    public String getClientId(){
        JsonObject mobilePrivacySettings = getMobilePrivacySettings();
        return mobilePrivacySettings != null && mobilePrivacySettings.get("clientId") != null ? mobilePrivacySettings.get("clientId").getAsString() : null;
    }

    public BusinessHoursPreference getBusinessHoursPref() {
        return businessHoursPref;
    }

    public void setBusinessHoursPref(BusinessHoursPreference businessHoursPref) {
        this.businessHoursPref = businessHoursPref;
    }

    /**
     * Empty string when preferences or the searchScope key is missing.
     */
    public String getSearchScope(){
        return (preferences != null ? (preferences.get("searchScope") != null ? preferences.get("searchScope").getAsString() : "") : "");
    }
}
