/*
 * Processes the layout-list fetch for LayoutsListBinder. Kind 0 turns the returned layouts into
 * list rows, and other kinds send the ZDPortalException to the binder's failure check. With
 * exactly one layout it sets a "layoutPassOnRes" result, selects that layout and moves on to the
 * ticket property editor screen, finishing this one. Otherwise it updates the binder's list state
 * and hands the rows to callback.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Layout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class DragController(private val binder: LayoutsListBinder, val callback: Function1<Any?, Unit>, private val kind :Int):Function1<Any?,Unit> {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val result = p1 as ArrayList<Layout>
                val list = ArrayList<ZPlatformContentPatternData>()
                result.forEach {
                    // Every layout becomes a row, with no id filter, so result[0] below is the
                    // layout behind the single row.
                    list.add(ZPlatformContentPatternData(it.id, it))
                }
                binder.totalList.clear()
                binder.totalList.addAll(list)
                val listSize = list.size
                if(listSize == 1){

                    // The result is set before navigation starts, and the bundle holds true under
                    // the same key.
                    binder.navHandler?.setResult(
                        "layoutPassOnRes", Bundle().apply {
                            putBoolean("layoutPassOnRes",true)
                        }
                    )
                    binder.selectedLayout = result[0]
                    val bundle = binder.getBundle("onListItemClick")
                    bundle.putBoolean("isLayoutFinished", true)
                       binder.navHandler?.startNavigation(
                           ZPlatformNavigationData.invoke().passOn().passData(bundle).add().finishCurrentScreen()
                               .setNavigationKey("ticketPropertyEditorScreen").build()
                       )
                }else {
                    if(!binder.isDataLoaded) {
                        // With 5 layouts there is no search, and with 6 there is.
                        binder.searchAllowed = list.size > 5
                        binder.isDataLoaded = true
                        binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                    }
                    // The previous rows move into oldListData before currentListData is replaced.
                    binder.oldListData.addAll(binder.currentListData)
                    binder.currentListData.clear()
                    binder.currentListData.addAll(list)
                    callback(list)
                }
            }
            else -> {
                val ex = p1 as ZDPortalException
                binder.checkDataAndInvokeOnFail(callback,ex)
            }
        }
    }
}
