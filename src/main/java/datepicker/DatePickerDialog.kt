/*
 * Builds an AlertDialog that lets the user pick a date between January 1900 and December 2100 from
 * a paged month grid or a year list, with the whole view tree created in code. The init block
 * creates the header, the buttons, the year RecyclerView and the CalendarView, lays them out per
 * orientation, wires the click and scroll listeners, then calls setView and setLocale. Afterwards,
 * selectedDate, currentMonth and displayedYear are the shared state that the listeners,
 * setYearPickerVisible, updateNavigationButtons and updateCurrentPicker read and replace. The
 * lateinit views exist only after init returns, so the colour and locale setters must not run
 * earlier.
 */
package datepicker

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.icu.text.DisplayContext
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.ui.datetimepicker.R
import com.zoho.desk.ui.datetimepicker.date.MonthHeaderMode
import com.zoho.desk.ui.datetimepicker.date.GridEdgeMode
import com.zoho.desk.ui.datetimepicker.date.ScrollMode
import com.zoho.desk.ui.datetimepicker.date.CalendarView
import com.zoho.desk.ui.datetimepicker.date.data.DateMonth
import com.zoho.desk.ui.datetimepicker.date.data.WeekDay
import com.zoho.desk.conversation.chat.holder.columnholder.DatePickerClickListener

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

import com.zoho.desk.ui.datetimepicker.date.data.YearMonth
import com.zoho.desk.ui.datetimepicker.date.data.toDateMonth

class DatePickerDialog(
    context: Context,
    val dateSetListener: DateSetListener,
    year: Int, month: Int, day: Int
) : AlertDialog(context) {

    /**
     * Replaced by a new instance for the new locale whenever setLocale passes its early return.
     */
    private var currentCalendar: Calendar = Calendar.getInstance()
    /**
     * Starts as the same object as currentCalendar, but init assigns a new locale-aware Calendar
     * before it is used.
     */
    var selectedDate: Calendar = currentCalendar
    val maxYear = 2100
    val minYear = 1900
    /**
     * Year shown in the header text; updateCurrentPicker writes it, and setYearPickerVisible
     * copies it into the adapter as the highlighted row.
     */
    var displayedYear = minYear
    /**
     * Lazy because it needs the context's resources; resolveDefaultColor and the window background
     * both read it.
     */
    private val darkTheme by lazy {
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
    /**
     * Set in init from the theme's colorAccent; getColor returns 0, which is transparent, when the
     * attribute is missing.
     */
    var accentColor: Int = Color.TRANSPARENT
        private set
    val unsetColor: Int = Color.WHITE
    var selectedTextColor: Int = Color.WHITE
    var unselectedTextColor: Int = Color.argb(127, 255, 255, 255)
    var weekdayTextColor: Int = Color.rgb(142, 142, 142)
    /**
     * Runs during property initialisation: white in night mode, black otherwise.
     */
    var navigationColor: Int = resolveDefaultColor()
        private set

    lateinit var locale: Locale
        private set
    private lateinit var numberFormat: NumberFormat

    lateinit var yearPickerAdapter: YearPickerAdapter
    lateinit var yearPickerView: RecyclerView

    lateinit var datePickerDialogView: ConstraintLayout
    lateinit var headerView: LinearLayout
    lateinit var yearTextView: TextView
    lateinit var dateTextView: TextView
    lateinit var calendarView: CalendarView
    lateinit var currentMonth: YearMonth

    lateinit var previous: ImageView
    lateinit var next: ImageView
    lateinit var yearSeparator: View
    lateinit var positiveButton: Button
    lateinit var cancelButton: Button

    private var orientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * Holds only the most recently created month header, so rebuildWeekdayLabels refreshes that
     * one row.
     */
    internal var weekdayLayout: LinearLayout? = null

    // Optional color overrides; null means the default color is used
    var pickerState: DateSelection? = null
    var headerColorOverride: Int? = null
    var dayTextColorOverride: Int? = null
    var yearColorOverride: Int? = null
    var dateColorOverride: Int? = null
    var buttonTextColorOverride: Int? = null
    var weekdayColorOverride: Int? = null
    var todayColorOverride: Int? = null
    var selectionColorOverride: Int? = null

    init {
        locale = Locale.getDefault()
        // Used by formatNumber; setLocale replaces it so digits follow the current locale.
        numberFormat = NumberFormat.getNumberInstance(locale)
        selectedDate = Calendar.getInstance(locale)
        // The month argument is passed straight to Calendar.set, so it uses Calendar's month
        // numbering.
        selectedDate.set(year, month, day)
        orientation = context.resources.configuration.orientation

        val typedValue = TypedValue()
        // Only index 0 of the returned array is read; it is recycled at the end of init.
        val typedArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.colorAccent))
        accentColor = typedArray.getColor(0, 0)

        val layout = ConstraintLayout(context).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val view = LinearLayout(layout.context).apply {
            id = View.generateViewId()
            gravity = Gravity.END
            // The button bar wraps its buttons horizontally and gets its height from the
            // constraints that constraintsBuilder adds.
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
            orientation = LinearLayout.HORIZONTAL
        }
        layout.addView(view)

        cancelButton = Button(layout.context).apply {
            background = null
            text = context.resources.getString(android.R.string.cancel)
            setTextColor(accentColor)
            // The integer passed to DatePickerClickListener chooses what a click does; each
            // control in this dialog gets a different code.
            setOnClickListener(DatePickerClickListener(this@DatePickerDialog, 2))
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.END
            }
        }
        view.addView(cancelButton)

        positiveButton = Button(layout.context).apply {
            background = null
            text = context.resources.getString(android.R.string.ok)
            setTextColor(accentColor)
            setOnClickListener(DatePickerClickListener(this@DatePickerDialog, 3))
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.END
            }
        }
        view.addView(positiveButton)

        // One 48-unit cell converted with toPx; the landscape calendar height (6 rows) and the
        // portrait calendar width (7 columns) are multiples of it.
        val buttonBarHeight = 48.toPx(layout.context).toInt()
        // Gathers every layout difference between orientations into one parameter object, so the
        // view code below is shared.
        val layoutId = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // In landscape the header sits beside the picker with a fixed width and the
                // container fills the full height.
                val pickerWidth = 168.toPx(layout.context).toInt()
                val headerParams = ConstraintLayout.LayoutParams(pickerWidth, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
                val containerParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                ConstructorParameters(
                    headerParams, containerParams,
                    dateGravity = Gravity.START,
                    yearPickerBottomMargin = buttonBarHeight,
                    calendarHeight = buttonBarHeight * 6,
                    constraintsBuilder = ConstraintSetLambda(this, view, 0)
                )
            }
            else -> {
                // In portrait the header spans the width above the calendar. The calendar is 7
                // cells wide and centred, and the year list is 8 cells tall.
                val padding = 14.toPx(layout.context).toInt()
                val headerParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                val containerParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 0, 0, 32.toPx(layout.context).toInt())
                }
                ConstructorParameters(
                    headerParams, containerParams,
                    yearAlignment = View.TEXT_ALIGNMENT_VIEW_START,
                    headerAlignment = View.TEXT_ALIGNMENT_VIEW_START,
                    calendarWidth = buttonBarHeight * 7,
                    yearPickerHeight = buttonBarHeight * 8,
                    calendarHeight = ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    calendarMarginLeft = padding,
                    calendarMarginRight = padding,
                    calendarMarginBottom = 32.toPx(layout.context).toInt(),
                    centerCalendar = true,
                    constraintsBuilder = ConstraintSetLambda(this, view, 1)
                )
            }
        }

        // Ids are generated before the views exist because the separator's ALIGN_BOTTOM rule and
        // the constraint builder refer to them.
        val containerId = View.generateViewId()
        val yearPickerId = View.generateViewId()
        val cellSize = 48.toPx(layout.context).toInt()
        val constraintSet = ConstraintSet()

        headerView = LinearLayout(layout.context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            val padding = 16.toPx(context).toInt()
            setPadding(padding, padding, padding, padding)
            // Takes the orientation-specific size: a fixed width in landscape, full width in
            // portrait.
            layoutParams = layoutId.headerParams
        }
        layout.addView(headerView)

        yearTextView = TextView(layout.context).apply {
            // The year starts dimmed and the date bright; setYearPickerVisible swaps the two
            // colours to show which mode is active.
            setTextColor(unselectedTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            isClickable = true
            isFocusable = true
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = layoutId.dateGravity
            }
        }
        headerView.addView(yearTextView)

        dateTextView = TextView(layout.context).apply {
            setTextColor(selectedTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            isClickable = true
            isFocusable = true
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            textAlignment = layoutId.headerAlignment
        }
        headerView.addView(dateTextView)

        val relativeLayout = RelativeLayout(layout.context).apply {
            id = containerId
            layoutParams = layoutId.containerParams
        }
        layout.addView(relativeLayout)

        val yearPicker = RecyclerView(layout.context, null).apply {
            id = yearPickerId
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, layoutId.yearPickerHeight).apply {
                // -1 is RelativeLayout.TRUE, which turns on the rule.
                addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
                setMargins(0, 0, 0, layoutId.yearPickerBottomMargin)
            }
            // Turning off item animations stops the highlighted year from flickering when
            // notifyItemChanged rebinds rows.
            itemAnimator = null
            // Hidden at first; the calendar shows until setYearPickerVisible(true) runs.
            visibility = View.GONE
        }
        yearPickerView = yearPicker
        relativeLayout.addView(yearPickerView)

        calendarView = CalendarView(layout.context, locale).apply {
            // Square cells of the same size as the navigation arrows.
            daySize = DaySize(cellSize, cellSize)
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, layoutId.calendarHeight).apply {
                setMargins(
                    layoutId.calendarMarginLeft,
                    layoutId.calendarMarginTop,
                    layoutId.calendarMarginRight,
                    layoutId.calendarMarginBottom
                )
                // Only the portrait parameters ask for this rule.
                if (layoutId.centerCalendar) {
                    addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
                }
            }
        }
        relativeLayout.addView(calendarView)

        val separator = View(layout.context).apply {
            visibility = View.GONE
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1.toPx(context).toInt()).apply {
                // A one-unit line drawn along the bottom edge of the year list, shown and hidden
                // together with it.
                addRule(RelativeLayout.ALIGN_BOTTOM, yearPickerId)
            }
        }
        yearSeparator = separator
        relativeLayout.addView(yearSeparator)

        val imageView = ImageView(layout.context).apply {
            // The arrows sit at the top corners of the container, 32 units in from the start and
            // end edges.
            layoutParams = RelativeLayout.LayoutParams(cellSize, cellSize).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START, -1)
                addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
                setMargins(0, 4.toPx(context).toInt(), 0, 0)
                setMarginStart(32.toPx(context).toInt())
            }
            isClickable = true
            isFocusable = true
            val padding = 12.toPx(context).toInt()
            setPadding(padding, padding, padding, padding)
            clearBackground()
            setImageResource(R.drawable.zd_dt_ic_previous)
            // Tinted with navigationColor as it was during property initialisation;
            // setNavigationColor retints later.
            imageTintList = ColorStateList.valueOf(navigationColor)
        }
        previous = imageView
        relativeLayout.addView(previous)

        val nextImageView = ImageView(layout.context).apply {
            layoutParams = RelativeLayout.LayoutParams(cellSize, cellSize).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
                addRule(RelativeLayout.ALIGN_PARENT_END, -1)
                setMargins(0, 4.toPx(context).toInt(), 0, 0)
                setMarginEnd(32.toPx(context).toInt())
            }
            isClickable = true
            isFocusable = true
            val padding = 12.toPx(context).toInt()
            setPadding(padding, padding, padding, padding)
            clearBackground()
            setImageResource(R.drawable.zd_dt_ic_next)
            imageTintList = ColorStateList.valueOf(navigationColor)
        }
        next = nextImageView
        relativeLayout.addView(next)

        // Must run after every child is added: clone copies the children's current constraints by
        // id, the orientation builder edits them, and applyTo writes them back.
        constraintSet.clone(layout)
        layoutId.constraintsBuilder(constraintSet, relativeLayout)
        constraintSet.applyTo(layout)
        datePickerDialogView = layout

        window?.apply {
            val colorDrawable = ColorDrawable()
            // Dark grey in night mode, white otherwise; setWindowBackground can replace it later.
            colorDrawable.color = if (darkTheme) Color.argb(255, 66, 66, 66) else Color.WHITE
            setBackgroundDrawable(colorDrawable)
        }

        // The overrides are still null during init, so this always uses accentColor here.
        headerView.setBackgroundColor(headerColorOverride ?: accentColor)
        yearTextView.setTextColor(unselectedTextColor)
        dateTextView.setTextColor(selectedTextColor)
        dateTextView.setTypeface(null, Typeface.BOLD)

        // Position of the first page shown, taken from the initial selected date.
        val yearMonth = YearMonth(selectedDate.get(Calendar.YEAR), selectedDate.toDateMonth())
        // Paging bounds: month 0 of 1900 through month 11 of 2100, the same limits
        // updateNavigationButtons enforces.
        val min = YearMonth(minYear, 0)
        val max = YearMonth(maxYear, 11)
        calendarView.run {
            inDateStyle = MonthHeaderMode.ALL_MONTHS
            outDateStyle = GridEdgeMode.END_OF_ROW
            scrollMode = ScrollMode.PAGED
            // Six rows hold any month once leading and trailing days fill out the weeks.
            maxRowCount = 6
            orientation = RecyclerView.HORIZONTAL
            dayView = this@DatePickerDialog::createDayView
            // The first weekday of the grid follows the locale, from the rotation in
            // orderedDaysOfWeek.
            setup(min, max, orderedDaysOfWeek().first())
            scrollToMonth(yearMonth)
        }

        val linearLayoutManager = LinearLayoutManager(context)
        // The year list and this listener share one layout manager, so the listener can scroll the
        // list it controls.
        yearTextView.setOnClickListener(PickerClickListener(this, linearLayoutManager, 0))
        dateTextView.setOnClickListener(DatePickerClickListener(this, 4))
        previous.setOnClickListener(DatePickerClickListener(this, 5))
        next.setOnClickListener(DatePickerClickListener(this, 6))
        // Every page change records the visible month and re-evaluates which arrows may show.
        calendarView.monthScrollListener = { month ->
            currentMonth = month
            updateNavigationButtons(View.VISIBLE)
        }

        yearPickerAdapter = YearPickerAdapter(selectedDate.get(Calendar.YEAR))
        // The host gets the same layout manager as the RecyclerView below.
        yearPickerAdapter.pickerHost = YearPickerHost(this, linearLayoutManager)
        yearPickerAdapter.textColor = resolveDefaultColor()
        yearPickerView.run {
            adapter = yearPickerAdapter
            layoutManager = linearLayoutManager
        }

        calendarView.dayBinder = DayViewBinder(this)
        calendarView.monthHeaderView = ::getMonthHeaderView
        calendarView.monthHeaderBinder = { holder, month ->
            holder.monthName.text = SimpleDateFormat("MMMM yyyy", locale).format(month.firstDay(locale).time)
        }

        setView(datePickerDialogView)
        // locale was already set from Locale.getDefault() at the start of init, so this returns at
        // its first check unless the default changed in between.
        setLocale(Locale.getDefault())

        val selectedYear = selectedDate.get(Calendar.YEAR)
        val monthValue = selectedDate.toDateMonth()
        currentMonth = YearMonth(selectedYear, monthValue.toCalendarMonth())
        // 0 is View.VISIBLE; an arrow still becomes invisible when currentMonth is at a range
        // limit.
        updateNavigationButtons(0)

        typedArray.recycle()
    }

    fun resolveDefaultColor(): Int {
        return if (darkTheme) Color.WHITE else Color.BLACK
    }

    // Rotates the week days so that the locale's first day of the week comes first
    fun orderedDaysOfWeek(): Array<WeekDay> {
        // A new Calendar each call, so the result follows the current locale field.
        val calendar = Calendar.getInstance(locale)
        val firstDayOfWeek = calendar.firstDayOfWeek
        var daysOfWeek = WeekDay.values()
        // Example: a locale whose week starts on Monday has firstDayOfWeek 2, giving a = 0. The
        // result is entries 1..6 followed by entry 0. For Saturday (7), a = 5, giving entry 6
        // followed by entries 0..5.
        if (firstDayOfWeek != Calendar.SUNDAY) {
            val a = if (firstDayOfWeek == 1) 6 else firstDayOfWeek - 2
            daysOfWeek = daysOfWeek.sliceArray(a + 1..daysOfWeek.lastIndex) +
                    daysOfWeek.sliceArray(0..(if (firstDayOfWeek == 1) 6 else firstDayOfWeek - 2))
        }
        return daysOfWeek
    }

    fun formatNumber(value: Int): String {
        // Strips grouping characters so years read as one block, e.g. 2,024 becomes "2024", while
        // keeping the locale's digits.
        return numberFormat.format(value).replace(",", "", false).replace("\u066c", "", false)
    }

    fun setAccentColor(color: Int) {
        // Repaints only when the colour actually changes.
        if (accentColor != color) {
            accentColor = color
            headerView.setBackgroundColor(color)
            yearPickerAdapter.selectedYearOffset = color
            // An explicit button colour from setButtonTextColor takes precedence over the accent.
            if (buttonTextColorOverride == null) {
                positiveButton.setTextColor(color)
                cancelButton.setTextColor(color)
            }
        }
    }

    fun setWindowBackground(color: Int) {
        window?.apply {
            val colorDrawable = ColorDrawable()
            colorDrawable.color = color
            setBackgroundDrawable(colorDrawable)
        }
    }

    fun setButtonTextColor(color: Int) {
        // Recorded so a later setAccentColor leaves the button text alone.
        buttonTextColorOverride = color
        positiveButton.setTextColor(color)
        cancelButton.setTextColor(color)
    }

    /**
     * Retints both arrows without updating navigationColor, unlike setNavigationColor.
     */
    fun setNavigationTint(color: Int) {
        previous.imageTintList = ColorStateList.valueOf(color)
        next.imageTintList = ColorStateList.valueOf(color)
    }

    fun setLocale(locale: Locale) {
        // Nothing is recomputed when the locale is unchanged.
        if (locale == this.locale) return
        this.locale = locale

        // The grid gets the new locale and returns to the selected month, because locale changes
        // can alter the first weekday and the month names.
        if (locale != calendarView.locale) {
            calendarView.locale = locale
            val yearMonth = YearMonth(selectedDate.get(Calendar.YEAR), selectedDate.toDateMonth())
            updateNavigationButtons(0)
            calendarView.scrollToMonth(yearMonth)
        }

        currentCalendar = Calendar.getInstance(locale)
        val calendar = Calendar.getInstance(locale)
        val year = selectedDate.get(Calendar.YEAR)
        val month = selectedDate.toDateMonth().toCalendarMonth()
        // Copies year, month and day into a calendar of the new locale, so week rules and display
        // names follow that locale.
        calendar.set(year, month, selectedDate.get(Calendar.DAY_OF_MONTH))
        selectedDate = calendar
        numberFormat = NumberFormat.getNumberInstance(locale)

        // Each of these views gets the same layout and text direction, derived from the locale.
        arrayOf(
            headerView,
            yearTextView,
            dateTextView,
            datePickerDialogView,
            calendarView
        ).forEach {

            val layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
            // Converts the layout-direction constant into the matching text-direction constant;
            // any other value falls back to LTR.
            val dir = when (layoutDirection) {
                View.LAYOUT_DIRECTION_LTR -> View.TEXT_DIRECTION_LTR
                View.LAYOUT_DIRECTION_RTL -> View.TEXT_DIRECTION_RTL
                View.LAYOUT_DIRECTION_INHERIT -> View.TEXT_DIRECTION_INHERIT
                View.LAYOUT_DIRECTION_LOCALE -> View.TEXT_DIRECTION_LOCALE
                else -> View.TEXT_DIRECTION_LTR
            }

            it.layoutDirection = layoutDirection
            it.textDirection = dir
        }

        // Temporarily switches the configuration locale to load localized button texts, then restores it
        val configuration = context.resources.configuration
        val locales: LocaleList?
        val previousLocale: Locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locales = configuration.locales
            previousLocale = configuration.locales.get(0)
        } else {
            previousLocale = configuration.locale
            locales = null
        }
        configuration.setLocale(locale)

        // A configuration context loads resources in the new locale, so OK and Cancel come back
        // translated.
        val newContext = context.createConfigurationContext(configuration)
        val okText = newContext.resources.getString(android.R.string.ok)
        val cancelText = newContext.resources.getString(android.R.string.cancel)
        positiveButton.setText(okText)
        cancelButton.setText(cancelText)
        (locales?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.setLocales(it)
            }
        }) ?: context.resources.configuration.setLocale(previousLocale)

        // Weekday initials depend on both the locale's first day and its language.
        rebuildWeekdayLabels()

        val isRTL = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
        // Arrow images point one way, so they are turned 180 degrees for right-to-left locales and
        // reset otherwise.
        if (isRTL) {
            previous.rotation = 180f
            next.rotation = 180f
        } else {
            previous.rotation = 0f
            next.rotation = 0f
        }
    }

    fun setNavigationColor(color: Int) {
        // Saved as well as applied, so the value stays readable through navigationColor.
        navigationColor = color
        previous.imageTintList = ColorStateList.valueOf(color)
        next.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * Used as the calendar's month header factory; each header created becomes the target of later
     * label rebuilds.
     */
    private fun getMonthHeaderView(): LinearLayout {
        val header = LinearLayout(context)
        header.orientation = LinearLayout.HORIZONTAL
        weekdayLayout = header
        rebuildWeekdayLabels()
        return header
    }

    fun rebuildWeekdayLabels() {
        // Clearing first stops the labels from piling up when the locale or colours change more
        // than once.
        weekdayLayout?.removeAllViews()
        for (day in orderedDaysOfWeek()) {
            val label = TextView(context)
            // API 26 and above use java.time narrow names; older versions format a day in the week
            // of 1 January 2023 with the one-letter pattern, using ordinal + 1 as the day of the
            // month.
            val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DayOfWeek.of(day.isoDayNumber()).getDisplayName(TextStyle.NARROW, locale).toString()
            } else {
                // 1 January 2023 is a Sunday, the first entry of WeekDay
                val calendar = Calendar.getInstance(locale)
                calendar.set(2023, Calendar.JANUARY, day.ordinal + 1)
                SimpleDateFormat("EEEEE", locale).format(calendar.time)
            }
            label.text = name
            label.setTextColor(weekdayTextColor)
            label.textAlignment = View.TEXT_ALIGNMENT_CENTER
            weekdayLayout?.addView(label)
            // Weight 1 with zero extra width spreads the labels evenly, so each sits above its
            // grid column.
            label.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f,
            )
        }
    }

    /** One day cell of the calendar grid. */
    fun createDayView(parent: ViewGroup): View = TextView(parent.context).apply {
        // Every day cell gets this same resource id.
        id = R.id.z_desk_sdk_dt_picker_day_view
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    fun setYearPickerVisible(visible: Boolean) {
        val calendarVis = if (visible) View.GONE else View.VISIBLE
        val pickerVis = if (visible) View.VISIBLE else View.GONE
        // The active part of the header turns bright and the other part dims.
        yearTextView.setTextColor(if (visible) selectedTextColor else unselectedTextColor)
        dateTextView.setTextColor(if (visible) unselectedTextColor else selectedTextColor)
        if (visible) {
            val adapter = yearPickerAdapter
            // List positions count from minYear, so 2024 is row 124. The old row and the new row
            // are both rebound so the highlight moves.
            val prevIndex = adapter.selectedYear - minYear
            val newIndex = displayedYear - minYear
            adapter.selectedYear = displayedYear
            adapter.notifyItemChanged(prevIndex)
            yearPickerAdapter.notifyItemChanged(newIndex)
        }
        yearPickerView.visibility = pickerVis
        yearSeparator.visibility = pickerVis
        calendarView.visibility = calendarVis
        // The arrows follow the calendar: hidden along with it while the year list is open.
        updateNavigationButtons(calendarVis)
    }

    fun updateNavigationButtons(visibility: Int) {
        // INVISIBLE keeps the arrow's space in the layout. Only December 2100 hides next and only
        // January 1900 hides previous; any other month gets the requested visibility.
        next.visibility = if (currentMonth.month == DateMonth.DEC && currentMonth.year == maxYear) {
            View.INVISIBLE
        } else visibility
        previous.visibility = if (currentMonth.month == DateMonth.JAN && currentMonth.year == minYear) {
            View.INVISIBLE
        } else visibility
    }

    // The classic engine's names for the colours and setters above.
    var headerBackgroundColor: Int?
        get() = headerColorOverride
        set(value) { headerColorOverride = value }
    /**
     * Each of these accessors only reads or writes the field named in its body and repaints
     * nothing; the new colour shows on views drawn later.
     */
    var headerDateTextColor: Int
        get() = selectedTextColor
        set(value) { selectedTextColor = value }
    var headerYearTextColor: Int
        get() = unselectedTextColor
        set(value) { unselectedTextColor = value }
    var pickerTintColor: Int
        get() = weekdayTextColor
        set(value) { weekdayTextColor = value }
    var dateBackgroundColor: Int?
        get() = dayTextColorOverride
        set(value) { dayTextColorOverride = value }
    var dateTintColor: Int?
        get() = todayColorOverride
        set(value) { todayColorOverride = value }
    var dateTextColor: Int?
        get() = selectionColorOverride
        set(value) { selectionColorOverride = value }
    var currentDateBackgroundColor: Int?
        get() = dateColorOverride
        set(value) { dateColorOverride = value }
    var currentDateTextColor: Int?
        get() = yearColorOverride
        set(value) { yearColorOverride = value }
    var yearPickerTintColor: Int?
        get() = weekdayColorOverride
        set(value) { weekdayColorOverride = value }

    /**
     * Thin aliases that pass straight to the setters above.
     */
    fun setCalendarHeaderTextColor(color: Int) = setNavigationColor(color)

    fun setCalendarHeaderTintColor(color: Int) = setNavigationTint(color)

    fun setPickerBackgroundColor(color: Int) = setWindowBackground(color)

    fun updatePickerColors() = rebuildWeekdayLabels()

    fun setPickerTextColor(color: Int) = setButtonTextColor(color)

    companion object {
        // Updates the header for a new selection: the year through formatNumber, displayedYear for
        // the year list, and the date line.
        fun updateCurrentPicker(dialog: DatePickerDialog, selection: DateSelection) {
            dialog.yearTextView.text = dialog.formatNumber(selection.calendar.get(Calendar.YEAR))
            val cal = selection.calendar
            dialog.displayedYear = cal.get(Calendar.YEAR)
            val dateStr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val fmt = DateFormatCompat.headerDateFormat(dialog.locale)
                // Standalone capitalisation makes the formatted header start the way a standalone
                // phrase would in that locale.
                fmt.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
                fmt.format(cal.time)
            } else {
                // Before API 24 the line is built by hand; 5 March 2024 in English gives "Tue, Mar
                // 5".
                cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, dialog.locale) + ", " +
                    cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, dialog.locale) + " " +
                    dialog.formatNumber(cal.get(Calendar.DAY_OF_MONTH))
            }
            dialog.dateTextView.text = dateStr
        }
    }
}
