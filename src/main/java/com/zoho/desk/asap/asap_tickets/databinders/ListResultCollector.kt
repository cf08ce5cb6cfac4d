/*
 * Fills one list of AddEditTicketBinder while an ASAPDispatcherGroup waits: type 0 appends
 * accounts to accountsList, any other type appends products to productsList, and each call then
 * leaves the group once.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.api.response.Product
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class ListResultCollector(
    private val binder: AddEditTicketBinder,
    private val group: ASAPDispatcherGroup,
    private val type: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(data: Any?, search: Any?) {
        when (type) {
            0 -> {
                binder.accountsList.addAll(data as ArrayList<ASAPAccount>)
                group.leave()
            }
            else -> {
                binder.productsList.addAll(data as ArrayList<Product>)
                group.leave()
            }
        }
    }
}
