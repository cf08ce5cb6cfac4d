package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

/**
 * Type 0 appends to accountsList, any other type to productsList. Each call leaves the group once,
 * so it must match exactly one enter. The search argument is ignored.
 */
internal class ListResultCollector(
    private val binder: AddEditTicketBinder,
    private val group: ASAPDispatcherGroup,
    private val type: Int
) : Function2<ArrayList<Any>, String?, Unit> {
    override fun invoke(data: ArrayList<Any>, search: String?) {
        when (type) {
            0 -> {
                binder.accountsList.addAll(data)
                group.leave()
            }
            else -> {
                binder.productsList.addAll(data)
                group.leave()
            }
        }
    }
}
