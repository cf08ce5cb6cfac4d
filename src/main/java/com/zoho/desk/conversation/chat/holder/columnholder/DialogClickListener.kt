/*
 * Handles a choice made in a dialog list, by kind. Kind 0 takes the tapped row from a
 * TimeZoneAdapter as the new zone of a DateTimeViewHolder. It hides the keyboard, updates the zone
 * view and tempZone, dispatches the combined date, time and zone once all three are non-empty,
 * then dismisses. Any other kind passes the view, dialog, context and chosen language on to
 * ZDUtil.onLanguagePickerConfirm.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ListView
import com.zoho.desk.conversation.chat.util.UserInputDispatcher
import com.zoho.desk.conversation.pojo.ZDLanguage
import com.zoho.desk.conversation.util.TimeZoneAdapter
import com.zoho.desk.conversation.util.ZDUtil

class DialogClickListener(
    val target: Any,
    val second: Any,
    val third: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val adapter = target as TimeZoneAdapter
                val holder = third as DateTimeViewHolder
                // which is the tapped position and is used as an index straight into the adapter's
                // items.
                val selected = adapter.items[which] as String
                val listView = second as ListView
                val imm = listView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(listView.windowToken, 0)
                holder.timeZoneView.text = selected
                holder.tempZone.set(selected)
                if (holder.tempTime.get()!!.isNotEmpty() && holder.tempDate.get()!!.isNotEmpty() && holder.tempZone.get()!!.isNotEmpty()) {
                    val combined = holder.tempDate.get() + " " + holder.tempTime.get() + " " + holder.tempZone.get()
                    // This uses the same space-joined order as DateTimeViewHolder.bindDateTime, so
                    // a zone change re-sends the whole answer.
                    UserInputDispatcher.dispatchUserInput(holder.actionListener, holder.chatModel!!, holder.layout!!, combined)
                }
                dialog?.dismiss()
            }
            else -> {
                val language = second as ZDLanguage
                val context = third as Context
                ZDUtil.onLanguagePickerConfirm(target as View, dialog!!, context, language)
            }
        }
    }
}
