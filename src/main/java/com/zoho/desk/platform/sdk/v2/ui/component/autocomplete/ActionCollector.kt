/*
 * Exposes a plain list-event handler as a suspend call that a flow's onEach can run.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.autocomplete

import com.zoho.desk.platform.sdk.util.ListEvent

internal class ActionCollector(private val handler: (ListEvent) -> Unit) {
    suspend fun collect(event: ListEvent) = handler(event)
}
