/*
 * Composable lambda that renders one list section in the layout chosen by mode, passing the
 * captured label, state, actions and bundle plus the composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lazylist

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer

import app.cardlist.ListScreenBundle
import app.screen.ZPViewGenerationData

/** Calls the list section composable picked by mode with the given composer. */
internal class SectionRenderLambda(private val label: String, private val contentState: combinator.Modifier2, private val actions: ZPViewGenerationData, private val config: ListScreenBundle, private val changed: Int, private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val flags = updateChangedFlags(changed or 1)
        // Mode 0 draws a list entry, 1 a grid entry, 2 an overlap entry; any other value, such as
        // -1 or 3, falls back to the header list.
        when (mode) {
            0 -> app.ui.list.renderListEntry(label, contentState, actions, config, composer, flags)
            1 -> app.ui.list.renderGridEntry(label, contentState, actions, config, composer, flags)
            2 -> app.ui.list.renderOverlapEntry(label, contentState, actions, config, composer, flags)
            else -> app.ui.list.renderHeaderList(label, contentState, actions, config, composer, flags)
        }
    }
}
