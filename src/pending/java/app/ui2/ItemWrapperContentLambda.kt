/*
 * Restartable composable body that passes its captured arguments to ComposeUtils.renderWithPrefix.
 * It ignores the incoming flags and forces recomposition by setting the low bit of the captured
 * changed value.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambda
import runtime.ComposeFlags
import androidx.compose.runtime.Composer

class ItemWrapperContentLambda(
    val enabled: Boolean,
    val prefixColor: Long,
    val modifier: ComposableLambda,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        val flags = updateChangedFlags(this.changed or 1)
        ComposeUtils.renderWithPrefix(this.enabled, this.prefixColor, this.modifier, composer, flags)
    }
}
