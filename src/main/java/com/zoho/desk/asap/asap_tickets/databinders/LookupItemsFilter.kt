/*
 * Turns a fetched list of ticket templates (kind 0) or departments (any other kind) into lookup
 * rows for AddEditTicketLookupBottomSheetBinder. It narrows the result by the binder's
 * searchString and appends one row per item to the given list. Rows whose id the binder reports as
 * selected are marked "selectedCell". The list is then passed on through binder.invokeSuccess.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import android.text.TextUtils
import com.zoho.desk.asap.api.response.TicketTemplate
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class LookupItemsFilter(
    val binder: AddEditTicketLookupBottomSheetBinder,
    val list: ArrayList<ZPlatformContentPatternData>,
    val onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
    val onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // A null template list adds no rows, but invokeSuccess is still called with the
                // list as it stands.
                var data = result as ArrayList<TicketTemplate>?
                if (!TextUtils.isEmpty(binder.searchString)) {
                    data = data?.filter {
                        it.ticketTemplateName!!.contains(binder.searchString!!, true)
                    } as ArrayList<TicketTemplate>?
                }

                data?.forEach {
                    // Rows are appended after whatever the list already holds; nothing is
                    // replaced.
                    list.add(
                        ZPlatformContentPatternData(
                            it.id!!,
                            it.ticketTemplateName,
                            if (binder.isSelected(it.id!!)) "selectedCell" else null
                        )
                    )
                }
                binder.invokeSuccess(
                    binder.searchString == null,
                    list, onSuccess, onFailure
                )
            }

            else -> {
                var data = result as ArrayList<DepartmentEntity>
                if (!TextUtils.isEmpty(binder.searchString)) {
                    data = data.filter {
                        it.nameInCustomerPortal?.contains(binder.searchString!!, true) == true
                    } as ArrayList<DepartmentEntity>
                }
                data.forEach {
                    // Departments without an id get no row.
                    if (it.id != null) {
                        list.add(
                            ZPlatformContentPatternData(
                                it.id!!,
                                it.nameInCustomerPortal,
                                if (binder.isSelected(it.id!!)) "selectedCell" else null
                            )
                        )
                    }
                }
                binder.invokeSuccess(
                    binder.searchString == null,
                    list, onSuccess, onFailure
                )
            }
        }
    }

}
