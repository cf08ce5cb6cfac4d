/*
 * Sends one view action to a list section's renderers: the item at the given index when one is
 * set, otherwise the header and footer.
 */
package app.flow2

import app.viewaction.ViewAction
import kotlinx.coroutines.CoroutineScope

class FallbackLoader(
    private val validationMode: Int?,
    private val registry: ListSection,
    private val outgoingMap: ViewAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A non-null index reaches only that item and skips the header and footer.
        if (validationMode != null) {
            registry.items[validationMode].viewRenderer.emit(outgoingMap)
            return
        }
        // A missing header or footer is skipped, so either may be absent.
        registry.header?.let { it.viewRenderer.emit(outgoingMap) }
        registry.footer?.let { it.viewRenderer.emit(outgoingMap) }
    }
}
