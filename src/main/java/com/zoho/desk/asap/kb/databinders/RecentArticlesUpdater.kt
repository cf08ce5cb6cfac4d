/*
 * Rebuilds the CategoriesListBinder's recent-articles section from a fetched list and then leaves
 * the dispatcher group. The old data is cleared, then a header with id "0" and the converted
 * articles are added. A show-more row with id "recentArticles" is added only when hasMore is true,
 * and the third argument is unused.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.kb.R
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class RecentArticlesUpdater(private val binder: CategoriesListBinder, private val dispatcherGroup: ASAPDispatcherGroup) :
    ((List<KBArticleEntity>, Boolean, Boolean) -> Unit) {

    override fun invoke(list: List<KBArticleEntity>, hasMore: Boolean, ignored: Boolean) {
        binder.recentArticlesData.clear()
        binder.recentArticlesData.add(ZPlatformContentPatternData("0", binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Helpcenter_articles_recent_articles), "zpSectionHeaderPattern"))
        binder.recentArticlesData.addAll(binder.getAsDataList(list, hasMore))
        if(hasMore) binder.recentArticlesData.add(ZPlatformContentPatternData("recentArticles", binder.deskCommonUtil.getString(binder.context, com.zoho.desk.asap.common.R.string.DeskPortal_Label_show_more), "zpShowMorePattern"));
        // Leaving comes last, after the section is fully rebuilt.
        dispatcherGroup.leave()
    }
}
