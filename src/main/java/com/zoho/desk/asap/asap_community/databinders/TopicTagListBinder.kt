/*
 * Lists a topic's tags. Tapping one fires a tag-click event and opens a screen with the tag name
 * passed as selectedTag. loadTagList reads the mutable tags property on each request and can
 * append a trailing input row. bindListItem remembers the editableCell view in editableCellData.
 * bindListItem and initialize are final, so subclasses change behaviour only through the other
 * members.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.ArrayList

open class TopicTagListBinder(c: Context, tags: ArrayList<CommunityTopicTag>?) : ZDPortalListBinder(c) {

    /**
     * Read on every loadTagList call, so assigning a new list changes what the next load shows.
     * Null yields no tag rows.
     */
    var tags: ArrayList<CommunityTopicTag>? = tags
    /**
     * Holds the most recently bound editableCell view. It stays null until such a row is bound.
     */
    var editableCellData: ZPlatformViewData? = null

    // Lists the tags, followed by the optional trailing input item
    fun loadTagList(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, lastInput: ZPlatformContentPatternData?) {
        val itemList = ArrayList<ZPlatformContentPatternData>()
        // Row ids are list positions as strings: tags [a, b] get ids 0 and 1. An appended
        // lastInput keeps its own id.
        tags?.forEachIndexed { index, tag -> itemList.add(ZPlatformContentPatternData(index.toString(), tag)) }
        lastInput?.let {
            itemList.add(it)
        }
        onListSuccess(itemList)
    }

    final override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // Non-tag rows, such as the trailing input row, give null here, so their labels are set to
        // null.
        val item = data.data as? CommunityTopicTag
        items.forEach {
            when(it.key) {
                "editableCell" -> {
                    editableCellData = it
                    val placeHolder = deskCommonUtil.getString(context, com.zoho.desk.asap.asap_community.R.string.DeskPortal_Community_AddTopic_tag_placeholder)
                    // Sets a null value with the placeholder text, so the field starts empty.
                    it.setData(null, placeHolder)
                }
                "zpTag", "zpTagLabel" -> {
                    it.setData(item?.name)
                }
                "zpTagClearIcon" -> {
                    val clearIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_close)
                    it.setImageData(null, clearIcon)
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if(actionKey == "zpTagClicked") {
            // A tap whose data is not a CommunityTopicTag gives a null name, and that null goes
            // into both the event and the bundle.
            val tag = (data as? ZPlatformContentPatternData)?.data as? CommunityTopicTag
            val selectedTag = tag?.name
            triggerAnEvent(ZDPEvents.EventName.COMMUNITY_TOPIC_TAG_CLICK, ZDPEvents.EventScreen.TOPIC_DETAIL, eventData = selectedTag)
            navHandler?.let { handler ->
                val navData = ZPlatformNavigationData.Builder().add()
                val bundle = Bundle().apply {
                    // The isHideSideMenu value from the base binder is passed on unchanged.
                    putBoolean("isHideSideMenu", isHideSideMenu)
                    putString("selectedTag", selectedTag)
                }
                handler.startNavigation(navData.passData(bundle).build())
            }
        }
    }

    override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, tabName: String?, isPullToRefresh: Boolean) {
        // A plain load adds no trailing input row.
        loadTagList(onListSuccess, null)
    }

    final override fun initialize(bundle: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Renders on the listUIHandler argument itself, and does so before success is reported.
        listUIHandler.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        onSuccess()
    }
}
