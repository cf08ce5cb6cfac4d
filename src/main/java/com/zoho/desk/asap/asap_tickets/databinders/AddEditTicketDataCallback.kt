/*
 * Stores one asynchronous response into an AddEditTicketBinder, and the constructor's index picks
 * the field it fills: 0 is validation rules, 1 is layout rules, 2 is the secondary-contacts field,
 * 3 is sections, 4 is an exception, and any other index is templates. Every branch writes the
 * binder's state and then calls group.leave() exactly once. Several instances sharing one group
 * can each fill a different part of the same binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.api.response.TicketTemplate
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class AddEditTicketDataCallback(val binder: AddEditTicketBinder, val group: ASAPDispatcherGroup, val index: Int) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        when(index) {
            0 -> {
                binder.apply {
                    // Clearing first means a null response leaves the list empty, not holding
                    // rules from an earlier load.
                    currentValidationRules.clear()
                    (response as ArrayList<ValidationRule>?)?.also {
                        currentValidationRules.addAll(it)
                    }
                    group.leave()
                }
            }
            1 -> {
                binder.apply {
                    layoutRulesList.clear()
                    (response as ArrayList<LayoutRule>?)?.also {
                        layoutRulesList.addAll(it)
                    }
                    group.leave()
                }
            }
            2 -> {
                binder.apply {
                    for (ticketField in response as ArrayList<TicketField>) {
                        // A field named secondaryContacts is kept only when the user is signed in
                        // and the field is editable. Its name is copied into id and apiName. If no
                        // field matches, ccField keeps its earlier value.
                        if(ticketField.name == "secondaryContacts"){
                            if (prefUtil.isUserSignedIn() && !ticketField.isReadOnly) {
                                ticketField.id = ticketField.name
                                ticketField.apiName = ticketField.name
                                ccField = ticketField
                            }
                        }
                    }
                    group.leave()
                }
            }
            3 -> {
                binder.apply {
                    sectionsList = response as ArrayList<TicketSection>
                    group.leave()
                }
            }
            4 -> {
                binder.apply {
                    exception = response as ZDPortalException
                    group.leave()
                }
            }
            else -> {
                binder.apply {
                    currentTemplatesList.clear()
                    (response as ArrayList<TicketTemplate>?)?.also {
                        currentTemplatesList.addAll(it)
                    }
                    group.leave()
                }
            }
        }
    }
}
