/*
 * Routes one click handler to many unrelated actions. The type code picks a branch in onClick, and
 * target and payload carry that branch's inputs, which the branch casts to the types it needs.
 * Branches open an external chat, a custom tab, a view-all screen or a map, scroll a chat list,
 * forward platform SDK actions to their handlers, or dismiss a dialog and run a callback. Each
 * listener is fixed at construction, so it repeats the same action on every click.
 */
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
 * type selects the branch in onClick. target and payload have no fixed type, so a value of the
 * wrong type for that branch makes its cast throw ClassCastException when the view is clicked.
 */
class MultiActionClickListener(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Maps index to type, text to target and holder to payload. Any index not matched in onClick
     * falls into the else branch, which casts payload to ChatActionLambda.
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

                // requireActivity throws if the fragment is not attached to an activity when the
                // click arrives.
                ZInternalUtil.getASAPHook(appId)
                    .showSaleIqChat(fragment.requireActivity())
            }
            6 -> {
                val holder = payload as LinkColumnHolder
                // A null target and a missing key both fall back to optString's default rather
                // than throwing.
                val source = (target as JSONObject?)?.optString("source") ?: ""
                // The item view must sit directly inside a RecyclerView whose context is an
                // Activity, otherwise these casts throw.
                val recyclerView = holder.itemView.parent as RecyclerView
                com.zoho.desk.conversation.chat.util.ZDUtil.openCustomTab(recyclerView.context as Activity, source)
            }






            12 -> {
                val holder = target as LayoutCardHolder
                val view = payload as View

                val message = holder.messageModel.message

                val intent = Intent(view.context, ZDViewAllActivity::class.java)
                // The message id and the holder's clickable flag travel as intent extras, so the
                // new screen receives them without sharing the holder.
                intent.putExtra("messageId", message.chat.messageId)
                intent.putExtra("isClickable", holder.messageModel.isClickable)
                view.context.startActivity(intent)
            }


            // ---- Geo click listener
            14 -> {
                val json = target as JSONObject?
                val number: Number = 0.0f
                // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals.
                // For example, latitude 12.5 and longitude 80.25 give
                // geo:12.500000,80.250000?z=18.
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
            else -> {
                val onSurveySubmit = payload as ChatActionLambda
                // The flag is set and the dialog dismissed before the callback runs, so both are
                // already done when it executes.
                ChatPreferences.isChatExportEnabled = true
                (target as AlertDialog).dismiss()
                onSurveySubmit.invoke()
            }
        }
    }
}
