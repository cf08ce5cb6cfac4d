package com.zoho.bm.chat

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.O_2
import androidx.lifecycle.Observer

import com.zoho.desk.platform.sdk.util.PlatformUtils
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.bm.chat.util.ChatUiState

/**
 * This code is also used as a ViewVisibilityObserver mode, where it checks isMuted instead of
 * isSending.
 */
internal const val POPUP_CHECK_CONNECTED = 0
// Forwards the changed value to a callback bound to a live data source
internal const val PLATFORM_DISPATCH = 1

/**
 * The types of target and secondaryTarget depend on mode: a layout and a divider, a callback and a
 * source, or a layout and an activity.
 */
internal class ViewStateObserver(private val mode: Int, private val target: Any?, private val secondaryTarget: Any?) :
    Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (mode) {

            POPUP_CHECK_CONNECTED -> {
                // value must be a Boolean; null throws here.
                val layout = target as LinearLayout?
                val textView = secondaryTarget as View?
                (value as Boolean).let {
                    // Both views are shown only when isSending is exactly false. A null isSending
                    // hides them.
                    if (it && ChatUiState.isSending.value == false) {
                        layout?.visibility = View.VISIBLE
                        textView?.visibility = View.VISIBLE
                    } else {
                        layout?.visibility = View.GONE
                        textView?.visibility = View.GONE
                    }

                }
            }

            PLATFORM_DISPATCH -> {
                // These casts are unchecked, so wrong argument types fail only inside dispatch.
                PlatformUtils.dispatch(target as Function1<Any?, Any?>, secondaryTarget as O_2<Any?>, value)
            }

            else -> {
                // Other modes need a non-null LinearLayout and com.zoho.gc.chat.GCChatActivity,
                // not this package's GCChatActivity.
                val layout = target as LinearLayout
                val activity = secondaryTarget as com.zoho.gc.chat.GCChatActivity
                (value as Boolean).let {
                    if (it && ZDUtil.isGCFlowDisplayed) {
                        layout.visibility = View.VISIBLE
                        // The click listener is set again on every true value.
                        layout.setOnClickListener(com.zoho.gc.chat.ActivityClickListener(activity, 0))
                    } else {
                        layout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
