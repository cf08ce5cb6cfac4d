/*
 * Holds process-wide chat settings and offers helpers for timestamps, JSON parsing, media
 * permissions, file previews and styled dialogs. The language flow runs as follows:
 * showLanguageSelectionDialog lists the names in languageList, and each item click writes
 * selectedLanguage straight away. Done calls onLanguagePickerConfirm, which shows
 * showConfirmLanguageChangeAlertDialog only if the choice differs from the snapshot taken when the
 * picker opened. Confirming sets endChat to false and reinitSession to true, while Cancel at
 * either step restores the snapshot. Since everything lives in one object, every caller shares the
 * same state, and the LiveData setters must run on the main thread.
 */
package com.zoho.desk.conversation.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import androidx.core.content.ContextCompat
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.holder.columnholder.ListScrollListener
import com.zoho.desk.conversation.pojo.ZDAttachment
import com.zoho.desk.conversation.pojo.ZDLanguage
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity
import com.zoho.desk.filechooser.ZDFileChooserUtil
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum
import com.zoho.gc.gc_base.ZDThemeUtil.getColor

import androidx.core.graphics.drawable.DrawableCompat
import androidx.appcompat.app.ActionBar

import java.io.File
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ZDUtil {
    var defaultLanguage : ZDLanguage? = null
    var selectedLanguage: ZDLanguage? = null
    var logoUrl: String? = null
    var logoType: String? = null
    /**
     * The private mutable backing lets writes go only through updateLanguageList while observers
     * get the read-only languageList. Starting with an empty list means its value is non-null
     * before the first update.
     */
    private val _languageList: MutableLiveData<List<ZDLanguage>> = MutableLiveData(emptyList())
    val languageList: LiveData<List<ZDLanguage>>
        get() = _languageList
    var attachmentsFolder = "ZDAttachments"
    /**
     * These flags start false and are written through the set...Value methods below, which use
     * setValue. Observers elsewhere react to each change.
     */
    val reinitSession : MutableLiveData<Boolean> = MutableLiveData(false)
    val endChat : MutableLiveData<Boolean> = MutableLiveData(false)
    val exportChat : MutableLiveData<Boolean> =  MutableLiveData(false)
    val isHideLanguagePickerAndMoreOption : MutableLiveData<Boolean> =  MutableLiveData(false)
    var isChatViewLoaded : MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Converts a given timestamp to a formatted date-time string in the system default time zone.
     *
     * @param timestamp A string representing the timestamp in "yyyy-MM-dd'T'HH:mm:ss.SSSZ" format.
     * @return A formatted string representing the input timestamp in "d MMM yyyy, h:mm a" format.
     */
    fun convertTimestamp(timestamp: String): String {
        // X parses "Z" (as getCurrentUtcTime writes it) or a numeric offset such as "+0530". Input
        // that does not match throws DateTimeParseException, because nothing here catches it.
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.ENGLISH)
        // The pattern yields a fixed instant, so the result does not depend on the device zone
        // until the next line.
        val instant = Instant.from(inputFormatter.parse(timestamp))
        // Moving the instant into the device zone changes the wall-clock fields: an input ending
        // 10:15:00.000Z shows as 3:45 PM on a device at +05:30.
        val localDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime()

        // Locale.ENGLISH keeps the month abbreviation and the AM/PM marker in English whatever the
        // device locale is.
        val outputFormatter = DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a", Locale.ENGLISH)
        return localDateTime.format(outputFormatter)
    }

    /**
     * Returns the current UTC time as a formatted string of the pattern "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
     * The formatted string represents the current time in the UTC time zone.
     *
     * @return A string representing the current UTC time in the specified format.
     */
    fun getCurrentUtcTime(): String {
        // The 'Z' is literal text and the zone is set to UTC on the next line, so the fields
        // really are UTC. That makes the output match what convertTimestamp's X pattern accepts.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // A Date is an instant, so the formatter's UTC zone alone decides the printed fields.
        return sdf.format(Calendar.getInstance(TimeZone.getTimeZone("UTC")).time)
    }

    /**
     * Calculates the duration in hours, minutes, and seconds from the given number of milliseconds.
     *
     * @param millis The number of milliseconds.
     * @return A formatted string representing the duration in hours, minutes, and seconds.
     */
    fun getDuration(millis: Long): String {
        // Each subtraction strips the whole larger units. For 65000 ms there are 0 hours, so
        // minutes 1 − 0 = 1 and seconds 65 − 60 = 5, giving "01:05". For 3725000 ms the hours are
        // 1, giving "01:02:05". Hours are never wrapped, so 100 hours prints as "100:…".
        return if (TimeUnit.MILLISECONDS.toHours(millis) == 0L){
            String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millis)
                ),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millis)
                )
            )
        }else {
            String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millis)
                ),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millis)
                )
            )
        }
    }

    /**
     * Checks if a given permission is declared in the application manifest.
     *
     * @param context The context used to access the package manager.
     * @param permission The permission to check for.
     * @return `true` if the permission is declared in the manifest, `false` otherwise.
     */
    fun isPermissionDeclared(context: Context, permission: String): Boolean {
        return try {
            // GET_PERMISSIONS fills requestedPermissions with the app's manifest uses-permission
            // entries. This checks the declaration only, not whether the permission is granted.
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS
            )
            // requestedPermissions is null when the manifest declares none, so the safe call plus
            // == true returns false in that case.
            packageInfo.requestedPermissions?.contains(permission) == true
        } catch (e: PackageManager.NameNotFoundException) {
            // Looking up the app's own package should find it, but the lookup exception is logged
            // and reported as not declared.
            e.printStackTrace()
            false
        }
    }

    /**
     * An empty string returns null without parsing. Malformed text, or text whose top level is not
     * an object, throws JSONException, which is logged and turned into null, so callers must
     * handle null. Whitespace-only input is not empty and reaches the parser.
     */
    fun safeParseJson(jsonString: String): JSONObject? {
        try {
            return if (jsonString.isNotEmpty()) JSONObject(jsonString) else {
                Logger.checkAndLogMessage("Empty string passed, returning null")
                null
            }
        } catch (e: JSONException) {
            Logger.checkAndLogMessage("Invalid JSON string: ${e.message}")
            return null
        }
    }

    /**
     * Works like safeParseJson but expects a top-level array; an object or malformed text gives
     * null after logging.
     */
    fun safeParseJsonArray(jsonString: String): JSONArray? {
        try {
            return if (jsonString.isNotEmpty()) JSONArray(jsonString) else {
                Logger.checkAndLogMessage("Empty string passed, returning null")
                null
            }
        } catch (e: JSONException) {
            Logger.checkAndLogMessage("Invalid JSON string: ${e.message}")
            return null
        }
    }

    fun getPermissionString(
        type: String
    ): String {
        // From API 33 media reads need a per-type permission, while older versions use
        // READ_EXTERNAL_STORAGE for every type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                // The substring match is case-sensitive and checked in order: "video/mp4" gives
                // READ_MEDIA_VIDEO, and any type matching none of the three falls back to images.
                type.contains("image", false) -> android.Manifest.permission.READ_MEDIA_IMAGES
                type.contains("video", false) -> android.Manifest.permission.READ_MEDIA_VIDEO
                type.contains("audio", false) -> android.Manifest.permission.READ_MEDIA_AUDIO
                else -> android.Manifest.permission.READ_MEDIA_IMAGES
            }
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    /**
     * A null attachment type does nothing. Video and audio open the detailed preview, images open
     * the image preview, and any other type goes to the system chooser.
     */
    fun openDetailView(
        context: Context, file: File, attachment: ZDAttachment
    ) {
        attachment.type?.let { contentType ->

            // determine the activity class
            val clazz = when {
                contentType.contains("video", false) -> ZDFileChooserDetailedPreviewActivity::class.java
                contentType.contains("audio", false) -> ZDFileChooserDetailedPreviewActivity::class.java
                contentType.contains("image", false) -> ZDFileChooserImagePreviewActivity::class.java
                else -> ZDFileChooserDetailedPreviewActivity::class.java
            }

            // open the file
            when {
                contentType.contains("video", false) ||
                        contentType.contains("image", false) ||
                        contentType.contains("audio", false) -> {
                    // The file's absolute path and name are passed as extras under the keys "path"
                    // and "fileName".
                    val intent = Intent(context, clazz)
                    intent.putExtra("path", file.absolutePath)
                    intent.putExtra("fileName", file.name)
                    context.startActivity(intent)
                }

                else -> {
                    try {
                        // Any exception from the chooser is swallowed, so an unopenable file
                        // simply leaves the screen unchanged.
                        ZDFileChooserUtil.openIntentChooser(context, file)
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Uses the same routing as the attachment overload but takes the MIME string directly, so
     * there is no null check. For example, "application/pdf" matches none of the three media words
     * and goes to the chooser.
     */
    fun openDetailView(
        context: Context, file: File, acceptedType: String
    ) {
        val contentType = acceptedType
        // determine the activity class
        val clazz = when {
            contentType.contains("video", false) -> ZDFileChooserDetailedPreviewActivity::class.java
            contentType.contains("audio", false) -> ZDFileChooserDetailedPreviewActivity::class.java
            contentType.contains("image", false) -> ZDFileChooserImagePreviewActivity::class.java
            else -> ZDFileChooserDetailedPreviewActivity::class.java
        }

        // open the file
        when {
            contentType.contains("video", false) ||
                    contentType.contains("image", false) ||
                    contentType.contains("audio", false) -> {
                val intent = Intent(context, clazz)
                intent.putExtra("path", file.absolutePath)
                intent.putExtra("fileName", file.name)
                context.startActivity(intent)
            }

            else -> {
                try {
                    ZDFileChooserUtil.openIntentChooser(context, file)
                } catch (_: Exception) {
                }
            }
        }
    }
    
    /**
     * These setters use setValue, which must be called on the main thread; a background caller
     * would fail.
     */
    fun setEndChatValue(isEndChat: Boolean) {
        endChat.value = isEndChat
    }
    fun setExportChatValue(isExportChat: Boolean) {
        exportChat.value = isExportChat
    }
    fun setIsHideLanguagePickerAndMoreOptionValue(value: Boolean) {
        isHideLanguagePickerAndMoreOption.value = value
    }
    fun setReinitSessionValue(isReinit: Boolean) {
        reinitSession.value = isReinit
    }

    fun showSessionEndedDialog(context: Context, onChooseLanguageClicked: () -> Unit) {
        // Non-cancelable, so back presses and outside touches are ignored and only the button
        // closes it. The button dismisses first and then runs the callback.
        val alertDialog = AlertDialog.Builder(context)
            .setTitle(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SESSION_ENDED_ALERT_TITLE))
            .setMessage(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SESSION_ENDED_ALERT_DESCRIPTION))
            .setCancelable(false)
            .setPositiveButton(
                ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHOOSE_LANGUAGE)
            ) { dialog, _ ->
                dialog.dismiss()
                onChooseLanguageClicked()
            }.create()

        // Styling waits for the show listener because the dialog's window layout and buttons are
        // ready only once it is shown; getButton before then can return null.
        alertDialog.setOnShowListener { dialogInterface ->
            onSessionEndedDialogShow(alertDialog, context, dialogInterface)
        }

        alertDialog.show()
    }

    private fun onSessionEndedDialogShow(
        alertDialog: AlertDialog,
        context: Context,
        dialogInterface: DialogInterface
    ) {
        alertDialog.window?.let { window ->
            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // The dialog is 80% of the screen width: a 1080 px wide screen gives 864 px.
            val dialogWidth = (screenWidth * 0.8).toInt()
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

            val typedValue = TypedValue()
            // With resolveRefs true, references are followed, so data holds the theme's background
            // colour value.
            context.theme.resolveAttribute(android.R.attr.colorBackground, typedValue, true)
            val cardBackgroundColor = typedValue.data

            val cornerRadius =
                context.resources.getDimension(R.dimen.session_ended_popup_corner_radius)

            val background = GradientDrawable().apply {
                setColor(cardBackgroundColor)
                this.cornerRadius = cornerRadius
                // The border is 2 px wide and uses the form-field border colour.
                setStroke(2, getColor(ZDColorEnum.FORM_FIELD_BORDER))
            }

            window.setBackgroundDrawable(background)
        }
        // Calls the same-named helper in gc_base, which is why the name is fully qualified, on the
        // dialog's content view.
        com.zoho.gc.gc_base.ZDUtil.setLayoutAndTextDirection(
            alertDialog.window?.decorView?.findViewById<View>(android.R.id.content)
        )

        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setTextColor(getColor(ZDColorEnum.COLOR_ACCENT))
        // Clearing transformationMethod drops any caps transformation the theme puts on the button
        // text.
        positiveButton.transformationMethod = null
        positiveButton.letterSpacing = 0f
    }

    fun setActionBarIcon(resId: Int, ab: ActionBar?, title: String?) {
        // A null action bar ends the call without changes.
        val up = ab ?: return
        up.setDisplayHomeAsUpEnabled(true)
        up.setHomeAsUpIndicator(resId)
        up.title = title
    }

    fun showLanguageSelectionDialog(context: Context) {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.zd_language_text_view_list, null, false)
        // The builder comes from ZDDateUtil; the later setCustomTitle, setView and show calls
        // configure and display it.
        val alertDialog = ZDDateUtil.getAlertDialog(context)
        val listView = layout.findViewById<ListView>(R.id.list)
        // Only display names go to the adapter, and a null list value becomes an empty list. The
        // list is read once, so later updateLanguageList calls do not affect an open dialog.
        val listItems = languageList.value?.map { it.displayName } ?: emptyList()

        // On a 2400 px tall screen this is 720 px, the cap used once the list has more than 5
        // items.
        val heightInPixels = getHeightInPixels(context, 0.3) // 30% of screen height
        val widthInPixels = getWidthInPixels(context, 0.87) // 87% of screen width
        val noMatchingLanguage = layout.findViewById<TextView>(R.id.invalid_language)
        noMatchingLanguage.setTextColor(getColor(ZDColorEnum.TEXT_COLOR_PRIMARY))

        // Set Search for search_area
        val searchArea = layout.findViewById<EditText>(R.id.search_area)
        searchArea.textSize = 14f
        searchArea.hint = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SEARCH)
        searchArea.setHintTextColor(getColor(ZDColorEnum.HINT))
        // Tint the cursor drawable with the accent colour
        val accentColor = getColor(ZDColorEnum.COLOR_ACCENT)
        val cursorDrawable = ContextCompat.getDrawable(context, R.drawable.zd_cursor)
        if (cursorDrawable != null) {
            DrawableCompat.setTint(cursorDrawable, accentColor)
        }
        val divider = layout.findViewById<View>(R.id.divider)
        divider.setBackgroundColor(getColor(ZDColorEnum.FORM_FIELD_BORDER))
        // The divider switches to the DIVIDER colour when the field gains focus; highlightOnFocus
        // does nothing on focus loss.
        searchArea.onFocusChangeListener = View.OnFocusChangeListener { view, b -> highlightOnFocus(divider, view, b) }
        searchArea.background.mutate().setColorFilter(getColor(ZDColorEnum.HINT), PorterDuff.Mode.SRC_ATOP)
        searchArea.setTextColor(getColor(ZDColorEnum.TEXT_COLOR_PRIMARY))

        // Set Search for search_icon
        val searchIcon = layout.findViewById<ImageView>(R.id.search_icon)
        val gray = Color.parseColor("#676767")
        searchIcon.imageTintList = ZDUIUtil.getTintColorList(gray)

        val arrayAdapter = ZDLanguageFilteredArrayAdapter(context, 0, listItems, noMatchingLanguage)

        listView.apply {
            // Up to 5 items wrap their content, and more are capped at heightInPixels. The
            // observer is notified whenever the adapter's data set changes, for example after
            // filtering.
            layoutParams.height = if (arrayAdapter.count <= 5) LinearLayout.LayoutParams.WRAP_CONTENT else heightInPixels
            arrayAdapter.registerDataSetObserver(ListHeightObserver(this,arrayAdapter,heightInPixels))
            adapter = arrayAdapter
            setDivider(null)
            // ListScrollListener receives the argument 1.
            setOnScrollListener(ListScrollListener(1))
            arrayAdapter.setOnClickListener { _, which ->
                onLanguageItemClick(arrayAdapter, this, which)
            }
        }

        // Each text change in the search field is handed to LanguageSearchWatcher along with the
        // adapter.
        searchArea.addTextChangedListener(LanguageSearchWatcher(arrayAdapter))
        // Item clicks overwrite selectedLanguage at once, so this snapshot is the only record of
        // the language before the dialog opened. Cancel restores it, and Done compares against it.
        val selectedLanguageTemp = selectedLanguage
        with(alertDialog) {
            setCustomTitle(renderTitle(
                context,
                ZDResourceUtil.renderLabel(
                ZDResourceUtil.ZDResourceName.CHAT_LANGUAGE)
            ))
            setView(layout)
            setNegativeButton(ZDResourceUtil.renderLabel(
                ZDResourceUtil.ZDResourceName.CANCEL)
            ) { dialog, _ ->
                ZDUIUtil.closeKeyBoard(layout)
                // Revert to the previously selected language
                selectedLanguage = selectedLanguageTemp
                dialog.dismiss()
            }
            setPositiveButton(ZDResourceUtil.renderLabel(
                ZDResourceUtil.ZDResourceName.DONE)
            ) { dialog, _ ->
                onLanguagePickerConfirm(layout, dialog, context, selectedLanguageTemp)
            }
        }
        // Builder.show creates and shows the dialog and returns the instance, which is needed for
        // the button and window calls below.
        val dialogInstance = alertDialog.show()
        com.zoho.gc.gc_base.ZDUtil.setLayoutAndTextDirection(
            dialogInstance.window?.decorView?.findViewById<View>(android.R.id.content)
        )
        dialogInstance.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
            setTextColor(getColor(ZDColorEnum.COLOR_ACCENT))
            transformationMethod = null
            letterSpacing = 0f
        }

        dialogInstance.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            setTextColor(getColor(ZDColorEnum.COLOR_ACCENT))
            transformationMethod = null
            letterSpacing = 0f
        }

        // Width is 87% of the screen, for example 940 px on a 1080 px screen, and is set after
        // show so the window exists.
        dialogInstance.window?.setLayout(widthInPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Apply custom background with rounded corners and border
        val cornerRadius = context.resources.getDimension(R.dimen.session_ended_popup_corner_radius)
        val dialogBackground = getDialogBackground(cornerRadius)
        dialogInstance.window?.setBackgroundDrawable(dialogBackground)
        dialogInstance.window?.decorView?.setPadding(0, 0, 0, 12)
        // The adapter gets the dialog instance only here, because it exists only after show.
        arrayAdapter.dialog = dialogInstance
    }

    /**
     * The background uses the container colour, the given corner radius and a 2 px border in the
     * form-field colour.
     */
    private fun getDialogBackground(cornerRadius: Float): GradientDrawable {
        return GradientDrawable().apply {
            setColor(getColor(ZDColorEnum.CONTAINER_COLOR))
            this.cornerRadius = cornerRadius
            setStroke(2, getColor(ZDColorEnum.FORM_FIELD_BORDER))
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. Observers of languageList see the new
     * list.
     */
    fun updateLanguageList(newList: List<ZDLanguage>) { _languageList.value = newList }

    /**
     * Applies the same 5-item threshold as showLanguageSelectionDialog. Reassigning layoutParams
     * asks the view to lay itself out again with the new height.
     */
    fun updateListViewHeight(listView: ListView, itemCount: Int, maxHeight: Int) {
        val layoutParams = listView.layoutParams
        layoutParams.height = if (itemCount <= 5) ViewGroup.LayoutParams.WRAP_CONTENT else maxHeight
        listView.layoutParams = layoutParams
    }

    private fun onLanguageItemClick(arrayAdapter: ZDLanguageFilteredArrayAdapter, listView: ListView, which: Int) {
        // which is a position in the adapter's current, possibly filtered, items, so the language
        // is then matched by display name in the full list.
        val filteredItemName =  arrayAdapter.getItem(which)
        val inputMethodManager =
            listView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(listView.windowToken, 0)
        // finalLan is null when no language carries that display name or its code is null.
        val finalLan = languageList.value
            ?.find { it.displayName == filteredItemName }
            ?.code
            ?.let { ZDLanguage(it, filteredItemName!!) }
        // Expects selectedLanguage to be set before the picker is used. Picking the already
        // selected name changes nothing and skips the redraw.
        if (selectedLanguage!!.displayName != filteredItemName) {
            selectedLanguage = finalLan!!

            // Notifying the adapter lets the rows redraw with the new selection.
            arrayAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns a fraction of the display height in pixels, truncated: 0.3 × 2400 = 720.
     */
    private fun getHeightInPixels(context: Context, percentage: Double) =
        (context.resources.displayMetrics.heightPixels * percentage).toInt()

    /**
     * Returns a fraction of the display width in pixels, truncated: 0.87 × 1080 = 939.
     */
    private fun getWidthInPixels(context: Context, percentage: Double) =
        (context.resources.displayMetrics.widthPixels * percentage).toInt()

    private fun highlightOnFocus(divider: View, view: View?, b: Boolean) {
        if (b) {
            divider.setBackgroundColor(getColor(ZDColorEnum.DIVIDER))
        }
    }

    /**
     * Builds the confirmation layout in code instead of using the builder's own buttons. The
     * padding values are raw pixels. The with body is an expression, so the function returns Unit.
     */
    fun showConfirmLanguageChangeAlertDialog(
        context: Context,
        proceed: () -> Unit,
        cancel: () -> Unit
    ): Unit = with(AlertDialog.Builder(context)) {
        val confirmLanMsgLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(60, 60, 60, 40)
            gravity = android.view.Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // Create the title text view
        val titleTextView = TextView(context).apply {
            text =
                ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.LANGUAGE_CHANGE_TITLE)
            setTextColor(getColor(ZDColorEnum.TEXT_COLOR_PRIMARY))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.alert_dialog_title_font_size)
            )
            typeface = Typeface.DEFAULT_BOLD
            gravity = android.view.Gravity.CENTER
            setPadding(0, 0, 0, 20)
        }

        val descriptionTextView = TextView(context).apply {
            text =
                ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.LANGUAGE_CHANGE_SUBTITLE)
            setTextColor(getColor(ZDColorEnum.TEXT_COLOR_PRIMARY))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.message_secondary_text_size)
            )
            gravity = android.view.Gravity.CENTER
            setPadding(0, 0, 0, 50)
        }
        val typedValue = TypedValue()
        // Resolved once; its resourceId gives both text buttons the theme's touch-feedback
        // background.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        // Create the confirm button
        val confirmButton = TextView(context).apply {
            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CONFIRM)
            setTextColor(getColor(ZDColorEnum.COLOR_ACCENT))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.message_secondary_text_size)
            )
            gravity = android.view.Gravity.CENTER
            setPadding(0, 10, 0, 15)
            isClickable = true
            isFocusable = true
            setBackgroundResource(typedValue.resourceId)
        }

        // Create the cancel button
        val cancelButton = TextView(context).apply {
            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CANCEL)
            setTextColor(getColor(ZDColorEnum.COLOR_ACCENT))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.message_secondary_text_size)
            )
            gravity = android.view.Gravity.CENTER
            isClickable = true
            isFocusable = true
            setPadding(0, 15, 0, 20)
            setBackgroundResource(typedValue.resourceId)
        }

        confirmLanMsgLayout.apply {
            addView(titleTextView)
            addView(descriptionTextView)
            addView(confirmButton)
            addView(cancelButton)
        }

        setView(confirmLanMsgLayout)
        // Calling create before show lets the window background be set first. Because the dialog
        // is not cancelable, only the two text buttons close it.
        val dialog = create()
        val confirmDialogBackground = GradientDrawable().apply {
            setColor(getColor(ZDColorEnum.CONTAINER_COLOR))
            cornerRadius = context.resources.getDimension(R.dimen.alert_dialog_corner_radius)
            setStroke(2, getColor(ZDColorEnum.FORM_FIELD_BORDER))
        }
        dialog.window?.setBackgroundDrawable(confirmDialogBackground)
        dialog.setCancelable(false)

        confirmButton.setOnClickListener {
            onProceedClick(dialog, proceed)
        }

        cancelButton.setOnClickListener {
            onCancelClick(dialog, cancel)
        }

        // The layout is set after show, when the window exists, at 90% of the width: 1080 px gives
        // 972 px.
        dialog.show()

        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val widthInPixels = (screenWidth * 0.9).toInt()
        dialog.window?.setLayout(widthInPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Dismisses before calling proceed, so the callback runs after the dialog has closed.
     */
    private fun onProceedClick(dialog: AlertDialog, proceed: () -> Unit) {
        dialog.dismiss()
        proceed()
    }

    /**
     * Dismisses before calling cancel, in the same order as onProceedClick.
     */
    private fun onCancelClick(dialog: AlertDialog, cancel: () -> Unit) {
        dialog.dismiss()
        cancel()
    }

    /**
     * The padding is in pixels, while the textSize setter uses sp units.
     */
    private fun renderTitle(context: Context, s: String?): TextView {
        val titleView = TextView(context).apply {
            text = s
            setPadding(50, 60, 50, 30)
            textSize = 20f
            setTextColor(getColor(ZDColorEnum.TEXT_COLOR_PRIMARY))
        }
        return titleView
    }

    /**
     * The comparison uses equals. If the choice is unchanged the picker just closes; otherwise
     * confirming sets endChat to false and reinitSession to true, and cancelling restores the
     * snapshot.
     */
    internal fun onLanguagePickerConfirm(
        layout: View,
        dialog: DialogInterface,
        context: Context,
        selectedLanguageTemp: ZDLanguage?
    ) {
        // The keyboard is closed while the layout is still attached, before the dialog is
        // dismissed.
        ZDUIUtil.closeKeyBoard(layout)
        dialog.dismiss()
        if (selectedLanguageTemp != selectedLanguage) {
            showConfirmLanguageChangeAlertDialog(context, {
                setEndChatValue(false)
                setReinitSessionValue(true)
            }, {
                // Revert to the previously selected language
                selectedLanguage = selectedLanguageTemp
            })
        }
    }
    
}
