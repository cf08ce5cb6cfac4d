/*
 * Restartable composable body that renders either a checkbox or a toggle from captured arguments.
 * classId 0 calls renderCheckbox with the state as IconSource, and any other value calls
 * renderToggle with the state as SwitchSource. The state must match that type or the cast throws
 * ClassCastException.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import app.ui.binding.ComponentSource
import app.ui.binding.IconSource
import app.ui.binding.SwitchSource
import runtime.ComposeFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentWrapperLambda(
    val state: ComponentSource,
    val content: Function2<Composer, Int, Any?>,
    val modifier: Modifier,
    val enabled: Boolean,
    val selected: Boolean,
    val changed: Int,
    val classId: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (this.classId) {
            0 -> {
                // Uses the changed bits captured at construction rather than the incoming
                // changedFlags, and sets the low bit, which forces the callee to recompose.
                val flags = updateChangedFlags(this.changed or 1)
                ItemComposables.renderCheckbox(
                    this.state as IconSource,
                    this.content,
                    this.modifier,
                    this.enabled,
                    this.selected,
                    composer,
                    flags
                )
            }
            else -> {
                val flags = updateChangedFlags(this.changed or 1)
                ItemComposables.renderToggle(
                    this.state as SwitchSource,
                    this.content,
                    this.modifier,
                    this.enabled,
                    this.selected,
                    composer,
                    flags
                )
            }
        }
    }
}
