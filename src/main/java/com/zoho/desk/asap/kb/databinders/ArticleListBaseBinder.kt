/*
 * Base for article list binders: on every action it remembers the tapped article, and on the
 * show-more action it opens a new screen whose bundle comes from getBundle; a retry also refreshes
 * the UI.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context

import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

abstract class ArticleListBaseBinder(c: Context, var articleLocale: String) :
    KBBaseListBinder(c) {

    internal var kbRepository: KBAPIRepo = KBAPIRepo.getInstance(c)

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // Runs after the base handler, and becomes null when the data is not content wrapping a
        // KBArticleEntity.
        selectedArticle = (data as? ZPlatformContentPatternData)?.data as? KBArticleEntity
        if (actionKey == "zpShowMoreActionClicked")
            navHandler?.startNavigation(ZPlatformNavigationData.Builder().add()
                .passData(
                    getBundle(
                        actionKey
                    )
                ).build())
    }

    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }
}
