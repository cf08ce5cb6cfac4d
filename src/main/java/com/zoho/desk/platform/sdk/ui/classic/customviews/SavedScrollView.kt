/*
 * A NestedScrollView that writes its scrollY into the supplied bundle under key when it leaves the
 * window, and that can hide the keyboard on touch once hideKeyBoard is set to true.
 */
package com.zoho.desk.platform.sdk.ui.classic.customviews

import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView


internal class SavedScrollView
  (context: Context, internal var key: String, internal var savedInstanceBundle: Bundle?) : androidx.core.widget.NestedScrollView(context,null) {

  internal var hideKeyBoard = false
    set(value) {
      field = value
      if(field) {
        // The listener receives this view, and its onTouchEvent is called by hand so scrolling
        // still works even though down and move events are consumed by returning true.
        setOnTouchListener { child, motionEvent ->
          performClick()
          if(motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_MOVE) {
            child.onTouchEvent(motionEvent)
            hideKeyboard(false)
            true
          } else {
            false
          }
        }
      }
    }
  override fun onDetachedFromWindow() {
    savedInstanceBundle?.putInt(key, scrollY)
    super.onDetachedFromWindow()
  }
}
