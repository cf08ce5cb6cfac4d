package com.zoho.desk.conversation.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.ZDChatAction
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.gc.gc_base.ZDThemeUtil

import kotlin.jvm.JvmStatic

/**
 * Chat screen util class is used to handle chat screen ui related stuff.
 */
object ZDUIUtil {

    /**
     * This function returns color state list from given color.
     *
     * @param color : color to get.
     * @return color state list.
     */
    @JvmStatic
    fun getTintColorList(color: Int): ColorStateList {
        // Only the enabled state is listed, so a disabled view matches no entry and gets the
        // list's default color.
        return ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(color))
    }

    /**
     * This function returns a tint list that uses the given color when enabled
     * and the hint color when disabled.
     *
     * @param color primary color.
     * @return returns tint color list.
     */
    @JvmStatic
    fun getTintColorList1(color: Int): ColorStateList {
        // Entries are matched in order and the first match wins. The negative attribute means "not
        // enabled", so disabled views use the theme hint color.
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled))
        val colors = intArrayOf(color, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
        return ColorStateList(states, colors)
    }

    /**
     * This function used to hide the keyboard.
     *
     * @param view input editor view.
     */
    fun closeKeyBoard(view: View) {
        // Focus is dropped first so the editor stops holding input. The keyboard is then hidden
        // through the window token the view is attached to.
        view.clearFocus()
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * This function change the dp value to px value in integer
     *
     * @param dp      - float value of dp
     * @param context activity context
     * @return - integer value for the given dp in px
     */
    fun convertDpToPxInt(dp: Float, context: Context): Int {
        // The result is truncated, not rounded. For example, 10dp at density 2.75 is 27.5px, which
        // becomes 27.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * To set date to the passed date textview.
     *
     * @param date        date textview in holder.
     * @param chat        the chat model.
     */
    fun setDate(date: TextView, chat: Chat) {
        if (chat.status == "IN_PROGRESS") {
            // In-progress chats show the same time label.
        }
        date.text = ZDDateUtil.convertMillisToString(chat.createdTime, "hh:mm a")
    }

    /**
     * To change the start drawable color to selective color.
     *
     * @param textView target text view.
     * @param color    selected color.
     */
    fun setTextViewDrawableColor(textView: TextView, color: Int) {
        // The array is ordered left, top, right, bottom, so index 0 is the left drawable. When it
        // is null, nothing is tinted.
        val drawables: Array<Drawable?> = textView.compoundDrawables
        drawables[0]?.let {
            // The drawable is mutated first so the filter does not spread to other views sharing
            // the same drawable state.
            it.mutate().colorFilter = PorterDuffColorFilter(
                color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Resubmits the failed message and closes the sheet.
     */
    @JvmStatic
    fun resendMessage(
        messageModel: NewChatModel, actionListener: ZDChatActionsInterface,
        dialog: BottomSheetDialog, view: View,
    ) {
        // The session and message ids identify the failed message. The sheet is dismissed only
        // after the action is dispatched.
        val chat = messageModel.message.chat
        actionListener.onAction(ZDChatAction.ReSubmitAction(chat.sessionId, chat.messageId))
        dialog.dismiss()
    }

    /**
     * Deletes the failed message and closes the sheet.
     */
    @JvmStatic
    fun deleteFailedMessage(
        messageModel: NewChatModel, actionListener: ZDChatActionsInterface,
        dialog: BottomSheetDialog, view: View,
    ) {
        val chat = messageModel.message.chat
        actionListener.onAction(ZDChatAction.DeleteFailedMessage(chat.sessionId, chat.messageId))
        dialog.dismiss()
    }

    fun openBottomSheet(messageModel: NewChatModel, layoutInflater: LayoutInflater,
                        container: ViewGroup, showDelete: Boolean,
                        actionListener: ZDChatActionsInterface) {
        // The view is not attached to the container. The container only supplies layout params,
        // and the dialog takes the view through setContentView.
        val view = layoutInflater.inflate(R.layout.zd_chat_more_action, container, false) as LinearLayout
        view.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.CONTAINER_COLOR))
        val dialog = BottomSheetDialog(container.context)
        val resend = view.findViewById<TextView>(R.id.resend)
        view.findViewById<View>(R.id.line).setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ICON_TINT))
        val info = view.findViewById<TextView>(R.id.message_failed)
        info.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_FAILED)
        val additionalInfo = view.findViewById<TextView>(R.id.message_failed_info)
        additionalInfo.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_FAILED_INFO)
        val delete = view.findViewById<TextView>(R.id.delete)
        delete.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.DELETE)
        delete.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR))
        // The drawable must be set before tinting, because setTextViewDrawableColor reads the left
        // compound drawable. In the reverse order nothing would be tinted.
        delete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_delete, 0, 0, 0)
        setTextViewDrawableColor(delete, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR))
        // The listener is still attached when hidden. A gone view gets no clicks.
        if (!showDelete) {
            delete.visibility = View.GONE
        }
        // The last argument tells the listener which button this is: 0 for delete here, 1 for
        // resend below.
        delete.setOnClickListener(ChatActionClickListener(
            messageModel, actionListener, dialog, 0))
        resend.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.RESEND)
        resend.setOnClickListener(
            ChatActionClickListener(messageModel, actionListener, dialog, 1))
        resend.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        resend.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_resend, 0, 0, 0)
        setTextViewDrawableColor(resend, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY))
        info.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        additionalInfo.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        // The content is fully styled and wired before the sheet is shown.
        dialog.setContentView(view)
        dialog.show()
    }
}
