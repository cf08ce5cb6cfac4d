/*
 * The load state is turned off first in every case. If the search found any ticket, the user is
 * sent to the alert dialog screen and the first match is kept in ticketResFromSearch. Otherwise,
 * and also on failure, the field change goes on through doLayoutRuleOnPropChange with the values
 * captured at construction.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Handles the duplicate ticket search result of the add-ticket form.
 */
class TicketSearchCallback(
    binder: AddEditTicketBinder,
    singleSelection: Boolean,
    data: ZPlatformContentPatternData?,
    holder: TicketFieldWrapper?,
    reloadOnChange: Boolean
) : ZDPortalCallback.TicketsCallback {

    /**
     * Holds the AddEditTicketBinder, which onException and onTicketsListDownloaded cast back.
     */
    @JvmField
    val priorityChips: AddEditTicketBinder

    /**
     * Pattern data of the changed field, passed back to doLayoutRuleOnPropChange.
     */
    @JvmField
    val selectedIds: ZPlatformContentPatternData?

    @JvmField
    var singleSelection: Boolean = false

    @JvmField
    var holder: TicketFieldWrapper? = null

    @JvmField
    var reloadOnChange: Boolean = false

    init {
        // The binder and pattern data are stored so the callbacks can pass them back to
        // doLayoutRuleOnPropChange unchanged.
        this.priorityChips = binder
        this.singleSelection = singleSelection
        this.selectedIds = data
        this.holder = holder
        this.reloadOnChange = reloadOnChange
    }

    /**
     * A failed search does not block the edit: layout rules still run as if no duplicate was
     * found.
     */
    override fun onException(exception: ZDPortalException) {
        val binder = priorityChips as AddEditTicketBinder
        binder.uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, false)
        binder.doLayoutRuleOnPropChange(
            singleSelection,
            selectedIds as ZPlatformContentPatternData,
            holder as TicketFieldWrapper,
            reloadOnChange
        )
    }

    override fun onTicketsListDownloaded(ticketsList: TicketsList) {
        val binder = priorityChips as AddEditTicketBinder
        binder.uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, false)
        // Only a non-null, non-empty list counts as a duplicate. With three matches, only data[0]
        // is stored.
        if (ticketsList.data != null && ticketsList.data.size > 0) {
            // Both the request key and the bundle key are duplicateTicketFound.
            binder.navHandler?.startNavigation(
                ZPlatformNavigationData.invoke().passOn()
                    .setRequestKey("duplicateTicketFound").add().setNavigationKey("asapAlertDialogScreen")
                    .passData(binder.getBundle("duplicateTicketFound")).build()
            )
            binder.ticketResFromSearch = ticketsList.data[0] as Ticket
        } else {
            // With no match, the change continues exactly as it does on failure.
            binder.doLayoutRuleOnPropChange(
                singleSelection,
                selectedIds as ZPlatformContentPatternData,
                holder as TicketFieldWrapper,
                reloadOnChange
            )
        }
    }
}
