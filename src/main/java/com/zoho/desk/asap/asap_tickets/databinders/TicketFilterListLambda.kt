/*
 * Builds the ticket filter list for a TicketFilterBinder and hands it to onResult in one call.
 * Rows come in a fixed order: department picker, account picker, a tickets header, then My, team
 * and CC ticket filters. Each row is also stored in binder.viewDataMap under its id so the binder
 * can reach it later. Which rows appear depends on the binder's lists and preference flags, and
 * the result can be empty.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class TicketFilterListLambda(
    private val binder: TicketFilterBinder, private val onResult: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : () -> Unit {

    override operator fun invoke() {
        val tickListData = arrayListOf<ZPlatformContentPatternData>()

        // A department picker appears only when there is a choice: a deptList of one entry adds
        // nothing, while two or more add row 1002 showing the current department name.
        if (binder.deptList?.isNotEmpty() == true && binder.deptList?.size ?: 0 > 1) {
            val deptData = ZPlatformContentPatternData(
                "1002",
                TicketFieldWrapper(
                    null,
                    binder.currentDepartmentName,
                    binder.deskCommonUtil.getString(
                        binder.context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_dept
                    ),
                    false
                ),
                "Picklist"
            )

            tickListData.add(deptData)
            binder.viewDataMap["1002"] = (deptData)
        }
        // Same rule for accounts, giving row 1003 with the current account name.
        if (binder.accountsList?.isNotEmpty() == true && binder.accountsList?.size ?: 0 > 1) {
            val accountData = ZPlatformContentPatternData(
                "1003",
                TicketFieldWrapper(
                    null,
                    binder.currentAccountsName,
                    binder.deskCommonUtil.getString(
                        binder.context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_account
                    ),
                    false
                ),
                "Picklist"
            )

            tickListData.add(accountData)
            binder.viewDataMap["1003"] = (accountData)
        }
        // The header and My Tickets row appear when either mode is on; with only CC enabled the
        // list gets the header, 1101 and 1103, but no 1102.
        if (binder.prefUtil.isAccountsTicketsEnabled() || binder.prefUtil.isCCTicketsEnabled()) {
            val myTicketsIndicator = ZPlatformContentPatternData(
                binder.TICKETS_ID, binder.deskCommonUtil.getString(
                    binder.context,
                    com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_tickets
                ), "filterHeaderCell"
            )
            binder.viewDataMap[binder.TICKETS_ID] = (myTicketsIndicator)
            tickListData.add(myTicketsIndicator)

            val myTicket = ZPlatformContentPatternData(
                "1101", binder.deskCommonUtil.getString(
                    binder.context, com.zoho.desk.asap.common.R.string.DeskPortal_Dashboard_myticket_title
                ), "filterCell"
            )
            binder.viewDataMap["1101"] = (myTicket)
            tickListData.add(myTicket)


            // The team tickets row needs the accounts flag specifically.
            if (binder.prefUtil.isAccountsTicketsEnabled()) {
                val sharedTicket = ZPlatformContentPatternData(
                    "1102",
                    binder.deskCommonUtil.getString(
                        binder.context, com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_team_tickets
                    ), "filterCell"
                )

                binder.viewDataMap["1102"] = (sharedTicket)
                tickListData.add(sharedTicket)
            }
            if (binder.prefUtil.isCCTicketsEnabled()) {
                val ccTicket = ZPlatformContentPatternData(
                    "1103",
                    binder.deskCommonUtil.getString(
                        binder.context,
                        com.zoho.desk.asap.asap_tickets.R.string.DeskPortal_Ticket_Label_cc_tickets
                    ),
                    "filterCell"
                )

                binder.viewDataMap["1103"] = (ccTicket)
                tickListData.add(ccTicket)
            }

        }
        // Called even when no rows were added.
        onResult(tickListData)
    }
}
