package com.zoho.answerbot

import coroutine.CoroutineLauncher
import coroutine.CoroutineScopeKt

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.answerbot.chat.SwitchingLambda
import com.zoho.messaging.BotChatFragment
import com.zoho.messaging.ScheduleTaskLambda
import com.zoho.bm.chat.util.DialogButtonClickListener
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.holder.columnholder.LinkColumnHolder
import com.zoho.desk.conversation.chat.holder.LayoutCardHolder
import com.zoho.desk.conversation.chat.view.ChatFragment
import com.zoho.desk.conversation.detail.ZDViewAllActivity
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ItemActionHandler
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.SwipeActionBindingKt
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenViewHelper
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewActionBinder
import com.zoho.gc.ChatActionLambda
import com.zoho.gc.chat.GCChatActivity
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZInternalUtil

import java.io.File
import java.util.Locale

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * Single click listener that branches on type. The meaning of target and payload differs per
 * branch, and each branch casts them, so a mismatched pair throws ClassCastException on the first
 * click. Any type not listed falls into the last branch.
 */
class MultiActionClickListener(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Convenience form that maps index to type, text to target and holder to payload, so the index
     * chooses the branch.
     */
    constructor(holder: RecyclerView.ViewHolder, text: String, index: Int) : this(
        index,
        text,
        holder
    )

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val appId = target as String
                val fragment = payload as AnswerBotFragment

                ZInternalUtil.getASAPHook(appId)
                    .showSaleIqChat(fragment.requireActivity())
            }
            1 -> {
                val listener = payload as SwitchingLambda
                (target as AlertDialog).apply { dismiss() }
                listener.invoke()
            }
            2 -> {
                val fragment = target as BotChatFragment
                // Disabled before the task is launched so repeated taps cannot schedule it again.
                // The view is never re-enabled here.
                view.isClickable = false
                view.isEnabled = false
                val viewModel = fragment.chatViewModel
                // With no view model, nothing is scheduled, but the frame layout below is still
                // shown.
                if (viewModel != null) {
                    CoroutineLauncher.launch(
                        CoroutineScopeKt.createScope(viewModel.coroutineContext),
                        null,
                        null,
                        ScheduleTaskLambda(viewModel, null, 1),
                        3
                    )
                }

                (payload as FrameLayout?)?.visibility = View.VISIBLE
            }




            6 -> {
                val holder = payload as LinkColumnHolder
                // A null target or a missing key opens an empty source.
                val source = (target as JSONObject?)?.optString("source") ?: ""
                // The item view must be attached directly to a RecyclerView at click time.
                val recyclerView = holder.itemView.parent as RecyclerView
                com.zoho.desk.conversation.chat.util.ZDUtil.openCustomTab(recyclerView.context as Activity, source)
            }






            12 -> {
                val holder = target as LayoutCardHolder
                // This local shadows the clicked view. The activity starts from the payload view's
                // context.
                val view = payload as View

                val message = holder.messageModel.message

                val intent = Intent(view.context, ZDViewAllActivity::class.java)
                intent.putExtra("messageId", message.chat.messageId)
                intent.putExtra("isClickable", holder.messageModel.isClickable)
                view.context.startActivity(intent)
            }


            // ---- Geo click listener
            14 -> {
                val json = target as JSONObject?
                val number: Number = 0.0f
                // Locale.ENGLISH keeps the decimal separator a dot regardless of device locale. %f
                // prints six decimals, so 12.5 and 77.25 become "geo:12.500000,77.250000?z=18".
                val uri = Uri.parse(
                    String.format(
                        Locale.ENGLISH,
                        "geo:%f,%f?z=18",
                        json?.optDouble("latitude") ?: number,
                        json?.optDouble("longitude") ?: number
                    )
                )

                val intent = Intent(Intent.ACTION_VIEW, uri)
                (payload as TextView).context.startActivity(intent)
            }




            18 -> {
                ChatFragment.scrollToLatest(target as RecyclerView, payload as ChatFragment, view)
            }


            // -------- PLATFORM SDK -------
            21 -> {
                val action = payload as ZPlatformUIProto.ZPAction
                SwipeActionBindingKt.onActionClick(target as ItemActionHandler, action, view)
            }
            22 -> {
                val screen = target as BaseScreenFragment
                val action = payload as ZPlatformUIProto.ZPAction
                ScreenViewHelper.onToolbarActionTap(screen, action, view)
            }
            23 -> {
                val targetView = target as View
                val action = payload as ZPlatformUIProto.ZPAction
                ViewActionBinder.handleTap(targetView, action, view)
            }

            // ------ GCChatActivity ---------------
            // Shows the restart-session confirmation dialog
            24 -> {
                val activity = target as GCChatActivity
                val popupWindow = payload as PopupWindow
                val chatState = ChatPreferences.chatState

                // Passed to branch 25 by the proceed button, which dismisses the dialog before
                // invoking it.
                val onExit = SwitchingLambda(activity, 15)
                val builder = AlertDialog.Builder(activity)
                val dialogLayout = LinearLayout(activity)
                dialogLayout.orientation = LinearLayout.VERTICAL
                // setPadding takes pixels, so these values are not scaled by density.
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
                // getDimension already returns pixels, so the unit is PX. Using SP here would
                // scale the size a second time.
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
                // Resolved once and reused for both buttons so they show the theme's touch
                // feedback.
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

                val shape = GradientDrawable()
                shape.setColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR))
                shape.cornerRadius =
                    activity.resources.getDimension(com.zoho.gc.chat.R.dimen.end_chat_corner_radius)

                // The stroke width is 2 pixels.
                shape.setStroke(
                    2,
                    ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER)
                )
                dialog.window?.setBackgroundDrawable(shape)
                // Not cancelable, so back press and outside touch cannot close it. Only the two
                // buttons can.
                dialog.setCancelable(false)

                endChatButton.setOnClickListener(
                    MultiActionClickListener(
                        25,
                        dialog,
                        onExit
                    )
                )
                // Cancel only closes the dialog. It never calls the exit action.
                cancelButton.setOnClickListener(
                    DialogButtonClickListener(
                        dialog,
                        2
                    )
                )
                dialog.show()
                // Sizing happens after show(), once the window exists. The width is 90% of the
                // screen, so 1080 px becomes 972.
                val width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
                dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The popup that opened this dialog is closed last, after the dialog is on screen.
                popupWindow.dismiss()
            }

            25 -> {
                val stateChange = payload as SwitchingLambda
                (target as AlertDialog).apply { dismiss() }
                stateChange.invoke()
            }

            26 -> {
                val onSurveySubmit = payload as ChatActionLambda
                // The export flag is set before the dialog closes and the callback runs, so the
                // callback already sees it enabled. Branch 27 and the fallback do the same.
                ChatPreferences.isChatExportEnabled = true
                (target as AlertDialog).dismiss()
                onSurveySubmit.invoke()
            }

            27 -> {
                val onSurveySubmit = payload as ChatActionLambda
                ChatPreferences.isChatExportEnabled = true
                (target as AlertDialog).dismiss()
                onSurveySubmit.invoke()
            }
            else -> {
                // Every unlisted type lands here and expects an AlertDialog target with a
                // ChatActionLambda payload.
                val onSurveySubmit = payload as ChatActionLambda
                ChatPreferences.isChatExportEnabled = true
                (target as AlertDialog).dismiss()
                onSurveySubmit.invoke()
            }
        }
    }
}
