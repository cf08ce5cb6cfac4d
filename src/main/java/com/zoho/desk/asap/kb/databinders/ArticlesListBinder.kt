/*
 * Binds a knowledge-base article list screen. initialize reads saved arguments to choose between a
 * short preview list and a full list. getZPlatformListData picks a repository call from
 * articleType, selectedTag, categoryId or the search string, and checkAndRenderList turns the
 * returned articles into pattern rows, caches them in currentListData and advances fromIdx.
 * doPerform reports click events and navigates with the bundle from getBundle, while onResultData
 * resets paging and refreshes when a new search string arrives. fromIdx, currentListData and
 * isLoadMoreAvailable carry paging state between these calls.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.asap.kb.utils.KBCommonHelper

/**
 * articleLocale defaults to the locale KBCommonHelper resolves from the context, and
 * onArticleClicked defaults to a no-op, so callers only pass what they use.
 */
class ArticlesListBinder(
    c: Context,
    var articleType: String? = null,
    var articleData: KBArticleEntity? = null,
    articleLocale: String = KBCommonHelper.getInstance().resolveKbLocale(c),
    var canHideSideMenu: Boolean = false,
    var onArticleClicked: ((KBArticleEntity?) -> Unit) = {},
    var onArticlesLoaded: ((List<KBArticleEntity>) -> Unit)? = null
) : ArticleListBaseBinder(c, articleLocale) {
    // "-1" means that no category is selected
    private var categoryId: String = "-1"
    // Filled from the "kbSearchCategoryId" argument and passed to searchArticles to scope the
    // search.
    private var searchCategory: String? = null
    // Page size for the sorted-list requests: 5 rows for a preview, raised to 50 in initialize
    // when isFullList is set.
    private var limit = 5
    // Becomes true when any of the categoryId, kbSearchCategoryId, listType or selectedTag
    // arguments is present.
    private var isFullList: Boolean = false
    // Written by checkAndRenderList. While false, load-more requests in getZPlatformListData
    // return without calling either callback.
    private var isLoadMoreAvailable: Boolean = false

    // Leaves every other parameter at its default.
    constructor(context: Context) : this(context, null)

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        (data.data as? KBArticleEntity)?.let { article ->
            for (item in items) {
                // Keys that match none of these branches leave the view untouched.
                when (item.key) {
                    "zparticledescription" ->
                        zdpCommonUtil.bindSearchResult(item, searchString, article.title)

                    "zparticleicon" -> {
                        // The icon carries no accessibility data, so screen readers skip it.
                        item.setBasicAccessibilityData(
                            accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                        )
                        item.setImageData(
                            placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_file)
                        )
                    }

                    "zpShowMoreLabel" ->
                        item.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_show_more))
                }
            }
        }
        // The "show more" row carries a plain string as its data
        if (data.data is String) {
            // The show-more row holds a String rather than an article, so the loop above skips it
            // and only this label is set.
            items.find { it.key == "zpShowMoreLabel" }?.setData(
                deskCommonUtil.getString(context, R.string.DeskPortal_Label_show_more)
            )
        }
        return items
    }

    override fun initialize(
        savedData: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // super runs first because the code below reads uiHandler, navHandler, savedInstanceBundle
        // and isLocaleChanged, none of which are assigned in this class.
        super.initialize(savedData, onSuccess, onFail, listUIHandler, navigationHandler)
        noDataErrorHeaderRes = com.zoho.desk.asap.kb.R.string.DeskPortal_Errormsg_no_articles
        if (isLocaleChanged) {
            // Reuses the shared helper or creates and stores one, then re-resolves the locale so
            // the error text can name the language with no articles.
            val kbHelper = KBCommonHelper.instance ?: KBCommonHelper().also { KBCommonHelper.instance = it }
            articleLocale = kbHelper.resolveKbLocale(c)
            noDataErrorImg = com.zoho.desk.asap.kb.R.drawable.zdp_ic_lang_error
            noDataErrorImgDark = com.zoho.desk.asap.kb.R.drawable.zdp_ic_lang_error_night
            noDataErrorDescRes = deskCommonUtil.getString(
                context,
                com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_articles_not_available_for_lang,
                zdpCommonUtil.getLanguageFromLocale(articleLocale)
            )
        } else {
            noDataErrorDescRes = ""
            noDataErrorImg = com.zoho.desk.asap.kb.R.drawable.zdp_ic_no_article
            noDataErrorImgDark = com.zoho.desk.asap.kb.R.drawable.zdp_ic_no_article_night
        }
        // onSuccess is called before the arguments are read, and the segments are rendered
        // afterwards.
        onSuccess()
        // A value of 1 marks the first page, and checkAndRenderList replaces the cache whenever a
        // page arrives at fromIdx 1.
        fromIdx = 1
        // Arguments are applied only when savedInstanceBundle is null.
        if (savedInstanceBundle == null) {
            screenTitle =
                deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_helpcenter_title)
            savedData?.getString("categoryId")?.let {
                categoryId = it
                isFullList = true
            }
            savedData?.getString("kbSearchCategoryId")?.let {
                searchCategory = it
                isFullList = true
            }
            savedData?.getString("listType")?.let {
                articleType = it
                isFullList = true
            }
            // If "categoryName" is absent, the help center title set just above is kept.
            savedData?.getString("categoryName", screenTitle)?.let {
                screenTitle = it
            }
            savedData?.getString("selectedTag")?.let {
                selectedTag = it
                isFullList = true
            }
        }
        // For example, a "categoryId" argument sets limit to 50 and shows the top bar. The
        // floating tag header appears only when a tag was also passed.
        if (isFullList) {
            limit = 50
            listUIHandler.renderSegmentUI(ZPSegmentType.topNavigationBar)
            if(selectedTag != null) {
                listUIHandler.renderSegmentUI(ZPSegmentType.floatingHeader)
            }
        }
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        if (isSearchEnabled) {
            navHandler?.subscribeForResult(ZDPCommonConstants.KB_ID)
        }
        // Skipped while categoryId still holds the "-1" sentinel.
        categoryId.takeIf { it != "-1" }?.let {
            setSearchCategory(it.toString(), categoryId)
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        searchTerm: String?,
        isLoadMore: Boolean
    ) {
        // A first-page request with cached rows returns the cache without a network call. For this
        // reason onResultData clears currentListData before it refreshes.
        if (!isLoadMore && currentListData.isNotEmpty()) {
            onListSuccess(currentListData)
            return
        }
        // If no further page exists, a load-more request ends here and neither callback runs.
        if (isLoadMore && !isLoadMoreAvailable) {
            return
        }
        // Reset before each request. Only checkAndRenderList sets it back to true, and only when
        // it produced rows.
        listHasData = false
        val renderList: (List<KBArticleEntity>, Boolean, Boolean) -> Unit =
            { articleList, isLoadMoreAvail, isBgRefreshing ->
                checkAndRenderList(articleList, isLoadMoreAvail, isBgRefreshing, onListSuccess, onFail)
            }
        val onError: (ZDPortalException) -> Unit = { error ->
            invokeOnFail(onFail, error)
        }
        // Each articleType value selects its own fetch. Any other value falls back to a tag fetch,
        // then a category fetch, then a search, in that order.
        when (articleType) {
            "prevNextArticles" -> {
                articleData?.categoryName?.let { screenTitle = it }
                isHideSideMenu = canHideSideMenu
                // Previous/next articles take no fromIdx or limit, and paging for them relies on
                // the show-more row built in checkAndRenderList.
                kbRepository.getPrevNextArticles(articleData, renderList, onError)
            }

            "popularArticles", "mostViewedArticles", "recentArticles" -> {
                // articleType matched one of these three strings, so the non-null assertion holds
                // here.
                kbRepository.getArticlesWithSortBy(
                    categoryId,
                    fromIdx,
                    limit,
                    articleType!!,
                    renderList,
                    onError
                )
            }

            else -> {
                if (selectedTag != null)
                    kbRepository.getArticlesByTags(categoryId, selectedTag!!, fromIdx, renderList, onError)
                else if (categoryId != "-1") {
                    kbRepository.getArticles(categoryId, fromIdx, renderList, onError)
                } else {
                    // A search is rendered through SearchResultRenderer instead of renderList, so
                    // checkAndRenderList does not run for search results. The no-match error
                    // visuals are set before the request.
                    searchString?.takeIf { it.isNotBlank() }?.let {

                        noDataErrorImg = R.drawable.zdp_ic_error_search
                        noDataErrorImgDark = R.drawable.zdp_ic_error_search_night
                        noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_matching_results
                        noDataErrorDescRes = ""
                        kbRepository.searchArticles(it, fromIdx, searchCategory, false, SearchResultRenderer(this, onListSuccess, onFail), onError)
                    } ?: run {
                        // With no usable search string, no request is made. The start-search
                        // prompt is configured and the noData state is reported at once.
                        noDataErrorImg = R.drawable.zdp_ic_start_search
                        noDataErrorImgDark = R.drawable.zdp_ic_start_search_night
                        noDataErrorHeaderRes = R.string.DeskPortal_Label_start_search
                        noDataErrorDescRes = ""
                        onFail(ZPUIStateType.noData)
                    }
                }
            }
        }
    }

    override fun bindItems(
        patternData: ZPlatformContentPatternData,
        itemsList: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {

        // Fills the tag header with the selected tag name.
        val tagViewData =
            itemsList.find { it.key == "zpTagHeader" }
        tagViewData?.let {
            it.setData(
                deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Label_tags_header,
                    selectedTag
                )
            )
            // The header is hidden whenever selectedTag is null or empty.
            it.isHide = selectedTag.isNullOrEmpty()
        }
        return itemsList
    }

    fun checkAndRenderList(
        articleList: List<KBArticleEntity>,
        isLoadMoreAvail: Boolean,
        isBgRefreshing: Boolean,
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // Only the first article's rootCategoryId is used to set the search category.
        if (articleList.isNotEmpty()) {
            setSearchCategory(articleList[0].rootCategoryId, categoryId)
        }
        val contentPatternDataList: ArrayList<ZPlatformContentPatternData> =
            ArrayList()

        // A background refresh never enables load more, even if the repository reports more pages.
        isLoadMoreAvailable = isLoadMoreAvail && !isBgRefreshing
        for (article in articleList) {
            val contentData =
                ZPlatformContentPatternData(article.id ?: article.rowId.toString(), article)
            contentPatternDataList.add(contentData)
        }

        // For previous/next lists, either a show-more row is appended or the last article is
        // switched to lastArticlePattern so it renders differently.
        if (articleType == "prevNextArticles") {
            if (isLoadMoreAvail) {
                contentPatternDataList.add(
                    ZPlatformContentPatternData("", "", "zpShowMorePattern")
                )
            } else {
                contentPatternDataList.lastOrNull()?.patternKey = "lastArticlePattern"
            }
        }
        // A page fetched at fromIdx 1 replaces the cache. Later pages are appended to it.
        if (fromIdx == 1) {
            currentListData.clear()
        }
        currentListData.addAll(contentPatternDataList)
        if (!isBgRefreshing) {
            // For example, fromIdx 1 with 50 articles moves to 51. A background refresh keeps
            // fromIdx so the same rows are not skipped.
            fromIdx += articleList.size
        }
        // An empty result reports a code-104 failure, except during a background refresh where it
        // is silently ignored.
        if (contentPatternDataList.isNotEmpty()) {
            listHasData = true
            onListSuccess(contentPatternDataList)
            onArticlesLoaded?.invoke(articleList)
        } else {
            if (!isBgRefreshing) {
                invokeOnFail(onFail, ZDPortalException(104, "No data"))
            }
        }
        // Runs on both branches, so the load-more control always matches isLoadMoreAvailable.
        uiHandler?.enableLoadMore(isLoadMoreAvailable)
    }

    // Returns a fixed offset of 50.
    override fun getLoadMoreOffset(): Int {
        return 50
    }
    
    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        eventScreen: ZDPEvents.EventScreen?,
        eventSource: ZDPEvents.EventSource?,
        eventData: String?
    ) {
        // Events without a screen are attributed to the articles list.
        val screen = eventScreen ?: ZDPEvents.EventScreen.ARTICLES_LIST
        super.triggerAnEvent(eventName, screen, eventSource, eventData)
    }

    override fun doPerform(actionName: String, platformPatternData: ZPlatformPatternData?) {
        super.doPerform(actionName, platformPatternData)
        // Set for every action. It is null when the pattern data is not an article row.
        selectedArticle =
            (platformPatternData as? ZPlatformContentPatternData)?.data as? KBArticleEntity
        if (actionName == "openArticleDetail") {
            onArticleClicked(selectedArticle)
            // The first matching case wins: previous/next is checked before search, and search
            // before tag. The four list entries are destructured positionally, which is why the
            // casts below are needed.
            val (event, screen, source, data) = when {
                articleType == "prevNextArticles" -> listOf(
                    ZDPEvents.EventName.KB_ARTICLE_CLICK,
                    ZDPEvents.EventScreen.ARTICLE_DETAIL,
                    ZDPEvents.EventSource.PREVIOUS_NEXT_ARTICLES,
                    selectedArticle?.permalink
                )

                isSearchEnabled -> listOf(
                    ZDPEvents.EventName.SEARCH_ARTICLE_CLICK,
                    ZDPEvents.EventScreen.GLOBAL_SEARCH,
                    null,
                    selectedArticle?.permalink
                )

                selectedTag != null -> listOf(
                    ZDPEvents.EventName.KB_ARTICLE_CLICK,
                    ZDPEvents.EventScreen.TAGS_ARTICLES_LIST,
                    null,
                    selectedArticle?.permalink
                )

                else -> listOf(
                    ZDPEvents.EventName.KB_ARTICLE_CLICK,
                    ZDPEvents.EventScreen.ARTICLES_LIST,
                    null,
                    selectedArticle?.permalink
                )
            }
            triggerAnEvent(
                event as ZDPEvents.EventName,
                screen as ZDPEvents.EventScreen?,
                source as ZDPEvents.EventSource?,
                data as String?
            )
            // The navigation bundle comes from getBundle, so its contents depend on the action
            // name.
            navHandler?.startNavigation(ZPlatformNavigationData.Builder().add()
                .passData(getBundle(actionName))
                .build())
        }
    }

    override fun getBundle(actionName: String): Bundle {
        val bundle = super.getBundle(actionName)
        // Show-more opens a full list for the current article's category and carries over the
        // title and side-menu flag.
        if (actionName == "zpShowMoreActionClicked") {
            bundle.putBoolean("isHideSideMenu", isHideSideMenu)
            bundle.putString("categoryId", articleData?.categoryId)
            bundle.putString("categoryName", screenTitle)
        }
        return bundle
    }

    override fun onResultData(requestName: String, resultData: Bundle?) {
        super.onResultData(requestName, resultData)
        if (requestName == ZDPCommonConstants.KB_ID) {
            val searchStr = resultData?.getString("searchString")
            // Paging resets only when the string actually changes. For example, a repeated "login"
            // result is ignored, while "logout" clears the cache and refetches from index 1.
            if (searchStr != searchString) {
                fromIdx = 1
                searchString = searchStr
                currentListData.clear()
                uiHandler?.refresh()
            }
        }
    }
}
