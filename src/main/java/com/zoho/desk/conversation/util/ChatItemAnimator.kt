package com.zoho.desk.conversation.util

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.conversation.chat.holder.TextMessageViewHolder

/**
 * To handle the chat messages list recycler view animations.
 */
class ChatItemAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        // Non-text holders and messages in any status other than SUBMITTED get the default add
        // animation.
        if (holder == null || holder !is TextMessageViewHolder) {
            super.animateAdd(holder)
            return true
        }
        if (holder.messageModel.message.chat.status != "SUBMITTED") {
            super.animateAdd(holder)
            return true
        }
        // Submitted messages stay hidden until the posted runnable handles them.
        holder.itemView.alpha = 0f
        holder.itemView.clearAnimation()
        // Posting defers the runnable to a later UI-thread message, after the current layout pass.
        holder.itemView.post(SlideInRunnable(holder))
        // The slide-in is the view's own animation: the add is reported finished now, else RecyclerView keeps the
        // holder unrecyclable and, once the row is removed, keeps its view on screen.
        dispatchAddFinished(holder)
        return true
    }
}
