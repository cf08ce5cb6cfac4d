/*
 * Keeps process-wide chat state, read from Java as static fields, with helpers that apply the
 * theme and locale to windows and views.
 */
package com.zoho.gc.gc_base

import android.text.TextUtils
import android.view.View
import android.view.Window
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import java.util.Locale

object ZDUtil {
    @JvmField
    var isGCFlowDisplayed = false
    @JvmField
    var sessionId: String? = null
    @JvmField
    var locale: Locale? = null
    /** The server URL the widget's embed info names; the chat calls go there. */
    @JvmField
    var serverUrl: String = ""
    /**
     * Each init flag starts as false, so observers see false first.
     */
    @JvmField
    val isInitOperationCompletedForGC = MutableLiveData(false)
    @JvmField
    val isInitOperationCompletedForBM = MutableLiveData(false)
    @JvmField
    val isInitOperationCompletedForAnswerBot = MutableLiveData(false)

    @JvmStatic
    fun applyStatusBarTheme(window: Window, decorView: View) {
        val theme = ZInternalUtil.getCurrentThemeBuilder()
        window.statusBarColor = theme.colorPrimaryDark
        // False means the status bar icons are drawn light over the colorPrimaryDark background
        // set above.
        WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = false
    }

    @JvmStatic
    fun setTopInsets(insets: Insets, decorView: View, view: View) {
        // Only the top padding is replaced by the inset, so repeated calls set it rather than add
        // to it.
        view.setPadding(view.paddingLeft, insets.top, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun setLayoutAndTextDirection(view: View?) {
        // A null view is skipped, and with no locale set, the device default locale picks the
        // direction.
        view?.layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale ?: Locale.getDefault())
    }
}
