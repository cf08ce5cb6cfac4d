/*
 * Takes a loaded KBArticleEntity, copies its id, locale and data onto the ArticleDetailsBinder,
 * and then either raises a locale-change dialog or goes on to load attachments. The search scope
 * comes from kbUtil's setting, falling back to the stored preference string, and decides which
 * category id scopes later searches. Attachments are requested only when the locale is unchanged.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.kb.ZDPortalKB
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

class ArticleEntityHandler(private val binder: ArticleDetailsBinder, private val onSuccess: (ZPlatformContentPatternData) -> Unit) : ((Any) -> Unit) {

    override fun invoke(kbArticleEntity: Any) {
            kbArticleEntity as KBArticleEntity
        binder.articleId = kbArticleEntity.id ?: ""
            // The previous locale is captured before the next line overwrites it, so the
            // comparison further down still sees the old value.
            val currLocal = binder.articleLocale
            binder.articleLocale = kbArticleEntity.locale ?: ""

            binder.articleData = kbArticleEntity
            if(binder.isLocaleChanged) binder.ttsUtil?.title = binder.articleData?.title
            val searchScope = binder.kbUtil.searchScope
                ?: ZohoDeskPrefUtil.getInstance(binder.context).getSearchScope().let {
                    when (it) {
                        "category" -> ZDPortalKB.SearchScope.CATEGORY
                        "section" -> ZDPortalKB.SearchScope.SECTION
                        else -> ZDPortalKB.SearchScope.GLOABAL
                    }
                }
            // With global scope, currentKBSearchCategory is left as it was.
            when (searchScope) {

                ZDPortalKB.SearchScope.CATEGORY -> {
                    binder.currentKBSearchCategory = kbArticleEntity.rootCategoryId
                }
                ZDPortalKB.SearchScope.SECTION -> {
                    binder.currentKBSearchCategory = kbArticleEntity.categoryId
                }
                else -> {

                }
            }
            // Null is treated as empty on both sides, so null versus "" counts as the same locale.
            // For example, a previous locale of "en" and an entity locale of "fr" opens the
            // dialog, and no attachment request is made.
            if((currLocal ?: "") != (kbArticleEntity.locale ?: "")){
                binder.navHandler?.startNavigation(ZPlatformNavigationData().passOn().setRequestKey(
                    "reqKeyLocaleChange"
                ).add().setNavigationKey("asapAlertDialogScreen").passData(binder.getBundle("reqKeyLocaleChange")).build())
            } else {
                // This is set before the fetch because ArticleAttachmentsHandler reads it with a
                // non-null assertion on success.
                binder.currentContentData =
                    ZPlatformContentPatternData(binder.articleId!!, kbArticleEntity)
                binder.kbRepository.getArticleAttchments(binder.articleId,
                    binder.articleLocale, ArticleAttachmentsHandler(binder, onSuccess, 0),
                    NoAttachmentsAction(binder, onSuccess) )
            }

    }
}
