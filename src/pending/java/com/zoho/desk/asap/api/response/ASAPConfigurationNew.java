package com.zoho.desk.asap.api.response;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.util.ArticleFeedbackFormOnDislike;

import java.util.ArrayList;
import java.util.List;

import annotations.SerializedName;

/**
 * Help center and app configuration. Module, appearance and welcome-message objects are not bound
 * to keys; getters derive them from asapAppDetails on first use and cache them.
 */
public class ASAPConfigurationNew {


    @SerializedName("locales")
    private List<ASAPLocale> locales;

    @SerializedName("staticVersion")
    private String kbArticleCSSVersion;

    @SerializedName("appSecretId")
    private String appSecretId;

    @SerializedName("helpCenterId")
    private String hcId;

    @SerializedName("helpCenterURL")
    private String helpcenterURL;

    @SerializedName("deskDomain")
    private String deskDomain;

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

    @SerializedName("preferences")
    private JsonObject preferences;

    @SerializedName("chatSDKAccessKey")
    private JsonObject chatSDKAccessKey;

    @SerializedName("chatSDKAppKey")
    private JsonObject chatSDKAppKey;

    @SerializedName("chatSDKAppKeyWithDC")
    private JsonObject chatSDKAppKeyWithDC;

    @SerializedName("asapApp")
    private JsonObject asapAppDetails;

    @SerializedName("asapPreferences")
    private JsonObject asapPreferences;

    @SerializedName("kbRootCategoryIds")
    private ArrayList<String> rootKBCategoryIds;

    @SerializedName("communityRootCategoryIds")
    private ArrayList<String> communityRootCategoryIds;

    /**
     * These caches are filled by the getters below. Replacing asapAppDetails later does not reset
     * them.
     */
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
     * Only a non-null result is cached. While the key is missing or not a JSON object, the lookup
     * repeats on every call and returns null.
     */
    public JsonObject getDefaultWelcomeMessageObj(){
        if(welcomeMsgObj != null){
            return  welcomeMsgObj;
        }
        welcomeMsgObj = asapAppDetails != null && asapAppDetails.u("defaultWelcomeMessages") != null && asapAppDetails.u("defaultWelcomeMessages") instanceof JsonObject ? asapAppDetails.u("defaultWelcomeMessages").p() : null;
        return  welcomeMsgObj;
    }

    public JsonObject getAppAppearance() {
        if(appAppearance != null){
            return appAppearance;
        }
        // Both "botAppearence" and its "webAppAppearence" must be JSON objects; otherwise the
        // result is null.
        appAppearance = asapAppDetails != null && asapAppDetails.u("botAppearence") != null && asapAppDetails.u("botAppearence") instanceof JsonObject && asapAppDetails.u("botAppearence").p().u("webAppAppearence") != null && asapAppDetails.u("botAppearence").p().u("webAppAppearence") instanceof JsonObject ? asapAppDetails.u("botAppearence").p().u("webAppAppearence").p() : null;
        return appAppearance;
    }

    /**
     * False when asapPreferences or the key is missing.
     */
    public boolean canShowAgentPhoto(){
        return (asapPreferences != null && asapPreferences.u("isAgentPhotoEnabled") != null) && asapPreferences.u("isAgentPhotoEnabled").g();
    }

    /**
     * Empty string, not null, when there is no welcome object or no greeting key.
     */
    public String getGreetingMessage(){
        JsonObject welcomeMsgObj = getDefaultWelcomeMessageObj();
        return (welcomeMsgObj != null && welcomeMsgObj.u("greetingMessage") != null ? welcomeMsgObj.u("greetingMessage").q() : "");
    }

    public String getIntroMessage(){
        JsonObject welcomeMsgObj = getDefaultWelcomeMessageObj();
        return (welcomeMsgObj != null && welcomeMsgObj.u("introMessage") != null ? welcomeMsgObj.u("introMessage").q() : "");
    }

    public String getHeaderLogoURL(){
        JsonObject appAppearance = getAppAppearance();
        return (appAppearance.u("headerLogoUrl") != null && appAppearance.u("headerLogoUrl").q() != null ? appAppearance.u("headerLogoUrl").q() : "");
    }

    public String getWallpaperURL(){
        JsonObject appAppearance = getAppAppearance();
        return (appAppearance.u("wallpaperUrl") != null && appAppearance.u("wallpaperUrl").q() != null ? appAppearance.u("wallpaperUrl").q() : "");
    }

    public String getAppId(){
        return asapAppDetails != null && asapAppDetails.u("id") != null ? asapAppDetails.u("id").q() : null;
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
     * "-1" is treated the same as a missing id. For example, departmentId "-1" returns "", and
     * "42" returns "42".
     */
    public String getDepartmentId(){
        return asapAppDetails != null && asapAppDetails.u("departmentId") != null && asapAppDetails.u("departmentId").q() != null && !asapAppDetails.u("departmentId").q().equals("-1") ? asapAppDetails.u("departmentId").q() : "";
    }

    /**
     * Defaults to true when preferences or the key is absent. The other visibility flags below do
     * the same, except account tickets, which defaults to false.
     */
    public boolean isKBVisisble(){
       return (preferences != null && preferences.u("isKBVisible") != null) ? preferences.u("isKBVisible").g() : true;
    }

    public boolean isForumsVisible(){
        return (preferences != null && preferences.u("isForumsVisible") != null) ? preferences.u("isForumsVisible").g() : true;
    }

    /**
     * Returns false only when guestUserAccessRestriction has submitTicket set to true. With no
     * preferences, guests may submit.
     */
    public boolean showSubmitTicketForGuest(){
        if(preferences != null){
            JsonElement submitTicket = ((JsonObject) preferences.a.get("guestUserAccessRestriction")).u("submitTicket");
            return !((submitTicket != null) && submitTicket.g());
        }
        return true;
    }

    public boolean isTagsVisible(){
        return (preferences != null && preferences.u("isTagsVisible") != null) ? preferences.u("isTagsVisible").g() : true;
    }

    public boolean isHelpCenterPublic(){
        return (preferences != null && preferences.u("isHelpCenterPublic") != null) ? preferences.u("isHelpCenterPublic").g() : true;
    }

    public boolean isSelfSignUpEnabled(){
        return (preferences != null && preferences.u("isSelfSignUpEnabled") != null) ? preferences.u("isSelfSignUpEnabled").g() : true;
    }

    public boolean isAccountsTicketsEnabled(){
        return (preferences != null && preferences.u("isAccountTicketsVisible") != null) ? preferences.u("isAccountTicketsVisible").g() : false;
    }

    public String getForumCategoryId(){
        return forumCategoryId;
    }

    /**
     * The HIDE name is used only when preferences itself is null.
     */
    public String showFeedbackFormOnDislike(){
        return preferences != null ? preferences.u("articleFeedbackFormOnDislike").q() : ArticleFeedbackFormOnDislike.HIDE.name();
    }

    /**
     * Only the "android" entry of the per-platform key object is read. Returns "" when the object
     * or entry is missing; the other chat keys behave the same way.
     */
    public String getChatSDKAccessKey() {
        return chatSDKAccessKey != null && chatSDKAccessKey.u("android") != null ? chatSDKAccessKey.u("android").q() : "";
    }

    public boolean isLiveChatEnabled() {
        return (asapPreferences != null && asapPreferences.u("isLiveChatEnabled") != null) && asapPreferences.u("isLiveChatEnabled").g();
    }

    public String getChatSDKAppKey() {
        return chatSDKAppKey!= null && chatSDKAppKey.u("android") != null ? chatSDKAppKey.u("android").q() : "";
    }

    public String getChatSDKAppKeyWithDC() {
        return chatSDKAppKeyWithDC != null && chatSDKAppKeyWithDC.u("android") != null ? chatSDKAppKeyWithDC.u("android").q() : "";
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

    public boolean showZohoTag(){
        JsonObject appAppearance = getAppAppearance();
        return appAppearance.u("showZohoTag") != null && appAppearance.u("showZohoTag").g();
    }

    public JsonObject getBotConfigDetails() {
        return botConfigDetails;
    }

    /**
     * True only when "ziaBots" and its "isEnabled" are both present and isEnabled is true.
     * isZiaGuideEnabled applies the same rule to "ziaGuides".
     */
    public boolean isZiaBotEnabled() {
        return botConfigDetails != null && botConfigDetails.u("ziaBots") != null &&
                botConfigDetails.u("ziaBots").p().u("isEnabled") != null && botConfigDetails.u("ziaBots").p().u("isEnabled").g();
    }

    public boolean isZiaGuideEnabled() {
        return botConfigDetails != null && botConfigDetails.u("ziaGuides") != null &&
                botConfigDetails.u("ziaGuides").p().u("isEnabled") != null && botConfigDetails.u("ziaGuides").p().u("isEnabled").g();
    }

    public void setBotConfigDetails(JsonObject botConfigDetails) {
        this.botConfigDetails = botConfigDetails;
    }

    /**
     * Declared after its accessors; the annotation binds it to the "botConfigDetails" key.
     */
    @SerializedName("botConfigDetails")
    private JsonObject botConfigDetails;

    public boolean isSecondaryContactsEnabled() {
        return (preferences != null && preferences.u("isSecondaryContactsEnabled") != null) && preferences.u("isSecondaryContactsEnabled").g();
    }

    /**
     * Enabled only when the module's status is true and its clients array lists "android". A
     * missing module counts as disabled.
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

    public String getDeskDomain() {
        if(!TextUtils.isEmpty(deskDomain)) {
            StringBuilder deskDomainBuffer = new StringBuilder();
            deskDomainBuffer.append(deskDomain).append("/");
            deskDomain = deskDomainBuffer.toString();
        }
        return deskDomain;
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

    /**
     * The primitive field defaults to false when the payload does not set it.
     */
    public boolean isPushNotifAllowed(){
        return pushNotificationConfiguration;
    }

    // Picks the KB, ticket and community module objects out of the app's module list, once
    private void populateModules(){
        JsonElement modElem = asapAppDetails.u("modules");
        // The scan runs only while all three module fields are null. Once any one is found, the
        // list is never rescanned, so a module absent at that point stays null.
        if(modElem != null && modElem.j() != null && kbModuleObj == null && communityModuleObj == null && ticketsModuleObj == null){
            ArrayList<JsonElement> modulesArray = modElem.j().a;
            for(int i=0;i<modulesArray.size();i++){
                JsonObject moduleObj = modulesArray.get(i).p();
                if(moduleObj.u("name") != null){
                    String modName = moduleObj.u("name").q();
                    // Names match exactly and are case-sensitive. Unknown names are ignored, and a
                    // later duplicate replaces an earlier one.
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
     * Requires a present, true "status" and a "clients" value that is an array containing
     * "android".
     */
    private boolean checkForStatus(JsonObject obj){
        boolean status = false;
        if(obj != null && obj.u("status") != null && obj.u("status").g() && obj.u("clients") != null ){
            if(obj.u("clients").j() != null){
                if(containsAndroid(obj)){
                    status = true;
                }
            }
        }

        return status;
    }

    private boolean containsAndroid(JsonObject obj){
        boolean containsAndroid = false;
        JsonArray clients = obj.u("clients") != null ? obj.u("clients").j() : null;
        if(clients != null){
            for(int i=0;i<clients.a.size();i++){
                // Exact, case-sensitive comparison; the loop stops at the first match.
                if(clients.a.get(i) != null && clients.a.get(i).q().equals("android")){
                    containsAndroid = true;
                    break;
                }
            }
        }
        return containsAndroid;
    }

    /**
     * Null unless "mobilePrivacySettings" holds a JSON object.
     */
    private JsonObject getMobilePrivacySettings(){
        if(asapAppDetails != null && asapAppDetails.u("mobilePrivacySettings") != null && asapAppDetails.u("mobilePrivacySettings") instanceof JsonObject){
            asapAppDetails.u("mobilePrivacySettings").p();
            return asapAppDetails.u("mobilePrivacySettings").p();
        }else{
            return null;
        }
    }

    /**
     * Returns null rather than "" when the setting is absent; getClientId does the same.
     */
    public String getClientSecretId(){
        JsonObject mobilePrivacySettings = getMobilePrivacySettings();
        return mobilePrivacySettings != null && mobilePrivacySettings.u("clientSecret") != null ? mobilePrivacySettings.u("clientSecret").q() : null;
    }

    public String getClientId(){
        JsonObject mobilePrivacySettings = getMobilePrivacySettings();
        return mobilePrivacySettings != null && mobilePrivacySettings.u("clientId") != null ? mobilePrivacySettings.u("clientId").q() : null;
    }

    public BusinessHoursPreference getBusinessHoursPref() {
        return businessHoursPref;
    }

    public void setBusinessHoursPref(BusinessHoursPreference businessHoursPref) {
        this.businessHoursPref = businessHoursPref;
    }

    /**
     * Empty string when preferences or "searchScope" is missing.
     */
    public String getSearchScope(){
        return (preferences != null ? (preferences.u("searchScope") != null ? preferences.u("searchScope").q() : "") : "");
    }
}
