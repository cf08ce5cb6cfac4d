/*
 * Holds process-wide state and helpers for the portal UI: a lazily created singleton keeps the
 * language, theme, config flags, callbacks and the submit-ticket form choice that screens read.
 * Every localized lookup goes through getUpdatedContext, so strings follow the chosen language
 * rather than only the device one. Server timestamps are parsed by getDisplayTime, shifted into
 * the user's time zone from preferences, and turned into relative text by calculateTimeElapsed and
 * calculateMonth. Companion functions cover stateless formatting, theme attribute lookups and the
 * init flag shared by init, checkInit and initCheck.
 */
package com.zoho.desk.asap.common.utils

import com.google.gson.JsonArray
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse
import com.zoho.desk.asap.api.response.ASAPLocale
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.sdk.ZPlatformConfiguration
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.theme.ZPlatformThemeType
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.Pair
import android.util.Patterns
import android.webkit.MimeTypeMap
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.load.model.GlideUrl
import org.json.JSONObject
import androidx.core.graphics.drawable.DrawableCompat
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.pow

/**
 * The private constructor forces all access through the companion's getInstance, so the fields
 * below act as shared state for the whole process.
 */
class DeskCommonUtil private constructor() {
    /**
     * Listeners that checkAndHandleNotification calls in insertion order; duplicates are not
     * filtered, so an interface added twice handles each notification twice.
     */
    private val pushNotificationInterfaceArrayList: ArrayList<ZDPortalPushNotificationInterface> = ArrayList()

    var isClipboardDisabled: Boolean = false

    var vibration = false

    var hapticFeedback = false

    var isScreenShotDisabled = false

    /**
     * Defaults used until setThemeBuilder replaces them; getCurrentThemeBuilder picks one of these
     * two according to isDarkTheme.
     */
    private var lightThemeBuilder: ZDPTheme = ZDPTheme.Builder(false).build()

    private var darkThemeBuilder: ZDPTheme = ZDPTheme.Builder(true).build()

    var kbLanguage: String? = null

    /**
     * Written only by getKBLocaleToSend, which sets it to the portal's primary locale or a
     * matching supported locale.
     */
    var kbLocale: String? = null
        private set

    /**
     * Time zone IDs that the zone checks below refuse to use. It starts empty and is filled lazily
     * by getDisplayTime or calculateYearElapsed; only its keys are consulted, never its values.
     */
    var missingTZ: HashMap<String, String> = HashMap()
        private set

    private var currentLocale: Locale? = null

    private var currentConfig: ZDPConfiguration? = null

    var fontBuilder: ZDPFont? = null

    private var eventsCallback: ZDPEventsCallback? = null

    private var languageCallback: ZDPortalLanguageCallback? = null

    private var submitTicketDeptId: String? = null
    private var submitTicketLayoutId: String? = null
    private var submitTicketTitle: String? = null

    var chatInterface: ZDPortalStartChatInterface? = null

    var gcInterface : ZDPDeskChatInterface ? = null

    /**
     * Fetched once when the singleton is built; setLanguage writes the locale into it and
     * getZDPlatformConfiguration hands it out.
     */
    private val platformConfiguration : ZPlatformConfiguration = ZPlatformSDK.getConfiguration("ZohoDeskASAPSDK")

    private var isLogoutRegistered : Boolean = false

    init {
        // Runs once on construction, but registration is skipped when the API instance does not
        // exist yet, so a later explicit call may be needed.
        registerForLogout()
    }

    private var language: String? = null
    /**
     * Lazily falls back to the device's first system locale language, such as "en", when nothing
     * was set. Setting null through setLanguage makes the next call read the system locale again.
     */
    fun getLanguage(): String? {
        if (language == null) {
            // Before API 24 only the single legacy locale field exists, and an empty locale list
            // also falls back to it.
            language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !Resources.getSystem().configuration.locales.isEmpty) {
                Resources.getSystem().configuration.locales.get(0)
            } else {
                Resources.getSystem().configuration.locale
            }.language
        }
        return language
    }

    fun setLanguage(language : String?) {
        // The platform configuration is updated right away so shared UI picks up the new locale; a
        // null language pushes a null locale.
        this.language = language
        platformConfiguration.locale = getLocale()
    }

    /**
     * Splits the stored tag on the first "-" or "_" into language and country: "pt-BR" and "pt_BR"
     * both give Locale("pt", "BR"), "fr" gives Locale("fr"). Returns null when no language was
     * set.
     */
    fun getLocale(): Locale? {
        if (!language.isNullOrEmpty()) {
            val lang = language!!
            return if (lang.contains("-")) {
                Locale(lang.substring(0, lang.indexOf("-")), lang.substring(lang.indexOf("-") + 1))
            }else if(lang.contains("_")){
                Locale(lang.substring(0, lang.indexOf("_")), lang.substring(lang.indexOf("_") + 1))
            }else{
                Locale(lang)
            }
        }
        return null
    }

    var themeType: ZPlatformThemeType = ZPlatformThemeType.SYSTEM
        private set

    var localeChanged = false

    var asapThemeType : ZDPThemeType = ZDPThemeType.SYSTEM
        private set

    /**
     * Keeps the SDK's own theme value and maps it to the platform enum; any value other than DARK
     * or LIGHT maps to SYSTEM.
     */
    fun setThemeType(themeType: ZDPThemeType) {
        asapThemeType = themeType
        this.themeType = when (themeType) {
            ZDPThemeType.DARK -> ZPlatformThemeType.DARK
            ZDPThemeType.LIGHT -> ZPlatformThemeType.LIGHT
            else -> ZPlatformThemeType.SYSTEM
        }
    }

    /**
     * The builder's isDarkMode flag decides which slot it replaces, so setting a light theme never
     * disturbs the dark one.
     */
    fun setThemeBuilder(theme: ZDPTheme) {
        if (theme.isDarkMode) {
            darkThemeBuilder = theme
        } else {
            lightThemeBuilder = theme
        }
    }

    /**
     * Expected to hold the UI night-mode bits from the current configuration; while it stays -1,
     * SYSTEM mode is treated as light.
     */
    var nightModeFlags = -1

    /**
     * Dark when the theme is forced dark, or when it follows the system and nightModeFlags equals
     * UI_MODE_NIGHT_YES; every other case is light.
     */
    fun isDarkTheme(): Boolean {
        if (themeType == ZPlatformThemeType.DARK) {
            return true
        }else if (themeType == ZPlatformThemeType.SYSTEM && nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            return true
        }
        return false
    }

    /**
     * -1 marks "not yet resolved".
     */
    private var deskLayoutColor: Int = -1

    /**
     * Resolved once from the theme attribute and then cached. Because opaque white is also -1 as
     * an Int, a white result is looked up again on every call instead of being cached.
     */
    fun getDeskLayoutColor(context : Context):Int{
        if (deskLayoutColor == -1) {
            deskLayoutColor = getThemeColor(context, R.attr.deskLayoutColor, R.color.desk_light_theme_background)
        }
        return deskLayoutColor
    }

    private val accentColor = -1

    fun addPushNotificationInterface(pushNotificationInterface: ZDPortalPushNotificationInterface) {
        pushNotificationInterfaceArrayList.add(pushNotificationInterface)
    }

    /**
     * Registered as the clear-data contract: it wipes stored preferences, deletes the local
     * attachments directory and clears the network cache.
     */
    private fun clearSDKData(context: Context) {
        ZohoDeskPrefUtil.getInstance(context).clearPreference()
        ZohoDeskAPIImpl.deleteDir(File(context.filesDir, "zoho_desk_asap_attachments"))
        ZohoDeskAPIImpl.checkAndClearNetworkCache()
    }

    /**
     * Each registered interface gets the same payload and icon; with none registered the
     * notification is ignored here.
     */
    fun checkAndHandleNotification(context: Context, data: Map<*, *>, icon: Int) {
        for (pushNotificationInterface in pushNotificationInterfaceArrayList) {
            pushNotificationInterface.handleNotification(context, data, icon)
        }
    }

    /**
     * Collects the upload ids in the map's key iteration order, which for a HashMap is not
     * guaranteed to match the insertion order; null entries are skipped.
     */
    private fun getAttachmentsArray(attachements : HashMap<Int, ASAPAttachmentUploadResponse>) : JsonArray{
        val attachmentIds = JsonArray()
        for (index in attachements.keys) {
            val attachment = attachements[index]
            attachment?.let {
                attachmentIds.add(it.id)
            }
        }
        return attachmentIds
    }

    private fun getReplyData(content : String?): HashMap<String,Any?>{
        return HashMap<String, Any?>().apply {
            put("content", content)
        }
    }

    /**
     * Builds the reply body: "content", plus "isDraft" only when it is true, plus the id array
     * under "attachmentIds" when conversationType is 1 and under "uploads" otherwise. A draft with
     * type 2 gives {content, isDraft=true, uploads=[...]}.
     */
    fun formDataObjectForTicket(content : String?, isDraft : Boolean, attachements : HashMap<Int, ASAPAttachmentUploadResponse>, conversationType : Int) : HashMap<String,Any?> {
        val replyDataMap = getReplyData(content)

        // The flag is left out entirely for non-drafts instead of being sent as false.
        if(isDraft) {
            replyDataMap["isDraft"] = isDraft
        }
        val attachmentArrayKey = if (conversationType == 1) {
            "attachmentIds"
        }else{
            "uploads"
        }

        replyDataMap[attachmentArrayKey] = getAttachmentsArray(attachements)

        return replyDataMap
    }

    /**
     * Topic replies always use the "attachmentIds" key, whatever conversationType is passed.
     */
    fun formDataObjectForTopic(content : String?, attachements : HashMap<Int, ASAPAttachmentUploadResponse>, conversationType : Int) : HashMap<String,Any?> {
        val replyDataMap = getReplyData(content)
        replyDataMap["attachmentIds"] = getAttachmentsArray(attachements)
        return replyDataMap
    }

    /**
     * Turns an elapsed day count into "N days ago" or "N months ago" text by walking month lengths
     * from the current month backwards. Example, on the 15th of a 31-day month: 40 days exceeds
     * 31, leaving 9, the loop does not run, and since 40 > 15 the count becomes 1, giving the
     * singular month text; 20 days gives "20 days ago".
     */
    private fun calculateMonth(days: Long, context: Context): String {
        var month = java.util.Calendar.getInstance().get(Calendar.MONTH)
        val year = java.util.Calendar.getInstance().get(Calendar.YEAR)
        val date = java.util.Calendar.getInstance().get(Calendar.DATE)

        // Gregorian leap rule, so February gets 29 days in leap years.
        val isLeap = (year % 4 == 0 && (year % 100 != 0)) || (year % 400 == 0)

        val monthDays = intArrayOf(31, if (isLeap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        var noOfDays = days
        var noOfMonths = 0
        // Calendar.MONTH is zero-based, matching the index into monthDays.
        var noOFDaysPerMonth: Long = monthDays[month].toLong()

        if (days > noOFDaysPerMonth) {
            noOfDays = days - noOFDaysPerMonth
            while (noOfDays > monthDays[month]) {
                noOfDays -= monthDays[month].toLong()
                // Steps back one month and wraps from January to December.
                if (month - 1 < 0) month = 11 else month -= 1
                noOfMonths++
            }
            // Counts one more month when the span reaches past the start of the current month.
            if (days > date)
                noOfMonths++
            return if (noOfMonths == 1)
                getLocalisedString(context, R.string.DeskPortal_timeformat_month_ago)
            else
                getLocalisedString(context, R.string.DeskPortal_timeformat_months_ago, noOfMonths)
        } else {
            return if (days == 1L)
                getLocalisedString(context, R.string.DeskPortal_timeformat_day_ago)
            else
                getLocalisedString(context, R.string.DeskPortal_timeformat_days_ago, days)
        }
    }

    /**
     * True only for image MIME types other than GIF and TIFF: "photo.PNG" resolves to image/png
     * and passes, while "anim.gif" fails.
     */
    fun isImg(attachmentName : String) : Boolean {
        val mimeType = getAttachmentType(attachmentName)
        return !TextUtils.isEmpty(mimeType) && mimeType!!.startsWith("image/") && !(mimeType.endsWith("gif") || mimeType.endsWith("tiff") || mimeType.endsWith("tif"))
    }

    /**
     * Compacts counts of 1000 or more with a "k" suffix: "1500" becomes "1.5k" and "2000" becomes
     * "2k" because exact thousands use the "#" pattern. "999", empty, null or non-digit input
     * comes back unchanged.
     */
    fun getFormattedCount(value: String?): String? {
        var value = value
        // We need to convert it to long value
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            val valueInNum = value!!.toLong()
            val num = valueInNum.toDouble() / 1000.0
            val numInDecimal = Math.abs(num)
            if (numInDecimal >= 1) {
                // Convert the number to pretty format, append k to it
                // Remove .0 if the number is integer.

                val isInt = valueInNum % 1000 == 0.toLong()
                val df = DecimalFormat(if (isInt) "#" else "#0.0")
                val formattedNumber = df.format(num)
                value = formattedNumber + "k"
            }
        }
        return value
    }

    /**
     * Formats the user-zone-adjusted time from getDisplayTime as day, full month name, year and
     * 12-hour clock in the given locale.
     */
    fun getRelatedTime(context: Context, time: String?, locale: Locale?): String {
        val timeInMillis = getDisplayTime(context, time)
        val value = java.text.SimpleDateFormat("dd MMMM yyyy hh:mm a", locale)
        return value.format(timeInMillis)
    }

    /**
     * Returns the lowercase MIME type for a file name, or null or empty when the extension is
     * unknown.
     */
    fun getAttachmentType(attachmentName: String?): String? {
        var attachmentName = attachmentName
        try {
            // URL-encoding turns spaces and other characters into percent escapes the extension
            // lookup accepts, and the plus sign is swapped for %20 so it is not read as part of
            // the name; on failure the raw name is used.
            attachmentName = URLEncoder.encode(attachmentName, "UTF-8").replace("+", "%20")
        } catch (e: UnsupportedEncodingException) {

        }

        val mimeTypeMap = MimeTypeMap.getSingleton()
        val extension = MimeTypeMap.getFileExtensionFromUrl(attachmentName)

        // Lowercasing makes ".JPG" and ".jpg" resolve alike; Locale.ROOT keeps this independent of
        // the device language.
        val params = if (!TextUtils.isEmpty(extension)) extension.lowercase(Locale.ROOT) else extension

        val mimeTypeFromExtension = mimeTypeMap.getMimeTypeFromExtension(params)

        return if (!TextUtils.isEmpty(mimeTypeFromExtension)) {
            mimeTypeFromExtension!!.lowercase(Locale.getDefault())
        } else mimeTypeFromExtension
    }

    /**
     * Returns an empty list for null or empty input, so callers can always send the result.
     */
    fun getAttachmentIdsListToSend(attachmentList: MutableList<ASAPAttachment>?): ArrayList<String> {
        val attachmentIds = ArrayList<String>()

        attachmentList?.let { attachmentList ->

            if (attachmentList.isNotEmpty()) {
                for (attachment in attachmentList)
                    attachmentIds.add(attachment.getId())
            }
        }

        return attachmentIds
    }

    /**
     * Notifies the language listener only when one is registered; otherwise the change is dropped
     * silently.
     */
    fun checkAndTriggerLanguageChange(langCode : String?, name : ZDeskEvents.ScreenName?){
        languageCallback?.onLanguageChanged(langCode,name)
    }

    /**
     * Forwards an analytics event with a map containing only the non-null parts under the keys
     * EventScreen, EventSource and EventData; nothing happens without a registered callback.
     */
    fun checkAndTriggerEvent(
        eventName: ZDPEvents.EventName,
        eventScreen: ZDPEvents.EventScreen?,
        eventSource: ZDPEvents.EventSource?,
        eventData: String?
    ) {
        if (eventsCallback != null) {
            val map = HashMap<String, String>()
            if (eventScreen != null) {
                map["EventScreen"] = eventScreen.value
            }
            if (eventSource != null) {
                map["EventSource"] = eventSource.value
            }
            if (eventData != null) {
                map["EventData"] = eventData
            }
            eventsCallback!!.onEvent(
                eventName.value,
                    map
            )
        }
    }

    /**
     * Opens the system chooser for plain-text sharing of the URL.
     */
    fun handleShare(url: String, activity: Activity) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(shareIntent, ""))
    }

    /**
     * Resolves the string in the selected language and applies the format arguments; a null
     * context yields an empty string instead of an exception.
     */
    fun getLocalisedString(context: Context?, res: Int, vararg formatArgs: Any?): String {
        return if (context != null) getUpdatedContext(context).resources.getString(res, *formatArgs) else ""
    }

    /**
     * Creates a context whose configuration copies the current one but uses the language from
     * getLocale, so resource lookups follow the SDK language instead of only the device setting.
     */
    private fun getUpdatedContext(c : Context): Context {
        var c = c
        val config = Configuration(c.resources.configuration)
        config.setLocale(getLocale())
        c = c.createConfigurationContext(config)
        return c
    }

    /**
     * AppCompat loading keeps vector drawables working on older API levels.
     */
    fun getDrawable(c: Context, resId: Int): Drawable? {
        return AppCompatResources.getDrawable(c, resId)
    }

    fun getString(c: Context, resId: Int): String {
        return getUpdatedContext(c).getString(resId)
    }

    /**
     * Chooses a plural form from arg: "3" uses multiResId, "1" uses singResId, and null, "0" or
     * non-digit text falls back to defResId with arg as the format argument.
     */
    fun getString(c: Context, singResId: Int, multiResId: Int, defResId: Int, arg: String?): String {
        if (arg != null && TextUtils.isDigitsOnly(arg) && arg.toInt() >= 1) {
            val count = arg.toInt()
            val updatedContext = getUpdatedContext(c)
            return if (count > 1) updatedContext.getString(multiResId, arg) else updatedContext.getString(singResId, arg)
        }
        return getUpdatedContext(c).getString(defResId, arg)
    }

    /**
     * Plural choice is driven by actualCount instead of parsing arg; zero or negative counts
     * return an empty string.
     */
    fun getString(c: Context, singResId: Int, multiResId: Int, arg: String?, actualCount: Int): String {
        if (actualCount > 0) {
            val updatedContext = getUpdatedContext(c)
            return if (actualCount > 1) updatedContext.getString(multiResId, arg) else updatedContext.getString(singResId, arg)
        }
        return ""
    }

    /**
     * A null arg uses the plain lookup so a format string is never filled with null.
     */
    fun getString(c: Context, resId: Int, arg: String?): String {
        if (arg == null) {
            return getString(c, resId)
        }
        return getUpdatedContext(c).getString(resId, arg)
    }

    /**
     * Looks up a string resource by name; getIdentifier gives 0 for unknown names, getString then
     * throws NotFoundException, and the name itself is returned.
     */
    fun getString(context: Context, resName: String?): String? {
        return try {
            val identifier = context.resources.getIdentifier(resName, "string", context.packageName)
            getUpdatedContext(context).getString(identifier)
        } catch (e: Resources.NotFoundException) {
            resName
        }
    }

    /**
     * Returns multiRes only for digit strings above 1, so "1", "0" and non-digit text all use
     * singleres.
     */
    fun getCountFormatString(c: Context, count: String, singleres: Int, multiRes: Int): String {
        if (TextUtils.isDigitsOnly(count) && count.toInt() > 1) {
            return getString(c, multiRes)
        }
        return getString(c, singleres)
    }

    /**
     * Appends the desk key as a portalId query parameter only when the URL has no query yet, then
     * fetches an OAuth token through CategoriesFetchFailureCallback. Empty or malformed URLs end
     * here, and the callback is never invoked.
     */
    fun buildLogoURL(context: Context,logoURL:String?, callback: ImgURLCallback){
        if(!TextUtils.isEmpty(logoURL)) {
            try {
                val url = URL(logoURL)

                if (TextUtils.isEmpty(url.query)) {
                    val prefUtils = ZohoDeskPrefUtil.getInstance(context)
                    val googleLogoURL = "$logoURL?portalId=${prefUtils.getDeskKey()}"
                    fetchOauthAndTrigger(context, CategoriesFetchFailureCallback(googleLogoURL, callback))
                } else {
                    fetchOauthAndTrigger(context, CategoriesFetchFailureCallback(logoURL, callback))
                }
            } catch (ignored: MalformedURLException) {
            }
        }
    }

    /**
     * Requests a token through the API layer; the callback receives the token or the failure.
     */
    fun fetchOauthAndTrigger(context: Context, oauthCallback: ImgOauthCallback?) {
        ZohoDeskAPIImpl.getInstance(context).checkAndFetchOAuth(oauthCallback)
    }

    /**
     * Produces text such as "2 hrs ago" from a timestamp prepared by getDisplayTime. Now is
     * shifted by removing the device offset and adding the user zone's offset, the same adjustment
     * getDisplayTime applies, so the two times line up. Example: 7,200 seconds give 120 minutes
     * and 2 hours, and the hours plural text.
     */
    fun calculateTimeElapsed(context: Context, timeInMillis: Long): String {
        var currentTimeInMillis: Long = 0

        val prefUtil = ZohoDeskPrefUtil.getInstance(context)
        val userTimeZone = prefUtil.getUserTimeZone()
        // Falls back to raw device time when the user zone is empty or listed in missingTZ; this
        // method does not fill missingTZ itself.
        if (!TextUtils.isEmpty(userTimeZone) && !missingTZ.containsKey(userTimeZone) && TimeZone.getTimeZone(
                userTimeZone
            ) != null
        ) {
            currentTimeInMillis = Date().time

            currentTimeInMillis -= TimeZone.getDefault().getOffset(currentTimeInMillis).toLong()

            currentTimeInMillis += TimeZone.getTimeZone(userTimeZone).getOffset(currentTimeInMillis)
                .toLong()
        } else {
            currentTimeInMillis = Date().time
        }
        val seconds = (currentTimeInMillis - timeInMillis) / 1000
        
        val minutes = seconds/60
        val hours = minutes/60
        val days = hours/24

        // Zero or negative gaps, such as timestamps slightly in the future, are shown as seconds
        // ago.
        if (seconds<=0) {
            return getLocalisedString(context, R.string.DeskPortal_timeformat_sec_ago)
        } else {

            if (minutes>0) {
                if (hours>0) {
                    if (days>0){
                        val month = calculateMonth(days, context)

                        // Month results are checked by looking for "month" in the localized text,
                        // and its first space-separated token is read as the count: "24 months
                        // ago" becomes 24 / 12 = 2 and the years text. Fewer than 12 months keeps
                        // the month text.
                        if (month.contains("month")){
                            val year = month.split(" ").toTypedArray()[0].toLong()/12
                            return if (year > 0) if (year == 1L) getLocalisedString(
                                context,
                                R.string.DeskPortal_timeformat_year_ago
                            ) else getLocalisedString(
                                context,
                                R.string.DeskPortal_timeformat_years_ago,
                                year
                            ) else month
                        }
                        return month
                    }
                    return if (hours==1L) getLocalisedString(context, R.string.DeskPortal_timeformat_hr_ago) else getLocalisedString(context, R.string.DeskPortal_timeformat_hrs_ago, hours)
                }
                return if(minutes==1L) getLocalisedString(context, R.string.DeskPortal_timeformat_min_ago) else getLocalisedString(context, R.string.DeskPortal_timeformat_mins_ago, minutes)
            } else {
                return getLocalisedString(context, R.string.DeskPortal_timeformat_sec_ago)
            }
        }
    }

    /**
     * Returns the user's preferred zone from preferences when it is set and not listed in
     * missingTZ, otherwise the device default.
     */
    fun checkAndGetTZ(context: Context) : TimeZone{
        val prefUtil = ZohoDeskPrefUtil.getInstance(context)
        val userTimeZone = prefUtil.getUserTimeZone()
        var tz = TimeZone.getDefault()
        if (!TextUtils.isEmpty(userTimeZone) && !missingTZ.containsKey(userTimeZone) && TimeZone.getTimeZone(
                userTimeZone
            ) != null
        ) {
            tz = TimeZone.getTimeZone(userTimeZone)
        }
        return tz
    }

    /**
     * Convenience path that parses and zone-adjusts the server time, then formats the elapsed
     * text; it fills missingTZ before calculateTimeElapsed reads it.
     */
    fun getDisplayTimeString(context: Context, createdTime: String?): String {
        val timeInMillis = getDisplayTime(context,createdTime)
        return calculateTimeElapsed(context, timeInMillis)
    }

    /**
     * Uses the SDK locale when set, otherwise the device locale, and follows the device's 24-hour
     * setting for the clock part.
     */
    fun getFullDisplayDate(con: Context, time: Long): String {
        var locale = getLocale()
        if(locale == null) {
            locale = Locale.getDefault();
        }
        val df: SimpleDateFormat
        if (android.text.format.DateFormat.is24HourFormat(con))
            df = SimpleDateFormat("dd MMM yyyy HH:mm", locale)
        else
            df = SimpleDateFormat("dd MMM yyyy hh:mm a", locale)

        return df.format(Date(time))
    }

    /**
     * Chooses the knowledge-base locale: the explicit kbLanguage, then the SDK language, then the
     * device language with its "lang-COUNTRY" form. It starts from the portal's primary locale and
     * replaces it with any supported locale equal to the short or long code, with later list
     * entries winning.
     */
    fun getKBLocaleToSend(context: Context): String? {
        var shortCode : String
        var longCode : String
        if (!TextUtils.isEmpty(kbLanguage)) {
            shortCode = kbLanguage!!
            longCode = kbLanguage!!
        }else if (!TextUtils.isEmpty(getLanguage())) {
            shortCode = getLanguage()!!
            longCode = getLanguage()!!
        }else {
            // Only this fallback has a long code that differs from the short one, such as "en"
            // versus "en-US".
            shortCode = Locale.getDefault().language
            longCode =  Locale.getDefault().language + "-" + Locale.getDefault().country
        }

        val prefUtil = ZohoDeskPrefUtil.getInstance(context)
        val primaryLocale = prefUtil.getPrimaryLocale()
        kbLocale = primaryLocale

        for (locale : ASAPLocale? in prefUtil.getLocales().orEmpty()) {
            if (locale?.locale.equals(shortCode)) {
                kbLocale = shortCode
            }else if (locale?.locale.equals(longCode)) {
                kbLocale = longCode
            }
        }
        return kbLocale
    }

    /**
     * Picks the dark or light builder according to isDarkTheme, so results change with themeType
     * and nightModeFlags.
     */
    fun getCurrentThemeBuilder(): ZDPTheme {
        return if (isDarkTheme()) darkThemeBuilder else lightThemeBuilder
    }

    fun getDarkThemeBuilder(): ZDPTheme {
        return darkThemeBuilder
    }

    fun getLightThemeBuilder(): ZDPTheme {
        return lightThemeBuilder
    }

    fun getTextColorSecondary(): Int {
        return getCurrentThemeBuilder().textColorSecondary
    }

    /**
     * Builds a two-letter avatar label: "help center" gives "HC", "desk" gives "DE", and "a" gives
     * "A"; empty or null titles come back unchanged.
     */
    fun getPlaceHolderText(title: String?): String? {
        var title = title
        if (!TextUtils.isEmpty(title)) {
            // Trims all control characters and spaces before splitting on single spaces.
            title = title!!.trim { it <= ' ' }
            val splitters = title.split(" ").toTypedArray()
            title = if (splitters.size > 1 && splitters[0].length >= 1 && splitters[1].length >= 1) {
                (splitters[0].substring(0, 1) + splitters[1][0]).uppercase(Locale.getDefault())
            } else if (title.length > 1) {
                title.substring(0, 2).uppercase(Locale.getDefault())
            } else {
                title.uppercase(Locale.getDefault())
            }
        }

        return title
    }

    /**
     * Registers clearSDKData as the clear-data handler at most once; without an API instance it
     * does nothing and leaves the flag unset so a later call can retry.
     */
    fun registerForLogout() {
        if (!isLogoutRegistered && ZohoDeskAPIImpl.getInstance() != null) {
            ZohoDeskAPIImpl.getInstance().registerClearDataContract { context -> clearSDKData(context) }
            isLogoutRegistered = true
        }
    }

    /**
     * Sets the companion's shared flag, which checkInit and initCheck both read.
     */
    fun init() {
        isInit = true
    }

    /**
     * Logs and returns false until init has been called.
     */
    fun checkInit(): Boolean {
        if (!isInit) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Configuration SDK is not yet initDesk.")
            return false
        }
        return true
    }

    /**
     * Stores the preselected department, layout and title; getFormToLoad returns them only once a
     * department id is set.
     */
    fun configureFormForSubmitTicket(departmentId: String?, layoutId: String?, title: String?) {
        submitTicketDeptId = departmentId
        submitTicketLayoutId = layoutId
        submitTicketTitle = title
    }

    /**
     * False when no SDK language is set; otherwise compares it with the given language by exact
     * string.
     */
    fun isLanguageChanged(localLanguage: String?): Boolean {
        return if (!language.isNullOrEmpty()) {
            language != localLanguage
        } else {
            false
        }
    }

    /**
     * Null without a department; the layout id in the pair may still be null.
     */
    fun getFormToLoad(): kotlin.Pair<String?, String?>? {
        if (submitTicketDeptId == null) return null
        return kotlin.Pair<String?, String?>(submitTicketDeptId, submitTicketLayoutId)
    }

    fun getSubmitTicketTitle(): String? {
        return submitTicketTitle
    }

    fun setCurrentConfig(currentConfig: ZDPConfiguration?) {
        this.currentConfig = currentConfig
    }

    fun setEventsCallback(callback: ZDPEventsCallback?) {
        eventsCallback = callback
    }

    fun setLanguageCallback(callback: ZDPortalLanguageCallback?) {
        languageCallback = callback
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        if (target == null) {
            return false
        }
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * This and the flag getters below read the current configuration and default to enabled when
     * none has been set.
     */
    fun isCommunityEnabled(): Boolean {
        return if (currentConfig == null) {
            true
        } else currentConfig!!.isCommunityEnabled
    }

    fun isKBEnabled(): Boolean {
        return if (currentConfig == null) {
            true
        } else currentConfig!!.isKBEnabled
    }

    fun isVoiceToSearchEnabled(): Boolean{
        return if (currentConfig == null) {
            true
        } else currentConfig!!.isVoiceToSearchEnabled
    }

    fun isAttachmentUploadEnabled(): Boolean {
        return if (currentConfig == null) {
            true
        } else currentConfig!!.isAttachmentUploadEnabled
    }

    fun isAttachmentDownloadEnabled(): Boolean {
        return if (currentConfig == null) {
            true
        } else currentConfig!!.isAttachmentDownloadEnabled
    }

    fun isTicketsEnabled(): Boolean {
        return if (currentConfig == null) {
            true
        } else currentConfig!!.isMyTicketsEnabled
    }

    fun isSubmitTicketEnabled(): Boolean {
        return if (currentConfig == null) {
            true
        } else currentConfig!!.isSubmitTicketEnabled
    }

    fun isAddTopicEnabled(): Boolean {
        return if (currentConfig == null) {
            true
        } else currentConfig!!.isAddTopicEnabled
    }

    fun isChatBotEnabled(): Boolean {
        return if (currentConfig == null) {
            true
        } else currentConfig!!.isChatBotEnabled
    }

    fun isAnswerBotEnabled(): Boolean {
        return if (currentConfig == null) {
            true
        } else currentConfig!!.isAnswerBotEnabled
    }

    fun isZBMEnabled(): Boolean {
        return if (currentConfig == null) {
            true
        } else currentConfig!!.isBusinessMessengerEnabled
    }

    /**
     * Shows the chooser only when the configuration allows it, or none is set, and the portal
     * offers more than one locale.
     */
    fun isLangChooserEnabled(c: Context): Boolean {
        if (currentConfig == null || currentConfig!!.isLangChooserEnabled) {
            val localeList =
                ZohoDeskPrefUtil.getInstance(c).getLocales()
            return localeList != null && localeList.size > 1
        }
        return false
    }

    /**
     * Drops the alpha byte and prints six hex digits: 0xFF3366CC becomes "#3366CC".
     */
    fun getAccentColorString(): String {
        val color = getCurrentThemeBuilder().colorAccent
        val colorStr = String.format("#%06X", 0xFFFFFF and color)
        return colorStr
    }

    /**
     * Parses a server timestamp and adds the user zone's offset, or the device default when the
     * user zone is unset or excluded. Example: for a zone at UTC+2 the result grows by 7,200,000
     * ms. Empty input returns 0, and unparsable input returns the current time.
     */
    fun getDisplayTime(context: Context, createdTime: String?): Long {
        var timeInMillis = Date().time
        // Fills the exclusion table on first use so the zone check below can skip those IDs.
        if(missingTZ.isEmpty()) {
            missingTZ = getTimeDiffForMissingTZ()
        }
        if (TextUtils.isEmpty(createdTime)) {
            return 0L
        }
        val prefUtil = ZohoDeskPrefUtil.getInstance(context)
        val customTZ = prefUtil.getUserTimeZone()
        // The 'Z' is quoted, so it is matched as a literal and the text is parsed in the
        // formatter's default zone, which is the device zone.
        val value = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        var zdTimeZone = TimeZone.getDefault()
        try {
            val date = value.parse(createdTime)
            if (!TextUtils.isEmpty(customTZ) && !missingTZ.containsKey(customTZ) && TimeZone.getTimeZone(
                    customTZ
                ) != null
            ) {
                zdTimeZone = TimeZone.getTimeZone(customTZ)
            }
            timeInMillis = date.time + zdTimeZone.getOffset(date.time)
        } catch (ignored: ParseException) {
        }
        return timeInMillis
    }

    /**
     * Returns the calendar year of the zone-adjusted timestamp, read in that same zone; if parsing
     * fails it returns 0.
     */
    fun calculateYearElapsed(context: Context, createdTime: String?): Long? {
        var timeInMillis = 0L
        if(missingTZ.isEmpty()) {
            missingTZ = getTimeDiffForMissingTZ()
        }
        val prefUtil = ZohoDeskPrefUtil.getInstance(context)
        val customTZ = prefUtil.getUserTimeZone()
        val value = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        var zdTimeZone = TimeZone.getDefault()
        try {
            val date = value.parse(createdTime)
            if (!TextUtils.isEmpty(customTZ) && !missingTZ.containsKey(customTZ) && TimeZone.getTimeZone(
                    customTZ
                ) != null
            ) {
                zdTimeZone = TimeZone.getTimeZone(customTZ)
            }
            timeInMillis = date.time + zdTimeZone.getOffset(date.time)
            val year = java.util.Calendar.getInstance(zdTimeZone)
            year.timeInMillis = timeInMillis
            return year[Calendar.YEAR].toLong()
        } catch (ignored: ParseException) {
        }
        return timeInMillis
    }

    /**
     * Opens an asset and returns null on any failure, including a null name; the caller must close
     * the stream.
     */
    fun readInputStreamFromAsset(context: Context, configJsonFile: String?): InputStream?{
        var inputStreamNew : InputStream? = null
        try {
            inputStreamNew = context.assets.open(configJsonFile!!)
        }catch (ignored: Exception){

        }
        return inputStreamNew
    }

    /**
     * Reads a UTF-8 asset line by line into a JSONObject. Line breaks are dropped, which JSON
     * tolerates, and any read or parse failure yields null.
     */
    fun readJSONFromAsset(context: Context, configJsonFile: String?): JSONObject? {
        var json: String? = null
        var jsonObject: JSONObject? = null
        try {
            val inputStream = context.assets.open(configJsonFile)
            val sb = StringBuilder()
            var br: BufferedReader? = null
            var line: String?
            try {
                br = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            } finally {
                // Closing the reader also closes the asset stream inside it.
                br?.close()
            }
            json = sb.toString()
            jsonObject = JSONObject(json)
        } catch (ignored: Exception) {
        }
        return jsonObject
    }

    /**
     * Funnels both token outcomes into one method, passing null on failure so callers handle a
     * single callback.
     */
    abstract class ImgOauthCallback : ZDPortalCallback.OAuthTokenCallback {
        abstract fun onTokenCallCompleted(oauthToken: String?)

        override fun onTokenFetchFailed() {
            onTokenCallCompleted(null)
        }

        override fun onTokenFetched(token: String) {
            onTokenCallCompleted(token)
        }
    }

    fun interface ImgURLCallback {
        fun onImgURLConstructed(getCustomLogoURL: GlideUrl)
    }

    companion object {
        /**
         * Backing field for the lazily created singleton.
         */
        private var instance: DeskCommonUtil? = null
        private var userAgent: String? = null

        /**
         * Caches the system http.agent value and, when it is empty, builds a fallback from the
         * Android release, model and build display values.
         */
        @JvmStatic
        fun getUserAgentToSend(): String? {
            if (TextUtils.isEmpty(userAgent)) {
                userAgent = System.getProperty("http.agent")
                if (TextUtils.isEmpty(userAgent)) {
                    userAgent = "(Linux; Android " + Build.VERSION.RELEASE + "; " +
                            Build.MODEL + "Build/" + Build.DISPLAY + ")"
                }
            }
            return userAgent
        }

        /**
         * Shared by all instances and set only through init.
         */
        private var isInit = false

        /**
         * Reads the boolean isDarkTheme attribute from the context's theme, defaulting to false
         * when it is not defined.
         */
        @JvmStatic
        fun isDarkTheme(context: Context): Boolean {
            val attrArray = intArrayOf(R.attr.isDarkTheme)
            val ta = context.obtainStyledAttributes(attrArray)
            val isDarkMode = ta.getBoolean(0, false)
            ta.recycle()
            return isDarkMode;
        }

        private fun overrideWebviewStyle(context: Context): Boolean {
            val attrArray = intArrayOf(R.attr.overrideWebviewStyle)
            val ta = context.obtainStyledAttributes(attrArray)
            val overrideStyle = ta.getBoolean(0, false)
            ta.recycle()
            return overrideStyle
        }

        /**
         * Reads a color attribute from the theme and uses the given color resource when the
         * attribute is missing.
         */
        @JvmStatic
        fun getThemeColor(context : Context, attr : Int, defaultRes : Int): Int {
            val attrArray = intArrayOf(attr)
            val ta = context.obtainStyledAttributes(attrArray)
            val color = ta.getColor(0, context.resources.getColor(defaultRes))
            ta.recycle()
            return color
        }

        /**
         * Builds a menu title with the icon drawn over the first of four leading spaces and the
         * rest colored with the theme's primary text color.
         */
        @JvmStatic
        fun menuIconWithText(r: Drawable, title: String, context: Context): CharSequence {
            // Mutating first keeps the tint from changing other users of the same drawable.
            DrawableCompat.setTint(r.mutate(), getThemeColor(context, android.R.attr.textColorPrimary, R.color.desk_light_theme_textColorPrimary))
            r.setBounds(0, 0, r.intrinsicWidth, r.intrinsicHeight)
            r.mutate()
            val sb = SpannableString("    " + title)
            val imageSpan = ImageSpan(r, ImageSpan.ALIGN_BOTTOM)
            // The image span covers only the first space; the color span starts after it so it
            // does not affect the icon.
            sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(ForegroundColorSpan(getThemeColor(context, android.R.attr.textColorPrimary, R.color.desk_light_theme_textColorPrimary)), 1, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return sb
        }

        /**
         * Creates the instance on first call, which also triggers its logout registration.
         */
        @JvmStatic
        fun getInstance(): DeskCommonUtil {
            if (instance == null) {
                instance = DeskCommonUtil()
            }
            return instance!!
        }

        /**
         * Takes everything after the last dot as the extension; a name without a dot is used
         * whole.
         */
        @JvmStatic
        fun getMimeType(filename: String): String? {
            // Get the mime type
            val extension = filename.substring(filename.lastIndexOf(".") + 1, filename.length)
            return MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extension.lowercase(Locale.US))
        }

        /**
         * Picks the unit from the base-1024 logarithm: 1536 gives group 1 and "1.5 kB", 500 gives
         * "500 B"; zero or negative sizes return "0".
         */
        @JvmStatic
        fun readableFileSize(size: Long): String {
            if (size <= 0) return "0"
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
            return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
        }

        /**
         * Replaces the alpha byte with a percentage of 255: 50 gives 127, so 0xFF336699 becomes
         * 0x7F336699.
         */
        @JvmStatic
        fun adjustAlpha(color: Int, alphaInPercent: Int): Int {
            return (color and 0xffffff) or ((alphaInPercent * 255 / 100) shl 24)
        }

        /**
         * Returns the parsed epoch milliseconds, or -1 for null, empty or unparsable input;
         * parsing uses the device zone because the Z is literal.
         */
        @JvmStatic
        fun convertTimeToLong(zdDateTime: String?): Long {
            var l: Long = -1
            if (zdDateTime != null && zdDateTime != "") {
                val value = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                try {
                    val date = value.parse(zdDateTime)
                    l = date.time
                } catch (e: java.text.ParseException) {
                    l = -1
                }
            }
            return l
        }

        /**
         * Builds the table of zone IDs that the zone checks exclude; a new map is created on every
         * call.
         */
        @JvmStatic
        fun getTimeDiffForMissingTZ(): HashMap<String, String> {
            val missingTimeZones = HashMap<String, String>()
            missingTimeZones["MIT"] = "-11:00"
            missingTimeZones["SystemV/HST10"] = "-10:00"
            missingTimeZones["AST"] = "-9:00"
            missingTimeZones["SystemV/YST9"] = "-9:00"
            missingTimeZones["SystemV/YST9YDT"] = "-9:00"
            missingTimeZones["PST"] = "-8:00"
            missingTimeZones["SystemV/PST8"] = "-8:00"
            missingTimeZones["SystemV/PST8PDT"] = "-8:00"
            missingTimeZones["US/Pacific-New"] = "-8:00"
            missingTimeZones["PNT"] = "-7:00"
            missingTimeZones["SystemV/MST7"] = "-7:00"
            missingTimeZones["SystemV/MST7MDT"] = "-7:00"
            missingTimeZones["CST"] = "-6:00"
            missingTimeZones["SystemV/CST6"] = "-6:00"
            missingTimeZones["SystemV/CST6CDT"] = "-6:00"
            missingTimeZones["IET"] = "-5:00"
            missingTimeZones["SystemV/EST5"] = "-5:00"
            missingTimeZones["SystemV/EST5EDT"] = "-5:00"
            missingTimeZones["PRT"] = "-4:00"
            missingTimeZones["SystemV/AST4"] = "-4:00"
            missingTimeZones["SystemV/AST4ADT"] = "-4:00"
            missingTimeZones["CNT"] = "-3:30"
            missingTimeZones["AGT"] = "-3:00"
            missingTimeZones["BET"] = "-3:00"
            missingTimeZones["ECT"] = "+1:00"
            missingTimeZones["ART"] = "+2:00"
            missingTimeZones["CAT"] = "+2:00"
            missingTimeZones["EAT"] = "+3:00"
            missingTimeZones["Asia/Riyadh87"] = "+3:07"
            missingTimeZones["Asia/Riyadh88"] = "+3:07"
            missingTimeZones["Asia/Riyadh89"] = "+3:07"
            missingTimeZones["Mideast/Riyadh87"] = "+3:07"
            missingTimeZones["Mideast/Riyadh88"] = "+3:07"
            missingTimeZones["Mideast/Riyadh89"] = "+3:07"
            missingTimeZones["NET"] = "+4:00"
            missingTimeZones["PLT"] = "+5:00"
            missingTimeZones["IST"] = "+5:30"
            missingTimeZones["BST"] = "+6:00"
            missingTimeZones["VST"] = "+7:00"
            missingTimeZones["CTT"] = "+8:00"
            missingTimeZones["JST"] = "+9:00"
            missingTimeZones["ACT"] = "+9:30"
            missingTimeZones["AET"] = "+10:00"
            missingTimeZones["SST"] = "+11:00"
            missingTimeZones["NST"] = "+12:00"
            return missingTimeZones
        }

        /**
         * Logs a message when init has not run and returns the flag either way.
         */
        @JvmStatic
        fun initCheck(): Boolean {
            if (!isInit) {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal SDK is not yet initDesk.")
            }

            return isInit
        }
    }
    /**
     * Returns the platform configuration captured at construction, which setLanguage keeps
     * updated.
     */
    fun getZDPlatformConfiguration(): ZPlatformConfiguration {
        return platformConfiguration
    }
    /**
     * Same null-config rule as the flags above, written with safe calls; enabled when no
     * configuration is set.
     */
    fun isSideMenuEnabled(): Boolean {
        return currentConfig?.isSideMenuEnabled ?: true
    }
    fun isPoweredByFooterEnabled(): Boolean {
        return currentConfig?.isPoweredByFooterEnabled ?: true
    }
    fun isLiveChatEnabled(): Boolean {
        return currentConfig?.isLiveChatEnabled ?: true
    }

    /**
     * Unlike the other flags, module-based search defaults to disabled when no configuration is
     * set.
     */
    fun isModuleBasedSearchEnabled(): Boolean{
        return currentConfig?.isModuleBasedSearchEnabled ?: false
    }

    fun isGlobalSearchEnabled(): Boolean{
        return currentConfig?.isGlobalSearchEnabled ?: true
    }

    fun isShareEnabled(): Boolean{
        return currentConfig?.isShareEnabled ?: true
    }
}
