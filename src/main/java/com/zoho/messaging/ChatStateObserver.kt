/*
 * Reacts to observed values in one of two modes chosen at construction. In mode 0 a true value
 * shows an end-chat confirmation dialog, built in code from a vertical LinearLayout holding a
 * title, a description and two clickable texts. Any other mode treats the value as a Boolean; when
 * it is true, it starts the view model's conversation on its IO dispatcher and posts a false
 * typing state. Before the dialog is built, the token hook registered for the current bot or flow
 * id runs, and that hook can set the flag that picks the authenticated or the guest description.
 */
package com.zoho.messaging

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.bm.chat.R
import com.zoho.bm.chat.util.ChatUiState
import com.zoho.bm.chat.util.DialogButtonClickListener
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZInternalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ChatStateObserver(val fragment: BotChatFragment,val mode:Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(mode){
            0 ->{
                // Null, non-Boolean or false values are ignored in this mode.
                if (t is Boolean && t) {
                    showChatEndConfirmDialog(fragment.requireContext())
                }
            }

            else ->{
                // Here t must be a non-null Boolean, or the cast throws.
                if(t as Boolean) {
                    val viewModel = fragment.chatViewModel
                    if (viewModel != null) {
                        // launch returns at once, so the typing flag below is posted before
                        // triggerConversation finishes, and it is posted even when the view model
                        // is null.
                        CoroutineScope(viewModel.ioDispatcher).launch {
                            viewModel.triggerConversation()
                        }
                    }
                    ChatUiState.isTyping.postValue(false)
                }
            }
        }
    }

    private fun showChatEndConfirmDialog(activityContext : Context) {
        // The hook map is looked up by botId when useBot is set and by flowId otherwise; with no
        // entry, the hook call below is skipped.
        val appId = if(fragment.useBot) fragment.botId else fragment.flowId
        val endChatCallback = ZInternalUtil.tokenHookMap[appId] as ZDChatCallback.ZDHook<ZDChatCallback.ZDTokenHook>?

        val proceedCallback = EndChatProceedLambda(fragment)

        // The flag stays false unless the hook sets it through the callback. It is read only once,
        // when the description text is built, so a later change does not update the dialog.
        val isAuthenticated = Ref.BooleanRef().apply {
            element = false
        }

        endChatCallback?.invoke(TokenHookCallback(isAuthenticated,5))

        val builder = AlertDialog.Builder(activityContext)
        val dialogView = LinearLayout(activityContext).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(60, 60, 60, 40)
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        val title = TextView(activityContext).apply {
            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.BM_END_CHAT)
            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
            // getDimension already yields pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, activityContext.resources.getDimension(R.dimen.end_chat_title_font_size))
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 20)
        }

        dialogView.addView(title)

        val description = TextView(activityContext).apply {
            text = if(isAuthenticated.element) ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.BM_END_CHAT_AUTH_USER_DESCRIPTION)
            else ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.BM_END_CHAT_GUEST_USER_DESCRIPTION)

            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, activityContext.resources.getDimension(R.dimen.end_chat_description_font_size))

            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 50)
        }

        dialogView.addView(description)

        val outValue = TypedValue()
        // Resolving selectableItemBackground gives both action texts the theme's touch feedback as
        // their background.
        activityContext.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

        val proceedTextView = TextView(activityContext).apply {
            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.BM_END_CHAT_PROCEED)
            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))

            setTextSize(TypedValue.COMPLEX_UNIT_PX, activityContext.resources.getDimension(R.dimen.end_chat_description_font_size))
            gravity = Gravity.CENTER
            setPadding(0, 10, 0, 15)
            isClickable = true
            isFocusable = true
            setBackgroundResource(outValue.resourceId)
        }

        dialogView.addView(proceedTextView)

        val cancelTextView = TextView(activityContext).apply {
            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.BM_END_CHAT_CANCEL)
            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, activityContext.resources.getDimension(R.dimen.end_chat_description_font_size))
            gravity = Gravity.CENTER
            isClickable = true
            isFocusable = true
            setPadding(0, 15, 0, 20)
            setBackgroundResource(outValue.resourceId)
        }

        dialogView.addView(cancelTextView)

        builder.setView(dialogView)

        val dialog = builder.create()

        val drawable = GradientDrawable().apply {
            setColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR))
            cornerRadius = activityContext.resources.getDimension(R.dimen.end_chat_corner_radius)
            setStroke(2, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER))
        }
        dialog.window?.setBackgroundDrawable(drawable)
        // With cancel disabled, back presses and outside touches leave the dialog open, so leaving
        // it rests on the proceed and cancel listeners.
        dialog.setCancelable(false)
        proceedTextView.setOnClickListener(DialogProceedClickListener(dialog,proceedCallback))

        cancelTextView.setOnClickListener(DialogButtonClickListener(dialog,0))
        dialog.show()
        val displayMetrics = activityContext.resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        // The size is set after show() so it holds once the window is laid out; on a 1080-px-wide
        // display the dialog is 972 px wide.
        dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
