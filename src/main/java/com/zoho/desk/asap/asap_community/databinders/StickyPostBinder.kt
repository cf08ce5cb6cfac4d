/*
 * Shows up to five sticky topics of a category as a short list. getZPlatformListData either reuses
 * cachedTopics or fetches pageSize + 1 sticky topics from the repository. Both paths go through
 * deliverTopics, which keeps the first five, marks the last row when nothing more exists, and
 * tells visibilityHandler whether extra topics exist. It then hands the rows to the list.
 * bindListItem shows each topic's subject with a fixed file icon.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class StickyPostBinder(
    context: Context,
    categoryId: String?,
    private val hideSideMenu: Boolean,
    actionHandler: TopicDetailsActionHandler,
    private val visibilityHandler: TopicDetailsVisibilityHandler?
) : TopicListBinder(context, actionHandler) {

    /**
     * A non-null value makes getZPlatformListData skip the repository and build rows from this
     * list.
     */
    var cachedTopics: List<TopicEntity>? = null

    /**
     * Copies the constructor's categoryId into the inherited property, which the repository fetch
     * reads.
     */
    init {
        this.categoryId = categoryId
    }
    private val pageSize = 5

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // The constructor's hideSideMenu flag is copied to the inherited property after base
        // setup.
        isHideSideMenu = hideSideMenu
        onSuccess()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    /**
     * For example, 6 topics give 5 rows, no last-row pattern and true for the handler. 5 topics
     * give 5 rows, the last one set to lastArticlePattern, and false. An empty list gives no rows
     * and false, and the empty list is still delivered.
     */
    fun deliverTopics(topics: List<TopicEntity>, topicArrayList: ArrayList<ZPlatformContentPatternData>, onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit) {
        topics.take(pageSize).forEach {
            topicArrayList.add(ZPlatformContentPatternData(it.id, it))
        }
        if (topics.size <= pageSize) {
            topicArrayList.lastOrNull()?.patternKey = "lastArticlePattern"
        }
        visibilityHandler?.invoke(topics.size > pageSize)
        onListSuccess(topicArrayList)
    }

    override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, search: String?, isLoadMore: Boolean) {
        val topicArrayList = arrayListOf<ZPlatformContentPatternData>()
        if (cachedTopics == null) {
            communityRepository.getTopics(
                categoryId = categoryId,
                isSticky = true,
                from = fromIdx,
                // one extra topic tells whether more than a page exists
                limit = pageSize + 1,
                onSuccess = { topics, _, _ ->
                    deliverTopics(topics.orEmpty(), topicArrayList, onListSuccess)
                },
                onFailure = {}
            )
        } else {
            deliverTopics(cachedTopics!!, topicArrayList, onListSuccess)
        }
    }

    @Suppress("NAME_SHADOWING")
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // The safe cast makes a payload that is not a TopicEntity bind a null subject instead of
        // throwing.
        val data = data.data as? TopicEntity
        items.forEach {
            when (it.key) {
                "zparticledescription" -> it.setData(data = data?.subject)
                "zparticleicon" -> it.apply {
                    setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_file)
                    )
                }
            }
        }
        return items
    }

    override fun getLoadMoreOffset(): Int {
        return 25
    }
}
