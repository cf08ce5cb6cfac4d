/*
 * Composable lambda that calls one of two content composables, picked by mode, with the captured
 * arguments and the given composer.
 */
package app.ui.lazylist

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

import app.cardlist.ListNode
import app.screen.ZPViewGenerationData

/** Calls the content composable picked by mode with the given composer. */
internal class ActionRenderLambda(private val label: String, private val contentState: combinator.Modifier2, private val actions: ZPViewGenerationData, private val config: ListNode, private val colors: e0.b_2, private val changed: Int, private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Captured changed mask with its lowest bit set, passed through updateChangedFlags before
        // the call.
        val flags = updateChangedFlags(changed or 1)
        when (mode) {
            // Mode 0 renders PagerContent; any other value renders ContentWithHandler.
            0 -> app.screen.compose.PagerContent(label, contentState, actions, config, colors, composer, flags)
            else -> app.screen.compose.ContentWithHandler(label, contentState, actions, config, colors, composer, flags)
        }
    }
}
