/*
 * Shows or hides a layout whenever a Boolean LiveData changes, using a rule chosen by mode. In
 * refreshing mode it acts only while the GC flow is displayed. There it shows the layout when the
 * value is true and the open sessions do not already contain every ZDGCMoreActionOption. In
 * connected mode the layout is visible only when both the value and ChatUiState.isMuted are true.
 */
package com.zoho.bm.chat

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.zoho.bm.chat.util.ChatUiState
import com.zoho.gc.chat.util.ChatSessionRegistry
import com.zoho.gc.chat.util.ZDGCMoreActionOption
import com.zoho.gc.gc_base.ZDUtil

// Mode for the more-option layout of the GC chat screen
internal const val GCCHAT_CHECK_REFRESHING = 1

internal class ViewVisibilityObserver(val layout: LinearLayout?, private val mode: Int): Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (mode) {
            GCCHAT_CHECK_REFRESHING -> {
                // When the GC flow is not displayed, the layout keeps whatever visibility it had.
                if (ZDUtil.isGCFlowDisplayed) {
                    // The layout must be non-null in this mode. For example, a true value with
                    // every option already open in the session registry hides the layout.
                    layout!!.visibility = if (value && !ChatSessionRegistry
                            .openSessions.containsAll(
                                ZDGCMoreActionOption.values().toList()
                            )
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            POPUP_CHECK_CONNECTED -> {
                value.let {
                    // A null isMuted counts as false, so the layout is hidden even when the value
                    // is true.
                    layout?.visibility = if (it && ChatUiState.isMuted.value == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }
}
