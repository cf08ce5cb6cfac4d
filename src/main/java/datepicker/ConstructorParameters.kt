package datepicker

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import android.widget.RelativeLayout

/**
 * The sizes and placements that differ between the portrait and landscape date picker layouts.
 */
data class ConstructorParameters(
    val headerParams: ConstraintLayout.LayoutParams,
    val containerParams: ConstraintLayout.LayoutParams,
    val dateGravity: Int = Gravity.CENTER,
    val yearAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
    val headerAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
    val calendarWidth: Int = RelativeLayout.LayoutParams.MATCH_PARENT,
    val yearPickerHeight: Int = RelativeLayout.LayoutParams.MATCH_PARENT,
    val yearPickerBottomMargin: Int = 0,
    val calendarHeight: Int = RelativeLayout.LayoutParams.WRAP_CONTENT,
    val calendarMarginLeft: Int = 0,
    val calendarMarginTop: Int = 0,
    val calendarMarginRight: Int = 0,
    val calendarMarginBottom: Int = 0,
    val centerCalendar: Boolean = false,
    val constraintsBuilder: (ConstraintSet, View) -> Unit
)
