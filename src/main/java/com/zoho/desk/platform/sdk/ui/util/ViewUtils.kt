/*
 * Shared view and value helpers: unit conversion through the display density, haptic feedback
 * chosen by API level, showing and hiding the keyboard, finding platform fragments in a
 * FragmentManager, and small conversions between null, zero and empty values. It also has a
 * main-thread coroutine launcher that needs no scope.
 */
package com.zoho.desk.platform.sdk.ui.util

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout
import com.squareup.wire.t
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.fragments.DrawerFragment
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A null receiver gets a new RoundedDrawable, so callers can configure a drawable whether or not
 * one exists yet.
 */
internal operator fun RoundedDrawable?.invoke(block: RoundedDrawable.() -> Unit): RoundedDrawable {
    return (this ?: RoundedDrawable()).apply(block)
}

/**
 * Scales dp by the display density; 8f at density 2 gives 16f.
 */
internal fun Float.dpToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

internal fun View.vibrate() {
    // API 31 and later read the default vibrator from VibratorManager; older levels use the
    // vibrator system service.
    val vibrator = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val vibratorManager = context.getSystemService(VibratorManager::class.java)
            vibratorManager?.defaultVibrator
        }
        else -> {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }
    vibrator?.let {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                it.vibrate(t.g())
            }
            else -> {
                // Levels below 26 get a fixed vibration of 100 milliseconds.
                @Suppress("DEPRECATION")
                it.vibrate(100)
            }
        }
    }
}

/**
 * Returns the result of hideSoftInputFromWindow, which reports whether the keyboard was hidden;
 * focus is cleared first only when asked.
 */
internal fun View.hideKeyboard(removeFocus: Boolean): Boolean {
    if (removeFocus) clearFocus()
    return (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

internal fun View.showKeyboard() {
    // Focus is requested first so that showSoftInput has a focused view to target.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

/**
 * Returns a new list of only the DrawerFragment instances, in the manager's order.
 */
internal fun FragmentManager.getChildZPlatformFragments(): ArrayList<DrawerFragment> =
    fragments.filterIsInstanceTo(ArrayList<DrawerFragment>())

internal fun FragmentManager.getTopZPlatformFragment(): DrawerFragment? {
    // The top back stack entry's name is used as the fragment tag; an empty stack, an unmatched
    // tag or another fragment type gives null.
    if (backStackEntryCount > 0) {
        val name = getBackStackEntryAt(backStackEntryCount - 1).name
        return findFragmentByTag(name) as? DrawerFragment
    }
    return null
}


internal fun ScreenViewModel.getSavedViewState(): Bundle? {
    // Gives the nested bundle stored under Z_PLATFORM_VIEW_STATE, or null when there is no
    // bundle or the key is absent.
    return bundle?.getBundle("Z_PLATFORM_VIEW_STATE")
}

internal val AppBarLayout.isAppBarCollapsed: Boolean
    get() = (height - bottom) == 0


internal fun Boolean?.orFalse(): Boolean = this ?: false
/**
 * Only zero becomes null; null and every other value pass through unchanged.
 */
internal fun Int?.zeroToNull() = if (this == 0) null else this
internal fun Float.zeroToNullFloat() = if (this == 0f) null else this

/**
 * A null receiver yields the Int 0, and any other number is returned as it is.
 */
internal fun Number?.numberOrZero(): Number = this ?: try {
    0
} catch (e: ClassCastException) {
    throw ClassCastException("This object type is not a Number")
}

internal fun Float.dpToPxInt(context: Context): Int {
    // The dp value is truncated before scaling and the pixels after; 2.5f dp at density 3 gives 2
    // dp and then 6 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toInt().toFloat(), context.resources.displayMetrics).toInt()
}

/**
 * Keeps the fractional pixel result; 3 dp at density 1.5 gives 4.5f.
 */
internal fun Int.dpToPxFloat(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics)

/**
 * Both null and empty strings become null, so callers need only a null check.
 */
internal fun String?.emptyToNull() = if (this.isNullOrEmpty()) null else this

internal fun <T> Iterable<T>.anyMatch(predicate: (T) -> Boolean): Boolean {
    return this.any(predicate)
}

internal fun launchInMainScope(block: suspend CoroutineScope.() -> Unit) {
    // Each call makes a new scope with no outside job, so nothing cancels the block, and the call
    // returns at once.
    CoroutineScope(Dispatchers.Main).launch {
        block()
    }
}
