/*
 * Builds the whole dialog in code from LinearLayouts, TextViews and Buttons: a header of hour,
 * minute and AM/PM texts, a three-by-four grid of face cells and a button row. A Constants object
 * holds the chosen time and calls redraw on every change, so face taps, setters and keyboard entry
 * all refresh the header and the face through that one method. currentItem decides what the face
 * shows and edits. typedDigits gathers key codes until updateTypedTime copies a valid typed time
 * into Constants. Colour setters store a colour and redraw.
 */
package app.timepicker

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * A dialog to pick a time of day: a header with the hour, the minute and AM/PM, a face of twelve
 * numbers (hours or minutes, whichever is being set), Cancel and OK. Digits typed on a keyboard
 * enter the time directly.
 */
class TimePickerDialog(
    context: Context,
    listener: TimeSetListener,
    hourOfDay: Int,
    minute: Int
) : AlertDialog(context) {

    var timeSetListener: TimeSetListener? = listener
    var timepointLimits: TimepointLimits? = TimepointLimits()
    /**
     * Set at the end of init; redraw, face taps and typed-time updates all read or write the time
     * here and do nothing while it is null.
     */
    var constants: Constants? = null

    /** The time shown. */
    val time: TimeFormat? get() = constants?.let { TimeFormat(it.hours, it.minutes, it.seconds) }
    val selectedTime: TimeFormat? get() = time

    private var locale: Locale = Locale.getDefault()
    /**
     * Read once from the system setting at construction; it decides the face numbers, the hour
     * shown and whether AM/PM is visible.
     */
    private var is24Hour: Boolean = DateFormat.is24HourFormat(context)

    /**
     * The JvmName gives the property's setter another JVM name so it does not clash with the
     * setAccentColor(Int) method below.
     */
    @set:JvmName("setAccentColorValue")
    var accentColor: Int = Color.rgb(0, 150, 136)
    /**
     * Renamed for the same reason, so it does not clash with the setTextColor(Int) method.
     */
    @set:JvmName("setTextColorValue")
    var textColor: Int = Color.WHITE
    /**
     * Copies accentColor only at construction; setAccentColor updates both, while assigning
     * accentColor or headerTintColor directly leaves this one behind.
     */
    var pickerTintColor: Int = accentColor
    /**
     * When set, used for the hour digits instead of the list createTextColor builds from
     * textColor; minuteTextView does the same for the minutes.
     */
    var hourTextView: ColorStateList? = null
    var minuteTextView: ColorStateList? = null
    /**
     * Face colours: the panel background, the text of unselected cells and the text of the marked
     * cell, in that order.
     */
    private var circleBackgroundColor: Int = Color.rgb(238, 238, 238)
    private var circleTextColor: Int = Color.BLACK
    private var circleTintColor: Int = Color.WHITE

    /** 0 while hours are set on the face, 1 for minutes, 2 for seconds. */
    var currentItem = 0
        /**
         * Only setCurrentItemShowing changes it, and it always redraws afterwards.
         */
        private set

    var isTypingMode = false
    /**
     * Holds raw KeyEvent codes: digits, then at most one trailing non-digit key; addTypedKey and
     * isTypedKey need it to be non-null.
     */
    var typedDigits: MutableList<Int>? = ArrayList()

    /**
     * The header row; updatePeriodDisplay repaints its background with accentColor on every
     * redraw.
     */
    val timeDisplayView: View?
    val contentView: View? get() = timeDisplayView
    private val hourView: TextView
    private val minuteView: TextView
    private val amView: TextView
    private val pmView: TextView
    private val face: LinearLayout
    private val faceCells = ArrayList<TextView>()
    private val okButton: Button
    private val cancelButton: Button

    init {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            isFocusable = true
            isFocusableInTouchMode = true
        }
        val header = LinearLayout(context).apply {
            tag = "TIME_DISPLAY"
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setBackgroundColor(accentColor)
            val padding = dp(16)
            setPadding(padding, padding, padding, padding)
        }
        timeDisplayView = header
        hourView = headerText(40f).also { it.setOnClickListener(TimePickerClickListener(this, 0)) }
        minuteView = headerText(40f).also { it.setOnClickListener(TimePickerClickListener(this, 1)) }
        header.addView(hourView)
        header.addView(headerText(40f).apply { text = ":" })
        header.addView(minuteView)
        val amPm = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        amView = headerText(16f).also { it.setOnClickListener(TimePickerClickListener(this, 3)) }
        pmView = headerText(16f).also { it.setOnClickListener(TimePickerClickListener(this, 3)) }
        amPm.addView(amView)
        amPm.addView(pmView)
        header.addView(amPm)
        root.addView(header, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        face = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = dp(16)
            setPadding(padding, padding, padding, padding)
        }
        // Twelve cells in three rows of four; a cell's index is row * 4 + column, so row 1, column
        // 2 is index 6, which faceValue turns into an hour or a minute.
        for (row in 0 until 3) {
            val rowView = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            for (column in 0 until 4) {
                val cell = TextView(context).apply {
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    val index = row * 4 + column
                    setOnClickListener { onFaceNumber(index) }
                }
                faceCells.add(cell)
                // Width 0 with weight 1 shares each row's width equally among its four cells, each
                // 48dp tall.
                rowView.addView(cell, LinearLayout.LayoutParams(0, dp(48), 1f))
            }
            face.addView(rowView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        root.addView(face, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
        }
        cancelButton = Button(context).apply {
            background = null
            text = context.resources.getString(android.R.string.cancel)
            setOnClickListener(TimePickerClickListener(this@TimePickerDialog, 4))
        }
        okButton = Button(context).apply {
            background = null
            text = context.resources.getString(android.R.string.ok)
            setOnClickListener(TimePickerClickListener(this@TimePickerDialog, 5))
        }
        buttons.addView(cancelButton)
        buttons.addView(okButton)
        root.addView(buttons, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // Key events reach keyboard entry through the root, which is focusable in touch mode so it
        // can receive them.
        root.setOnKeyListener(TimePickerKeyListener(this))

        // Created only after every view exists, because its change callback redraws them; the
        // constructor itself does not call the callback, so setLocale does the first redraw.
        constants = Constants(hourOfDay, minute) { redraw() }
        setView(root)
        setLocale(locale)
    }

    /**
     * Converts dp to pixels for this display, truncating to an Int.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    private fun headerText(sizeSp: Float) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        isClickable = true
        isFocusable = true
        gravity = Gravity.CENTER
    }

    /**
     * Pads to at least two digits with no grouping, in the locale's digits: 5 becomes "05".
     */
    private fun format(value: Int): String = NumberFormat.getIntegerInstance(locale).apply {
        minimumIntegerDigits = 2
        isGroupingUsed = false
    }.format(value)

    /** The number the face cell at [index] stands for: an hour, or a minute/second in steps of five. */
    private fun faceValue(index: Int): Int = when (currentItem) {
        // A 24-hour face shows the even hours 0–22 (index 5 gives 10); a 12-hour face shows 12 and
        // then 1–11. Minutes and seconds step by five, so index 7 gives 35.
        0 -> if (is24Hour) index * 2 else if (index == 0) 12 else index
        else -> index * Constants.STEP
    }

    private fun onFaceNumber(index: Int) {
        val state = constants ?: return
        val value = faceValue(index)
        when (currentItem) {
            0 -> {
                // On a 12-hour face the tapped hour keeps the current half of the day: tapping 12
                // while PM gives 12 % 12 + 12 = 12, while AM gives 0. After an hour is picked, the
                // face turns to minutes.
                state.hours = if (is24Hour) value else value % 12 + if (state.amOrPm == 1) 12 else 0
                setCurrentItemShowing(1, false)
            }
            1 -> state.minutes = value
            else -> state.seconds = value
        }
    }

    private fun redraw() {
        val state = constants ?: return
        // On a 12-hour clock, 0 and 12 show as 12 and 13–23 as 1–11, so 15 shows as "03".
        val shownHour = if (is24Hour) state.hours else (state.hours % 12).let { if (it == 0) 12 else it }
        hourView.text = format(shownHour)
        minuteView.text = format(state.minutes)
        hourView.isSelected = currentItem == 0
        minuteView.isSelected = currentItem != 0
        hourView.setTextColor(hourTextView ?: createTextColor(textColor))
        minuteView.setTextColor(minuteTextView ?: createTextColor(textColor))
        updatePeriodDisplay(state.amOrPm)
        // The value compared with each cell's faceValue to mark one cell; a minute such as 7 that
        // is not a multiple of five, or an odd hour on a 24-hour face, marks no cell.
        val selected = when (currentItem) {
            0 -> if (is24Hour) state.hours else shownHour
            1 -> state.minutes
            else -> state.seconds
        }
        // The face background is built again on each redraw, so a changed circleBackgroundColor
        // shows at once.
        face.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp(24).toFloat()
            setColor(circleBackgroundColor)
        }
        faceCells.forEachIndexed { index, cell ->
            val value = faceValue(index)
            // Hours show as plain numbers ("5"), minutes and seconds padded ("05").
            cell.text = if (currentItem == 0) value.toString() else format(value)
            if (value == selected) {
                cell.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(pickerTintColor) }
                cell.setTextColor(circleTintColor)
            } else {
                cell.background = null
                cell.setTextColor(circleTextColor)
            }
        }
    }

    /** Shows the hours (0), minutes (1) or seconds (2) on the face. */
    fun setCurrentItemShowing(index: Int, animate: Boolean) {
        currentItem = index
        redraw()
    }

    fun showTimeItem(index: Int, animate: Boolean) = setCurrentItemShowing(index, animate)

    /** Marks AM (0) or PM (1) in the header; hidden for a 24-hour clock. */
    fun updatePeriodDisplay(amOrPm: Int) {
        val visibility = if (is24Hour) View.GONE else View.VISIBLE
        amView.visibility = visibility
        pmView.visibility = visibility
        timeDisplayView?.setBackgroundColor(accentColor)
        // The unselected period uses the list's default colour, which is its empty-state entry,
        // the half-alpha one, so it shows faded beside the chosen one.
        amView.setTextColor(if (amOrPm == 0) textColor else createTextColor(textColor).defaultColor)
        pmView.setTextColor(if (amOrPm == 1) textColor else createTextColor(textColor).defaultColor)
    }

    fun updateAmPmDisplay(amOrPm: Int) = updatePeriodDisplay(amOrPm)

    fun setLocale(locale: Locale) {
        this.locale = locale
        // amPmStrings gives two texts, index 0 for AM and 1 for PM, in the locale's language.
        val amPm = DateFormatSymbols(locale).amPmStrings
        amView.text = amPm[0]
        pmView.text = amPm[1]
        redraw()
    }

    /**
     * Sets the header, the face highlight and the button colours together and redraws, unlike
     * headerTintColor.
     */
    fun setAccentColor(color: Int) {
        accentColor = color
        pickerTintColor = color
        okButton.setTextColor(color)
        cancelButton.setTextColor(color)
        redraw()
    }

    fun setTintColor(color: Int) = setAccentColor(color)

    /**
     * Setting it changes only accentColor, with no redraw and no change to pickerTintColor; the
     * header picks it up at the next redraw.
     */
    var headerTintColor: Int
        get() = accentColor
        set(value) { accentColor = value }
    var headerTextColor: Int
        get() = textColor
        set(value) { textColor = value }
    var hourTextColor: ColorStateList?
        get() = hourTextView
        set(value) { hourTextView = value; redraw() }
    var minuteTextColor: ColorStateList?
        get() = minuteTextView
        set(value) { minuteTextView = value; redraw() }

    fun setWindowBackground(color: Int) {
        window?.setBackgroundDrawable(ColorDrawable(color))
    }

    fun setBackgroundColor(color: Int) = setWindowBackground(color)

    fun setPickerBackgroundColor(color: Int) = setWindowBackground(color)

    /**
     * Sets the face panel's background colour, as setCircleBackgroundColor does.
     */
    fun setLeftBubbleColor(color: Int) = setCircleBackgroundColor(color)

    /**
     * Changes both the header text and the text of unselected face cells.
     */
    fun setTextColor(color: Int) {
        textColor = color
        circleTextColor = color
        redraw()
    }

    /**
     * Colours the buttons directly; nothing in redraw depends on it.
     */
    fun setButtonTextColor(color: Int) {
        okButton.setTextColor(color)
        cancelButton.setTextColor(color)
    }

    fun setCircleBackgroundColor(color: Int) {
        circleBackgroundColor = color
        redraw()
    }

    fun setCircleTintColor(color: Int) {
        circleTintColor = color
        redraw()
    }

    fun setCircleTextColor(color: Int) {
        circleTextColor = color
        redraw()
    }

    fun setCircularTint(color: Int) = setCircleTintColor(color)

    fun setCircularTextColor(color: Int) = setCircleTextColor(color)

    /** The colour when selected, half as opaque otherwise. */
    fun createTextColor(color: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(color, Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color)))
    )

    // Keyboard entry: typedDigits holds the key codes typed so far.

    /** The key code of the first letter of the locale's AM (0) or PM (1) text, or -1. */
    fun getAmOrPmKeyCode(amOrPm: Int): Int {
        // Takes the first letter of the lowercased AM or PM text; for "PM" that is 'p', giving
        // KEYCODE_A + 15, KEYCODE_P. A text that starts outside a–z gives -1.
        val c = DateFormatSymbols(locale).amPmStrings[amOrPm].lowercase(locale).firstOrNull() ?: return -1
        return if (c in 'a'..'z') KeyEvent.KEYCODE_A + (c - 'a') else -1
    }

    /** Starts typing mode with [keyCode] if it can begin a time. */
    fun addTypedKey(keyCode: Int) {
        // Only a digit starts typing mode; any other key is ignored here.
        if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
            isTypingMode = true
            typedDigits!!.add(keyCode)
            updateKeyboardDisplay(false)
        }
    }

    /** Adds [keyCode] to the typed time if the time can still become valid with it. */
    fun isTypedKey(keyCode: Int): Boolean {
        // Digits stop at four. A non-digit key is taken only on a 12-hour clock after at least
        // three digits, and any non-digit counts, not only the AM/PM letters. Once one is in, no
        // further key is accepted.
        val typed = typedDigits!!
        val digits = typed.count { it in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 }
        val hasPeriod = typed.any { it !in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 }
        if (hasPeriod) return false
        if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
            if (digits >= 4) return false
        } else if (is24Hour || digits < 3) {
            return false
        }
        typed.add(keyCode)
        return true
    }

    /** The typed hour and minute, or null while they do not make a time. */
    private fun typedTime(): Pair<Int, Int>? {
        val typed = typedDigits ?: return null
        val digits = typed.filter { it in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 }.map { it - KeyEvent.KEYCODE_0 }
        if (digits.size < 3) return null
        // The last two digits are the minute and the rest the hour: 1,2,3,0 gives 12:30 and 9,4,5
        // gives 9:45.
        val minute = digits[digits.size - 2] * 10 + digits.last()
        var hour = digits.dropLast(2).fold(0) { acc, d -> acc * 10 + d }
        if (minute > 59) return null
        val period = typed.lastOrNull()?.takeIf { it !in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 }
        if (is24Hour) {
            // On a 24-hour clock no trailing key can be present, because isTypedKey refuses it, so
            // only the hour range is checked.
            if (hour > 23) return null
        } else {
            // A 12-hour time needs a trailing key and an hour of 1–12. The PM letter adds 12 to
            // the hour mod 12, so 12 PM gives 12 and 12 AM gives 0; any other trailing key counts
            // as AM.
            if (period == null || hour !in 1..12) return null
            hour = hour % 12 + if (period == getAmOrPmKeyCode(1)) 12 else 0
        }
        return hour to minute
    }

    fun isTypedTimeValid(): Boolean = typedTime() != null

    /** Takes the typed time as the picked one and leaves typing mode; [showMinutes] turns the face to minutes. */
    fun updateTypedTime(showMinutes: Boolean) {
        // An invalid typed time leaves the old time in place, but typing mode still ends and the
        // keys are cleared.
        typedTime()?.let { (hour, minute) ->
            constants?.hours = hour
            constants?.minutes = minute
        }
        isTypingMode = false
        typedDigits?.clear()
        setCurrentItemShowing(if (showMinutes) 1 else 0, false)
    }

    /** Shows what has been typed in the header; [deleteLast] first removes the last key. */
    fun updateKeyboardDisplay(deleteLast: Boolean) {
        val typed = typedDigits ?: return
        // Removes the last key, as a backspace would.
        if (deleteLast && typed.isNotEmpty()) typed.removeAt(typed.size - 1)
        // With nothing left, typing mode ends and redraw shows the stored time again.
        if (typed.isEmpty()) {
            isTypingMode = false
            redraw()
            return
        }
        val digits = typed.filter { it in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 }.map { it - KeyEvent.KEYCODE_0 }
        // Digits fill from the right: with 1 and 2 typed the list is [null, null, 1, 2], shown as
        // "--" and "12"; a trailing period key is not shown.
        val padded = List(maxOf(0, 4 - digits.size)) { null } + digits
        hourView.text = padded.take(2).joinToString("") { it?.toString() ?: "-" }
        minuteView.text = padded.drop(2).joinToString("") { it?.toString() ?: "-" }
    }

    companion object {
        /**
         * Companion helpers that forward to the dialog's own methods.
         */
        fun createTextColorStateList(dialog: TimePickerDialog, color: Int): ColorStateList = dialog.createTextColor(color)

        fun applyCircleBackground(dialog: TimePickerDialog, color: Int) = dialog.setCircleBackgroundColor(color)
    }
}
