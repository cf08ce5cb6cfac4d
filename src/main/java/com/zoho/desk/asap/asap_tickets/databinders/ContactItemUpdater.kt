/*
 * Adds a picked contact to a ChipListBinder and refreshes the binder's editable list cell, if
 * there is one. When type is 0 the cell is refreshed first and the contact is added only if no
 * contact with the same id is already present. Any other type adds the contact without that check
 * and refreshes the cell afterwards, so the refresh sees the new contact.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ContactItemUpdater(private val binder: ChipListBinder, private val type: Int):
    (ASAPContact) -> Unit {

    override fun invoke(contact: ASAPContact) {
        when(type) {
            0 -> {
                binder.editableCellData?.let {
                    binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem, it)
                }
                // The id check exists only in this branch; the other branch adds the contact even
                // when one with the same id is already in binder.contacts.
                if(binder.contacts.none { it.id == contact.id }) ChipListBinder.addContact(binder, ZPlatformContentPatternData(contact.id, contact))
            }
            else -> {
                ChipListBinder.addContact(binder, ZPlatformContentPatternData(contact.id, contact))
                binder.editableCellData?.let {
                    binder.uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem, it)
                }
            }
        }
    }
}
