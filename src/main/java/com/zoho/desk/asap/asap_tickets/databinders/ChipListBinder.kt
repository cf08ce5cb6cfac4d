/*
 * Shows contacts as removable chips in a platform list, optionally followed by one editable cell
 * for typing an address. The contacts list drives everything: getZPlatformListData builds rows
 * from it, addContact appends to it and inserts a row, the clear action removes from it, and
 * setContacts replaces it and refreshes. Each add or remove sets dataChanged, and each add also
 * calls onCountChanged with false. The editable cell is bound to a ContactSearchBinder that holds
 * this binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * existingList is stored by reference, so adds and removes change the caller's list until
 * setContacts replaces it.
 */
class ChipListBinder(c: Context, existingList: ArrayList<ASAPContact>, @JvmField val showEditableCell: Boolean, @JvmField val onCountChanged: ((Boolean) -> Unit)?) : ZDPortalListBinder(c) {

    @JvmField
    var contacts: ArrayList<ASAPContact> = existingList
    @JvmField
    var dataChanged = false
    @JvmField
    internal val repository: TicketsRepository =
        TicketsManager.getInstance().getRepository(c)

    @JvmField
    val chipsView =
        ContactSearchBinder(c,this)

    companion object{
        // Inserts the new row at index contacts.size - 1. With two contacts already present, the
        // row goes at index 2, ahead of the editable cell row, which getZPlatformListData always
        // places after every contact.
        @JvmStatic
        fun addContact(binder: ChipListBinder, data: ZPlatformContentPatternData){
            binder.onCountChanged?.invoke(false)
            binder.dataChanged = true
            binder.contacts.add(data.data as ASAPContact)
            binder.uiHandler?.insertData(data, binder.contacts.size - 1)
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>,
    ): ArrayList<ZPlatformViewData> {

        // Rows without an ASAPContact, such as the editable cell, give null here, so the chip
        // views receive null name and photo.
        val contactData: ASAPContact? = data.data as? ASAPContact

        items.forEach { viewData ->
            when (viewData.key) {
                "ccChipHolderImageView" -> {
                    viewData.setImageData(
                        deskCommonUtil.getPlaceHolderText(contactData?.name),
                        null,
                        contactData?.photoUrl
                    )
                }
                "ccChipLabel" -> {
                    viewData.setData(contactData?.name)
                }
                "ccChipClearIcon" -> {
                    viewData.setBasicAccessibilityData(
                        deskCommonUtil.getString(
                            context, com.zoho.desk.asap.common.R.string.DeskPortal_Accessibility_Clear)
                    )
                    viewData.setImageData(
                        null, deskCommonUtil.getDrawable(
                            context,
                            com.zoho.desk.asap.common.R.drawable.zdp_ic_close
                        )
                    )
                }
                "editableCell" -> {
                    // Holds the most recently bound editable cell view, and each rebind overwrites
                    // it.
                    editableCellData = viewData
                    // The cell's list bridge is chipsView, and the enter-mail string is passed as
                    // its second data value.
                    viewData.setListDataBridge(chipsView).setData(
                        null,
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Options_enterMail
                        )
                    )
                }
            }

        }
        return items
    }
    @JvmField
    var editableCellData: ZPlatformViewData? = null

    /**
     * Copies into a new list so later edits do not touch contactsList. dataChanged is left
     * unchanged.
     */
    fun setContacts(contactsList: ArrayList<ASAPContact>){
        contacts = ArrayList()
        contacts.addAll(contactsList)
        uiHandler?.refresh()
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // Removal compares contacts for equality. A row with no ASAPContact passes null, which
        // leaves contacts unchanged but still removes the row from the UI.
        if(actionKey == "clearCcChip"){
            val contentData = data as ZPlatformContentPatternData
            dataChanged = true
            val contact = contentData.data as? ASAPContact
            contacts.remove(contact)
            uiHandler?.removeData(contentData)
        }

    }

    /**
     * Ignores searchStringParam and refresh and never calls onFailure, because the rows come
     * straight from contacts.
     */
    override fun getZPlatformListData(
        onSuccess: (newList: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        searchStringParam: String?,
        refresh: Boolean
    ) {

        val data = mutableListOf<ZPlatformContentPatternData>()

        contacts.forEach{
            data.add(ZPlatformContentPatternData(it.id,it))
        }
        if(showEditableCell){
            // The editable cell is added last, with the literal "editableCell" as its first and
            // third arguments. This is the same key bindListItem matches.
            data.add(ZPlatformContentPatternData("editableCell", null, "editableCell"))
        }
        onSuccess(ArrayList(data))
    }

    override fun initialize(
        parameters: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        onListUIHandler: ZPlatformOnListUIHandler,
        onNavigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(parameters, onSuccess, onFail, onListUIHandler, onNavigationHandler)
        // Success is reported right away, before rendering, because nothing needs to be fetched
        // here.
        onSuccess.invoke()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }
}
