package com.zoho.gc

import android.app.AlertDialog
import android.view.View
import com.zoho.gc.chat.util.ChatPreferences

/**
 * The end-chat dialogs' buttons that ChatEndDialogHandler builds. kind 0: the
 * export flag is set before the dialog closes and the action runs, so the action already sees it
 * enabled. kind 1: as 0, then the chat flag is raised. Any other kind only closes the dialog.
 */
class EndChatDialogClickListener(
    private val dialog: AlertDialog,
    private val action: (() -> Unit)?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                ChatPreferences.isExportChatEnabled = true
                dialog.dismiss()
                action?.invoke()
            }
            1 -> {
                ChatPreferences.isExportChatEnabled = true
                dialog.dismiss()
                ChatFlagLambda.setFlag.invoke()
            }
            else -> dialog.dismiss()
        }
    }
}
