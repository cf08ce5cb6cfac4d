/*
 * Takes one page of an article's comments and whether more pages exist, and updates the
 * ArticleCommentsBinder. It clears the old rows on the first page and advances the page index by
 * 50. A non-empty page is added to the list and handed to arg. An empty page is reported as a 104
 * "No data" failure through checkDataAndInvokeOnFail.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ArticleComment
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * A page of an article's comments (ArticleCommentsBinder.getZPlatformListData).
 */
class CommentsListSuccessHandler(
    val target: ArticleCommentsBinder,
    val arg: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    val handler: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (ArrayList<ArticleComment>, Boolean) -> Unit {

    override fun invoke(p1: ArrayList<ArticleComment>, p2: Boolean) {
                val list = p1
                val isLoadMore = p2
                with(target) {
                    isLoadMoreAvailable = isLoadMore

                    // Clearing happens before the page is checked, so an empty first page leaves
                    // no rows behind.
                    if (fromIdx == 1) {
                        currentListData.clear()
                    }

                    // Advances on every call, even for an empty page: 1, 51, 101 and so on.
                    fromIdx += 50
                    val resultList = arrayListOf<ZPlatformContentPatternData>()

                    list.forEach {
                        resultList.add(ZPlatformContentPatternData(it.id, it))
                    }

                    if (resultList.isNotEmpty()) {
                        currentListData.addAll(resultList)
                        listHasData = true
                        (arg).invoke(resultList)
                        // Load more follows the flag saved above, and is only touched when the
                        // page had rows.
                        uiHandler?.enableLoadMore(isLoadMoreAvailable)
                    } else {
                        checkDataAndInvokeOnFail(
                            handler,
                            ZDPortalException(104, "No data")
                        )
                    }
                }
    }
}
