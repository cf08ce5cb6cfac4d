/*
 * Adds article-detail and language-picker data to navigation bundles, and resets list state when
 * the resolved KB locale no longer matches latestLocale. Several methods create the shared
 * KBCommonHelper instance when it is absent, store it and reuse it.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.kb.ZDPortalKB
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.utils.KBCommonHelper
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler

import java.util.ArrayList
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Abstract base binder class for KB (Knowledge Base) related list screens.
 * This class extends [ZDPortalListBinder] and provides common functionality for KB list binders.
 */
abstract class KBBaseListBinder(c: Context) :
    ZDPortalListBinder(c, ZDPCommonConstants.KB_ID) {

    // Currently selected KB article
    var selectedArticle: KBArticleEntity? = null

    // Context for the binder
    var c: Context = c

    // Latest locale used in the binder
    var latestLocale: String = KBCommonHelper.getInstance().resolveKbLocale(c)


    override fun getBundle(selectedAction: String): Bundle {
        val bundle = super.getBundle(selectedAction)
        // The side-menu flag is always added, while the article id, category name and title are
        // added only when an article is selected.
        if (selectedAction == "openArticleDetail") {
            bundle.putBoolean("isHideSideMenu", isHideSideMenu)
            selectedArticle?.let {
                bundle.putString("articleId", it.id)
                // The screen title doubles as the category name for the detail screen.
                bundle.putString("categoryName", screenTitle)
                bundle.putString("articleTitle", it.title)
            }
        } else if (selectedAction == "onLangChoserClick") {
            // The helper is created and stored only if absent, so later calls share the same
            // instance.
            var kbHelper = KBCommonHelper.instance
            if (kbHelper == null) {
                kbHelper = KBCommonHelper()
                KBCommonHelper.instance = kbHelper
            }
            bundle.putString("menuData", kbHelper.getLocalesJson(context))

            // Get the selected KB locale using helper class
            var localeHelper = KBCommonHelper.instance
            if (localeHelper == null) {
                localeHelper = KBCommonHelper()
                KBCommonHelper.instance = localeHelper
            }
            // The picker gets the currently resolved locale as its selection.
            bundle.putString("selectedValues", localeHelper.resolveKbLocale(context))
        }
        return bundle
    }

    override fun doPerform(action: String, data: ZPlatformPatternData?) {
        if (action == "onLangChoserClick") {
            // A language-picker click stops here and never reaches the base doPerform; the
            // navigation carries the bundle built above.
            navHandler?.startNavigation(ZPlatformNavigationData().add().passData(getBundle(action))
                .build())
        } else {
            super.doPerform(action, data)
        }
    }



    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // The base runs first so that context and list state exist before the locale comparison
        // below.
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        var kbHelper = KBCommonHelper.instance
        if (kbHelper == null) {
            kbHelper = KBCommonHelper()
            KBCommonHelper.instance = kbHelper
        }
        // Check if the latest locale has changed
        if (latestLocale != kbHelper.resolveKbLocale(context)) {
            var localeHelper = KBCommonHelper.instance
            if (localeHelper == null) {
                localeHelper = KBCommonHelper()
                KBCommonHelper.instance = localeHelper
            }
            // The new locale is stored so the next initialize compares against it. For example, if
            // latestLocale is "en" and "de" now resolves, the list is cleared, paging restarts at
            // 1 and the flag is set; a later initialize that still resolves "de" changes nothing.
            latestLocale = localeHelper.resolveKbLocale(context)
            currentListData.clear()
            // Paging restarts from index 1, so the next load refetches the list from its start
            // instead of appending to stale data.
            fromIdx = 1
            isLocaleChanged = true
        }
    }



    override fun bindTopNavigation(currentViewData: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(currentViewData)
        // The helper instance is made to exist before the language view data is applied.
        if (KBCommonHelper.instance == null) {
            KBCommonHelper.instance = KBCommonHelper()
        }
        KBCommonHelper.applyLanguageViewData(context, currentViewData)
        return currentViewData
    }


    /**
     * Sets the category for search scope based on current preferences.
     * This method configures the search context based on whether the user is
     * searching within a specific category, section, or globally.
     *
     * @param searchPrefCatogory The category to search within if category-specific search is preferred
     * @param searchPrefSection The section to search within if section-specific search is preferred
     */
    fun setSearchCategory(searchPrefCatogory: String?,
                          searchPrefSection: String?) {
        var kbHelper = KBCommonHelper.instance
        if (kbHelper == null) {
            kbHelper = KBCommonHelper()
            KBCommonHelper.instance = kbHelper
        }
        // The helper's own scope wins; otherwise the stored preference string is mapped, and any
        // value other than "category" or "section" means global.
        val searchScope = kbHelper.searchScope
            ?: ZohoDeskPrefUtil.getInstance(context).getSearchScope().let {
                when (it) {
                    "category" -> ZDPortalKB.SearchScope.CATEGORY
                    "section" -> ZDPortalKB.SearchScope.SECTION
                    else -> ZDPortalKB.SearchScope.GLOABAL
                }
            }
        when (searchScope) {
            // Global scope clears the category, so searches are not restricted.
            ZDPortalKB.SearchScope.GLOABAL -> {
                currentKBSearchCategory = null
            }

            ZDPortalKB.SearchScope.CATEGORY -> {
                // A null argument leaves the previous category in place rather than clearing it.
                searchPrefCatogory?.let {
                    currentKBSearchCategory = it
                }
            }

            ZDPortalKB.SearchScope.SECTION -> {
                searchPrefSection?.let {
                    currentKBSearchCategory = it
                }
            }
            else -> {}

        }
    }
}
