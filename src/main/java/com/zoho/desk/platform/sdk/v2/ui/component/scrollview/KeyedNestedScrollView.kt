/*
 * A NestedScrollView that remembers its vertical offset in a shared Bundle under a string key when
 * it leaves the window, and that can hide the soft keyboard on touch. The two-argument-plus-bundle
 * constructor supplies the key and the Bundle; the one-argument constructor leaves the key empty
 * and the Bundle null, so nothing is recorded.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.scrollview

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard

class KeyedNestedScrollView : NestedScrollView {

    constructor(context: Context) : super(context, null) {
        key = ""
    }

    constructor(
        context: Context,
        key: String,
        savedState: Bundle?
    ) : super(context, null) {
        this.savedState = savedState
        this.key = key
    }

    var savedState: Bundle? = null

    internal var hideKeyBoard: Boolean = false
        set(value) {
            field = value
            // Setting true installs a touch listener that routes through handleKeyboardTouch; the
            // lambda's `this` is this scroll view.
            if (value) setOnTouchListener { view, event ->
                handleKeyboardTouch(this, view, event)
            }
        }

    internal var key: String = ""


    override fun onDetachedFromWindow() {
        // Remember the scroll offset under this view's key
        savedState?.putInt(key, scrollY)
        super.onDetachedFromWindow()
    }

    companion object {

        fun handleKeyboardTouch(
            scrollView: KeyedNestedScrollView,
            view: View,
            event: MotionEvent
        ): Boolean {
            scrollView.performClick()
            // For ACTION_DOWN and ACTION_MOVE the event is fed to the view's own onTouchEvent so
            // scrolling still happens, the keyboard is hidden, and true consumes the event; any
            // other action, such as ACTION_UP, returns false and is left to normal handling.
            if (event.action == MotionEvent.ACTION_DOWN ||
                event.action == MotionEvent.ACTION_MOVE
            ) {
                view.onTouchEvent(event)
                scrollView.hideKeyboard(false)
                return true
            }
            return false
        }
    }
}
