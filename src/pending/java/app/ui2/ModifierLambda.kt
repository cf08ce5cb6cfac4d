/*
 * Draws a label for a given modifier. Kind 0 places the label content in CopyableTextBlock. Any
 * other kind puts a kind-0 ModifierLambda inside renderSizedItem, sized and aligned by the label's
 * size spec and style.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.screen.ScreenState
import app.ui.binding.LabelView

class ModifierLambda(
    val tabState: LabelView,
    val colors: ScreenState,
    val kind: Int,
) : (Modifier, Composer, Int) -> Unit {
    override fun invoke(modifier: Modifier, composer: Composer, flags: Int) {
        var changed = flags
        // When the caller gave no modifier bits, 4 is added if the modifier changed and 2 if it
        // did not; flags 16 with an unchanged modifier give 18, which allows the skip below.
        if ((changed and 0xe) == 0) {
            changed = changed or if (composer.changed(modifier)) 4 else 2
        }
        // Nothing to recompose when the modifier is unchanged and the composer is skipping.
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (kind == 0) {
            CopyableTextBlock(
                tabState.contentState(),
                composableLambda(composer, -632428084, true, LabelContentLambda(tabState, modifier, colors, changed)),
                composer,
                48,
            )
        } else {
            renderSizedItem(
                modifier,
                tabState.sizeSpec().resolve(),
                tabState.style().alignment,
                composableLambda(composer, -2071448493, true, ModifierLambda(tabState, colors, 0)),
                composer,
                (changed and 0xe) or 0xc40,
            )
        }
    }
}
