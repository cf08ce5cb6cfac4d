/*
 * Turns a list item definition into a RecyclerView whose rows come from the component's list data
 * bridge. bindData gives the bridge three things: a build callback, an error callback and a
 * ListHandler. When the bridge calls the build callback, buildRecyclerView replaces the child
 * views, picks a layout manager from the item style and attaches a ListItemAdapter. loadData then
 * either fills that adapter with the given list or asks the bridge to fetch one. The recyclerView
 * and adapter fields hold the current build, and ListHandler reads them.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyPadding
import com.zoho.desk.platform.sdk.ui.classic.listview.adapter.ListItemAdapter
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.sdk.ui.viewmodel.NavigationHandlerImpl

class ListComponentView2(
    context: Context,
    navigationHandler: NavigationHandlerImpl,
    item: ZPlatformUIProto.ZPItem,
    componentListener: ScreenViewModel
) : ListComponentView(context, item, componentListener) {

    /**
     * recyclerView and adapter are set only by buildRecyclerView, so both stay null until the
     * bridge has invoked the build callback, and handler calls made before then do nothing.
     */
    var recyclerView: RecyclerView? = null
    internal var adapter: ListItemAdapter? = null
    private val navigationHandler: ZPlatformOnNavigationHandler = navigationHandler
    /**
     * One handler per view, passed to the bridge on every bind so that list operations act on this
     * view's current adapter.
     */
    private val handler = ListHandler(this, componentListener)

    override fun bindData(recordId: String, data: ZPlatformViewData?) {
        super.bindData(recordId, data)
        // A null record still runs the base bind but skips bridge setup, so no recycler view is
        // built.
        if(data == null) return
        listDataBridge?.initialize(
            null,
            {
                // The build runs only when the bridge invokes this callback, and the inline list,
                // which may be null, is handed on to loadData.
                buildRecyclerView(this, data.listDataValue?.data)
            },
            { uiStateType ->
                showErrorState(uiStateType)
            },
            handler,
            navigationHandler
        )
    }

    companion object {
        internal fun buildRecyclerView(listView: ListComponentView2, data: java.util.ArrayList<*>?) {
            // Old children are cleared first, so a repeat bind leaves one recycler view, not
            // several.
            listView.removeAllViews()
            // The id is the hash of the item key plus a fixed suffix, so the same item gets the
            // same id on every rebuild.
            val recyclerView = RecyclerView(listView.context, null).also { recyclerView ->
                recyclerView.id = (listView.item.key + "Z_PLATFORM_RECYCLER_VIEW").hashCode()

                recyclerView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                val style = listView.item.style

                // Scrolling stays on unless the style explicitly sets it to false; a missing style
                // or scroll style counts as enabled.
                recyclerView.isScrollContainer = style?.scrollStyle?.isScrollEnabled != false
                recyclerView.isNestedScrollingEnabled =style?.scrollStyle?.isScrollEnabled != false

                recyclerView.applyPadding(listView.item.itemSizeAttribute)

                // Any direction other than horizontal, including none, gives a vertical list.
                val direction =
                    if (style?.scrollStyle?.direction == ZPlatformUIProto.ZPDirection.horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL

                recyclerView.layoutManager =
                    when (style?.listStyle?.layoutType) {
                        ZPlatformUIProto.ZPListStyle.ZPListLayoutType.grid -> {
                            // A missing or non-positive column count becomes one column, e.g. 0
                            // becomes 1 and 3 stays 3.
                            DynamicGridLayoutManager(
                                style?.listStyle?.gridColumnCount.numberOrZero().toInt().coerceAtLeast(1),
                                recyclerView.context,
                                style
                            )
                        }

                        ZPlatformUIProto.ZPListStyle.ZPListLayoutType.list -> {
                            // Only the list layout gets spacing decoration, and the fallback
                            // branch uses the same manager without it; each build makes a fresh
                            // RecyclerView, so decorations do not pile up.
                            recyclerView.addItemDecoration(listView.getItemDecorator())
                            ZPlatformDynamicRecyclerViewLinearLayoutManager(direction, recyclerView.context, style)
                        }

                        else -> {
                            ZPlatformDynamicRecyclerViewLinearLayoutManager(direction, recyclerView.context, style)
                        }
                    }


                // Without a data bridge no adapter is attached, and loadData can neither set nor
                // fetch data.
                listView.listDataBridge?.let {dataBridge->
                    val recyclerViewAdapter = ListItemAdapter(
                        listView.item,
                        dataBridge,
                        listView.createComponentListener(),
                        if (dataBridge.getLoadMoreOffset() > 0)LastDataListener(listView)else null,
                        dataBridge.getLoadMoreOffset()
                    )
                    listView.adapter = recyclerViewAdapter
                    recyclerViewAdapter.diffUtil = dataBridge.getDiffUtil()
                    recyclerView.adapter = listView.adapter
                }

            }
            // Stored before loadData so that ListHandler and the fetch callbacks see this build.
            listView.recyclerView = recyclerView
            listView.addView(recyclerView)
            ListComponentView2.loadData(listView, data)
        }

        // Uses the given data when an adapter exists, otherwise fetches the list from the data bridge
        internal fun loadData(listView: ListComponentView2, data: java.util.ArrayList<*>?, useNewApi: Boolean = false) {
            data?.let {
                listView.adapter?.setData(data as java.util.ArrayList<ZPlatformContentPatternData>)
                    ?: kotlin.run {
                        loadData(listView, null, useNewApi)
                    }
            } ?: kotlin.run {
                // useNewApi is passed to both callback lambdas as well as to the bridge, and the
                // query is null, so the full list is fetched.
                listView.listDataBridge?.getZPlatformListData(
                    ItemsUpdateLambda(useNewApi, listView),
                    UiStateLambda(useNewApi, listView),
                    null,
                    useNewApi
                )
            }
        }
    }

    private fun getItemDecorator(): RecyclerView.ItemDecoration {
        return ListItemSpacingDecoration()
    }

}
