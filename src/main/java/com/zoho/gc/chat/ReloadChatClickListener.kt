/*
 * Builds the restart-session confirmation as an AlertDialog entirely in code and wires its two
 * text buttons: proceed runs reload, cancel only closes the dialog. The more-options popup is
 * dismissed once the dialog is shown. reload sets two flags, then clears stored bot data and loads
 * the chat fragment again. The ids it clears and the arguments the new fragment gets depend on
 * whether a custom flow is loaded.
 */
package com.zoho.gc.chat

import android.app.AlertDialog
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.clearBotData
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZFlowDetails

/**
 * The more-options popup's reload entry: asks to restart the session, then
 * clears the chat's data and loads the chat fragment again.
 */
class ReloadChatClickListener(
    private val activity: GCChatActivity,
    private val popupWindow: PopupWindow
) : View.OnClickListener {

    override fun onClick(view: View?) {

        // The dialog's content is one vertical LinearLayout holding the title, message, proceed
        // and cancel views, added in that order further down.
        val builder = AlertDialog.Builder(activity)
        val dialogLayout = LinearLayout(activity)
        dialogLayout.orientation = LinearLayout.VERTICAL
        // Padding is in raw pixels (60 on left, top and right, 40 at the bottom), so it is not
        // scaled by screen density.
        dialogLayout.setPadding(60, 60, 60, 40)
        dialogLayout.gravity = Gravity.CENTER_HORIZONTAL
        dialogLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val titleView = TextView(activity)
        titleView.text = ZDResourceUtil.renderLabel(
            ZDResourceUtil.ZDResourceName.RESTART_SESSION_TITLE
        )
        titleView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX; SP here
        // would scale the value a second time.
        titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            activity.resources.getDimension(com.zoho.gc.chat.R.dimen.end_chat_title_font_size)
        )
        titleView.typeface = Typeface.DEFAULT_BOLD
        titleView.gravity = Gravity.CENTER
        titleView.setPadding(0, 0, 0, 20)

        val messageView = TextView(activity)
        messageView.text = ZDResourceUtil.renderLabel(
            ZDResourceUtil.ZDResourceName.RESTART_SESSION_SUBTITLE
        )
        messageView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        messageView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            activity.resources.getDimension(com.zoho.gc.chat.R.dimen.end_chat_description_font_size)
        )
        messageView.gravity = Gravity.CENTER
        messageView.setPadding(0, 0, 0, 50)

        val typedValue = TypedValue()
        // Resolves the theme's selectableItemBackground so both text buttons show touch feedback;
        // its resourceId is reused at both setBackgroundResource calls below.
        activity.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)

        val endChatButton = TextView(activity)
        endChatButton.text = ZDResourceUtil.renderLabel(
            ZDResourceUtil.ZDResourceName.PROCEED
        )
        endChatButton.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        endChatButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            activity.resources.getDimension(com.zoho.gc.chat.R.dimen.end_chat_description_font_size)
        )
        endChatButton.gravity = Gravity.CENTER
        endChatButton.setPadding(0, 10, 0, 15)
        endChatButton.isClickable = true
        endChatButton.isFocusable = true
        endChatButton.setBackgroundResource(typedValue.resourceId)

        val cancelButton = TextView(activity)
        cancelButton.text = ZDResourceUtil.renderLabel(
            ZDResourceUtil.ZDResourceName.CANCEL
        )
        cancelButton.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        cancelButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            activity.resources.getDimension(com.zoho.gc.chat.R.dimen.end_chat_description_font_size)
        )
        cancelButton.gravity = Gravity.CENTER
        cancelButton.isClickable = true
        cancelButton.isFocusable = true
        cancelButton.setPadding(0, 15, 0, 20)
        cancelButton.setBackgroundResource(typedValue.resourceId)

        dialogLayout.addView(titleView)
        dialogLayout.addView(messageView)
        dialogLayout.addView(endChatButton)
        dialogLayout.addView(cancelButton)

        builder.setView(dialogLayout)
        val dialog = builder.create()

        // A rounded, filled shape with a 2px border replaces the dialog window's default
        // background.
        val shape = GradientDrawable()
        shape.setColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR))
        shape.cornerRadius =
            activity.resources.getDimension(com.zoho.gc.chat.R.dimen.end_chat_corner_radius)

        shape.setStroke(
            2,
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER)
        )
        dialog.window?.setBackgroundDrawable(shape)
        // Back presses and outside taps do not close the dialog, so it ends only through proceed
        // or cancel.
        dialog.setCancelable(false)

        // The proceed button dismisses the dialog before the chat is cleared and reloaded.
        endChatButton.setOnClickListener {
            dialog.dismiss()
            reload()
        }
        cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
        // The width is 90% of the screen, truncated: on a 1080px-wide screen, (1080 * 0.9).toInt()
        // = 972. It is applied after show(), so it is the last size set on the window.
        val width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The dialog is built on the activity, not on the popup, so dismissing the popup here does
        // not close the dialog.
        popupWindow.dismiss()
    }

    private fun reload() {
        // Both flags are set before any data is cleared.
        ChatPreferences.isEndChatEnabled = true
        ZDUtil.setIsHideLanguagePickerAndMoreOptionValue(true)
        activity.run {
            // With a custom flow, each flow's id is cleared, plus "GC_CUSTOM_FLOW". For example,
            // flows "a" and "b" give the clear list a, b, GC_CUSTOM_FLOW.
            if (ZFlowDetails.isCustomFlowLoaded) {
                val listIds = ZFlowDetails.flows.map { it.flowId }.let(::ArrayList)
                val clearIds =
                    ArrayList<String>().apply {
                        addAll(listIds)
                        add("GC_CUSTOM_FLOW")
                    }
                for (currentId in clearIds) {
                    // Both callback methods do nothing, so the result of each clear is ignored and
                    // nothing waits for it.
                    clearBotData(this, currentId, object : ZDChatCallback.ZDClearDataCallback { override fun onSuccess() = Unit; override fun onFailed(exception: Exception) = Unit })
                }
                // The fragment is loaded with an empty Bundle right after the clears are started,
                // not after they finish.
                loadChatFragment(Bundle())
            } else {
                // Without a custom flow, only the current id is cleared: botId for a bot flow,
                // otherwise flowId. The chat is loaded again with the arguments it had.
                val arguments = supportFragmentManager.findFragmentByTag("chat")?.arguments
                clearBotData(
                    this,
                    if (isBotFlow) botId else flowId,
                    object : ZDChatCallback.ZDClearDataCallback {
                        // Success and failure both load the chat again with the arguments read
                        // before the clear. runOnUiThread puts the fragment load on the main
                        // thread, whatever thread calls back.
                        override fun onSuccess() {
                            runOnUiThread { loadChatFragment(arguments) }
                        }

                        override fun onFailed(exception: Exception) {
                            runOnUiThread { loadChatFragment(arguments) }
                        }
                    }
                )
            }
        }
    }
}
