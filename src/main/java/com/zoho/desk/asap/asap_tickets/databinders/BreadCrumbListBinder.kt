/*
 * Shows breadcrumbs as a list. getZPlatformListData makes one row per entry in breadCrumbLabels,
 * using the row's position as its id. bindListItem fills each row's text and arrow icon. doPerform
 * passes a clicked row to the onBreadCrumbClick callback given at construction. The caller fills
 * both label lists, which are read only when the list loads and binds; initialize does no setup of
 * its own.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class BreadCrumbListBinder(
    c: Context, private val onBreadCrumbClick: (ZPlatformContentPatternData) -> Unit
) : ZDPortalListBinder(c) {

    /**
     * Decides the rows: one per entry, in order.
     */
    var breadCrumbLabels = arrayListOf<String>()
    /**
     * Optional display text matched to rows by index; rows past its end fall back to their own
     * label.
     */
    var breadCrumbValues = arrayListOf<String>()

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {

        val breadCrumbLabel = data.data as? String
        // The row id must parse as an integer index, which holds for ids made by
        // getZPlatformListData; e.g. with breadCrumbValues ["Status:"], row "0" shows "Status",
        // while row "1" labelled "Open" shows "Open".
        items.forEach { renderedItem ->
            when (renderedItem.key) {
                "breadCrumbLabel" -> {
                    // Prefer the stored value at this index, otherwise the item's own label; a trailing ':' is dropped
                    val breadCrumbLabelTitle = data.uniqueId.toInt().let { index ->
                        breadCrumbValues.takeIf { it.size > index }
                            ?.get(index)?.let { if (it.endsWith(':')) it.substring(0, it.length - 1) else it }?.trim()
                            ?: (breadCrumbLabel ?: "").let { if (it.endsWith(':')) it.substring(0, it.length - 1) else it }.trim()
                    }
                    renderedItem.setData(breadCrumbLabelTitle)
                }
                "breadCrumbIcon" -> {
                    // The arrow is decorative, so it is kept out of accessibility.
                    renderedItem.setBasicAccessibilityData(
                        null, null, ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                    )
                    renderedItem.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_right))
                }
            }
        }
        return items
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        searchString: String?,
        isSearchEnabled: Boolean
    ) {
        val finalList = arrayListOf<ZPlatformContentPatternData>()
        // Ids are positions as strings so bindListItem can index breadCrumbValues with them; the
        // search arguments are ignored.
        breadCrumbLabels.forEachIndexed { index, s ->
            finalList.add(ZPlatformContentPatternData(index.toString(), s))
        }
        onListSuccess(finalList)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {

        // The base class handles every action first; only breadCurmbClick is forwarded, and data
        // of any other type is dropped.
        super.doPerform(actionKey, data)
        when (actionKey) {
            "breadCurmbClick" -> {
                // The clicked row carries the crumb's label.
                (data as? ZPlatformContentPatternData)?.let { onBreadCrumbClick.invoke(it) }
            }
        }
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        onSuccess()
    }

}
