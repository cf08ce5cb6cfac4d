/*
 * Reacts to Boolean LiveData values for a GcChatFragment, choosing a behaviour by the mode given
 * at construction. In modes 0 to 4 only a true value acts: mode 0 enables chat export and moves
 * the view model to step 0, mode 1 asks the user to confirm ending the chat, mode 2 shows the
 * session-ended dialog, mode 3 exports the chat to PDF, and mode 4 starts watching agent transfer
 * visibility. Any other mode shows or hides the powered-by label to match the value, true or
 * false.
 */
package com.zoho.gc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.zoho.desk.conversation.chat.holder.columnholder.DismissClickListener
import com.zoho.desk.conversation.util.ZDExportChat
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.R
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.DismissDialogClickListener
import com.zoho.gc.gc_base.ZDThemeUtil

class ChatStateObserver(val owner: GcChatFragment, val mode : Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val v = value
        when (mode) {
            0 -> {
                if (v) {
                    ChatPreferences.isExportChatEnabled = true
                    val vm = owner.chatViewModel
                    if (vm != null) {
                        CoroutineScope(Dispatchers.IO).launch { vm.stateFlowStep(0) }
                        // The reinit-session flag is cleared only when a view model exists.
                        ZDUtil.setReinitSessionValue(false)
                    }
                }
            }
            1 -> {
                if (v) {
                    // Proceed goes through ChatActionLambda mode 4, and Cancel only dismisses the
                    // dialog. Because the dialog is not cancelable, the user must pick one of the
                    // two.
                    val dialog = AlertDialog.Builder(
                        owner.requireContext()
                    ).setTitle(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.END_CHAT_ALERT_HEADER))
                        .setMessage(
                            ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.END_CHAT_ALERT_DESCRIPTION)
                        ).setPositiveButton(
                            ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.PROCEED),
                            DismissClickListener(ChatActionLambda(owner, 4), 2))
                        .setNegativeButton(
                            ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CANCEL),
                            DismissDialogClickListener()
                        ).setCancelable(false).create()
                    com.zoho.gc.gc_base.ZDUtil.setLayoutAndTextDirection(dialog.window?.decorView?.findViewById<View>(android.R.id.content))
                    dialog.show()
                    // The buttons are styled after show(), once the dialog has built its views;
                    // the safe calls skip any button that is missing.
                    dialog.getButton(
                        DialogInterface.BUTTON_NEGATIVE
                    )?.apply {
                        setTextColor(
                            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
                        )
                        isAllCaps = true; letterSpacing = 0f
                    }
                    dialog.getButton(
                        DialogInterface.BUTTON_POSITIVE
                    )?.apply {
                        setTextColor(
                            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
                        )
                        isAllCaps = true
                        letterSpacing = 0f
                    }
                }
            }
            2 -> {
                if (v) ZDUtil.showSessionEndedDialog(
                    owner.requireContext(), ChatActionLambda(
                        owner, 5))
            }
            3 -> {
                // Nothing is exported when the child chat fragment or its adapter is null, but the
                // flag is still reset below.
                if (v) owner.chatFragment?.getChatAdapter()?.let {
                    ZDExportChat.exportChatToPdf(owner.requireContext(),it)
                }
                // The export is done once: the flag goes back, or a chat view made later would export again.
                if (v) ZDUtil.setExportChatValue(false)
            }
            4 -> {
                // The nested observer uses mode 5, which falls to the else branch, so agent
                // transfer visibility then drives the powered-by label. Each true value registers
                // another observer, bound to the view lifecycle.
                if (v) ChatPreferences.agentTransferVisibility
                    .observe(owner.viewLifecycleOwner,ChatStateObserver(owner,5))
            }
            else -> {
                // A false value uses GONE, so the label takes no layout space; when the fragment
                // has no view, both lookups are skipped.
                if (v) {
                    // The powered-by label shows.
                    owner.view?.findViewById<TextView>(R.id.powered_by_asap)?.visibility = View.VISIBLE
                }
                else owner.view?.findViewById<TextView>(R.id.powered_by_asap)?.visibility = View.GONE
            }
        }
    }
}
