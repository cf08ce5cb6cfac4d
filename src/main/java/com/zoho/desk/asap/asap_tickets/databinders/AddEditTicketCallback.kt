/*
 * When canSubmit is false, assembles the ticket request in the params map shared through paramsRef
 * and passes it to the binder for submission, with success and error handlers bound to the same
 * binder. Because the map is shared, renaming contactId to contactName and adding uploads and
 * secondaryContacts change the same object the binder sends. Separately, it can show a validation
 * toast and scroll to the field named by fieldWrapper.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.google.gson.JsonObject
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlin.jvm.internal.Ref

class AddEditTicketCallback(
    val binder: AddEditTicketBinder,
    val paramsRef: Ref.ObjectRef<HashMap<String, Any?>>,
    val extraInfoRef: Ref.ObjectRef<JsonObject>,
    val descriptionExtras: HashMap<String, String>
) : Function3<Boolean, Boolean, TicketFieldWrapper?, Unit> {

    override fun invoke(canSubmit: Boolean, showValidationError: Boolean, fieldWrapper: TicketFieldWrapper?) {
        if (canSubmit.not()) {
            // The loading flag is set before the top navigation bar is re-rendered, so the redraw
            // can read the new state.
            binder.isdataloading = true
            binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            binder.showLoader()
            // The value is moved from the contactId key to the contactName key. If contactId is
            // absent, the map is left unchanged. The cast throws if the value is not a String.
            if (paramsRef.element["contactId"] != null) {
                paramsRef.element["contactName"] = paramsRef.element["contactId"] as String
                paramsRef.element.remove("contactId")
            }
            // Each attachment queued in toDelete is deleted before the upload list is built.
            binder.toDelete.iterator().forEach {
                binder.deleteAttachments(it)
            }

            // Only the responseId of each uploaded attachment is sent. With no uploads, the
            // uploads key is left out rather than set to an empty list.
            val addedAttachment = binder.uploadedAttachment.values.map { it.responseId }
            if (addedAttachment.isNotEmpty()) {
                paramsRef.element["uploads"] = addedAttachment
            }
            // For signed-in users, two chips send their two ids and no chips send an empty list.
            // Guests get no secondaryContacts key at all.
            var cc: Any
            cc = emptyList<String>()
            if (binder.chipListBinder.contacts.isNotEmpty()) {
                val ccId = binder.chipListBinder.contacts.map { it.id }
                cc = ccId
            }
            if (binder.prefUtil.isUserSignedIn()) {
                paramsRef.element["secondaryContacts"] = cc
            }
            // Extra info is applied to the params before the submission step receives the map.
            binder.checkAndPopulateExtraInfoForTNAppTickets(extraInfoRef.element, paramsRef.element)
            binder.checkForDescriptionExtraClass(paramsRef.element, AddEditTicketSuccessHandler(binder), TicketSubmitErrorHandler(binder), descriptionExtras)
        }
        if (showValidationError) {
            binder.uiHandler?.showToast(
                binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Toastmsg_addTicket_validation_failure)
            )
        }
        // A null wrapper or an apiName that is not a key gives -1, so nothing scrolls. Otherwise
        // the key's position is used as the list position; for example, the third key scrolls to
        // index 2.
        if (binder.patternDataMap.keys.indexOf(fieldWrapper?.field?.apiName) != -1) {
            binder.uiHandler?.scrollToPosition(binder.patternDataMap.keys.indexOf(fieldWrapper?.field?.apiName), true)
        }
    }
}
