/*
 * Shows a message's layouts as swipeable cards in a ViewPager2, with a TabLayout serving as page
 * dots. bindContent hands the whole model to the adapter and re-links the dots through a fresh
 * TabLayoutMediator. It also shapes the bubble from the message's position in its group and hides
 * the dots when there is only one card.
 */
package com.zoho.desk.conversation.chat.holder

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.adapter.ZDNewColumnAdapter
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.util.ZDColorUtil.BubbleType
import com.zoho.desk.conversation.chat.util.BubbleDrawableUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.google.android.material.tabs.TabLayoutMediator

class CardPagerHolder(v: View, actionListener: ZDChatActionsInterface) : BaseMessageViewHolder(v, actionListener) {
    val pager = itemView.findViewById<ViewPager2>(R.id.card_pager)
    val adapter = ZDNewColumnAdapter(actionListener)
    val tabDots = itemView.findViewById<TabLayout>(R.id.pager_dots)
    private var mediator: TabLayoutMediator? = null

    override fun bindContent() {
        pager.adapter = adapter
        adapter.submitData(messageModel)
        // Tabs only act as page dots, so nothing is configured per tab
        mediator?.detach()
        mediator = TabLayoutMediator(tabDots, pager) { _, _ -> }.also { it.attach() }
        BubbleDrawableUtil.animateBubbleCorners(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), container,
            when {
                // Neither flag set gives a middle bubble and both set gives a standalone one; for
                // example, isTop=true with isBottom=false gives TOP.
                !messageModel.isTop && !messageModel.isBottom -> BubbleType.MIDDLE
                messageModel.isTop.and(messageModel.isBottom) -> BubbleType.FULL
                messageModel.isTop -> BubbleType.TOP
                else -> BubbleType.BOTTOM
            }, messageModel.message.chat.direction
        )
        // One layout means a single page, so the dots are hidden.
        tabDots.visibility = if (messageModel.message.layouts.size > 1) View.VISIBLE else View.GONE
    }

    override fun bindPartial() {

    }


}
