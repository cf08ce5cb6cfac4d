/*
 * A DiffUtil item callback for a chat list whose items must all be NewChatModel, because every
 * method casts both arguments and any other type throws ClassCastException. areItemsTheSame
 * matches items by the chat's localIndex. areContentsTheSame then compares chat fields, selectable
 * layouts, the actor name and display flags. getChangePayload builds a Bundle holding the new
 * values of the fields that changed, so the adapter can update a row in place. A null payload
 * makes the adapter rebind the whole row.
 */
package com.zoho.desk.conversation.chat

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil

internal class ChatItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Identity rests only on localIndex, so an edited message at the same localIndex is reported
     * as a change rather than as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as NewChatModel
        val newModel = newItem as NewChatModel

        return oldModel.message.chat.localIndex == newModel.message.chat.localIndex

    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as NewChatModel
        val newModel = newItem as NewChatModel
        val oldChat = oldModel.message.chat
        val newChat = newModel.message.chat

        // Any difference in these chat fields or in isClickable skips the checks below and falls
        // through to the false at the end.
        if (oldChat.status == newChat.status && oldChat.createdTime == newChat.createdTime &&
            oldChat.message == newChat.message &&
            oldChat.typeObject == newChat.typeObject && oldChat.meta == newChat.meta &&
            oldModel.isClickable == newModel.isClickable
        ) {
            val oldLayouts = oldModel.message.chatLayouts
            val newLayouts = newModel.message.chatLayouts
            // Layouts are only compared when both messages have them
            if (oldLayouts != null && newLayouts != null) {
                // A different layout count means changed. If either side has no layouts, this
                // whole block is skipped and the layouts are treated as equal.
                if (oldLayouts.size != newLayouts.size) return false
                for (i in oldLayouts.indices) {
                    if (oldLayouts[i].isSelected != newLayouts[i].isSelected || oldLayouts[i].value != newLayouts[i].value) {
                        return false
                    }
                }
            }
            // The actor name is compared null-safely, so two messages without an actor count as
            // equal here.
            return oldModel.message.actor?.name == newModel.message.actor?.name &&
                    oldModel.isCanShowActor == newModel.isCanShowActor &&
                    oldModel.isCanShowDate == newModel.isCanShowDate &&
                    oldModel.isTop == newModel.isTop &&
                    oldModel.isBottom == newModel.isBottom
        }
        return false

    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        val oldModel = oldItem as NewChatModel
        val newModel = newItem as NewChatModel

        val oldChat = oldModel.message.chat
        val newChat = newModel.message.chat

        val oldLayout = oldModel.message.layouts
        val newLayout = newModel.message.layouts

        val diffBundle = Bundle()

        // Each field that differs adds a key holding the new value, which the row binder reads to
        // update only that part.
        if (oldModel.isClickable != newModel.isClickable)
            diffBundle.putBoolean("isClickable", newModel.isClickable)
        if (oldChat.meta != newChat.meta)
            diffBundle.putString("meta", newChat.meta)
        // As in the content check, layouts are only compared when both messages have them.
        val oldLayouts = oldModel.message.chatLayouts
        val newLayouts = newModel.message.chatLayouts
        // Unlike the content check, a different layout count adds no key here. Only equal-sized
        // lists are scanned, and the first changed entry sets one flag.
        if (oldLayouts != null && newLayouts != null && oldLayouts.size == newLayouts.size) {
            for (i in oldLayouts.indices) {
                if (oldLayouts[i].isSelected != newLayouts[i].isSelected || oldLayouts[i].value != newLayouts[i].value) {
                    diffBundle.putBoolean("itemSelection", true)
                    break
                }
            }
        }
        if (oldChat.message != newChat.message)
            diffBundle.putString("message", newChat.message)
        if (oldModel.isTop != newModel.isTop)
            diffBundle.putBoolean("isTop", newModel.isTop)
        if (oldModel.isBottom != newModel.isBottom)
            diffBundle.putBoolean("isBottom", newModel.isBottom)
        if (oldChat.status != newChat.status)
            // The status travels under the key "errorStatus", not "status".
            diffBundle.putString("errorStatus", newChat.status)
        if (oldChat.typeObject != newChat.typeObject)
            diffBundle.putString("typeObject", newChat.typeObject)

        // The payload is null when the only differences are in createdTime, the actor name,
        // isCanShowActor, isCanShowDate or the layout count. The adapter then rebinds the row
        // fully.
        return if (diffBundle.size() == 0) null else diffBundle
    }

}
