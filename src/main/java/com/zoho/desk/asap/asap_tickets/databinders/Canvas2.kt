/*
 * Processes the department-list fetch for DepartmentsListBinder. Kind 0 turns the returned
 * departments into list rows, and any other kind passes the ZDPortalException to the binder's
 * failure check. With exactly one row it selects that department and moves on to the ticket layout
 * screen, finishing this one. Otherwise it updates the binder's list state and hands the rows to
 * callback. The binder's totalList, currentListData and oldListData are shared state that this
 * class rewrites.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class Canvas2(private val binder: DepartmentsListBinder, val callback: Function1<Any?, Unit>, val kind :Int):Function1<Any?,Unit>  {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val result = p1 as ArrayList<DepartmentEntity>
                val list = ArrayList<ZPlatformContentPatternData>()
                // Departments with a null id are dropped, so three results with one null id give
                // two rows.
                result.forEach {
                    it.id?.let { departmentId ->
                        list.add(ZPlatformContentPatternData(departmentId, it))
                    }
                }
                // totalList is replaced on each load, not appended to.
                binder.totalList.clear()
                binder.totalList.addAll(list)
                val listSize = list.size
                // The check uses the filtered rows, so one department with an id among others
                // without ids is still picked automatically.
                if(listSize == 1){
                    binder.selectedDepartment = list[0].data as DepartmentEntity
                    val bundle = binder.getBundle("onListItemClick")
                    bundle.putBoolean("isDeptFinished", true)
                    binder.navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke()
                            .passOn()
                            .add()
                            .passData(bundle)
                            .finishCurrentScreen()
                            .setNavigationKey("ticketLayoutScreen")
                            .build()
                    )
                }else {
                    // Search and the top bar are set up only on the first load, and search is
                    // offered only for more than five rows.
                    if(!binder.isDataLoaded) {
                        binder.searchAllowed = list.size > 5
                        binder.isDataLoaded = true
                        binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                    }
                    // The previous rows move into oldListData before currentListData takes the new
                    // ones.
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
