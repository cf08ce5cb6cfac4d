/*
 * Feeds the flow to the presenter through ValueForwarder using collectLatest; a null flow returns
 * at once.
 */
package app.ui.binding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun flowCollectJob(flow: Flow<*>?, presenter: TabViewPresenter) {
    flow ?: return
    flow.collectLatest(ValueForwarder(presenter, null))
}
