package app.ui2

import P8.g0_2
import androidx.compose.foundation.ScrollState
import app.screen.ZPViewGenerationData
import kotlinx.coroutines.CoroutineScope

internal class ScrollTaskSuspend(
    private val frameSource: ScrollState,
    private val item: ZPViewGenerationData,
    private val scrollViewKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        // With no bindings on the component listener, the task ends without work.
        val cl = item.componentListener.bindings ?: return
        val lb = ScrollTargetSuspend(
            frameSource,
            item,
            scrollViewKey
        )

        // The bindings are paired with a handler for this scroll state and key.
        g0_2.f(cl, lb)

    }
}
