/*
 * Turns a tap on a popup row into a chat action chosen by a fixed action code, then dismisses the
 * popup. Reload sets ChatUiState.isTyping, while end and export set ZDUtil's end-chat or
 * export-chat value.
 */
package com.zoho.bm.chat

import android.view.View
import android.widget.PopupWindow

import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.bm.chat.util.ChatUiState

/**
 * Action codes for the click listener; codes 1 and 2 both lead to the same end-chat value.
 */
internal const val POPUP_ACTION_RELOAD_CHAT = 0
internal const val POPUP_ACTION_END_CHAT = 1
internal const val GCCHAT_END_CHAT = 2
internal const val GCCHAT_EXPORT_CHAT = 3

internal class PopupClickListener(val popupWindow: PopupWindow, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A code outside 0 to 3 matches no branch, so the tap does nothing and the popup stays
        // open.
        when (action) {
            POPUP_ACTION_RELOAD_CHAT -> {
                ChatUiState.isTyping.setValue(true)
                popupWindow.dismiss()
            }

            POPUP_ACTION_END_CHAT -> {
                ZDUtil.setEndChatValue(true)
                popupWindow.dismiss()
            }

            GCCHAT_EXPORT_CHAT -> {
                ZDUtil.setExportChatValue(true)
                popupWindow.dismiss()
            }

            GCCHAT_END_CHAT -> {
                ZDUtil.setEndChatValue(true)
                popupWindow.dismiss()
            }
        }
    }
}
