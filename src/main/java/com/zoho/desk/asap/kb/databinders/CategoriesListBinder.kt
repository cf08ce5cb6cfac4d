/*
 * Shows a help-center category list, either the root categories or the subcategories of one
 * category, and adds popular and recent article blocks when a category is open. The platform calls
 * initialize first, which reads the screen arguments, and then getZPlatformListData. That method
 * either reuses the loaded rows, first resolves a category permalink, or calls
 * checkAndFetchCategories to load pages from KBAPIRepo. Once the server's list arrives,
 * checkAndFetchSubList fetches the two article blocks together and inserts them through the UI
 * handler. bindListItem fills each row from its data type, and doPerform and getBundle turn taps
 * into navigation that passes the current category on as the parent.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * List binder that holds the category being shown, the article blocks loaded for it and the paging
 * flag; it is reused for both the root list and subcategory lists.
 */
internal class CategoriesListBinder internal constructor(c: Context) :
    KBBaseListBinder(c) {

    var kbRepository: KBAPIRepo = KBAPIRepo.getInstance(c)
    /**
     * Subcategory count of the shown category, taken from arguments or from the permalink lookup;
     * zero sends the user straight to the article list.
     */
    private var sectionsCount = 0
    var categoryId : String? = null
    var categoryPermaLink : String? = null
    /**
     * Set only after a locale change, and only when there is a parent but no permalink; when set,
     * loading starts from this id instead of categoryId.
     */
    private var rootCategId : String? = null
    private var parentCategName : String = ""
    var parentCategoryId: String? = null
    /**
     * uniqueId of the row whose show-more was tapped; getBundle passes it on as "listType".
     */
    private var currentList : String? = null
    var selectedCategory : KBCategoryEntitiy? = null
    /**
     * Updated by every page result; load-more requests are ignored while it is false.
     */
    var isLoadMoreAvailable = false
    /**
     * Cached popular-article rows; once filled, later sublist requests reinsert them instead of
     * refetching, until a locale change clears them.
     */
    internal var popularArticlesData : ArrayList<ZPlatformContentPatternData> = arrayListOf()
    internal var recentArticlesData : ArrayList<ZPlatformContentPatternData> = arrayListOf()

    /**
     * Inserts whichever article blocks have rows; an empty block is skipped, so a failed fetch
     * adds nothing.
     */
    fun checkAndInsertSubList(){
        if(popularArticlesData.isNotEmpty()) uiHandler?.insertData(popularArticlesData)
        if(recentArticlesData.isNotEmpty()) uiHandler?.insertData(recentArticlesData)
    }

    fun checkAndFetchCategories(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
                                onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
                                isLoadMore: Boolean){
        // A first load always runs, but a load-more runs only if the last page reported more.
        if(!isLoadMore || isLoadMoreAvailable){
            // The repository sends the cached list first with isRefreshing true, then the server's.
            val onSuccess : (list: List<KBCategoryEntitiy>, isRefreshing: Boolean, hasLoadMore: Boolean) -> Unit = { list, isRefreshing, hasLoadMore ->
                isLoadMoreAvailable = hasLoadMore
                list.asPatternList(categoryId != null).also {
                    // When rows are already loaded, the new page is appended and the whole
                    // accumulated list is handed back, so the caller always gets the full list.
                    if(currentListData.isNotEmpty()) {
                        currentListData.addAll(it)
                        onListSuccess.invoke(currentListData)
                    }else{
                        onListSuccess.invoke(it)
                    }
                }
                // The category's own articles (popular and recent) follow once the server's list is shown.
                if(!isRefreshing) checkAndFetchSubList()
            }
            // Copies the mutable property into a local so the null check allows a smart cast.
            val rootCategId = this.rootCategId
            // After a locale change the list is loaded from the root category
            if(rootCategId!=null) kbRepository.getCategories(rootCategId,true,
                { list, hasLoadMore, fromLocal ->
                        onSuccess.invoke(list, hasLoadMore, fromLocal)
                }, CategoryListErrorHandler(this, onFail, 1))
            else {
                val categoryId = this.categoryId
                // The second argument is true only when the screen was opened with neither a
                // permalink nor a parent category id.
                if(categoryId!=null) kbRepository.getCategories(categoryId,categoryPermaLink==null && parentCategoryId==null,
                    onSuccess, CategoryListErrorHandler(this, onFail, 1))
                else
                    kbRepository.getRootCategories(fromIdx, 50, onSuccess, CategoryListErrorHandler(this, onFail, 0))
            }
        }
    }

    /**
     * Does nothing at the root list, because only a category has its own articles.
     */
    fun checkAndFetchSubList(){
        if(categoryId!=null) {
            if (popularArticlesData.isNotEmpty() || recentArticlesData.isNotEmpty())
                checkAndInsertSubList()
            else{
                // Each fetch enters the group before it starts. notify runs the insertion once
                // both have left, so the two blocks are added together after both requests finish.
                val dispatcherGrp = ASAPDispatcherGroup()
                fetchPopularArticles(dispatcherGrp)
                fetchRecentArticles(dispatcherGrp)
                dispatcherGrp.notify {
                    checkAndInsertSubList()
                }
            }
        }
    }

    private fun fetchPopularArticles(dispatcherGrp: ASAPDispatcherGroup){
        // Enter happens before the empty check, so the else branch must leave to keep the enter
        // and leave counts balanced.
        dispatcherGrp.enter()
        if(popularArticlesData.isEmpty())
            // Requests 5 popular articles of this category; the updater gets the group, and the
            // failure callback leaves it so the insertion still runs after a failure.
            kbRepository.getArticlesWithSortBy(
                categoryId,
                fromIdx,
                5,
                "popularArticles", PopularArticlesUpdater(this, dispatcherGrp),
                {
                dispatcherGrp.leave()
            }
            )
        else
            dispatcherGrp.leave()
    }
    private fun fetchRecentArticles(dispatcherGrp: ASAPDispatcherGroup){
        dispatcherGrp.enter()

        if(recentArticlesData.isEmpty())
            // Same as the popular fetch but sorted as recent articles, also 5 rows.
            kbRepository.getArticlesWithSortBy(
                categoryId,
                fromIdx,
                5,
                "recentArticles", RecentArticlesUpdater(this, dispatcherGrp),{
                dispatcherGrp.leave()
                })
        else
            dispatcherGrp.leave()
    }

    /**
     * Wraps articles as list rows, keyed by id or, when id is null, by rowId. For example, 3
     * articles with hasLoadMore false give two zpArticlePattern rows and a shadow row last; with
     * hasLoadMore true all three use zpArticlePattern.
     */
    fun getAsDataList(topicsList: List<KBArticleEntity>, hasLoadMore: Boolean): ArrayList<ZPlatformContentPatternData> {
        val list = ArrayList<ZPlatformContentPatternData>()
        topicsList.forEachIndexed { index, entity ->
            // The last article gets the shadow pattern when no more pages follow
            val pattern = if (index == topicsList.size - 1 && !hasLoadMore) "zpArticleWithShadowPattern" else "zpArticlePattern"
            list.add(ZPlatformContentPatternData(entity.id ?: entity.rowId.toString(), entity, pattern))
        }
        return list
    }

    /**
     * Returns false only after a locale change, and then does not navigate. Otherwise it replaces
     * this screen with the article list when sectionCount is 0 or with the subcategory list when
     * it is above 0, and it returns true even when there is no navigation handler.
     */
    fun checkAndPassOn(sectionCount: Int, categoryId: String): Boolean {
        if (!isLocaleChanged) {
            if (sectionCount == 0) {
                navHandler?.apply {
                    startNavigation(
                        ZPlatformNavigationData.invoke().passOn().passData(
                            Bundle().apply {
                                putString("categoryId", categoryId)
                            }
                        ).setNavigationKey("kbArticleListScreen").finishCurrentScreen().build()
                    )
                } ?: run {
                    return true
                }
            } else {
                navHandler?.apply {
                    startNavigation(
                        ZPlatformNavigationData.invoke().passOn().passData(
                            Bundle().apply {
                                putString("categoryId", categoryId)
                            }
                        ).setNavigationKey("kbSubCategoryListScreen").finishCurrentScreen().build()
                    )
                } ?: run {
                    return true
                }
            }
            return true
        }
        return false
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // A non-load-more request with rows already loaded reuses them and only refreshes the
        // article blocks, without a network call.
        if(!isLoadMore && currentListData.isNotEmpty()){
            onListSuccess(currentListData)
            checkAndFetchSubList()
        }else categoryPermaLink?.let { permaLink ->
            kbRepository.getCategoryWithPermaLink(permaLink, {
                // Cleared so later requests skip the lookup and go straight to
                // checkAndFetchCategories.
                categoryPermaLink = null
                // A null result gives count 0, a null categoryId and an empty name, so the title
                // falls back to the help-center title.
                sectionsCount = it?.getSectionsCount()?.toInt() ?: 0
                categoryId = it?.getId()
                parentCategName = it?.getTranslatedName() ?: ""
                screenTitle = if (parentCategName.isEmpty())
                    deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_helpcenter_title)
                else
                    parentCategName
                parentCategoryId = it?.getParentCategoryId()
                // A category without subcategories replaces this screen with its article list
                // instead of loading a list here.
                if(sectionsCount == 0){
                    navHandler?.apply {
                        startNavigation(ZPlatformNavigationData.invoke().passOn().passData(
                            Bundle().apply {
                                putString("categoryId",categoryId)
                            }
                        ).setNavigationKey("kbArticleListScreen").finishCurrentScreen().build())
                    }
                }else{
                    checkAndFetchCategories(onListSuccess, onFail, isLoadMore)
                }
            }, {
                onFail.invoke(ZPlatformUIProtoConstants.ZPUIStateType.dataError)
            })
        } ?: checkAndFetchCategories(onListSuccess, onFail, isLoadMore)
    }

    /**
     * The row type is chosen by what data holds: a String is a header or show-more row, a
     * KBArticleEntity is an article row, and anything else is treated as a category, even a null
     * one.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        val item = data.data as? KBCategoryEntitiy
        val articleItem = data.data as? KBArticleEntity
        val showMoreItem = data.data as? String
        if (showMoreItem != null) {
            items.forEach {
                when (it.key) {
                    "zpSectionHeaderTitle", "zpShowMoreLabel" -> {
                        it.setData(showMoreItem)
                    }
                }
            }
        } else if(articleItem != null){
            items.forEach {
                when(it.key){
                    "zparticledescription" -> {
                        it.setData(articleItem.title)
                    }
                    "zparticleicon" -> {
                        it.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                        it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_file))
                    }
                }
            }
        } else {
            items.forEach {
                when (it.key) {
                    "zpCategoryTitle", "zparticledescription" -> {
                        it.setData(item?.getTranslatedName())
                    }
                    "zpCategoryIcon", "zpcategoryimage" -> {
                        it.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                        // Inside a category the icon falls back to a folder drawable; at the root
                        // it falls back to placeholder text made from the name.
                        if(categoryId!=null)
                            it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_folder),
                                photoURL = item?.getLogoUrl())
                        else
                            it.setImageData(placeHolderText = deskCommonUtil.getPlaceHolderText(item?.getTranslatedName()),
                                photoURL = item?.getLogoUrl())
                    }
                    "zpCategoryDescription" -> {
                        if(!item?.getDescription().isNullOrEmpty()) {
                            it.isHide = false
                            it.setData(item?.getDescription())
                        }else
                            it.isHide = true

                    }
                    "zpSectionsCount" -> {
                        it.setData(deskCommonUtil.getFormattedCount(item?.getSectionsCount()))
                        // The elvis binds tighter than the comparison, so a null count becomes 0
                        // and hides the view; for example "3" shows it and "0" hides it.
                        it.isHide = item?.getSectionsCount()?.toInt() ?: 0 <= 0
                    }
                    "zpSectionsTitle" -> {
                        // The subheading follows the same hide rule as the sections count, so a
                        // count and its title show or hide together.
                        it.setData(deskCommonUtil.getString(context,com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_categories_subheading))
                        it.isHide = item?.getSectionsCount()?.toInt() ?: 0 <= 0
                    }
                    "zpArticleCount" -> {
                        it.setData(deskCommonUtil.getFormattedCount(item?.getArticlesCount()))
                        it.isHide = item?.getArticlesCount()?.toInt() ?: 0 <= 0
                    }
                    "zpArticleTitle" -> {
                        it.setData(deskCommonUtil.getString(
                            context,
                            com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_articles_subheading
                        ))
                        // Hidden when the article count is missing or not above 0, the same as
                        // zpArticleCount.
                        it.isHide = item?.getArticlesCount()?.toInt()?:0 <= 0
                    }
                    "zpShowMoreLabel" -> {
                        val showMore = deskCommonUtil.getString(context,R.string.DeskPortal_Label_show_more)
                        it.setData(showMore)
                    }
                }
            }
        }
        return items
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)

        // After a locale change, the empty state explains that categories are missing for the new
        // language, and the cached article blocks are cleared so they are fetched again.
        if (isLocaleChanged) {
            noDataErrorImg = com.zoho.desk.asap.kb.R.drawable.zdp_ic_lang_error
            noDataErrorImgDark = com.zoho.desk.asap.kb.R.drawable.zdp_ic_lang_error_night
            noDataErrorHeaderRes = com.zoho.desk.asap.kb.R.string.DeskPortal_Errormsg_no_categories_found
            noDataErrorDescRes = (
                deskCommonUtil.getString(context,
                    com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_categories_not_available_for_lang,
                    zdpCommonUtil.getLanguageFromLocale(latestLocale)
                )
            )
            popularArticlesData.clear()
            recentArticlesData.clear()
            listHasData = false
            // rootCategId is taken from the in-memory DAO's findModifiedTime for categoryId; it is
            // read before the arguments below, so categoryId still holds its current value.
            if(categoryPermaLink == null && parentCategoryId != null) rootCategId = DeskKBDatabase.getInMemoryDatabaseDeskKBDatabase(context).deskKBDAO().findModifiedTime(categoryId)
            screenTitle = deskCommonUtil.getString(context,R.string.DeskPortal_Dashboard_helpcenter_title)
        } else {
            noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_categories
            noDataErrorDescRes = ""
        }
        // Arguments are read only on a fresh start, so values restored from saved state are not
        // overwritten.
        if (savedInstanceBundle == null) {
            arguments?.getString("categoryId")?.also { categoryId = it }
            arguments?.getString("kbPermaLink")?.also { categoryPermaLink = it}
            arguments?.getString("parentCategoryId")?.also { parentCategoryId = it }
            // Needs a non-null arguments bundle here; a null bundle throws.
            sectionsCount = arguments?.getInt("sectionsCount", 0)!!
            parentCategName = deskCommonUtil.getString(
                context,R.string.DeskPortal_Dashboard_helpcenter_title
            )
            // The help-center title is the default when no categoryName is passed, and an empty
            // name also falls back to it on the next line.
            parentCategName = arguments?.getString("categoryName", parentCategName)!!
            screenTitle = if(TextUtils.isEmpty(parentCategName)) deskCommonUtil.getString(context,R.string.DeskPortal_Dashboard_helpcenter_title) else parentCategName

        }
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    /**
     * selectedCategory is reset on every action; it becomes null when the tapped data is not a
     * category, so getBundle then adds no category fields.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        selectedCategory =
            (if (data is ZPlatformContentPatternData) data.data else null) as? KBCategoryEntitiy?

        when (actionKey) {
            "zpShowMoreActionClicked" -> {
                currentList = data?.uniqueId
                navHandler?.apply {
                    startNavigation(ZPlatformNavigationData.invoke().add().setNavigationKey("kbArticleListScreen").passData(getBundle(actionKey)).build())
                }
            }
            "openCategory", "subcategory" -> {
                var eventScreen = ZDPEvents.EventScreen.CATEGORIES_LIST
                var eventName = ZDPEvents.EventName.KB_CATEGORY_CLICK
                // Starts at 0, so a tap without content data opens the article list. If the entity
                // or its count is null, it becomes null and nothing happens: no event and no
                // navigation.
                var sectionsCount: Int? = 0

                if (data is ZPlatformContentPatternData)
                    (data.data as? KBCategoryEntitiy?).also {
                        selectedCategory = it
                        sectionsCount = it?.sectionsCount?.toInt()
                    }

                // Inside a category, taps are reported as section clicks on the sections list.
                if(categoryId!=null){
                    eventScreen = ZDPEvents.EventScreen.SECTIONS_LIST
                    eventName = ZDPEvents.EventName.KB_SECTION_CLICK
                }

                sectionsCount?.also {
                    triggerAnEvent(eventName, eventScreen, null, null)
                    if (it > 0) {
                        navHandler?.apply {
                            startNavigation(ZPlatformNavigationData.invoke().add().setNavigationKey("kbSubCategoryListScreen").passData(getBundle(actionKey)).build())
                        }
                    } else {
                        navHandler?.apply {
                            startNavigation(ZPlatformNavigationData.invoke().add().setNavigationKey("kbArticleListScreen").passData(getBundle(actionKey)).build())
                        }
                    }
                }
            }
            "openArticleDetail" -> {
                val item = (if (data is ZPlatformContentPatternData) data.data else null) as? KBArticleEntity?
                selectedArticle = item
                var source : ZDPEvents.EventSource? = null
                // Sources are matched by reference against the cached rows; popular is checked
                // first, so an article in both blocks counts as popular.
                if(popularArticlesData.firstOrNull {
                        it.data === selectedArticle
                    }!=null){
                    source = ZDPEvents.EventSource.POPULAR_ARTICLES
                }else if(recentArticlesData.firstOrNull {
                        it.data === selectedArticle
                    }!=null){
                    source = ZDPEvents.EventSource.RECENT_ARTICLES
                }
                triggerAnEvent(ZDPEvents.EventName.KB_ARTICLE_CLICK, ZDPEvents.EventScreen.SECTIONS_LIST, source, selectedArticle?.permalink)
                navHandler?.apply {
                    startNavigation(ZPlatformNavigationData.invoke().add().setNavigationKey("kbArticleDetailScreen").passData(getBundle(actionKey)).build())
                }
            }
        }
    }

    /**
     * Some actions return early; every other action gets the selected category's fields plus
     * parentCategoryId.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "onLangChoserClick", "zpsearch" -> {
                return bundle
            }
            "zpShowMoreActionClicked" -> {
                bundle.putString("listType", currentList)
                return bundle
            }
            "passOnToArticles" -> {
                bundle.putString("categoryId", categoryId)
                return bundle
            }
            "openArticleDetail" -> {
                // Returns early only when an article is selected; otherwise it falls through to
                // the category fields below.
                selectedArticle?.apply {
                    bundle.putString("articleId", id)
                    bundle.putString("articleTitle", title)
                    return bundle
                }
            }
        }
        selectedCategory?.also { category ->
            bundle.putString("categoryId", category.id)
            bundle.putString("sectionCount", category.sectionsCount)
            bundle.putString("categoryName", category.name)
            // The translated name, when present, overwrites the plain name.
            category.translatedName?.also {
                bundle.putString("categoryName", it)
            }
        }
        // The current category becomes the parent id of the next screen; at the root this value is
        // null.
        bundle.putString(
            "parentCategoryId",
            categoryId
        )
        return bundle
    }

    override fun getLoadMoreOffset(): Int {
        // Root pages use the fixed size of 50 that checkAndFetchCategories requests; category
        // lists use the base offset.
        return if(categoryId!=null) super.getLoadMoreOffset() else 50
    }

    override fun retryAction() {
        super.retryAction()
        // The list is refreshed after the base retry, which runs the data request again.
        uiHandler?.refresh()
    }

    override fun triggerAnEvent(
        eventName: ZDPEvents.EventName,
        eventScreen: ZDPEvents.EventScreen?,
        eventSource: ZDPEvents.EventSource?,
        eventData: String?
    ) {
        // When no screen is given, CATEGORIES_LIST is reported only when both rootCategId and
        // categoryId are null; otherwise it is SECTIONS_LIST.
        super.triggerAnEvent(eventName,  eventScreen ?: if(rootCategId==null && categoryId==null)
            ZDPEvents.EventScreen.CATEGORIES_LIST
        else
            ZDPEvents.EventScreen.SECTIONS_LIST,eventSource,eventData)
    }
}
