/*
 * Coroutine that listens to the item's componentListener binding flow and routes each emitted
 * binding to a ScrollTargetSuspend for the given ScrollState and view key.
 */
package app.ui2

import app.viewaction.Binding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.foundation.ScrollState
import app.screen.ZPViewGenerationData
import kotlinx.coroutines.CoroutineScope

internal class ScrollTaskSuspend(
    private val frameSource: ScrollState,
    private val item: ZPViewGenerationData,
    private val scrollViewKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        // With no bindings (the screen's styleHolder flow) on the component listener, the task ends without work.
        val cl = item.componentListener.styleHolder ?: return
        val lb = ScrollTargetSuspend(
            frameSource,
            item,
            scrollViewKey
        )

        // collectLatest cancels an unfinished handler when a newer binding arrives, so a running
        // animated scroll gives way to the latest request.
        @Suppress("UNCHECKED_CAST")
        (cl as Flow<Binding>).collectLatest(lb)

    }
}
