package com.zoho.messaging

import android.view.View
import android.widget.ImageView

/**
 * ImageView visibility / enabled-state updater, parameterized by mode.
 *
 * mode == 0  →  sets View.VISIBLE or View.GONE
 * otherwise  →  sets isClickable / isEnabled to the negated value
 */
class ViewToggleLambda(
    @JvmField val target: ImageView?,
    @JvmField val mode: Int
) : (Boolean) -> Unit {

    /**
     * A null target makes the call do nothing in either mode.
     */
    override fun invoke(arg: Boolean) {
        if (mode == 0) {
            target?.visibility = if (arg) View.VISIBLE else View.GONE
        } else {
            // true disables the view: clickable and enabled both become false.
            target?.isClickable = !arg
            target?.isEnabled = !arg
        }
    }
}
