/*
 * Runs a topic-details action on the binder, chosen by the mode given at construction. Modes 0, 1
 * and 3 call togglePlayAndPause(false, false) with the binder's uiHandler; mode 3 first logs a
 * related-article click event. Modes 2 and 4 unhide the participants header item or the
 * related-articles view and push it to the UI. Every other mode records a like: it marks the
 * binder and the topic as voted, raises the like count by one and refreshes the like views.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class TopicDetailsActionHandler(private val binder: TopicDetailsBinder, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when(mode) {
            0 -> binder.togglePlayAndPause(false, false, binder.uiHandler)
            1 -> binder.togglePlayAndPause(false, false, binder.uiHandler)
            2 -> {
                // Nothing happens when the participants holder has not been set.
                binder.participantsHolderData?.let {
                    it.isHide = false
                    binder.uiHandler?.updateHeaderItemUI(it)
                }

            }
            3 -> {
                binder.triggerAnEvent(
                    ZDPEvents.EventName.COMMUNITY_ARTICLE_CLICK,
                    ZDPEvents.EventScreen.TOPIC_DETAIL,
                    ZDPEvents.EventSource.RELATED_ARTICLES
                )
                binder.togglePlayAndPause(false, false, binder.uiHandler)
            }
            4 -> {
                binder.relatedArticlesView?.let {
                    it.isHide = false
                    binder.uiHandler?.updateSegmentItemUI(
                        ZPlatformUIProtoConstants.ZPSegmentType.container,
                        it
                    )
                }
            }
            else -> {
                // needRefresh and isVoted are set on the binder even when the like count below
                // cannot be parsed.
                binder.let {
                    it.needRefresh = true
                    it.isVoted = true
                }
                // The topic is only updated when the current like count is a valid number
                val likeIncrement = binder.topicData?.likeCount?.let {
                    // A count of "5" becomes "6". A null or non-numeric count gives null, so the
                    // topic keeps its old values and likeIncrement becomes the empty string
                    // through orEmpty.
                    it.toIntOrNull()?.plus(1)?.toString()
                }?.also {
                    binder.topicData?.apply {
                        isVoted = true
                        likeCount = it
                    }
                }.orEmpty()
                // Collects the like icon and the like count views so they go out together in one
                // bottom navigation bar update at the end.
                val contaierVisibleViews = mutableListOf<ZPlatformViewData>()
                binder.likeIconView?.let {
                    it.setImageData(
                        null,
                        binder.deskCommonUtil.getDrawable(
                            binder.context,
                            R.drawable.zdp_ic_thumbs_up_fill
                        ), null, null
                    )
                    contaierVisibleViews.add(it)
                }
                binder.likeCountView?.let {
                    it.setData(likeIncrement)
                    contaierVisibleViews.add(it)

                }
                // The stats like count is pushed on its own, to the container segment and not the
                // bottom bar.
                binder.statsLikeCountView?.let {
                    it.setData(likeIncrement)
                    binder.uiHandler?.updateSegmentItemUI(
                        ZPlatformUIProtoConstants.ZPSegmentType.container,
                        it
                    )
                }
                binder.triggerAnEvent(
                    ZDPEvents.EventName.COMMUNITY_TOPIC_LIKE,
                    ZDPEvents.EventScreen.TOPIC_DETAIL
                )
                // This update is sent even when both views are null, and the list is then empty.
                binder.uiHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar,
                    contaierVisibleViews
                )
            }
        }
    }
}
