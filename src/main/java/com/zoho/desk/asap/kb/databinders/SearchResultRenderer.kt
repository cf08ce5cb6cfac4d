/*
 * Receives a page of article search results and forwards it to the owning list binder only when
 * the fourth argument equals the binder's current searchString. Paging and rendering are left to
 * checkAndRenderList.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Search results for ArticlesListBinder: results of a search string that is no longer current are
 * dropped.
 */
class SearchResultRenderer(
    private val owner: ArticlesListBinder,
    private val arg1: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    private val arg2: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
) : (List<KBArticleEntity>, Boolean, Boolean, String) -> Unit {

    override fun invoke(p1: List<KBArticleEntity>, p2: Boolean, p3: Boolean, p4: String) {
                val list = p1
                val shouldAppend = p2
                val isNextPageAvailable = p3
                // The cast only widens the type, so the check below compares two String? values by
                // content.
                val endOfPagination = p4 as String?
                if ((owner).searchString == endOfPagination) {
                    // arg1 and arg2 pass through unchanged, along with the append and next-page
                    // flags.
                    owner.checkAndRenderList(
                        list,
                        shouldAppend,
                        isNextPageAvailable,
                        arg1,
                        arg2
                    )
                }
    }
}
