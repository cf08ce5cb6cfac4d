package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.util.ListEvent

/**
 * Collects [ListEvent] updates and dispatches them to
 * the current list view adapter, if any.
 */
internal class ListAdapterUpdateCollector(
    private val fragment: PlatformFragment
) : suspend (ListEvent) -> Unit {

    override suspend operator fun invoke(event: ListEvent) {
        // With no list adapter bound, events are dropped rather than queued for later.
        fragment.listViewAdapter?.dispatchChange(event)
    }
}
