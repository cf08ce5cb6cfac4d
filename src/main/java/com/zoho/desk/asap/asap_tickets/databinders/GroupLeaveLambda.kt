package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

/**
 * Leaves the dispatcher group when invoked.
 */
internal class GroupLeaveLambda(val target: ASAPDispatcherGroup) : () -> Unit {
    override fun invoke() = (target as ASAPDispatcherGroup).leave()
}
