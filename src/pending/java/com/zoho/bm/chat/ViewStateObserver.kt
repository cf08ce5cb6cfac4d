package com.zoho.bm.chat

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.O_2
import androidx.lifecycle.Observer

import com.zoho.desk.platform.sdk.util.PlatformUtils
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.bm.chat.util.ChatUiState

// Forwards the changed value to a callback bound to a live data source
internal const val PLATFORM_DISPATCH = 1

/**
 * The types of target and secondaryTarget depend on mode: a callback and a source, or a layout and
 * an activity (the layout-and-divider kind is cut out as ReloadOptionObserver).
 */
internal class ViewStateObserver(private val mode: Int, private val target: Any?, private val secondaryTarget: Any?) :
    Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (mode) {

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
