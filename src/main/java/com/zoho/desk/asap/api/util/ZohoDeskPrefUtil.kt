/*
 * Keeps the SDK's app, help-center, chat, push and user settings in memory fields. The fields are
 * backed by an encrypted SharedPreferences file, while user identity values live as key/value rows
 * in the user data table. Most getters load lazily: while the field is null, empty or false, they
 * read the store and cache what they find. Most savers write the field and the store together. The
 * constructor builds the encrypted store and then runs a one-time move of the legacy plain file.
 * getInstance hands out one shared object. checkAndSaveAppCredentials calls clearPreference when
 * the org or app id changes, and clearPreference wipes everything except the org and app ids,
 * which it writes back at the end.
 */
package com.zoho.desk.asap.api.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import androidx.room.SharedSQLiteStatement
import com.zoho.desk.asap.api.localdata.ASAPCoreDatabase
import com.zoho.desk.asap.api.localdata.UserDataItem
import com.zoho.desk.asap.api.response.ASAPConfiguration
import com.zoho.desk.asap.api.response.ASAPLocale
import com.zoho.desk.asap.api.response.BusinessHoursPreference
import com.zoho.desk.asap.api.response.CommunityPreference
import com.zoho.desk.asap.api.response.DeskUserProfile
import com.zoho.desk.asap.api.response.ZDPHCPreferences
import crypt.CryptException
import app.crypt.CryptHelper
import database.DatabaseProvider
import keys.KeyConfig
import store.OrgStore
import java.lang.reflect.Type
import java.util.Date

/**
 * Not thread-safe beyond getInstance: fields and editors are touched without locks, so callers on
 * several threads can see a field and its stored value out of step.
 */
class ZohoDeskPrefUtil(context: Context) {

    /**
     * Holds the application context when one is available, so the shared instance does not keep an
     * Activity alive.
     */
    private val context: Context
    /**
     * A var because clearPreference may replace it with a freshly created store after a failed
     * clear.
     */
    private var preferences: SharedPreferences

    /**
     * -1 marks "not loaded"; getOrgId rereads storage on every call while it stays -1.
     */
    private var orgId: Long = -1L
    private var appId: String? = null
    /**
     * An empty string marks "not loaded"; getAsapId reads storage only while this is empty.
     */
    private var asapAppId: String = ""
    private var gcWidgetId: String = ""
    private var gcOrgId: String = ""
    private var deskKey: String? = null
    private var helpCenterId: String? = null
    /**
     * For the Boolean caches below, getters reread storage only while the field is false, so a
     * cached true is returned as is and a stored false costs a preference read on each call.
     */
    private var isKbVisible: Boolean = false
    private var isForumVisible: Boolean = false
    private var isHelpCenterPublic: Boolean = false
    private var isPushAllowed: Boolean = false
    private var isInitFetchDone: Boolean = false
    private var isSignedIn: Boolean = false
    private var isPushRegistered: Boolean = false
    private var isCCTicketsEnabled: Boolean = false
    private var isAccountsTicketsEnabled: Boolean = false
    private var displayButtonForGuest: Boolean = false
    private var isTagsVisible: Boolean = false
    private var isKBAvailForAndroid: Boolean = false
    private var isCommunityAvailForAndroid: Boolean = false
    /**
     * Starts true, so isTicketsAvailForAndroid() returns true without reading storage until
     * saveConfiguration or clearPreference assigns it.
     */
    private var isTicketsAvailForAndroid: Boolean = true
    private var showFeedbackFormOnDislike: String? = null
    private var searchScope: String? = null
    private var kbArticleCSSVersion: String? = null
    private var helpCenterURL: String? = null
    private var gcLanguage: String? = null
    private var departmentId: String? = null
    private var fcmToken: String? = null
    private var insId: String? = null
    private var userTimeZone: String? = null
    private var currentUserId: String? = null
    private var currentUserEmail: String? = null
    private var currentUserName: String? = null
    private var currentUserPhotoURL: String? = null
    private var currentUserPhone: String? = null
    private var currentUserMobile: String? = null
    private var chatSDKAppKey: String? = null
    private var chatSDKAccessKey: String? = null
    private var answerBotBotId: String? = null
    private var zbmBotId: String? = null
    /**
     * Memory only: never written to storage, so it is false again after a process restart.
     */
    private var isLiveChatInitiated: Boolean = false
    /**
     * Memory only; getBusinessHoursPreference does not read storage, so this is null until
     * saveConfiguration runs in the current process.
     */
    private var businessHoursPreference: BusinessHoursPreference? = null
    private var kbRootCategoryIds: Set<String>? = null
    private var communityRootCategoryIds: Set<String>? = null
    private var primaryLocale: String? = null
    private var locales: List<ASAPLocale?>? = null
    /**
     * -1 marks "not loaded"; the stored default is 0, so a loaded value is never -1 unless -1 was
     * saved.
     */
    private var newLoginAfterScopeMigration: Int = -1
    private var introMessage: String? = null
    private var greetingMessage: String? = null
    private var headerLogoURL: String? = null
    private var wallpaperURL: String? = null
    /**
     * These three start true and their getters reread only when false, so they stay true until
     * saveConfiguration or a stored false replaces them.
     */
    private var showZohoTag: Boolean = true
    private var isAgentTransferFromGCEnabled: Boolean = true
    private var isAgentTransferFromZIAEnabled: Boolean = true
    private var kbDisplayName: String? = null
    private var communityDisplayName: String? = null
    private var ticketsDisplayName: String? = null
    private var gcDisplayName: String? = null
    private var siqDisplayName: String? = null
    private var answerBotDisplayName: String? = null
    private var zbmDisplayName: String? = null
    /**
     * isArticleTimeVisible() and isArticleAuthorInfoVisible() return these fields without reading
     * storage, so after a restart they hold these starting values until saveHCPreferences runs.
     */
    private var isArticleTimeVisible: Boolean = false
    private var isArticleAuthorInfoVisible: Boolean = true
    private var isPayLoadEncryptionEnabled: Boolean = false

    init {
        // Falls back to the given context if applicationContext is null.
        val appContext = context.applicationContext ?: context
        this.context = appContext
        // The store must exist before the migration, because the migration reads and writes its
        // done flag there.
        preferences = createEncryptedPreferences()
        migrateLegacyPreferences()
    }

    // Moves values from the old unencrypted preference file into the encrypted one
    fun migrateLegacyPreferences() {
        // The done flag is kept in the new store, so once set the legacy file is not scanned
        // again.
        if (preferences.getBoolean("isLegacyPrefMigrationDone", false)) {
            return
        }

        val legacyPrefs = context.getSharedPreferences("ZohoDeskASAPSDK", Context.MODE_PRIVATE)
        // getAll returns a snapshot map, so later edits to the legacy file do not change this
        // loop.
        val allItems = legacyPrefs.all
        if (allItems.isNotEmpty()) {
            val newPrefs = preferences
            val editor = newPrefs.edit()
            for ((key, value) in allItems) {
                // Each stored type is copied with the matching put call; values of any other type
                // are skipped.
                when (value) {
                    is Int -> editor.putInt(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Long -> editor.putLong(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Set<*> -> {
                        // Only String members are carried over; other members of a stored set are
                        // dropped.
                        val stringSet = HashSet<String>()
                        for (item in value) {
                            if (item is String) {
                                stringSet.add(item)
                            }
                        }
                        editor.putStringSet(key, stringSet)
                    }
                    is String -> editor.putString(key, value)
                }
            }
            // The flag goes into the same editor as the copied values, so it lands in the same
            // commit.
            editor.putBoolean("isLegacyPrefMigrationDone", true)
            // commit is synchronous and returns success. The legacy keys are removed only after
            // the copy is on disk; on failure, neither the copy nor the flag is saved and the next
            // construction tries again.
            if (editor.commit()) {
                val legacyEditor = legacyPrefs.edit()
                // Removes exactly the keys that were copied, leaving any key added to the legacy
                // file after the snapshot.
                for (key in allItems.keys) {
                    legacyEditor.remove(key)
                }
                legacyEditor.apply()
            }
        } else {
            // An empty legacy file just gets marked done, with nothing to copy or remove.
            preferences.edit().putBoolean("isLegacyPrefMigrationDone", true).apply()
        }
    }

    /**
     * Opens the encrypted file, creating or reusing a master key in the Android keystore.
     */
    fun createEncryptedPreferences(): SharedPreferences {
        return try {
            // Returns the alias of an AES-256-GCM master key, generating it on first use.
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            // Key names use AES256-SIV, which is deterministic, so the same name always maps to
            // the same stored entry; values use AES256-GCM.
            EncryptedSharedPreferences.create(
                    "ZohoDeskASAPSDKEncrypted",
                    masterKeyAlias,
                    context,
                    PrefKeyEncryptionScheme.AES256_SIV,
                    PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Any failure while building the encrypted store returns an ordinary private
            // preferences file under the same name, so callers always get a working
            // SharedPreferences.
            context.getSharedPreferences("ZohoDeskASAPSDKEncrypted", Context.MODE_PRIVATE)
        }
    }

    fun clearPreference() {
        // The org and app ids are read before the wipe (loading them from storage if needed) so
        // saveAppData can write them back at the end.
        val orgId = getOrgId()
        val appId = getAppId()
        getHelpCenterURL()

        // From here to the end of the field resets, every cache goes back to a starting value, so
        // the getters reread storage (or the user table) on their next call.
        this.orgId = -1L
        this.appId = null
        this.asapAppId = ""
        this.gcWidgetId = ""
        this.gcOrgId = ""
        //clear api key cache also
        this.deskKey = null
        this.isInitFetchDone = false

        this.departmentId = null
        this.gcLanguage = null
        this.kbRootCategoryIds = null
        this.communityRootCategoryIds = null

        this.isForumVisible = false
        this.isKbVisible = false
        this.isHelpCenterPublic = false

        userTimeZone = null
        this.currentUserId = null
        this.currentUserEmail = null
        this.currentUserName = null
        this.currentUserPhone = null
        this.currentUserMobile = null
        this.currentUserPhotoURL = null
        this.kbArticleCSSVersion = null
        this.helpCenterURL = null
        this.isSignedIn = false
        this.fcmToken = null
        this.insId = null
        this.isPushRegistered = false
        this.isPushAllowed = false
        this.isLiveChatInitiated = false
        this.chatSDKAppKey = null
        this.chatSDKAccessKey = null
        this.answerBotBotId = null
        this.zbmBotId = null
        this.businessHoursPreference = null
        this.primaryLocale = null
        this.locales = null
        this.isAccountsTicketsEnabled = false
        this.isCCTicketsEnabled = false
        this.showFeedbackFormOnDislike = null
        this.displayButtonForGuest = false
        this.isTagsVisible = false
        this.helpCenterId = null
        this.searchScope = null
        this.isKBAvailForAndroid = false
        this.isCommunityAvailForAndroid = false
        this.isTicketsAvailForAndroid = false
        introMessage = null
        greetingMessage = null
        headerLogoURL = null
        wallpaperURL = null
        showZohoTag = true
        isAgentTransferFromZIAEnabled = true
        isAgentTransferFromGCEnabled = true
        isArticleAuthorInfoVisible = true
        isArticleTimeVisible = true

        // The domain comes from ZohoDeskAPIImpl and feeds an OrgStore only when none is
        // registered.
        var baseUrl = ZohoDeskAPIImpl.getDomainFromResponse(context)
        var orgStore = OrgStore.instance
        // With no registered OrgStore, one is built for this org so its stored keys can be cleared
        // below.
        if (orgStore == null) {
            // drop a trailing slash from the domain
            if (baseUrl.substring(baseUrl.length - 1) == "/") {
                // A domain whose last character is '/' loses that one character; any other domain
                // is used unchanged.
                baseUrl = baseUrl.substring(0, baseUrl.length - 1)
            }
            orgStore = OrgStore(context, orgId, baseUrl)
            OrgStore.instance = orgStore
        }
        // Clears the stored crypt keys for this org and then unregisters the OrgStore, so the next
        // use builds a new one.
        try {
            CryptHelper.clearStoredKeys(orgStore.context as Context, orgStore.config as KeyConfig)
            // Only reached when clearStoredKeys returns normally; on CryptException the reset
            // carries on and OrgStore.instance keeps its value.
            OrgStore.instance = null
        } catch (e: CryptException) {
        }

        // remove all stored user data rows
        val userDataDao = DatabaseProvider.getDatabase(context).userDataDao()
        (userDataDao.database as ASAPCoreDatabase).assertNotSuspendingTransaction()
        val deleteStatement = userDataDao.deleteAllStatement as SharedSQLiteStatement
        // The shared statement is acquired from its pool and must be released in the finally
        // below, whatever happens.
        val statement = deleteStatement.acquire()
        val database = userDataDao.database as ASAPCoreDatabase
        // The delete runs inside a transaction; setTransactionSuccessful marks it to commit, and
        // endTransaction commits or rolls back.
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            // Releases the statement after endTransaction, so the pooled statement is returned
            // even if the delete throws.
            deleteStatement.release(statement)
        }

        // Clearing the store also drops the legacy-migration done flag; the migration runs from
        // init, so it is next checked when a new instance is built.
        try {
            val prefEditor = this.preferences.edit()
            prefEditor.clear()
            prefEditor.apply()
        } catch (e: Exception) {
            // If editing the encrypted store throws, the same file is cleared as plain preferences
            // with a synchronous commit, and a fresh encrypted store is then created over it.
            context.getSharedPreferences("ZohoDeskASAPSDKEncrypted", Context.MODE_PRIVATE)
                .edit().clear().commit()
            this.preferences = createEncryptedPreferences()
        }

        // Writes back the org and app ids captured at the start, so later credential checks
        // compare against them.
        this.saveAppData(orgId, appId)
    }

    /**
     * Uses commit rather than apply, so the flag is on disk when this returns.
     */
    fun isInitFetchDone(status: Boolean) {
        this.isInitFetchDone = status
        val prefEditor = preferences.edit()
        prefEditor.putBoolean(IS_INIT_FETCH_DONE, status)
        prefEditor.commit()
    }

    /**
     * Memory only; saveConfiguration also sets this back to false.
     */
    fun isLiveChatInitiated(status: Boolean) {
        this.isLiveChatInitiated = status
    }

    fun isPushRegistered(status: Boolean) {
        this.isPushRegistered = status
        val editor = preferences.edit()
        editor.putBoolean(IS_PUSH_REGISTERED, status)
        editor.apply()
    }

    /**
     * Sets the signed-in flag in memory only; IS_SIGNED_IN in preferences is not written. Stores
     * three user rows: email, user id and time zone.
     */
    fun saveUserDetails(
        timeZone: String?,
        userZuid: String?,
        emailId: String?,
        isSignedIn: Boolean
    ) {
        this.userTimeZone = timeZone
        this.currentUserId = userZuid
        this.currentUserEmail = emailId
        this.isSignedIn = isSignedIn
        // Name, phone, mobile and photo rows are left as they were; only setUserPref writes those.
        val userData: MutableList<UserDataItem> =
            ArrayList()
        val emailItem = UserDataItem()
        emailItem.key = EMAIL
        emailItem.value = emailId
        val zuidItem = UserDataItem()
        zuidItem.key = ZUID
        zuidItem.value = currentUserId
        val usertzItem =
            UserDataItem()
        usertzItem.key = USER_TIMEZONE
        usertzItem.value = timeZone
        userData.add(emailItem)
        userData.add(zuidItem)
        userData.add(usertzItem)
        DatabaseProvider.getDatabase(context).userDataDao().insertAll(userData)
    }

    /**
     * Marks the user as signed in and writes seven user data rows. It then passes the profile on to
     * chat setup.
     */
    fun setUserPref(deskUser: DeskUserProfile) {
        currentUserId = deskUser.getId()
        userTimeZone = deskUser.getTimeZone()
        this.currentUserId = deskUser.getId()
        this.currentUserEmail = deskUser.getEmailId()
        this.currentUserName = deskUser.getFullName()
        this.currentUserPhone = deskUser.getPhone()
        this.currentUserMobile = deskUser.getMobile()
        this.currentUserPhotoURL = deskUser.getPhotoURL()
        // Memory only; the stored IS_SIGNED_IN flag is written by setUserSignedIn, not here.
        this.isSignedIn = true
        val userData: MutableList<UserDataItem> =
            ArrayList()
        val emailItem = UserDataItem()
        emailItem.key = EMAIL
        emailItem.value = currentUserEmail
        val zuidItem = UserDataItem()
        zuidItem.key = ZUID
        zuidItem.value = currentUserId
        val usertzItem =
            UserDataItem()
        usertzItem.key = USER_TIMEZONE
        usertzItem.value = userTimeZone
        val phoneItem = UserDataItem()
        phoneItem.key = "phone"
        phoneItem.value = currentUserPhone
        val mobileItem = UserDataItem()
        mobileItem.key = "mobile"
        mobileItem.value = currentUserMobile
        val photoItem = UserDataItem()
        photoItem.key = "userPhotoURL"
        photoItem.value = currentUserPhotoURL
        val nameItem = UserDataItem()
        nameItem.key = USER_NAME
        nameItem.value = currentUserName
        userData.add(emailItem)
        userData.add(zuidItem)
        userData.add(usertzItem)
        userData.add(phoneItem)
        userData.add(mobileItem)
        userData.add(photoItem)
        userData.add(nameItem)
        DatabaseProvider.getDatabase(context).userDataDao().insertAll(userData)
        // Called after the rows are inserted, so chat setup runs once the user data is stored.
        ZohoDeskAPIImpl.getInstance().checkAndSetUserDetailsToChat(deskUser)
    }

    /**
     * The department id is always written. Each category set is written only when the config has
     * one, so a null list keeps the earlier cached and stored set.
     */
    fun saveCategoryIds(config: ASAPConfiguration) {
        this.departmentId = config.departmentId
        val categoryIdsEditor = preferences.edit()
        categoryIdsEditor.putString(
            DEPARTMENT_ID,
            departmentId
        )
        if (config.rootKBCategoryIds != null) {
            // HashSet copies the list, so later changes to the config's list do not reach the
            // cache or the set handed to putStringSet.
            this.kbRootCategoryIds = HashSet(config.rootKBCategoryIds)
            categoryIdsEditor.putStringSet(
                KB_CATEGORY_IDS,
                kbRootCategoryIds
            )
        }
        if (config.communityRootCategoryIds != null) {
            this.communityRootCategoryIds = HashSet(config.communityRootCategoryIds)
            categoryIdsEditor.putStringSet(
                COMMUNITY_CATEGORY_IDS,
                communityRootCategoryIds
            )
        }
        categoryIdsEditor.apply()
    }

    /**
     * A cached true is returned directly; otherwise the stored flag is read, with false when
     * absent.
     */
    fun isInitFetchDone(): Boolean {
        if (!isInitFetchDone) {
            isInitFetchDone = preferences.getBoolean(IS_INIT_FETCH_DONE, false)
        }
        return isInitFetchDone
    }

    fun isLiveChatInitiated(): Boolean {
        return isLiveChatInitiated
    }

    /**
     * Same pattern: true is cached for good; false rereads storage on each call.
     */
    fun isPushRegistered(): Boolean {
        if (!isPushRegistered) {
            isPushRegistered = preferences.getBoolean(IS_PUSH_REGISTERED, false)
        }
        return isPushRegistered
    }

    /**
     * Updates the in-memory caches first, then writes everything in one editor. The domains, the
     * GC-enabled flag, the asap app id and the GC widget and org ids are stored but not cached
     * here; getAsapId, getGCWidgetId and getGCOrgId read them from storage only while their field
     * is empty.
     */
    fun saveConfiguration(config: ASAPConfiguration) {
        this.isInitFetchDone = true
        this.helpCenterURL = config.helpcenterURL
        this.kbArticleCSSVersion = config.kbArticleCSSVersion
        this.isPushAllowed = config.isPushNotifAllowed
        // A new configuration always marks live chat as not yet started.
        this.isLiveChatInitiated = false
        this.chatSDKAccessKey = config.SIQChatAccessKey
        this.chatSDKAppKey = config.SIQChatAppKey
        this.answerBotBotId = config.answerBotBotId
        this.zbmBotId = config.ZBMBotId
        this.businessHoursPreference = config.businessHoursPref
        this.primaryLocale = config.primaryLocale
        this.locales = config.locales
        this.helpCenterId = config.helpCenterId
        this.isKBAvailForAndroid = config.isKBEnabledForAndroid
        this.isCommunityAvailForAndroid = config.isCommunityEnabledForAndroid
        this.isTicketsAvailForAndroid = config.isTicketsEnabledForAndroid
        this.introMessage = config.introMessage
        this.greetingMessage = config.greetingMessage
        this.headerLogoURL = config.headerLogoURL
        this.wallpaperURL = config.wallpaperURL
        this.showZohoTag = config.showZohoTag()
        this.isAgentTransferFromGCEnabled = config.isAgentTransferFromGC
        this.isAgentTransferFromZIAEnabled = config.isAgentTransferFromZIA
        this.kbDisplayName = config.KBDisplayName
        this.communityDisplayName = config.communityDisplayName
        this.ticketsDisplayName = config.ticketsDisplayName
        this.siqDisplayName = config.SIQDisplayName
        this.gcDisplayName = config.GCDisplayName
        this.answerBotDisplayName = config.answerBotDisplayName
        this.zbmDisplayName = config.ZBMDisplayName

        val gson = Gson()
        val prefEditor = preferences.edit()
        // In SharedPreferences, putString with a null value removes the key, so null config
        // strings make the getters fall back to their defaults.
        prefEditor.putString(HELPCENTER_URL, config.helpcenterURL)
        prefEditor.putString(KBARTICLE_CSS_VERSION, config.kbArticleCSSVersion)
        prefEditor.putBoolean(IS_PUSH_ALLOWED, config.isPushNotifAllowed)
        prefEditor.putBoolean(IS_INIT_FETCH_DONE, true)
        prefEditor.putString(CHAT_APP_KEY, config.SIQChatAppKey)
        prefEditor.putString(CHAT_ACCESS_KEY, config.SIQChatAccessKey)
        prefEditor.putString(ANSWER_BOT_BOT_ID, config.answerBotBotId)
        prefEditor.putString(ZBM_BOT_ID, config.ZBMBotId)
        prefEditor.putString(DESK_DOMAIN, config.deskDomain)
        prefEditor.putString(PRIMARY_LOCALE, config.primaryLocale)
        // The locale list is stored as JSON built with the generic list type, so getLocales can
        // parse it back into ASAPLocale items.
        prefEditor.putString(LOCALES, gson.toJson(config.locales, LocaleListTypeToken().type))
        prefEditor.putBoolean(IS_GC_ENABLED, config.isGCEnabledForAndroid)
        prefEditor.putString(ASAP_APP_ID, config.appId)
        prefEditor.putString(GC_WIDGETID, config.GCWidgetId)
        prefEditor.putString(GC_ORGID, config.GCOrgId)
        prefEditor.putBoolean(IS_KB_AVAIL_AND, config.isKBEnabledForAndroid)
        prefEditor.putBoolean(IS_COMM_AVAIL_AND, config.isCommunityEnabledForAndroid)
        prefEditor.putBoolean(IS_TICKETS_AVAIL_AND, config.isTicketsEnabledForAndroid)
        prefEditor.putString(INTRO_MESSAGE, config.introMessage)
        prefEditor.putString(GREETING_MESSAGE, config.greetingMessage)
        prefEditor.putString(HEADER_LOGO_URL, config.headerLogoURL)
        prefEditor.putString(WALLPAPER_URL, config.wallpaperURL)
        prefEditor.putBoolean(SHOW_ZOHO_TAG, config.showZohoTag())
        prefEditor.putBoolean(IS_AGENT_TRANSFER_GC, config.isAgentTransferFromGC)
        prefEditor.putBoolean(IS_AGENT_TRANSFER_ZIA, config.isAgentTransferFromZIA)
        prefEditor.putString(IM_DOMAIN, config.IMDomain)
        prefEditor.putString(GC_DOMAIN, config.GCDomain)
        prefEditor.putString(KB_DISPLAY_NAME, config.KBDisplayName)
        prefEditor.putString(COMMUNITY_DISPLAY_NAME, config.communityDisplayName)
        prefEditor.putString(TICKETS_DISPLAY_NAME, config.ticketsDisplayName)
        prefEditor.putString(SIQ_DISPLAY_NAME, config.SIQDisplayName)
        prefEditor.putString(GC_DISPLAY_NAME, config.GCDisplayName)
        prefEditor.putString(ANSWER_BOT_DISPLAY_NAME, config.answerBotDisplayName)
        prefEditor.putString(ZBM_DISPLAY_NAME, config.ZBMDisplayName)
        // apply writes asynchronously; the caches above already hold the new values, so reads in
        // this process see them at once.
        prefEditor.apply()
    }

    /**
     * Compares against stored values, not caches. It clears when a non-empty stored app id differs
     * from appId, or a stored org other than -1 differs from orgId. Example: stored "a1" and org
     * 5, then a call with ("a1", 7) clears because the org differs; on first run (stored "" and
     * -1), nothing is cleared.
     */
    fun checkAndSaveAppCredentials(orgId: Long, appId: String?) {
        val savedAppId = preferences.getString(APP_ID, "")
        val savedOrg = preferences.getLong(ORG_ID, -1L)
        // && binds tighter than ||, so this reads as (app id stored and different) or (org stored
        // and different).
        if ((!TextUtils.isEmpty(savedAppId)) && savedAppId != appId || (savedOrg != -1L) && savedOrg != orgId) {
            // Order: data-clear contract, network cache, local preferences, then IAM. After that,
            // saveAppData records the new ids whether or not a clear happened.
            ZohoDeskAPIImpl.getInstance().triggerCleardataContract(context, true)
            ZohoDeskAPIImpl.checkAndClearNetworkCache()
            clearPreference()
            ZohoDeskAPIImpl.getInstance(context).checkAndClearIAM()
        }
        saveAppData(orgId, appId)
    }

    /**
     * Stores an empty string instead of removing the key, so getGCLanguage returns "" and rereads
     * storage on every call until a language is set.
     */
    fun clearGCLanguage() {
        this.gcLanguage = null
        val prefEditor = preferences.edit()
        prefEditor.putString(GC_LANGUAGE, "")
        prefEditor.apply()
    }

    fun getAnswerBotBotId(): String? {
        // TextUtils.isEmpty treats null and "" alike, so an empty cached value always triggers a
        // read; here the stored default is null.
        if (TextUtils.isEmpty(answerBotBotId)) {
            answerBotBotId = preferences.getString(ANSWER_BOT_BOT_ID, null)
        }
        return answerBotBotId
    }

    fun getAnswerBotDisplayName(): String? {
        if (TextUtils.isEmpty(answerBotDisplayName)) {
            answerBotDisplayName = preferences.getString(ANSWER_BOT_DISPLAY_NAME, null)
        }
        return answerBotDisplayName
    }

    fun getAppId(): String? {
        if (TextUtils.isEmpty(appId)) {
            // Absent key yields "", which stays "not loaded" and is reread on the next call.
            appId = preferences.getString(APP_ID, "")
        }
        return appId
    }

    fun getAsapId(): String {
        if (asapAppId.isEmpty()) {
            asapAppId = preferences.getString(ASAP_APP_ID, "") ?: ""
        }
        return asapAppId
    }

    fun getBusinessHoursPreference(): BusinessHoursPreference? {
        // Memory only; no stored copy is read.
        return businessHoursPreference
    }

    /**
     * When no time is stored, this records the current time but still returns 0. Example: first
     * call returns 0 and saves now; the next call returns that saved time.
     */
    fun getCacheClearedTime(): Long {
        val time = preferences.getLong(IMG_CLEARED_TIME, 0L)
        if (time == 0L) {
            setCacheClearedTime(Date().time)
        }
        return time
    }

    fun getChatSDKAccessKey(): String? {
        if (TextUtils.isEmpty(chatSDKAccessKey)) {
            chatSDKAccessKey = preferences.getString(CHAT_ACCESS_KEY, null)
        }
        return chatSDKAccessKey
    }

    fun getChatSDKAppKey(): String? {
        if (TextUtils.isEmpty(chatSDKAppKey)) {
            chatSDKAppKey = preferences.getString(CHAT_APP_KEY, null)
        }
        return chatSDKAppKey
    }

    fun getCommunityDefaultType(): String? {
        // Read from storage on every call; "" when never set.
        return preferences.getString(COMMUNITY_DEFAULT_TYPE, "")
    }

    fun getCommunityDisplayName(): String? {
        if (TextUtils.isEmpty(communityDisplayName)) {
            communityDisplayName = preferences.getString(COMMUNITY_DISPLAY_NAME, null)
        }
        return communityDisplayName
    }

    /**
     * Reads the same field and key as getKBRootCategIds.
     */
    val kbRootCategIds: Set<String>?
        get() {
            // Null check only, so an empty stored set is cached and not reread.
            if (kbRootCategoryIds == null) {
                kbRootCategoryIds = preferences.getStringSet(KB_CATEGORY_IDS, null)
            }
            return kbRootCategoryIds
        }

    fun getCommunityRootCategIds(): Set<String>? {
        if (communityRootCategoryIds == null) {
            communityRootCategoryIds = preferences.getStringSet(COMMUNITY_CATEGORY_IDS, null)
        }
        return communityRootCategoryIds
    }

    fun getCommunityTypes(): JsonArray {
        // Gson returns null for an empty string, so a missing value gives a new empty JsonArray;
        // malformed JSON would throw from fromJson.
        val json = preferences.getString(COMMUNITY_ALLOWED_TYPES, "")
        return Gson().fromJson(
            json,
            JsonArray::class.java
        ) as JsonArray? ?: JsonArray()
    }

    /**
     * User values come from the user data table, not preferences; once non-empty they are served
     * from the cache until clearPreference.
     */
    fun getCurrentUserEmailID(): String? {
        if (TextUtils.isEmpty(currentUserEmail)) {
            currentUserEmail = DatabaseProvider.getDatabase(context).userDataDao().getValue(EMAIL)
        }
        return currentUserEmail
    }

    fun getCurrentUserID(): String? {
        if (TextUtils.isEmpty(currentUserId)) {
            currentUserId = DatabaseProvider.getDatabase(context).userDataDao().getValue(ZUID)
        }
        return currentUserId
    }

    fun getCurrentUserMobile(): String? {
        if (TextUtils.isEmpty(currentUserMobile)) {
            currentUserMobile = DatabaseProvider.getDatabase(context).userDataDao().getValue("mobile")
        }
        return currentUserMobile
    }

    fun getCurrentUserName(): String? {
        if (TextUtils.isEmpty(currentUserName)) {
            currentUserName = DatabaseProvider.getDatabase(context).userDataDao().getValue(USER_NAME)
        }
        return currentUserName
    }

    fun getCurrentUserPhone(): String? {
        if (TextUtils.isEmpty(currentUserPhone)) {
            currentUserPhone = DatabaseProvider.getDatabase(context).userDataDao().getValue("phone")
        }
        return currentUserPhone
    }

    /**
     * The photo URL is read from the user data table, under the key that setUserPref writes.
     */
    fun getCurrentUserPhotoURL(): String? {
        if (TextUtils.isEmpty(currentUserPhotoURL)) {
            currentUserPhotoURL = DatabaseProvider.getDatabase(context).userDataDao().getValue("userPhotoURL")
        }
        return currentUserPhotoURL
    }

    fun getDepartmentId(): String? {
        if (TextUtils.isEmpty(departmentId)) {
            // Absent key yields "", so the next call reads storage again.
            departmentId = preferences.getString(DEPARTMENT_ID, "")
        }
        return departmentId
    }

    fun getDeskDomain(): String? {
        // Not cached; read on every call, "" when absent.
        return preferences.getString(DESK_DOMAIN, "")
    }

    fun getDeskKey(): String? {
        // Memory only: set by setDeskKey and cleared by clearPreference, so it is null after a
        // restart until setDeskKey runs again.
        return deskKey
    }

    fun getFcmToken(): String? {
        if (TextUtils.isEmpty(fcmToken)) {
            // Absent token yields "", which stays "not loaded" and is reread next time.
            fcmToken = preferences.getString(FCM_TOKEN, "")
        }
        return fcmToken
    }

    fun getGCDomain(): String? {
        return preferences.getString(GC_DOMAIN, "")
    }

    fun getGCLanguage(): String? {
        if (TextUtils.isEmpty(gcLanguage)) {
            gcLanguage = preferences.getString(GC_LANGUAGE, "")
        }
        return gcLanguage
    }

    fun getGCOrgId(): String {
        if (gcOrgId.isEmpty()) {
            // The Elvis operator turns a null from getString into "", keeping the non-null field
            // type.
            gcOrgId = preferences.getString(GC_ORGID, "") ?: ""
        }
        return gcOrgId
    }

    fun getGCWidgetId(): String {
        if (gcWidgetId.isEmpty()) {
            gcWidgetId = preferences.getString(GC_WIDGETID, "") ?: ""
        }
        return gcWidgetId
    }

    fun getGcDisplayName(): String? {
        if (TextUtils.isEmpty(gcDisplayName)) {
            gcDisplayName = preferences.getString(GC_DISPLAY_NAME, null)
        }
        return gcDisplayName
    }

    fun getGreetingMsg(): String? {
        // Null check, so a stored empty greeting is cached and not reread.
        if (greetingMessage == null) {
            greetingMessage = preferences.getString(GREETING_MESSAGE, null)
        }
        return greetingMessage
    }

    fun getHCId(): String? {
        // Null check, so an empty string read here is cached and kept.
        if (helpCenterId == null) {
            helpCenterId = preferences.getString(HELPCENTER_ID, "")
        }
        return helpCenterId
    }

    fun getHelpCenterURL(): String? {
        if (TextUtils.isEmpty(helpCenterURL)) {
            helpCenterURL = preferences.getString(HELPCENTER_URL, "")
        }
        return helpCenterURL
    }

    fun getHelpURLForPayLoadEncryption(): String? {
        if (TextUtils.isEmpty(helpCenterURL)) {
            this.helpCenterURL = preferences.getString(HELPCENTER_URL, "")
        }
        // When no help-center URL is cached or stored, the result is ZohoDeskAPIImpl.getDomain();
        // that fallback is not cached.
        return if (TextUtils.isEmpty(helpCenterURL)) {
            ZohoDeskAPIImpl.getDomain()
        } else helpCenterURL
    }

    fun getI18Labels(): String? {
        // Defaults to "en_us" when no labels language was saved.
        return preferences.getString(
            I18_LABELS_LANGUAGE,
            "en_us"
        )
    }

    fun getI18LabelsVersionNumber(): Int {
        // 0 means no labels version has been saved.
        return preferences.getInt(I18_LABELS_VERSION_NUMBER, 0)
    }

    fun getI18TimeZone(): String? {
        return preferences.getString(
            I18_TIMEZONE_LANGUAGE,
            "en_us"
        )
    }

    fun getI18TimeZoneVersionNumber(): Int {
        // 0 means no time zone data version has been saved.
        return preferences.getInt(I18_TIMEZONE_VERSION_NUMBER, 0)
    }

    fun getIMDomain(): String? {
        return preferences.getString(IM_DOMAIN, "")
    }

    fun getInsId(): String? {
        if (TextUtils.isEmpty(insId)) {
            insId = preferences.getString(INS_ID, "")
        }
        return insId
    }

    fun getIntroMsg(): String? {
        if (introMessage == null) {
            introMessage = preferences.getString(INTRO_MESSAGE, null)
        }
        return introMessage
    }

    fun getKBRootCategIds(): Set<String>? {
        if (kbRootCategoryIds == null) {
            kbRootCategoryIds = preferences.getStringSet(KB_CATEGORY_IDS, null)
        }
        return kbRootCategoryIds
    }

    fun getKbArticleCSSVersion(): String? {
        if (TextUtils.isEmpty(kbArticleCSSVersion)) {
            // "v1" is used when the key is absent, including after saveConfiguration stored a null
            // version (which removes the key).
            kbArticleCSSVersion = preferences.getString(KBARTICLE_CSS_VERSION, "v1")
        }
        return kbArticleCSSVersion
    }

    fun getKbDisplayName(): String? {
        if (TextUtils.isEmpty(kbDisplayName)) {
            kbDisplayName = preferences.getString(KB_DISPLAY_NAME, null)
        }
        return kbDisplayName
    }

    fun getLocales(): List<ASAPLocale?>? {
        val list = locales
        // Reparses whenever the cache is null or empty; the "[]" default parses to an empty list,
        // so with nothing stored every call parses again.
        if (list == null || list.isEmpty()) {
            locales = Gson().fromJson<List<ASAPLocale?>>(
                preferences.getString(LOCALES, "[]"),
                LocaleListTypeToken().type
            ) as List<ASAPLocale?>
        }
        return locales
    }

    fun getLogoURL(): String? {
        if (headerLogoURL == null) {
            headerLogoURL = preferences.getString(HEADER_LOGO_URL, null)
        }
        return headerLogoURL
    }

    fun getNewLoginAfterScopeMigration(): Int {
        // -1 is the unloaded marker; storage is read with default 0.
        if (newLoginAfterScopeMigration == -1) {
            newLoginAfterScopeMigration = preferences.getInt(IS_NEW_LOGIN_AFTER_SCOPE, 0)
        }
        return newLoginAfterScopeMigration
    }

    fun getOrgId(): Long {
        if (orgId == -1L) {
            // A stored -1, or no stored value, leaves the field at -1, so the next call reads
            // storage again.
            orgId = preferences.getLong(ORG_ID, -1L)
        }
        return orgId
    }

    /**
     * Writes made through this editor skip the caches, so getters whose field already holds a
     * value keep returning the cached value.
     */
    fun getPrefEditor(): SharedPreferences.Editor {
        return preferences.edit()
    }

    fun getPrimaryLocale(): String? {
        // Null check only, so an empty stored locale is cached.
        if (primaryLocale == null) {
            primaryLocale = preferences.getString(PRIMARY_LOCALE, "")
        }
        return primaryLocale
    }

    fun getSearchScope(): String? {
        if (TextUtils.isEmpty(searchScope)) {
            searchScope = preferences.getString(SEARCH_SCOPE, "")
        }
        return searchScope
    }

    fun getSiqDisplayName(): String? {
        if (TextUtils.isEmpty(siqDisplayName)) {
            siqDisplayName = preferences.getString(SIQ_DISPLAY_NAME, null)
        }
        return siqDisplayName
    }

    fun getTicketsDisplayName(): String? {
        if (TextUtils.isEmpty(ticketsDisplayName)) {
            ticketsDisplayName = preferences.getString(TICKETS_DISPLAY_NAME, null)
        }
        return ticketsDisplayName
    }

    fun getUserTimeZone(): String? {
        if (TextUtils.isEmpty(userTimeZone)) {
            // Read from the user data table under the same key saveUserDetails and setUserPref
            // write.
            userTimeZone = DatabaseProvider.getDatabase(context).userDataDao().getValue(USER_TIMEZONE)
        }
        return userTimeZone
    }

    fun getWallPaperURL(): String? {
        if (wallpaperURL == null) {
            // Null check, so an empty stored URL is cached.
            wallpaperURL = preferences.getString(WALLPAPER_URL, null)
        }
        return wallpaperURL
    }

    fun getZbmDisplayName(): String? {
        if (TextUtils.isEmpty(zbmDisplayName)) {
            zbmDisplayName = preferences.getString(ZBM_DISPLAY_NAME, null)
        }
        return zbmDisplayName
    }

    fun getzBMBotId(): String? {
        if (TextUtils.isEmpty(zbmBotId)) {
            zbmBotId = preferences.getString(ZBM_BOT_ID, null)
        }
        return zbmBotId
    }

    fun isAccountsTicketsEnabled(): Boolean {
        if (!isAccountsTicketsEnabled) {
            isAccountsTicketsEnabled = preferences.getBoolean(IS_ACCOUNTS_TICKETS_ENABLED, false)
        }
        return isAccountsTicketsEnabled
    }

    fun isAgentTransferFromGC(): Boolean {
        if (!isAgentTransferFromGCEnabled) {
            // Stored default is true, so with no stored value the getter turns true and stops
            // rereading.
            isAgentTransferFromGCEnabled = preferences.getBoolean(IS_AGENT_TRANSFER_GC, true)
        }
        return isAgentTransferFromGCEnabled
    }

    fun isAgentTransferFromZIA(): Boolean {
        if (!isAgentTransferFromZIAEnabled) {
            isAgentTransferFromZIAEnabled = preferences.getBoolean(IS_AGENT_TRANSFER_ZIA, true)
        }
        return isAgentTransferFromZIAEnabled
    }

    fun isAnswerBotEnabled(): Boolean {
        // Enabled whenever a bot id is cached or stored, as any non-empty id counts.
        return !TextUtils.isEmpty(getAnswerBotBotId())
    }

    fun isArticleAuthorInfoVisible(): Boolean {
        // Memory only; these return whatever saveHCPreferences or clearPreference last set.
        return isArticleAuthorInfoVisible
    }

    fun isArticleTimeVisible(): Boolean {
        return isArticleTimeVisible
    }

    fun isCCTicketsEnabled(): Boolean {
        if (!isCCTicketsEnabled) {
            isCCTicketsEnabled = preferences.getBoolean(IS_CC_TICKETS_ENABLED, false)
        }
        return isCCTicketsEnabled
    }

    fun isCommunityAvailForAndroid(): Boolean {
        if (!isCommunityAvailForAndroid) {
            isCommunityAvailForAndroid = preferences.getBoolean(IS_COMM_AVAIL_AND, false)
        }
        return isCommunityAvailForAndroid
    }

    fun isForumVisible(): Boolean {
        if (!isForumVisible) {
            isForumVisible = preferences.getBoolean(IS_FORUM_VISIBLE, false)
        }
        return isForumVisible
    }

    fun isGCEnabled(): Boolean {
        // Needs both a widget id and an org id; the stored IS_GC_ENABLED flag is not consulted.
        return !TextUtils.isEmpty(getGCWidgetId()) && !TextUtils.isEmpty(getGCOrgId())
    }

    fun isHelpCenterPublic(): Boolean {
        if (!isHelpCenterPublic) {
            isHelpCenterPublic = preferences.getBoolean(IS_HELP_CENTER_PUBLIC, false)
        }
        return isHelpCenterPublic
    }

    fun isKBAvailForAndroid(): Boolean {
        if (!isKBAvailForAndroid) {
            isKBAvailForAndroid = preferences.getBoolean(IS_KB_AVAIL_AND, false)
        }
        return isKBAvailForAndroid
    }

    fun isKBVisisble(): Boolean {
        if (!isKbVisible) {
            isKbVisible = preferences.getBoolean(IS_KB_VISIBLE, false)
        }
        return isKbVisible
    }

    fun isPayloadEncryptionEnabled(): Boolean {
        if (!isPayLoadEncryptionEnabled) {
            isPayLoadEncryptionEnabled = preferences.getBoolean(IS_ARTICLE_AUTHOR_INFO_VISIBLE, false)
        }
        return isPayLoadEncryptionEnabled
    }

    fun isPushAllowed(): Boolean {
        if (!isPushAllowed) {
            isPushAllowed = preferences.getBoolean(IS_PUSH_ALLOWED, false)
        }
        return isPushAllowed
    }

    fun isTagsVisible(): Boolean {
        if (!isTagsVisible) {
            isTagsVisible = preferences.getBoolean(IS_TAGS_VISIBLE, false)
        }
        return isTagsVisible
    }

    fun isTicketsAvailForAndroid(): Boolean {
        if (!isTicketsAvailForAndroid) {
            isTicketsAvailForAndroid = preferences.getBoolean(IS_TICKETS_AVAIL_AND, false)
        }
        return isTicketsAvailForAndroid
    }

    fun isUserSignedIn(): Boolean {
        if (!isSignedIn) {
            isSignedIn = preferences.getBoolean(IS_SIGNED_IN, false)
        }
        return isSignedIn
    }

    fun isZBMEnabled(): Boolean {
        return !TextUtils.isEmpty(getzBMBotId())
    }

    /**
     * apply is asynchronous; the fields are set first, so getAppId and getOrgId see the new values
     * at once.
     */
    fun saveAppData(orgId: Long, appId: String?) {
        this.appId = appId
        this.orgId = orgId
        val editor = preferences.edit()
        editor.putString(APP_ID, appId)
        editor.putLong(ORG_ID, orgId)
        editor.apply()
    }

    fun saveChatKeys(appKey: String?, accessKey: String?) {
        this.chatSDKAppKey = appKey
        this.chatSDKAccessKey = accessKey
        val prefEditor = preferences.edit()
        prefEditor.putString(CHAT_APP_KEY, appKey)
        prefEditor.putString(CHAT_ACCESS_KEY, accessKey)
        prefEditor.apply()
    }

    /**
     * Caches each help-center value, then writes the flags in one editor. searchScope is cached
     * but not written, so after a restart getSearchScope reads only what was stored earlier.
     */
    fun saveHCPreferences(hcPreferences: ZDPHCPreferences) {
        val prefEditor = preferences.edit()
        isAccountsTicketsEnabled = hcPreferences.isAccountsTicketsEnabled()
        isCCTicketsEnabled = hcPreferences.isSecondaryContactsEnabled()
        showFeedbackFormOnDislike = hcPreferences.showFeedbackFormOnDislike()
        displayButtonForGuest = hcPreferences.showSubmitTicketForGuest()
        isForumVisible = hcPreferences.isForumsVisible()
        isKbVisible = hcPreferences.isKBVisible()
        isHelpCenterPublic = hcPreferences.isHelpCenterPublic()
        searchScope = hcPreferences.getSearchScope()
        isArticleTimeVisible = hcPreferences.isArticleTimeVisible()
        isArticleAuthorInfoVisible = hcPreferences.isArticleAuthorInfoVisible()
        isPayLoadEncryptionEnabled = hcPreferences.isPayLoadEncryptionEnabled()
        prefEditor.putBoolean(IS_FORUM_VISIBLE, hcPreferences.isForumsVisible())
        prefEditor.putBoolean(IS_KB_VISIBLE, hcPreferences.isKBVisible())
        prefEditor.putBoolean(
            IS_HELP_CENTER_PUBLIC,
            hcPreferences.isHelpCenterPublic()
        )
        prefEditor.putBoolean(
            IS_ACCOUNTS_TICKETS_ENABLED,
            hcPreferences.isAccountsTicketsEnabled()
        )
        prefEditor.putBoolean(
            IS_CC_TICKETS_ENABLED,
            hcPreferences.isSecondaryContactsEnabled()
        )
        prefEditor.putString(
            SHOW_FEEDBACK_FORM,
            hcPreferences.showFeedbackFormOnDislike()
        )
        prefEditor.putBoolean(
            DISPLAY_BUTTON_FOR_GUEST,
            hcPreferences.showSubmitTicketForGuest()
        )
        prefEditor.putBoolean(IS_TAGS_VISIBLE, hcPreferences.isTagsVisible())
        prefEditor.putBoolean(
            IS_ARTICLE_TIME_VISIBLE,
            hcPreferences.isArticleTimeVisible()
        )
        prefEditor.putBoolean(
            IS_ARTICLE_AUTHOR_INFO_VISIBLE,
            hcPreferences.isArticleAuthorInfoVisible()
        )
        prefEditor.putBoolean(
            IS_ARTICLE_AUTHOR_INFO_VISIBLE,
            hcPreferences.isPayLoadEncryptionEnabled()
        )
        prefEditor.apply()
    }

    /**
     * The CSS version is written to storage only; kbArticleCSSVersion is not updated, so
     * getKbArticleCSSVersion keeps returning a non-empty cached version.
     */
    fun saveHelpCenterPreferences(
        isKbVisble: Boolean,
        isForumsVisible: Boolean,
        isHelpCenterPublic: Boolean,
        cssVersion: String?
    ) {
        this.isKbVisible = isKbVisble
        this.isForumVisible = isForumsVisible
        this.isHelpCenterPublic = isHelpCenterPublic
        val prefEditor = preferences.edit()
        prefEditor.putBoolean(IS_FORUM_VISIBLE, isForumVisible)
        prefEditor.putBoolean(IS_KB_VISIBLE, isKbVisible)
        prefEditor.putBoolean(IS_HELP_CENTER_PUBLIC, this.isHelpCenterPublic)
        prefEditor.putString(KBARTICLE_CSS_VERSION, cssVersion)
        prefEditor.apply()
    }

    fun saveI18ResourceData(language: String?, version: Int) {
        val prefEditor = preferences.edit()
        prefEditor.putString(I18_LABELS_LANGUAGE, language)
        prefEditor.putInt(I18_LABELS_VERSION_NUMBER, version)
        // commit makes the language and version reach disk together before returning.
        prefEditor.commit()
    }

    fun saveI18TimeZoneData(language: String?, version: Int) {
        val prefEditor = preferences.edit()
        prefEditor.putString(I18_TIMEZONE_LANGUAGE, language)
        prefEditor.putInt(I18_TIMEZONE_VERSION_NUMBER, version)
        prefEditor.commit()
    }

    /**
     * Caches and stores all four push values in one editor.
     */
    fun savePushDetails(
        isPushAllowed: Boolean,
        isPushRegistered: Boolean,
        insId: String?,
        fcmToken: String?
    ) {
        this.isPushAllowed = isPushAllowed
        this.isPushRegistered = isPushRegistered
        this.insId = insId
        this.fcmToken = fcmToken
        val prefEditor = preferences.edit()
        prefEditor.putString(FCM_TOKEN, fcmToken)
        prefEditor.putString(INS_ID, insId)
        prefEditor.putBoolean(IS_PUSH_ALLOWED, isPushAllowed)
        prefEditor.putBoolean(IS_PUSH_REGISTERED, isPushRegistered)
        prefEditor.apply()
    }

    /**
     * Writes single KB and community category ids under their own keys; the cached category sets
     * and their set keys are untouched.
     */
    fun saveSingleDeptDetails(departmentId: String?, kbCatId: String?, communityCatId: String?) {
        this.departmentId = departmentId
        val prefEditor = preferences.edit()
        prefEditor.putString(DEPARTMENT_ID, departmentId)
        prefEditor.putString(KB_CATEGORY_ID, kbCatId)
        prefEditor.putString(COMMUNITY_CATEGORY_ID, communityCatId)
        prefEditor.apply()
    }

    fun setCacheClearedTime(value: Long) {
        // Stores the time under the key getCacheClearedTime reads.
        val ed = preferences.edit()
        ed.putLong(IMG_CLEARED_TIME, value)
        ed.apply()
    }

    fun setCommunityPreferences(communityPreference: CommunityPreference) {
        val prefEditor = preferences.edit()
        prefEditor.putString(
            COMMUNITY_DEFAULT_TYPE,
            communityPreference.getDefaultTopicType()
        )
        // The topic types are stored via toString(), and getCommunityTypes parses that text back
        // as a JSON array.
        prefEditor.putString(COMMUNITY_ALLOWED_TYPES, communityPreference.getTopicTypes().toString())
        prefEditor.apply()
    }

    /**
     * Order: keep the app secret, cache and store categories and configuration, start live chat
     * with the chat keys, then init IAM. The categories and configuration are saved again only
     * when IAM init returns true.
     */
    fun setDeskKey(config: ASAPConfiguration) {
        this.deskKey = config.appSecretId
        saveCategoryIds(config)
        saveConfiguration(config)
        ZohoDeskAPIImpl.getInstance(context.applicationContext)
            .checkAndInitLiveChat(config.SIQChatAppKey, config.SIQChatAccessKey)
        val iamInitialized = ZohoDeskAPIImpl.getInstance(context.applicationContext).initIAMSDK(
            config.clientId,
            config.clientSecretId,
            config.portalId,
            config.clientAuthDomain,
            config.staticPath
        )
        if (iamInitialized) {
            saveCategoryIds(config)
            saveConfiguration(config)
        }
    }

    fun setFcmToken(fcmToken: String?) {
        this.fcmToken = fcmToken
        val editor = preferences.edit()
        editor.putString(FCM_TOKEN, fcmToken)
        editor.apply()
    }

    /**
     * Unlike clearGCLanguage, a null here removes the stored key.
     */
    fun setGCLanguage(gcLanguage: String?) {
        val prefEditor = preferences.edit()
        this.gcLanguage = gcLanguage
        prefEditor.putString(GC_LANGUAGE, gcLanguage)
        prefEditor.apply()
    }

    fun setInsId(insId: String?) {
        this.insId = insId
        val editor = preferences.edit()
        editor.putString(INS_ID, insId)
        editor.apply()
    }

    fun setNewLoginAfterScopeMigration(status: Int) {
        this.newLoginAfterScopeMigration = status
        val prefEditor = preferences.edit()
        prefEditor.putInt(IS_NEW_LOGIN_AFTER_SCOPE, status)
        // commit, so the status is on disk before returning.
        prefEditor.commit()
    }

    fun setUserSignedIn(status: Boolean) {
        this.isSignedIn = status
        val prefEditor = preferences.edit()
        prefEditor.putBoolean(IS_SIGNED_IN, status)
        // Writes the stored flag that isUserSignedIn falls back to when the field is false.
        prefEditor.apply()
    }

    fun showFeedbackFormOnDislike(): String? {
        if (showFeedbackFormOnDislike == null) {
            // Null check; with no stored value the default is
            // ArticleFeedbackFormOnDislike.SHOW.key.
            showFeedbackFormOnDislike = preferences.getString(SHOW_FEEDBACK_FORM, ArticleFeedbackFormOnDislike.SHOW.key)
        }
        return showFeedbackFormOnDislike
    }

    fun showSubmitTicketForGuest(): Boolean {
        if (!displayButtonForGuest) {
            displayButtonForGuest = preferences.getBoolean(DISPLAY_BUTTON_FOR_GUEST, false)
        }
        return displayButtonForGuest
    }

    fun showZohoTag(): Boolean {
        if (!showZohoTag) {
            // Stored default is true, so this only returns false when false is stored.
            showZohoTag = preferences.getBoolean(SHOW_ZOHO_TAG, true)
        }
        return showZohoTag
    }

    /**
     * An anonymous TypeToken subclass keeps the generic element type, so Gson maps JSON items to
     * ASAPLocale rather than to maps; each access builds a new token.
     */
    private class LocaleListTypeToken
    {
        val type: Type
        get()= object : TypeToken<List<ASAPLocale?>?>() {

        }.type
    }

    companion object {
        /**
         * Suppressed because a static field holds a context; the instance keeps the application
         * context taken in init when one is available.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: ZohoDeskPrefUtil? = null
        /**
         * These public keys also serve as row keys in the user data table.
         */
        val EMAIL: String = "email"
        val ZUID: String = "zuId"
        val USER_TIMEZONE: String = "userTZ"
        val USER_PHOTO_URL: String = "photoURL"
        val USER_NAME: String = "userName"
        val HELPCENTER_URL: String = "helpCenterURL"
        private val DEPARTMENT_ID: String = "departmentId"
        val APP_ID: String = "appId"
        val ORG_ID: String = "orgId"
        private val KB_CATEGORY_ID: String = "kbCategoryId"
        private val KB_CATEGORY_IDS: String = "kbCategoryIds"
        private val COMMUNITY_CATEGORY_ID: String = "communityCategoryId"
        private val COMMUNITY_CATEGORY_IDS: String = "communityCategoryIds"
        private val PRIMARY_LOCALE: String = "primaryLocale"
        private val LOCALES: String = "locales"
        private val IS_FORUM_VISIBLE: String = "isForumVisible"
        private val IS_KB_VISIBLE: String = "isKbVisible"
        private val IS_HELP_CENTER_PUBLIC: String = "isHelpcenterPublic"
        private val IS_PUSH_ALLOWED: String = "isPushAllowed"
        private val IS_INIT_FETCH_DONE: String = "isInitFetchDone"
        private val FCM_TOKEN: String = "fcmToken"
        private val INS_ID: String = "insId"
        private val IS_PUSH_REGISTERED: String = "isPushRegistered"
        private val IS_CC_TICKETS_ENABLED: String = "isSecondaryTicketsEnabled"
        private val IS_ACCOUNTS_TICKETS_ENABLED: String = "isTeamTicketsEnabled"
        private val SHOW_FEEDBACK_FORM: String = "showFeedbackFormOnDislike"
        private val IS_TAGS_VISIBLE: String = "isTagsVisible"
        private val IS_ARTICLE_TIME_VISIBLE: String = "isArticleTimeVisible"
        private val IS_ARTICLE_AUTHOR_INFO_VISIBLE: String = "isArticleAuthorInfoVisible"
        private val HELPCENTER_ID: String = "hcId"
        private val DISPLAY_BUTTON_FOR_GUEST: String = "showSubmitTicketForGuest"
        private val IS_GC_ENABLED: String = "isGcEnabled"
        private val CHAT_APP_KEY: String = "chatAppKey"
        private val CHAT_ACCESS_KEY: String = "chatAccessKey"
        private val ANSWER_BOT_BOT_ID: String = "answerBotBotId"
        private val ZBM_BOT_ID: String = "zbmBotId"
        private val DESK_DOMAIN: String = "deskDomain"
        private val IM_DOMAIN: String = "imDomain"
        private val GC_DOMAIN: String = "gcDomain"
        private val KBARTICLE_CSS_VERSION: String = "kbArticleCSSVersion"
        private val HEADER_LOGO_URL: String = "logoURL"
        private val WALLPAPER_URL: String = "wallPaperURL"
        private val IS_KB_AVAIL_AND: String = "isKBAvailForAnd"
        private val IS_COMM_AVAIL_AND: String = "isCommAvailForAnd"
        private val IS_TICKETS_AVAIL_AND: String = "isTicketsAvailForAnd"
        private val SEARCH_SCOPE: String = "searchScope"
        private val IMG_CLEARED_TIME: String = "imgClearedTime"
        private val SHOW_ZOHO_TAG: String = "showZohoTag"
        private val IS_AGENT_TRANSFER_GC: String = "isAgentTransferFromGC"
        private val IS_AGENT_TRANSFER_ZIA: String = "isAgentTransferFromZIA"
        private val GC_LANGUAGE: String = "gcLanguage"
        private val INTRO_MESSAGE: String = "introMsg"
        private val GREETING_MESSAGE: String = "greetMsg"
        private val KB_DISPLAY_NAME: String = "kbDisplayName"
        private val COMMUNITY_DISPLAY_NAME: String = "communityDisplayName"
        private val TICKETS_DISPLAY_NAME: String = "ticketsDisplayName"
        private val GC_DISPLAY_NAME: String = "gcDisplayName"
        private val SIQ_DISPLAY_NAME: String = "siqDisplayName"
        private val ANSWER_BOT_DISPLAY_NAME: String = "answerBotDisplayName"
        private val ZBM_DISPLAY_NAME: String = "zbmDisplayName"
        private val ASAP_APP_ID: String = "asapAppId"
        private val GC_WIDGETID: String = "gcWidgetId"
        private val GC_ORGID: String = "gcOrgId"
        private val COMMUNITY_DEFAULT_TYPE: String = "communityDefaultType"
        private val COMMUNITY_ALLOWED_TYPES: String = "communityAllowedTypes"
        private val I18_LABELS_LANGUAGE: String = "i18_labels_language"
        private val I18_LABELS_VERSION_NUMBER: String = "i18_labels_version"
        private val I18_TIMEZONE_LANGUAGE: String = "i18_timezone_language"
        private val I18_TIMEZONE_VERSION_NUMBER: String = "i18_timezone_version"
        private val IS_NEW_LOGIN_AFTER_SCOPE: String = "logged_in_after_migration"
        private val IS_SIGNED_IN: String = "isUserSignedIn"

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): ZohoDeskPrefUtil {
            // A null context throws IllegalArgumentException instead of building an instance.
            if (context == null) {
                throw IllegalArgumentException("Context must not be null")
            }
            if (instance == null) {
                // Only the first caller's context is used; later calls ignore their argument.
                instance = ZohoDeskPrefUtil(context)
            }
            return instance!!
        }
    }
}
