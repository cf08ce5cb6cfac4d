package app.ui2

import androidx.compose.runtime.State
import W.o_2
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import app.screen.ZPViewGenerationData
import app.viewaction.Binding
import app.viewaction.ScrollToTarget
import app.viewaction.ScrollByTarget

internal class ScrollTargetSuspend(
    private val frameSource: ScrollState,
    private val zpItem: ZPViewGenerationData,
    private val scrollViewKey: String
) :
    suspend (Binding) -> Unit {
    override suspend operator fun invoke(binding: Binding) {
        // Only ScrollToTarget and ScrollByTarget bindings act here, and any other binding is
        // ignored.
        if (binding is ScrollToTarget) {
            // The key comes from scrollViewKey and the item's own key.
            val key = o_2.m(this.scrollViewKey, zpItem.zpItem.key)


            // Both an immediate scroll function and an animated counterpart are handed to the
            // binding.
            binding.scrollTo(
                key,
                this.frameSource::scrollTo,
                SpeedLambda(this.frameSource, null, 0)
            )
        } else if (binding is ScrollByTarget) {
            val key = o_2.m(this.scrollViewKey, zpItem.zpItem.key)

            binding.scrollBy(
                key,
                this.frameSource::scrollBy,
                AnimatedFloatCoroutine(this.frameSource, null)
            )
        }
    }
}
