/*
 * Turns the positions of a ZPTabView into TabLayout tabs. For each index it asks the tab view for
 * a render result, finds the pattern item with that key in patternList, and builds a LinearLayout
 * custom view whose content is generated through prepareTabViewData. Actions raised inside a tab
 * with a Default notifier are sent back to the tab view as List notifiers carrying the tab's
 * index. The owner sets tabLayout; refreshTab and addTab do nothing while it is null.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.tabview.adapter

import android.content.Context
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.zoho.desk.platform.binder.core.ZPTabView
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.data.ZPTabItemDataSource
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.NoOpNavigationHandler
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.findItemByKey
import com.zoho.desk.platform.sdk.v2.ui.component.util.generateItemView

class TabViewAdapter(
    identifier: String,
    val tabView: ZPTabView,
    val patternList: List<ZPlatformUIProto.ZPItem>,
    val componentListener: ScreenComponent
) {

    var tabLayout : TabLayout? = null

    /**
     * Rebinds an existing tab in place; a position with no tab is ignored.
     */
    fun refreshTab(position: Int) {
        tabLayout?.apply { getTabAt(position)?.let { bindTabItem(context, it, position) } }
    }

    /**
     * The tab is bound before it is inserted, so it already has its custom view when TabLayout
     * adds it.
     */
    fun addTab(position: Int) {
        tabLayout?.let {
            val tab = it.newTab()
            bindTabItem(it.context, tab, position)
            it.addTab(tab, position)
        }
    }


    fun bindTabItem(context: Context, tab: TabLayout.Tab, index: Int) {
        // patternKey is null when the render result is not ZPRender.Render; if no item matches,
        // the tab is left untouched.
        val patternKey = (tabView.render(ZPRenderUIType.List(index)) as? ZPRender.Render)?.patternKey
        val item =  patternList.findItemByKey(componentListener.appDataProvider.appId, patternKey)

        item?.let {
            renderTab(context, tab, it, index)
        }
    }

    fun renderTab(context: Context, tab: TabLayout.Tab, item: ZPlatformUIProto.ZPItem, index: Int) {
        tab.customView = null
        tab.customView = LinearLayout(context).also { linearLayout ->
            tabView.prepareTabViewData(ZPTabItemDataSource(index, item.key) { prepareData ->
                generateItemView(
                    ZPViewGenerationData(
                        linearLayout,
                        item,
                        prepareData,
                        componentListener.copy(
                            setOnPerformAction = { actionData ->
                            actionData.notifierType.let { notificationType ->
                                if (notificationType is ZPActionNotifierType.Default) {
                                    // Example: a Default notifier with key k and type t, raised
                                    // from tab 2, becomes List(k, 2, t) with a no-op navigation
                                    // handler; other notifier types are dropped.
                                    tabView.doPerform(
                                        ZPActionHandler(
                                            ZPActionNotifierType.List(
                                                notificationType.key,
                                                index,
                                                notificationType.type
                                            ),
                                            NoOpNavigationHandler
                                        )
                                    )
                                }
                            }
                        })
                    )
                )
            })
        }
    }
}
