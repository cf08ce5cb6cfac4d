/*
 * Base for list screens of knowledge-base articles: a subclass supplies fetchRelatedArticles, and
 * this class turns the results into rows, binds them, and opens article detail on a tap.
 * getZPlatformListData either reuses currentListData or fetches again, wraps each article under
 * its id, and calls onLoaded after delivering rows. doPerform stores the tapped article in
 * selectedArticle before calling getBundle, so the navigation bundle describes that article.
 * onArticleClicked runs before the navigation starts.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Both callbacks default to no-ops.
 */
abstract class RelatedArticlesBaseBinder(context: Context , val onArticleClicked : () -> Unit = {}, val onLoaded : () -> Unit = {}) : ZDPortalListBinder(context) {

    var lastArticlePattern : String? = null
    // Overwritten on every doPerform call, whatever the action key, and set to null when the
    // tapped data is not a KBArticle.
    var selectedArticle: KBArticle? = null

    // Implementations report results through onSuccess or errors through onFailure. searchStr is
    // the list's search text, which is null for a plain load.
    abstract fun fetchRelatedArticles(
        searchStr: String?,
        onSuccess: (KBArticlesList) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    )

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail : (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search : String?,
        isLoadMore: Boolean
    ) {
        // Reuse the already loaded list unless a search or a further page is requested
        if (search == null && currentListData.isNotEmpty() && !isLoadMore) {
            // For example, a plain reload with rows already present returns those rows without a
            // fetch. onLoaded still fires, as it does in the fetch branch.
            onListSuccess.invoke(currentListData)
            onLoaded.invoke()
        } else {
            // Errors from the fetch go to onFail through invokeOnFail.
            fetchRelatedArticles(search, { articlesList ->
                val list = ArrayList<ZPlatformContentPatternData>()
                // A null data field produces an empty list, which is still delivered as success.
                articlesList.data?.forEach { article ->
                    list.add(ZPlatformContentPatternData(article.id, article))
                }
                onListSuccess.invoke(list)
                onLoaded.invoke()
            }, { invokeOnFail(onFail, it) })
        }
    }

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) : ArrayList<ZPlatformViewData> {
        // When data is not a KBArticle this is null, and the description view is then given null.
        val article = data.data as? KBArticle
        items.forEach {
            when(it.key) {
                "zpIcon", "zparticleicon" -> {
                    it.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_file))
                }
                "zpDescription", "zparticledescription" -> {
                    it.setData(data = article?.title)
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
        onSuccess.invoke()
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The base handling runs first, for every key.
        super.doPerform(actionKey, data)
        selectedArticle = (data as? ZPlatformContentPatternData)?.data as? KBArticle
        if (actionKey == "openArticleDetail" || actionKey == "zpRelatedArticleClicked") {
            onArticleClicked.invoke()
            // getBundle runs after selectedArticle is set above, so the bundle holds the tapped
            // article's id and title.
            navHandler?.startNavigation(ZPlatformNavigationData.invoke().add().passData(getBundle(actionKey)).build())
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        if (actionKey == "openArticleDetail" || actionKey == "zpRelatedArticleClicked") {
            bundle.putString("articleId", selectedArticle?.id)
            bundle.putString("articleTitle", selectedArticle?.title)
            // isHideSideMenu comes from the base binder and is forwarded to the detail screen.
            bundle.putBoolean("isHideSideMenu" , isHideSideMenu)
        }
        return bundle
    }
}
