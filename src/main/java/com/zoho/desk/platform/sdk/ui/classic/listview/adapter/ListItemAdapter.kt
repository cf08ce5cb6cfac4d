/*
 * Paginated list adapter that gives each data row a view type from its content pattern key. Each
 * row holder gets a fresh full-width vertical LinearLayout to fill. Paging, the header slot and
 * dataList come from PaginatedAdapter.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.listview.LastDataListener
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.DataViewHolder
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.PaginatedAdapter

internal class ListItemAdapter(
    val itemData: ZPlatformUIProto.ZPItem,
    val zPlatformListDataBridge: ZPlatformListDataBridge,
    val componentListener: ScreenViewModel,
    lastDataListener: LastDataListener?,
    pageSize: Int
) : PaginatedAdapter(lastDataListener, pageSize) {

    /**
     * Data rows sit one slot after the header when hasHeader is set, so position 3 reads
     * dataList[2]. Rows with the same pattern key share a view type (the key's hashCode) and
     * recycle each other's holders; a null key maps to 0.
     */
    override fun getDataItemViewType(position: Int): Int {
        val itemView = dataList[position - if (hasHeader) 1 else 0] as ZPlatformContentPatternData
        return itemView.patternKey?.hashCode() ?: 0
    }

    override fun createDataViewHolder(parent: ViewGroup): DataViewHolder {
        val view = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.NO_GRAVITY
            }
        }

        return ListItemViewAdapter(this, view)
    }

}
