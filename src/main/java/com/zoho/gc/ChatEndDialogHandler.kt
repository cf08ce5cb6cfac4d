/*
 * Builds and shows the end-of-chat dialogs for GcChatFragment and handles session expiry, all from
 * one callback object whose caseIndex picks the branch. Case 0 receives the chat-view-loaded flag,
 * which ChatTitleUpdater registers with this handler, and may show a language-mismatch prompt.
 * Case 1 receives a ZDGCEndChat action and shows one of two end-conversation prompts, and any
 * other index handles session expiry. Every dialog is built in code as a vertical LinearLayout
 * holding a bold title, a description and two clickable TextViews, styled with ZDThemeUtil colors
 * and ZDResourceUtil labels. The ChatPreferences flags link the branches: the expiry branch sets
 * isExportChatEnabled, and that stops case 0 from showing its prompt.
 */
package com.zoho.gc

import android.app.AlertDialog
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner

import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.chat.R
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.clearBotData
import com.zoho.gc.chat.util.ZDGCEndChat
import com.zoho.gc.chat.util.ZDGCSessionInfo
import com.zoho.gc.gc_base.ZConfigUtil
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZDThemeUtil
import datepicker.PickerClickListener

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Implements Kotlin's one-argument function type so an instance can be passed to an observer
 * wrapper. fragment supplies the context, the view lifecycle owner and the bot or flow id, and
 * caseIndex is fixed at construction to decide what invoke expects.
 */
class ChatEndDialogHandler(
    val fragment: GcChatFragment,
    val caseIndex: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * The type of value depends on caseIndex: a Boolean for 0, a nullable ZDGCEndChat for 1, and
     * for any other index it is only compared with ZDGCSessionInfo.SESSION_EXPIRED. A wrong type,
     * or a null in case 0, throws at the cast.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // False means the chat view has not loaded yet. Nothing happens, and the observer
                // stays attached for the next update.
                val isAtEnd = value as Boolean
                if (isAtEnd) {
                    // The !! throws if the LiveData holds no value yet, so exportChatVisibility
                    // must be set before the chat view reports that it has loaded.
                    val exportVisible = ChatPreferences.exportChatVisibility.value!! as Boolean
                    // Nothing is shown when export is hidden or when isExportChatEnabled is
                    // already true, which the session-expiry branch below sets.
                    if (exportVisible && !ChatPreferences.isExportChatEnabled) {
                        val chatLoadedData = ZDUtil.isChatViewLoaded
                        val owner: LifecycleOwner = fragment.viewLifecycleOwner
                        // Detaches every observer that this view lifecycle owner registered on
                        // isChatViewLoaded, including the one calling this method, so later load
                        // updates no longer reach this handler.
                        chatLoadedData.removeObservers(owner)

                        // Clearing the flag also makes the check above fail on later calls, until
                        // something sets the flag to true again.
                        ChatPreferences.exportChatVisibility.value = false

                        // The dialog is built only on first launch. Otherwise the observer removal
                        // and flag change above still happen, but nothing is shown.
                        if (ChatPreferences.isFirstLaunch) {
                            val context = fragment.requireContext()
                            // Action index 0, which is handed to the proceed button's listener
                            // below.
                            val callback = ChatActionLambda(fragment, 0)
                            
                            val builder = AlertDialog.Builder(context)
                            val lyt = LinearLayout(context).apply {
                                orientation = LinearLayout.VERTICAL
                                // Padding here and on the TextViews is in raw pixels, not dp, so
                                // its on-screen size varies with display density.
                                setPadding(60, 60, 60, 40)
                                gravity = Gravity.CENTER_HORIZONTAL
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                            
                            val tvMessage = TextView(context).apply {
                                text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.LANGUAGE_MISMATCH_TITLE)
                                setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                                // getDimension already returns pixels scaled for the device, so
                                // the size is applied with COMPLEX_UNIT_PX to avoid scaling it
                                // twice.
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.end_chat_title_font_size))
                                typeface = Typeface.DEFAULT_BOLD
                                gravity = Gravity.CENTER
                                setPadding(0, 0, 0, 20)
                            }
                            
                            val tvDesc = TextView(context).apply {
                                text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.LANGUAGE_MISMATCH_SUBTITLE)
                                setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.end_chat_description_font_size))
                                gravity = Gravity.CENTER
                                setPadding(0, 0, 0, 50)
                            }
                            
                            val typedValue = TypedValue()
                            // Resolves the theme's selectable background so the TextView buttons
                            // get the platform's press feedback. With resolveRefs set to true,
                            // resourceId holds the drawable reference that setBackgroundResource
                            // uses.
                            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                            
                            val proceedBtn = TextView(context).apply {
                                text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.PROCEED)
                                setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.end_chat_description_font_size))
                                gravity = Gravity.CENTER
                                setPadding(0, 10, 0, 15)
                                isClickable = true
                                isFocusable = true
                                setBackgroundResource(typedValue.resourceId)
                            }
                            
                            val cancelBtn = TextView(context).apply {
                                text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CANCEL)
                                setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.end_chat_description_font_size))
                                gravity = Gravity.CENTER
                                isClickable = true
                                isFocusable = true
                                setPadding(0, 15, 0, 20)
                                setBackgroundResource(typedValue.resourceId)
                            }
                            
                            lyt.addView(tvMessage)
                            lyt.addView(tvDesc)
                            lyt.addView(proceedBtn)
                            lyt.addView(cancelBtn)
                            builder.setView(lyt)
                            
                            val dialog = builder.create()
                            
                            val shape = GradientDrawable().apply {
                                setColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR))
                                cornerRadius = context.resources.getDimension(R.dimen.end_chat_corner_radius)
                                // Gives the dialog a rounded background in the container color
                                // with a 2-pixel border in the form-field border color.
                                setStroke(2, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER))
                            }
                            dialog.window?.setBackgroundDrawable(shape)
                            // Back presses and outside taps do not dismiss the dialog, so closing
                            // it depends on the button listeners.
                            dialog.setCancelable(false)
                            
                            // Proceed and cancel use different listener classes and indices. Only
                            // proceed carries a callback; cancel gets null.
                            proceedBtn.setOnClickListener(PickerClickListener(dialog, callback, 1))
                            cancelBtn.setOnClickListener(EndChatDialogClickListener(dialog, null, 2))
                            dialog.show()
                            
                            val displayMetrics = context.resources.displayMetrics
                            // The width is 90% of the screen width, truncated: a 1080-pixel-wide
                            // screen gives 972, and a 1081-pixel screen also gives 972 because
                            // 972.9 is cut down.
                            val screenWidth = (displayMetrics.widthPixels * 0.9).toInt()
                            dialog.window?.setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                        }
                    }
                }
            }
            1 -> {
                // Null is accepted here and maps to -1 below, which shows no dialog. When
                // ZConfigUtil.hideEndChatPopupWindow is true, no dialog is built at all.
                val action = value as ZDGCEndChat?
                if (!ZConfigUtil.hideEndChatPopupWindow) {
                    // The action's ordinal is remapped through EndChatActionMap's switch-map
                    // array, so the branches test the mapped values 1 and 2 rather than the enum's
                    // own ordinals. Any other mapped value falls through without showing a dialog.
                    val ordinal = if (action == null) -1 else EndChatActionMap.`$SwitchMap$com$zoho$gc$chat$util$ZDGCEndChat`[action.ordinal]
                    // Mapped value 1 uses the delete-info title and flow-delete description, and
                    // both of its buttons carry a callback.
                    if (ordinal == 1) {
                        val visibility = ChatPreferences.languageOptionVisibility
                        val context = fragment.requireContext()
                        // Action indices 1 and 2 are used for the proceed and close-chat buttons.
                        val callback = ChatActionLambda(fragment, 1)
                        val cancelCallback = ChatActionLambda(fragment, 2)
                        
                        val builder = AlertDialog.Builder(context)
                        // The layout, styling and sizing match the language-mismatch dialog. Only
                        // the labels, callbacks and listener indices differ.
                        val lyt = LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                            setPadding(60, 60, 60, 40)
                            gravity = Gravity.CENTER_HORIZONTAL
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                        
                        val title = TextView(context).apply {
                            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.FLOW_CONVERSATION_DELETE_INFO)
                            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.end_chat_title_font_size))
                            typeface = Typeface.DEFAULT_BOLD
                            gravity = Gravity.CENTER
                            setPadding(0, 0, 0, 20)
                        }
                        
                        val desc = TextView(context).apply {
                            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.FLOW_DELETE_DESCRIPTION)
                            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.end_chat_description_font_size))
                            gravity = Gravity.CENTER
                            setPadding(0, 0, 0, 50)
                        }
                        
                        val typedValue = TypedValue()
                        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                        
                        val leaveBtn = TextView(context).apply {
                            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.PROCEED)
                            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.end_chat_description_font_size))
                            gravity = Gravity.CENTER
                            setPadding(0, 10, 0, 15)
                            isClickable = true
                            isFocusable = true
                            setBackgroundResource(typedValue.resourceId)
                        }
                        
                        val closeBtn = TextView(context).apply {
                            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CLOSE_CHAT)
                            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.end_chat_description_font_size))
                            gravity = Gravity.CENTER
                            isClickable = true
                            isFocusable = true
                            setPadding(0, 15, 0, 20)
                            setBackgroundResource(typedValue.resourceId)
                        }
                        
                        lyt.addView(title)
                        lyt.addView(desc)
                        lyt.addView(leaveBtn)
                        lyt.addView(closeBtn)
                        builder.setView(lyt)
                        
                        val dialog = builder.create()
                        val shape = GradientDrawable().apply {
                            setColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR))
                            cornerRadius = context.resources.getDimension(R.dimen.end_chat_corner_radius)
                            setStroke(2, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER))
                        }
                        dialog.window?.setBackgroundDrawable(shape)
                        dialog.setCancelable(false)
                        
                        // Both buttons use listener index 0 and differ only in the callback they
                        // carry, unlike the other two dialogs, which give each button its own
                        // index.
                        leaveBtn.setOnClickListener(EndChatDialogClickListener(dialog, callback, 0))
                        closeBtn.setOnClickListener(EndChatDialogClickListener(dialog, cancelCallback, 0))
                        dialog.show()
                        
                        val displayMetrics = context.resources.displayMetrics
                        val screenWidth = (displayMetrics.widthPixels * 0.9).toInt()
                        dialog.window?.setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                        
                    } else if (ordinal == 2) {
                        val visibility = ChatPreferences.languageOptionVisibility
                        val context = fragment.requireContext()
                        // Mapped value 2 reuses the delete-info title but shows the
                        // end-conversation description and the submit and cancel labels. Only
                        // submit gets a callback, with action index 3.
                        val callback = ChatActionLambda(fragment, 3)
                        
                        val builder = AlertDialog.Builder(context)
                        val lyt = LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                            setPadding(60, 60, 60, 40)
                            gravity = Gravity.CENTER_HORIZONTAL
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                        
                        val title = TextView(context).apply {
                            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.FLOW_CONVERSATION_DELETE_INFO)
                            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.end_chat_title_font_size))
                            typeface = Typeface.DEFAULT_BOLD
                            gravity = Gravity.CENTER
                            setPadding(0, 0, 0, 20)
                        }
                        
                        val desc = TextView(context).apply {
                            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.END_CONVERSATION_DESCRIPTION)
                            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.end_chat_description_font_size))
                            gravity = Gravity.CENTER
                            setPadding(0, 0, 0, 50)
                        }
                        
                        val typedValue = TypedValue()
                        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                        
                        val submitBtn = TextView(context).apply {
                            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.FLOW_END_SUBMIT_TEXT)
                            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.end_chat_description_font_size))
                            gravity = Gravity.CENTER
                            setPadding(0, 10, 0, 15)
                            isClickable = true
                            isFocusable = true
                            setBackgroundResource(typedValue.resourceId)
                        }
                        
                        val cancelBtn = TextView(context).apply {
                            text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.END_CHAT_CANCEL_TEXT)
                            setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.end_chat_description_font_size))
                            gravity = Gravity.CENTER
                            isClickable = true
                            isFocusable = true
                            setPadding(0, 15, 0, 20)
                            setBackgroundResource(typedValue.resourceId)
                        }
                        
                        lyt.addView(title)
                        lyt.addView(desc)
                        lyt.addView(submitBtn)
                        lyt.addView(cancelBtn)
                        builder.setView(lyt)
                        
                        val dialog = builder.create()
                        val shape = GradientDrawable().apply {
                            setColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR))
                            cornerRadius = context.resources.getDimension(R.dimen.end_chat_corner_radius)
                            setStroke(2, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER))
                        }
                        dialog.window?.setBackgroundDrawable(shape)
                        dialog.setCancelable(false)
                        
                        submitBtn.setOnClickListener(EndChatDialogClickListener(dialog, callback, 0))
                        // Cancel passes no callback and index 1, while the language-mismatch
                        // dialog's cancel uses index 2.
                        cancelBtn.setOnClickListener(EndChatDialogClickListener(dialog, null, 1))
                        dialog.show()
                        
                        val displayMetrics = context.resources.displayMetrics
                        val screenWidth = (displayMetrics.widthPixels * 0.9).toInt()
                        dialog.window?.setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
            else -> {
                // For any other caseIndex, only SESSION_EXPIRED triggers anything and all other
                // values are ignored. The check is an equality comparison, so value may be of any
                // type.
                if (value == ZDGCSessionInfo.SESSION_EXPIRED) {
                    // From now on case 0 skips its dialog, because that branch requires this flag
                    // to be false.
                    ChatPreferences.isExportChatEnabled = true
                    // Data is cleared under botId when the fragment uses a bot, and under flowId
                    // otherwise.
                    val botId = if (fragment.useBot) fragment.botId else fragment.flowId
                    val context = fragment.requireContext()
                    // Both callback results are discarded, so a failed clear is neither reported
                    // nor retried.
                    clearBotData(context, botId, object : ZDChatCallback.ZDClearDataCallback { override fun onSuccess() = Unit; override fun onFailed(exception: Exception) = Unit })
                    // The expiry toast is shown whatever clearBotData later reports.
                    Toast.makeText(fragment.context, ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SESSION_EXPIRED), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
