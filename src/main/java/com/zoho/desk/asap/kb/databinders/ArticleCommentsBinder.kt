/*
 * Supplies the comment list for one knowledge base article to the platform list UI, turning each
 * ArticleComment into avatar, author, time and body fields. initialize must run first, because it
 * reads the article id and locale from the arguments that every later fetch uses. Fetches go
 * through KBAPIRepo starting at fromIdx, with success and failure handler objects that receive
 * this binder. A request that is not a load-more reuses currentListData when it already holds
 * items.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ArticleComment
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.kb.utils.KBCommonHelper
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import android.content.Context
import android.os.Bundle

class ArticleCommentsBinder(c: Context) :
    ZDPortalListBinder(c, ZDPCommonConstants.KB_ID) {

    private var kbRepository = KBAPIRepo.getInstance(c)


    /**
     * Stays -1 when the arguments carry no articleIdFrmDetails, and that value is then sent in
     * requests.
     */
    private var articleId: String = "-1"
    /**
     * Resolved once at construction; an articleLocale argument in initialize replaces it.
     */
    private var articleLocale: String = KBCommonHelper.getInstance().resolveKbLocale(context)

    public var currentException : ZDPortalException? = null
    /**
     * Gates load-more requests in getZPlatformListData; this class never sets it, so it stays
     * false unless changed from outside.
     */
    var isLoadMoreAvailable: Boolean = false

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Data that is not an ArticleComment skips all binding, and the items are returned
        // unchanged.
        val comment = data.data as? ArticleComment?
        comment?.let {
            items.forEach {
                when (it.key) {
                    "zpUserImage" -> {
                        // Placeholder text comes from the commenter name and is passed with the
                        // photo URL; a missing commenter gives null for both.
                        it.setImageData(
                            deskCommonUtil.getPlaceHolderText(comment.commenter?.getName()),
                            null,
                            comment.commenter?.getPhotoURL(),
                            null
                        )
                    }
                    "zpcreatedtime" -> {
                        // The raw commentedTime is first turned into display time, then into the
                        // full date string that is shown.
                        it.setData(
                            deskCommonUtil.getFullDisplayDate(
                                context,
                                deskCommonUtil.getDisplayTime(
                                    context,
                                    comment.commentedTime
                                )
                            )
                        )
                    }
                    "zpcreatorname" -> {
                        it.setData(comment.commenter?.getName())
                    }
                    "zpcomment" -> {
                        // Only contentType plainText is shown as text; any other type, including
                        // null, is rendered in a web view with the KB stylesheet.
                        if ("plainText" == comment.contentType) {
                            it.setData(comment.content)
                        } else {
                            // getCssUrl is called right after, so the shared helper is created
                            // here if no entry point has created it yet.
                            if (KBCommonHelper.instance == null) {
                                KBCommonHelper.instance = KBCommonHelper()
                            }
                            it.setWebViewDataBridge(
                                ZDPortalWebViewBinder(
                                    context,
                                    comment.content,
                                    cssLink = KBCommonHelper.getCssUrl(context)
                                )
                            )
                        }
                    }
                }
            }
        }

        return items
    }

    override fun getLoadMoreOffset(): Int {
        // A fixed value of 50 is reported to the list as its load-more offset.
        return 50
    }


    override fun getZPlatformListData(
        onListSuccess: (items: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (type: ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // Example: reopening with 20 cached comments returns them without a request, and an empty
        // cache makes a request. A load-more while isLoadMoreAvailable is false does nothing and
        // calls neither callback.
        if (!isLoadMore && currentListData.isNotEmpty())
            onListSuccess(currentListData)
        else if (!isLoadMore || (isLoadMore && isLoadMoreAvailable)) {
            kbRepository.getArticleComments(
                articleId, articleLocale, fromIdx,
                CommentsListSuccessHandler(this, onListSuccess, onFail),
                CommentsListFailureHandler(this, onFail)
            )
        }
    }


    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (type: ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {

        // Base setup runs first, before the arguments are read and success is reported.
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)

        arguments?.getString("articleIdFrmDetails")?.let { articleId = it }
        arguments?.getString("articleLocale")?.let { articleLocale = it }
        // Success is reported before the title is set and the three segments are rendered.
        onSuccess()
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Label_comments)
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
    }

    override fun retryAction() {
        // Base retry handling runs before the list UI is refreshed.
        super.retryAction()
        uiHandler?.refresh()
    }
}
