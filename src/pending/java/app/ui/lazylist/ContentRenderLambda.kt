/*
 * Composable lambda that always calls renderTabs with the captured item data, enabled flag, click
 * handler and default mask, whatever the mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lazylist

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer

/** Calls the tabs composable with the given composer. */
internal class ContentRenderLambda(private val content: app.platform.model.ListItemData, private val enabled: Boolean, private val onClick: () -> Unit, private val changed: Int, private val defaultMask: Int, private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The captured changed mask gets its lowest bit set before updateChangedFlags; defaultMask
        // passes unchanged.
        when(mode) { else -> app.ui.list.renderTabs(content, enabled, onClick, composer, updateChangedFlags(changed or 1), defaultMask) }
    }
}
