/*
 * Builds the ordered list of rows for a ticket's properties screen and passes it to the callback.
 * The fixed rows (ticket ID, created time, on-hold since) and the fields that belong to no section
 * are built first, followed by each section's header and its fields. Two structures fill in
 * parallel: display rows keyed by apiName, and raw field values for the layout rules.
 * checkAndValidateForLayoutRules then filters the rows, attachment rows are appended, and the
 * result is stored in currentListData just before the callback is invoked.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldConstants
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class TicketPropertiesBuilder(
    private val binder: TicketPropertiesBinder,
    private val callback: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : () -> Unit {

    override fun invoke() {
            // Insertion order is the display order: the assignee row goes in first, all other rows
            // follow via putAll, and secondaryContacts is added last.
            val layoutRuleData = LinkedHashMap<String, ZPlatformContentPatternData>()
            // A later put with an existing key replaces the row but keeps the key's original
            // position in the order.
            val patternDataListWithEvents = LinkedHashMap<String, ZPlatformContentPatternData>()
            // Values here come from getPropertyValue with false, and only the layout rules read
            // them; displayed rows use the value fetched with true.
            val fieldValuePropertiesMap = HashMap<String, TicketFieldWrapper>()
            // fields kept out of the property list but still passed to the layout rules
            val additionFieldsLayout = arrayListOf(
                "contactId", "subject", "resolution", "description", "secondaryContacts", "assigneeId"
            )

            //ticket id
            val ticketIdField = TicketField().apply {
                name = "ticketId"
                apiName = "ticketId"
                displayLabel = binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Label_TicketID)
                // Ticket number 1024, for example, gives "#1024".
                defaultValue = "#" + binder.ticketDetails?.ticketNumber
            }

            val ticketIdFieldWrapper =
                TicketFieldWrapper(ticketIdField, ticketIdField.defaultValue, ticketIdField.apiName, false)

            patternDataListWithEvents.put(
                "ticketId",
                ZPlatformContentPatternData(
                    "ticketId",
                    ticketIdFieldWrapper,
                    "fieldHolder"
                )
            )

            //created time
            val createdTimeField = TicketField().apply {
                name = "createdTime"
                apiName = "createdTime"
                displayLabel =
                    binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Tickets_Label_created_on)
                // The raw createdTime is first converted by getDisplayTime, then formatted as a
                // full date.
                defaultValue = binder.deskCommonUtil.getFullDisplayDate(
                    binder.context,
                    binder.deskCommonUtil.getDisplayTime(binder.context, binder.ticketDetails?.createdTime)
                )
            }
            val createdTimeFieldWrapper =
                TicketFieldWrapper(createdTimeField, createdTimeField.defaultValue, createdTimeField.apiName, false)
            patternDataListWithEvents.put(
                "createdTime",
                ZPlatformContentPatternData(
                    "createdTime",
                    createdTimeFieldWrapper,
                    "fieldHolder"
                )
            )
            //other fields
            for ((key, value) in binder.ticketFieldsList) {
                // The display label is localized on the field object itself before any row is
                // built from it.
                TicketFieldLocalizer.getInstance(binder.context).setFieldDisplayLabel(value)
                var isAlreadyPresent = false
                // The scan checks every section without stopping early; a field found in any
                // section is left for the section pass, so it never gets two rows.
                binder.ticketSectionsList?.forEach {
                    if (it.fields.any { fieldObj -> fieldObj?.apiName == value?.apiName }) {
                        isAlreadyPresent = true
                    }
                }

                if ("secondaryContacts" == value?.name) {
                    // Kept on the binder and finished after the section pass, where it becomes the
                    // CC row.
                    binder.secondaryContactField = value
                }
                // Only fields outside every section and outside the extra list become rows here.
                if (!isAlreadyPresent && !additionFieldsLayout.contains(value.apiName)) {
                    // Excluded fields get a rule value below but no row here.
                    if (!TicketFieldConstants.isExcludedField(binder.context, value.apiName)) {
                        fieldValuePropertiesMap[value.apiName] = TicketFieldWrapper(
                            value, binder.getPropertyValue(
                                value, binder.ticketDetails, false
                            ), null, false
                        )

                        val sectionKey = if ("dueDate" == value.apiName)
                            "dueDateHolder"
                        else
                            "fieldHolder"

                        // The map key is the apiName, but the row's own id is the field's id.
                        patternDataListWithEvents.put(
                            value.apiName,
                            ZPlatformContentPatternData(
                                value.id,
                                TicketFieldWrapper(
                                    value, binder.getPropertyValue(
                                        value, binder.ticketDetails, true
                                    ), null, false
                                ),
                                sectionKey
                            )
                        )
                    }
                }

                // Extra fields and excluded fields are not shown but still feed the layout rules.
                if (additionFieldsLayout.contains(value.apiName) || TicketFieldConstants.isExcludedField(binder.context, value.apiName)) {

                    // Any excluded field, whether inside a section or not, gets a rule value and
                    // no row.
                    fieldValuePropertiesMap[value.apiName] = TicketFieldWrapper(
                        value, binder.getPropertyValue(
                            value, binder.ticketDetails, false
                        ), null, false
                    )
                }
            }

            //onhold since
            val onHoldSinceField = TicketField().apply {
                // Added after the unsectioned fields, so this row appears after them in the order.
                name = "onHoldTime"
                apiName = "onHoldTime"
                displayLabel =
                    binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Tickets_Label_onhold_since)
                defaultValue = binder.deskCommonUtil.getFullDisplayDate(
                    binder.context,
                    binder.deskCommonUtil.getDisplayTime(binder.context, binder.ticketDetails?.onholdTime)
                )
            }
            val onHoldSinceWrapper =
                TicketFieldWrapper(onHoldSinceField, onHoldSinceField.defaultValue, onHoldSinceField.apiName, false)
            patternDataListWithEvents.put(
                onHoldSinceField.apiName,
                ZPlatformContentPatternData(
                    onHoldSinceField.apiName,
                    onHoldSinceWrapper,
                    "fieldHolder"
                )
            )
            // sections
            var assignToField: TicketField? = null
            // Each section adds a header row keyed by its name, and the last argument true marks
            // it as a header; then its fields follow in order.
            binder.ticketSectionsList?.forEach { section ->
                //section holder
                patternDataListWithEvents.put(
                    section.sectionName,
                    ZPlatformContentPatternData(
                        section.sectionName,
                        TicketFieldWrapper(TicketField(), null, section.sectionName, true),
                        "sectionHolder"
                    )
                )
                section.fields.forEach { field ->
                    TicketFieldLocalizer.getInstance(binder.context).setFieldDisplayLabel(field)

                    // Null entries and fields without an id are skipped entirely, with no row and
                    // no rule value.
                    if (field != null && field.id != null) {

                        if (!TicketFieldConstants.isExcludedField(binder.context, field.apiName)) {
                            if ("assigneeId" == field.apiName) {
                                // The assignee is held back and handled after all sections; if
                                // several sections contain it, the last one wins.
                                assignToField = field
                            } else if (!additionFieldsLayout.contains(field.apiName)) {
                                var miniViewHolderType = "fieldHolder"
                                // Boolean fields use booleanHolder. Multiselect fields use
                                // multiPickListHolder only when their display value differs from
                                // binder.emptyValue; every other type uses fieldHolder.
                                if ("Boolean" == field.type) {
                                    miniViewHolderType = "booleanHolder"
                                } else if ("Multiselect" == field.type &&
                                    binder.emptyValue != binder.getPropertyValue(field, binder.ticketDetails, true)
                                ) {
                                    miniViewHolderType = "multiPickListHolder"
                                }
                                if ("assigneeId" == field.apiName) {
                                    miniViewHolderType = "assignToHolder"
                                }
                                // Sectioned fields carry their section name in the wrapper, while
                                // unsectioned ones pass null.
                                fieldValuePropertiesMap[field.apiName] = TicketFieldWrapper(
                                    field, binder.getPropertyValue(
                                        field, binder.ticketDetails, false
                                    ), section.sectionName, false
                                )
                                patternDataListWithEvents.put(
                                    field.apiName,
                                    ZPlatformContentPatternData(
                                        field.id,
                                        TicketFieldWrapper(
                                            field, binder.getPropertyValue(
                                                field, binder.ticketDetails, true
                                            ), section.sectionName, false
                                        ),
                                        miniViewHolderType
                                    )
                                )
                            }
                        }

                        //additional fields
                        if (additionFieldsLayout.contains(field.apiName) || TicketFieldConstants.isExcludedField(binder.context, field.apiName)) {
                            fieldValuePropertiesMap[field.apiName] = TicketFieldWrapper(
                                field, binder.getPropertyValue(
                                    field, binder.ticketDetails, false
                                ), null, false
                            )
                        }
                    }
                }
            }

            //assign to field is added only when the ticket has an assignee
            if (assignToField != null && binder.ticketDetails != null && binder.ticketDetails?.assignee != null) {
                fieldValuePropertiesMap[assignToField!!.apiName] = TicketFieldWrapper(
                    assignToField!!, binder.getPropertyValue(assignToField!!, binder.ticketDetails, false), null, false
                )
                layoutRuleData.put(
                    assignToField!!.apiName,
                    ZPlatformContentPatternData(
                        assignToField!!.id,
                        TicketFieldWrapper(
                            assignToField!!,
                            binder.getPropertyValue(assignToField!!, binder.ticketDetails, true),
                            null,
                            false
                        ),
                        "assignToHolder"
                    )
                )
            }
            // Every other row is appended after the assignee entry, in the order it was built.
            layoutRuleData.putAll(patternDataListWithEvents)

            binder.secondaryContactField?.let {
                TicketBinderUtil.getInstance(binder.context).updateTooltipForCC(it)
                // The apiName is replaced by the field's name, so the field is addressed as
                // "secondaryContacts" from here on.
                it.apiName = it.name

                // Both forms are fetched: the true value is for the displayed CC row, and the
                // false value is for the rules.
                val defaultVal = binder.getPropertyValue(it, binder.ticketDetails, true)
                val defaultMiniVal = binder.getPropertyValue(it, binder.ticketDetails, false)
                fieldValuePropertiesMap["secondaryContacts"] =
                    TicketFieldWrapper(it, defaultMiniVal, null, false)
                binder.secondaryContactFieldData = ZPlatformContentPatternData(
                    it.id, TicketFieldWrapper(it, defaultVal, null, false), "ccFieldHolder"
                )
                // secondaryContacts is in the extra list and never got a row earlier, so this
                // entry lands at the end of the map.
                layoutRuleData.put("secondaryContacts", binder.secondaryContactFieldData!!)

            }
            // The result must be mutable because attachment rows are added to it next.
            val fieldRuleFilteredData = binder.checkAndValidateForLayoutRules(
                binder.layoutRulesList, fieldValuePropertiesMap, layoutRuleData
            )

            // Attachments are appended after rule filtering, so the layout rules never remove
            // them; when attachList is empty, no attachments header is added either.
            if (binder.attachList.isNotEmpty()) {
                fieldRuleFilteredData.add(
                    ZPlatformContentPatternData(
                        ZDPCommonConstants.ATTACHMENTS_ID,
                        TicketFieldWrapper(
                            TicketField(),
                            null,
                            binder.deskCommonUtil.getString(
                                binder.context,
                                com.zoho.desk.asap.common.R.string.DeskPortal_Label_attachments
                            ), true
                        ),
                        "sectionHolder"
                    )
                )
                fieldRuleFilteredData.addAll(binder.attachList)
            }

            // These references come from the map built before filtering, so they are set even if a
            // rule removed the row from the list; each is null when no row with that key was
            // built.
            binder.dueDateData = patternDataListWithEvents["dueDate"]
            binder.statusViewData = patternDataListWithEvents["status"]
            binder.onHoldSinceData = patternDataListWithEvents[onHoldSinceField.apiName]
            // currentListData is replaced before the callback runs, so the binder already holds
            // the list the callback receives.
            binder.currentListData.clear()
            binder.currentListData.addAll(fieldRuleFilteredData)
            callback.invoke(fieldRuleFilteredData)
    }

}
