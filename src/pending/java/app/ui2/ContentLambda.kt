/*
 * Composable content callback that renders one ScreenItem through
 * ComposableHelpers.renderScreenItem, using the captured modifier and action handler. Every
 * variant makes the same call.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

import ui.events.ZPActionHandler
import app.screen.ScreenItem

class ContentLambda(
    val modifier: i0.r_2,
    val item: ScreenItem,
    val actionHandler: ZPActionHandler,
    val changed: Int,
    val variant: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changedFlags are ignored. The captured changed value, with its lowest bit set,
     * is passed through updateChangedFlags instead.
     */
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        when (variant) {
            0, 1, 2 -> ComposableHelpers.renderScreenItem(
                modifier,
                item,
                actionHandler,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> ComposableHelpers.renderScreenItem(
                modifier,
                item,
                actionHandler,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
