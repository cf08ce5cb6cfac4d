/*
 * A DiffUtil.Callback that runs in one of two modes, picked by the constructor. Mode 1 diffs two
 * lists of ChatLayout belonging to a message, and also uses the parent models' isClickable and
 * chat status. Mode 0 diffs the entries of two JSONArrays for a single layout. In mode 0 every
 * position counts as the same item, and the contents are judged only by the two layouts'
 * isSelected. Both modes report changes through one "itemModified" flag in a Bundle.
 */
package com.zoho.desk.conversation.chat

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.zoho.desk.conversation.pojo.ChatLayout
import org.json.JSONArray

internal class ChatLayoutDiffCallback : DiffUtil.Callback {

    /**
     * Decides how the four Any fields are cast below: 1 for layout lists, 0 for JSONArray entries.
     */
    private val mode: Int
    val oldData: Any
    val newData: Any?
    val oldSource: Any
    val newSource: Any?

    constructor(
        oldMessage: NewChatModel,
        newMessage: NewChatModel,
        oldChatLayouts: List<ChatLayout>,
        newChatLayouts: ArrayList<ChatLayout>?
    ) {
        mode = 1
        // In mode 1 the data fields hold the parent models and the source fields hold the layout
        // lists.
        oldData = oldMessage
        newData = newMessage
        oldSource = oldChatLayouts
        newSource = newChatLayouts
    }


    constructor(
        oldList: JSONArray,
        newList: JSONArray?,
        oldLayout: ChatLayout,
        newLayout: ChatLayout
    ) {
        mode = 0
        // In mode 0 the data fields hold the JSONArrays and the source fields hold single layouts.
        oldData = oldList
        newData = newList
        oldSource = oldLayout
        newSource = newLayout
    }

    override fun getOldListSize(): Int {
        return when (mode) {
            0 -> {
                (oldData as JSONArray).length()
            }

            else -> {
                (oldSource as List<ChatLayout>).size
            }
        }
    }

    override fun getNewListSize(): Int {
        return when (mode) {
            // The new list must be non-null in either mode, because neither cast here accepts
            // null.
            0 -> {
                (newData as JSONArray).length()
            }

            else -> {
                (newSource as ArrayList<ChatLayout>).size
            }
        }
    }


    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (mode) {
            // With every pair reported as the same item, DiffUtil detects no moves between the
            // arrays.
            0 -> true
            else -> {
                val oldModel = (oldSource as List<ChatLayout>)[oldItemPosition]
                val newModel = (newSource as ArrayList<ChatLayout>)[newItemPosition]
                // In mode 1, layouts are matched by id, so reordered ids show up as moves.
                oldModel.id == newModel.id
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (mode) {
            0 -> {
                val oldModel: ChatLayout = oldSource as ChatLayout
                val newModel: ChatLayout = newSource as ChatLayout
                // Gives the same answer for every position, so either all rows change or none do
                // when the layout's selection flips.
                oldModel.isSelected == (newModel.isSelected)
            }

            else -> {
                val oldModel = (oldSource as List<ChatLayout>)[oldItemPosition]
                val newModel = (newSource as ArrayList<ChatLayout>)[newItemPosition]
                // The parent's isClickable and status are included, so a change in either marks
                // every layout row as changed.
                oldModel.isSelected == newModel.isSelected &&
                        oldModel.messageId == newModel.messageId &&
                        oldModel.value == newModel.value &&
                        (oldData as NewChatModel).isClickable == (newData as NewChatModel).isClickable &&
                        oldData.message.chat.status == newData.message.chat.status
            }
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return when (mode) {
            0 -> {
                val diffBundle = Bundle()
                // The key only says that something changed; the binder cannot tell which field
                // differed.
                if ((oldSource as ChatLayout).isSelected != (newSource as ChatLayout).isSelected) {
                    diffBundle.putBoolean("itemModified", true)
                }
                if (diffBundle.size() == 0) null else diffBundle
            }

            else -> {
                val oldModel = (oldSource as List<ChatLayout>)[oldItemPosition]
                val newModel = (newSource as ArrayList<ChatLayout>)[newItemPosition]

                val diffBundle = Bundle()
                if (oldModel.isSelected != newModel.isSelected) {
                    diffBundle.putBoolean("itemModified", true)
                }
                if (oldModel.value != newModel.value) {
                    diffBundle.putBoolean("itemModified", true)
                }
                if ((oldData as NewChatModel).isClickable != (newData as NewChatModel).isClickable) {
                    diffBundle.putBoolean("itemModified", true)
                }
                if (oldData.message.chat.status != newData.message.chat.status) {
                    diffBundle.putBoolean("itemModified", true)
                }

                // The payload is null when only messageId differed. That makes a full rebind of
                // that row.
                if (diffBundle.size() == 0) null else diffBundle
            }
        }

    }
}
