/*
 * Builds and binds the input views for a screen item, choosing among a read-only TextView that
 * opens a date or date-time picker, an autocomplete view, or a plain EditText. createInputView is
 * the entry point: it picks the branch from the item's input type and suggestion flag, adds the
 * view to the parent, wires listeners through bindTextInput and bindEditText, and tags the view
 * with a key binder. Date selection passes through showDatePicker, then onDatePicked, then
 * optionally onDateTimePicked. The chosen Calendar is stored as a (field, Calendar) pair in the
 * ZPlatformUILiveData kept in the view's tag, and showDatePicker reads that pair back to reopen on
 * the last choice.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPInputType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.applyItemStyle
import com.zoho.desk.platform.sdk.ui.classic.bindActionListeners
import com.zoho.desk.platform.sdk.ui.classic.applyCopyRestriction
import com.zoho.desk.platform.sdk.ui.classic.bindTextEditor
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.findConditionalStyle
import com.zoho.desk.platform.sdk.ui.classic.hasTapAction
import com.zoho.desk.platform.sdk.ui.classic.setMaxLength
import com.zoho.desk.platform.sdk.ui.classic.tagZPlatformView
import com.zoho.desk.platform.sdk.ui.classic.autocomplete.AutoCompleteView
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import app.timepicker.TimePickerDialog
import datepicker.DatePickerDialog
import com.google.android.material.chip.ChipGroup
import java.util.Calendar

/**
 * Maps the platform input type to Android input type flags. Phone, percent and currency all use
 * the phone keypad. Any type not listed, including picker types, falls back to
 * sentence-capitalised text.
 */
fun toAndroidInputType(inputType: ZPInputType): Int = when (inputType) {
    ZPInputType.number -> InputType.TYPE_CLASS_NUMBER
    ZPInputType.phone, ZPInputType.percent, ZPInputType.currency -> InputType.TYPE_CLASS_PHONE
    ZPInputType.email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    ZPInputType.web -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
    ZPInputType.decimal -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
}

/**
 * Attaches picker behaviour only for date and date-time items; every other input type returns at
 * once and leaves the view untouched.
 */
fun TextView.setupDateField(
    item: ZPItem, recordId: String, key: String,
    componentListener: ScreenViewModel?, field: ZPlatformViewData?
) {
    if (item.input.inputType != ZPInputType.datePicker && item.input.inputType != ZPInputType.dateTimePicker) return

    // A TextInputEditText is made non-focusable, non-clickable and cursorless so it acts as a tap
    // target, not an editor; a plain TextView needs no such change.
    if (this is TextInputEditText) {
        isFocusable = false
        isFocusableInTouchMode = false
        isClickable = false
        isCursorVisible = false
    }
    // Text changes from the picker are routed to the screen model under this recordId and key.
    zPlatformDateClickable(item, componentListener, field, TextChangeNotifier(componentListener, recordId, key))
}

/**
 * Binds either action listeners or text listeners. A picker item gets tap actions, with vibration
 * taken from the app's accessibility configuration, and returns before any editor wiring. Any
 * other type gets editor listeners, but only when the view is an EditText, so a plain TextView of
 * another type receives nothing here.
 */
fun TextView.bindTextInput(
    recordId: String, key: String,
    item: ZPItem, componentListener: ScreenViewModel
) {
    when (item.input.inputType) {
        ZPInputType.picker -> {
            val enableVibration = ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId)
                .accessibility.enableVibration
            bindActionListeners(item.actionsList, enableVibration)
            return
        }
        else -> {}
    }
    if (this is EditText) {
        // Change, submit and focus events are each reported to the screen model with the same
        // recordId and key, and the item's return type configures the editor action.
        bindTextEditor(
            item.input.returnType,
            TextChangeListener(componentListener, recordId, key),
            TextSubmitListener(componentListener, recordId, key),
            FocusChangeListener(componentListener, recordId, key)
        )
    }
}

/**
 * Applies the item style first, then the field's hint, text and length limit, then accessibility.
 * A null field skips the middle step, so only styling and accessibility are applied.
 */
fun EditText.bindEditText(
    field: ZPlatformViewData?, item: ZPItem, componentListener: ScreenViewModel, isTextArea: Boolean
) {
    item.applyItemStyle(componentListener, field, EditTextStyleApplier(this, item, componentListener, field, isTextArea))

    field?.let {
        it.dataValue?.placeHolderData?.let { hint = it }
        // setText runs only when the stored value differs from what is shown, so rebinding with
        // unchanged data leaves the current text and cursor alone.
        if (text?.toString() != it.dataValue?.data) {
            setText(it.dataValue?.data)

        }
        setMaxLength(it.maxCharacter)
    }

    val hasTapAction = item.hasTapAction()
    val accessibilityConfig = ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility
    applyAccessibility(field?.accessibilityValue, accessibilityConfig, hasTapAction)
}

/**
 * The click listener receives the input type and the text-change callback, so one tap handler
 * serves both date and date-time items.
 */
internal fun TextView.zPlatformDateClickable(
    item: ZPItem, componentListener: ScreenViewModel?, field: ZPlatformViewData?, onTextChange: TextChangeNotifier
) {
    val inputType = item.input.inputType
    setOnClickListener(ViewClickListener(this, field, item, componentListener, inputType, onTextChange))
}

/**
 * Opens the date dialog, themed from the item's conditional styles. The parameter v is not read
 * here.
 */
fun showDatePicker(
    view: TextView, field: ZPlatformViewData?, item: ZPItem, componentListener: ScreenViewModel?,
    inputType: ZPInputType?, onTextChange: (String) -> Unit, v: View?
) {
    // The view's tag, when it is a ZPlatformUILiveData, holds the last selection as a (field,
    // Calendar) pair written by onDatePicked or onDateTimePicked.
    val liveData = view.tag as? ZPlatformUILiveData
    val selectedPair = liveData?.data as? Pair<*, *>
    // This fresh instance is both the fallback and the Calendar handed to onDatePicked, so a pick
    // mutates this instance, never the Calendar the dialog was opened from.
    val currentDateTime = Calendar.getInstance()
    // first check if any new date has selected and take it
    val calendar = selectedPair?.second as Calendar?
        // if null then search for data in field object is it has
        ?: field?.dataValue?.rawData as? Calendar
        // at last, it must be current calendar only
        ?: currentDateTime

    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)

    // Hour and minute are captured now so that a later time dialog opens on the same time as the
    // shown date.
    val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
    val currentMinute = calendar.get(Calendar.MINUTE)

    DatePickerDialog(
        view.context,
        { dialog, year, month, day ->
            onDatePicked(inputType, view, currentHour, currentMinute, item, componentListener, currentDateTime, liveData, field, onTextChange, dialog, year, month, day)
        },
        year,
        month,
        day
    ).apply {
        val paletteKey = componentListener?.appDataHolder?.paletteManager
        val appId = componentListener?.appDataHolder?.appId
        // The app configuration's locale wins; without an app id or configured locale, the device
        // locale is used.
        val locale = appId?.let { ZPlatformSDK.getConfiguration(it) }?.locale ?: context.resources.configuration.locale
        setLocale(locale)
        // Every colour below is resolved through the palette, and a key that does not resolve is
        // skipped, leaving the dialog default. Each conditional style name themes one region of
        // the dialog.
        ThemeValueResolver.resolve(item.style.tintColorId, paletteKey, null)?.let { setAccentColor(it.toInt()) }
        item.findConditionalStyle(componentListener, "ZPlatformDateHeader")?.let { style ->
            style.bgColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                val color = it.toInt()
                headerView.setBackgroundColor(color)
                // The header colour is both applied to the view and stored in the field, so later
                // redraws of the header keep it.
                headerBackgroundColor = color
            }
            style.tintColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                headerDateTextColor = it.toInt()
                dateTextView.setTextColor(headerDateTextColor)
            }
            style.textStyle?.textColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                headerYearTextColor = it.toInt()
                yearTextView.setTextColor(headerYearTextColor)
            }
        }
        item.findConditionalStyle(componentListener, "ZPlatformCalendarHeader")?.let { style ->
            style.textStyle?.textColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                setCalendarHeaderTextColor(it.toInt())
            }
            style.bgColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                val color = it.toInt()
                previous.setBackgroundColor(color)
                next.setBackgroundColor(color)
            }
            style.tintColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                setCalendarHeaderTintColor(it.toInt())
            }
        }
        item.findConditionalStyle(componentListener, "ZPlatformDatePicker")?.let { style ->
            style.bgColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                setPickerBackgroundColor(it.toInt())
            }
            style.tintColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                pickerTintColor = it.toInt()
                updatePickerColors()
            }
            style.textStyle?.textColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                setPickerTextColor(it.toInt())
            }
        }
        item.findConditionalStyle(componentListener, "ZPlatformDate")?.let { style ->
            style.bgColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                dateBackgroundColor = it.toInt()
            }
            style.tintColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                dateTintColor = it.toInt()
            }
            style.textStyle?.textColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                dateTextColor = it.toInt()
            }
        }
        // Today's cell takes only background and text colours; this style's tint is not read.
        item.findConditionalStyle(componentListener, "ZPlatformCurrentDate")?.let { style ->
            style.bgColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                currentDateBackgroundColor = it.toInt()
            }
            style.textStyle?.textColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                currentDateTextColor = it.toInt()
            }
        }
        item.findConditionalStyle(componentListener, "ZPlatformYearPicker")?.let { style ->
            style.bgColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                yearSeparator.setBackgroundColor(it.toInt())
            }
            style.tintColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                val color = it.toInt()
                yearPickerTintColor = color
                // The year list adapter receives the tint as well, since its rows are drawn
                // separately from the dialog's own views.
                yearPickerAdapter.tintColor = color
            }
            style.textStyle?.textColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                yearPickerAdapter.textColor = it.toInt()
            }
        }
        show()
    }
}

/**
 * Handles a picked date. month arrives zero-based, as in Calendar. For date-time items it opens a
 * time dialog and defers storing; otherwise it stores at once.
 */
fun onDatePicked(
    inputType: ZPInputType?,
    view: TextView,
    currentHour: Int,
    currentMinute: Int,
    item: ZPItem,
    componentListener: ScreenViewModel?,
    calendar: Calendar,
    liveData: ZPlatformUILiveData?,
    field: ZPlatformViewData?,
    onTextChange: (String) -> Unit,
    dialog: DatePickerDialog,
    year: Int,
    month: Int,
    day: Int
) {
    // The text uses a one-based month and no zero padding, so month index 0 with day 5 gives a
    // text ending in "-1-5".
    var dateTime = "$year-${month + 1}-$day"
    if (inputType == ZPInputType.dateTimePicker) {
        // The time dialog starts at the hour and minute read in showDatePicker, not at the current
        // time.
        val timePickerDialog = TimePickerDialog(
            view.context,
            { timeDialog, hour, minute ->
                onDateTimePicked(dateTime, calendar, year, month, day, liveData, field, onTextChange, timeDialog, hour, minute)
            },
            currentHour,
            currentMinute
        )

        val paletteKey = componentListener?.appDataHolder?.paletteManager
        val appId = componentListener?.appDataHolder?.appId
        // Same locale rule as the date dialog: the configured locale, else the dialog context's
        // locale.
        val locale = appId?.let { ZPlatformSDK.getConfiguration(it) }?.locale ?: timePickerDialog.context.resources.configuration.locale
        timePickerDialog.setLocale(locale)

        ThemeValueResolver.resolve(item.style.tintColorId, paletteKey, null)?.let { timePickerDialog.setAccentColor(it.toInt()) }
        item.findConditionalStyle(componentListener, "ZPlatformTimeHeader")?.let { style ->
            style.bgColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                val color = it.toInt()
                timePickerDialog.contentView?.findViewWithTag<View>("TIME_DISPLAY")?.setBackgroundColor(color)
            }
            style.tintColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                timePickerDialog.headerTintColor = it.toInt()
                // redraw the header with the new colour
                timePickerDialog.updateAmPmDisplay(if (!timePickerDialog.selectedTime!!.isAm()) 1 else 0)
                timePickerDialog.showTimeItem(0, false)
            }
            style.textStyle?.textColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                timePickerDialog.headerTextColor = it.toInt()
                // redraw the header with the new colour
                timePickerDialog.updateAmPmDisplay(if (!timePickerDialog.selectedTime!!.isAm()) 1 else 0)
                timePickerDialog.showTimeItem(0, false)
            }
        }
        item.findConditionalStyle(componentListener, "ZPlatformTimePicker")?.let { style ->
            style.bgColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                timePickerDialog.setPickerBackgroundColor(it.toInt())
            }
            style.tintColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                timePickerDialog.pickerTintColor = it.toInt()
            }
            style.textStyle?.textColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                val color = it.toInt()
                // Hours and minutes share one text colour, each built through createTextColor
                // rather than used as a raw int.
                timePickerDialog.hourTextColor = timePickerDialog.createTextColor(color)
                timePickerDialog.minuteTextColor = timePickerDialog.createTextColor(color)
            }
        }
        item.findConditionalStyle(componentListener, "ZPlatformCircularView")?.let { style ->
            style.bgColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                timePickerDialog.setCircleBackgroundColor(it.toInt())
            }
            style.tintColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                timePickerDialog.setCircleTintColor(it.toInt())
            }
            style.textStyle?.textColorId?.let { ThemeValueResolver.resolve(it, paletteKey, null) }?.let {
                timePickerDialog.setCircleTextColor(it.toInt())
            }
        }
        timePickerDialog.show()
    } else {
        // Only the date fields are set, so the hour, minute and second already in the Calendar are
        // kept. The stored pair is what showDatePicker reads on the next open.
        calendar.set(year, month, day)
        liveData?.data = field to calendar
        onTextChange(dateTime)
    }
}

/**
 * Completes a date-time pick by appending the time to the date text, setting the Calendar and
 * storing the pair for the next open.
 */
fun onDateTimePicked(
    data: String,
    calendar: Calendar,
    year: Int,
    month: Int,
    day: Int,
    liveData: ZPlatformUILiveData?,
    field: ZPlatformViewData?,
    onTextChange: (String) -> Unit,
    dialog: TimePickerDialog,
    hour: Int,
    minute: Int
) {
    var data = data
    // Hour and minute are appended without padding, so hour 9 and minute 5 add "-9-5".
    data += "-$hour-$minute"
    // Seconds and milliseconds are not set here, so they keep whatever the Calendar already held.
    calendar.set(year, month, day, hour, minute)
    liveData?.data = field to calendar
    // set time to selection
    onTextChange(data)
}

/**
 * Creates exactly one input view for this item, or none if the suggestion branch gets no
 * AutoCompleteView. The three branches are tried in order: picker types, then suggestions, then a
 * plain EditText.
 */
fun ZPItem.createInputView(
    parent: ViewGroup, recordId: String,
    uiData: (String) -> ZPlatformViewData?, componentListener: ScreenViewModel
) {
    val context = parent.context
    val itemKey = key
    val data = uiData(itemKey)
    val v = when (input.inputType) {
        // Picker items share one TextView path. setupDateField does nothing for a plain picker,
        // and bindTextInput does nothing extra for date types, so each call applies only to its
        // own case.
        ZPInputType.datePicker, ZPInputType.dateTimePicker, ZPInputType.picker -> {
            TextView(context).also { tv ->
                tv.layoutParams = tv.createLayoutParamsForView(itemSizeAttribute, parent)
                tv.tag = itemKey
                // The view is added to the parent before binding, and bindTextInput runs before
                // bind(data, ...).
                parent.addView(tv)
                tv.setupDateField(this, recordId, itemKey, componentListener, data)
                tv.bindTextInput(recordId, itemKey, this, componentListener)
                tv.bind(data, this, componentListener)
            }
        }
        else -> null
    }
    
    if (v != null) {
        // The key binder is built around the same TextView, so later updates for this key reach
        // this view.
        v.tagZPlatformView(itemKey, componentListener, recordId, TextViewKeyBinder(v as TextView, this, recordId, componentListener))
        return
    }
    
    // With suggestions enabled, the screen model's onChange callback supplies the view. If it
    // returns nothing or a view that is not an AutoCompleteView, the method returns without adding
    // any view.
    if (style.textStyle.enableSuggestions) {
        val autoCompleteView = (componentListener.onChange?.invoke(this, componentListener) as View?) as? AutoCompleteView ?: return
        autoCompleteView.setTextInputAction(recordId)
        autoCompleteView.applyCopyRestriction(componentListener)
        autoCompleteView.tagZPlatformView(itemKey, componentListener, recordId, AutocompleteBinder(autoCompleteView, recordId, this))
        autoCompleteView.bind(uiData(itemKey), this, recordId)
        parent.addView(autoCompleteView)
        // When the grandparent is a ChipGroup with an id, the dropdown is anchored to it, so the
        // suggestion list lines up with the whole chip row rather than this view.
        if (parent.parent is ChipGroup && (parent.parent as View).id != View.NO_ID) {
            autoCompleteView.setDropDownAnchor((parent.parent as View).id)
        }
        return
    }
    
    val editText = EditText(context).also { ev ->
        ev.layoutParams = ev.createLayoutParamsForView(itemSizeAttribute, parent)
        ev.tag = itemKey
        // The transparent background removes the default EditText underline, leaving appearance to
        // the item style applied in bindEditText.
        ev.setBackgroundResource(android.R.color.transparent)
        ev.inputType = toAndroidInputType(input.inputType)
        ev.applyCopyRestriction(componentListener)
        
        parent.addView(ev)
        // Text listeners are attached before bindEditText sets the initial text and hint.
        ev.bindTextInput(recordId, itemKey, this, componentListener)
        ev.bindEditText(
            field = data, item = this, componentListener = componentListener,
            isTextArea = false
        )
    }
    // The binder keeps the item and screen model, so later updates for this key are applied to
    // this EditText.
    editText.tagZPlatformView(itemKey, componentListener, recordId, EditTextBinder(editText, this, componentListener))
}
