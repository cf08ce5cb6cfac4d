package com.zoho.desk.conversation.util

import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.conversation.util.ZDColorUtil

/** Slides a newly added chat row in from the lower left while it fades in. */
class SlideInRunnable(
    val payload: RecyclerView.ViewHolder
) : Runnable {

    override fun run() {
        val holder = payload as RecyclerView.ViewHolder
        // The item starts 50dp left and 250dp below its place and slides back to zero
        // offset over 300 ms. At the same time its alpha goes to 1.
        holder.itemView.setTranslationX(
            -ZDColorUtil.convertDpToPx(50.0f, holder.itemView.context))
        holder.itemView.setTranslationY(
            ZDColorUtil.convertDpToPx(250.0f, holder.itemView.context))
        holder.itemView.animate().translationX(0.0f)
            .translationY(0.0f).alpha(1.0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(300L).start()
    }
}
