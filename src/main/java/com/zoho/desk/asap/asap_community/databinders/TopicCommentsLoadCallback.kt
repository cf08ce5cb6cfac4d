/*
 * Turns one page of topic comments into list rows on TopicCommentsListBinder. Each comment becomes
 * a comment-pattern row, followed by one child-pattern row per reply, and comments and replies
 * both go into the binder's flat comment list. The fromIdx paging cursor advances by the number of
 * top-level comments only. A first page replaces the rows shown rather than appending to them, and
 * an empty page sets the no-comments error resources and reports failure 104 through the state
 * handler.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Success callback of TopicCommentsListBinder's comments fetch: lists each comment followed by its
 * replies.
 */
class TopicCommentsLoadCallback(
    val target: TopicCommentsListBinder,
    val arg: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    val handler: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (List<CommunityTopicCommentEntity>, Boolean) -> Unit {

    override fun invoke(p1: List<CommunityTopicCommentEntity>, p2: Boolean) {
                val list = p1
                val isLoadMore = p2
                with(target) {
                    isLoadMoreAvailable = isLoadMore

                    val contentPatternData = ArrayList<ZPlatformContentPatternData>()
                    val isFirstPage = fromIdx == 1
                    // Replies are not counted. Example: a first page of 25 comments with 10
                    // replies moves fromIdx from 1 to 26 while 35 rows are built.
                    fromIdx += list.size
                    list.forEach {
                        totalCommentsList.add(it)
                        contentPatternData.add(ZPlatformContentPatternData(it.id, it, "zpCommentPattern"))
                        commentsMap[it.id] = it
                        it.replies?.forEach { reply ->
                            totalCommentsList.add(reply)
                            // Each reply records its parent comment's id, and only top-level
                            // comments are put into commentsMap.
                            reply.commentId = it.id
                            contentPatternData.add(ZPlatformContentPatternData(reply.id, reply, "zpChildCommentPattern"))
                        }
                    }
                    // This uses the value fromIdx had before it moved, so it holds whenever the
                    // incoming page is the first one.
                    if (isFirstPage) {
                        currentListData.clear()
                    }
                    currentListData.addAll(contentPatternData)

                    if (contentPatternData.isNotEmpty()) {
                        (arg).invoke(contentPatternData)
                        uiHandler?.enableLoadMore(isLoadMoreAvailable)
                    } else {
                        noDataErrorHeaderRes = (R.string.DeskPortal_errormsg_no_comments_header)
                        noDataErrorDescRes = (deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_no_comments_desc))
                        noDataErrorImg = (R.drawable.zdp_ic_no_comments)
                        noDataErrorImgDark = (R.drawable.zdp_ic_no_comments_night)
                        // Nothing is passed to arg for an empty page. The earlier rows in
                        // currentListData stay, unless this was the first page, which has already
                        // cleared them.
                        checkDataAndInvokeOnFail(
                            handler,
                            ZDPortalException(104, "No data")
                        )
                    }
                }
    }
}
