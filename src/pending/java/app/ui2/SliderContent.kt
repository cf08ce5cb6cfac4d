/*
 * Composable lambda that renders one end of a float range through renderSpacedColumn. A nonzero
 * variant shows range.endInclusive and a zero variant shows range.start. In both cases the
 * modifier carries an R0_2 callback over the int state, which is remembered in the composer slot.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import W.R0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.t
import e0.b_2
import kotlin.Unit
import kotlin.ranges.ClosedFloatingPointRange

internal class SliderContent(
    private val range: ClosedFloatingPointRange<Float>,
    private val state: MutableIntState,
    private val style: b_2,
    private val anotherChangedFlags: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (this.variant != 0) {
            val value = range.endInclusive
            // The callback is remembered until the state instance changes.
            val stateChanged = composer.changed(state)
            var callback: Any? = composer.rememberedValue()
            // Composer.Empty marks a slot that has never been written, so the first composition
            // also builds the callback.
            if (stateChanged || callback == Composer.Empty) {
                callback = R0_2(state, 2)
                composer.updateRememberedValue(callback)
            }
            ItemComposables.renderSpacedColumn(
                value,
                anotherChangedFlags and 896,
                composer,
                style,
                t.n(Modifier, callback as Function1<*, *>)
            )
        } else {
            // For a zero variant, the R0_2 argument is 1 and the flags are shifted left by 3
            // before the 896 mask, so bits 4 to 6 move into bits 7 to 9; for example, 0x70 becomes
            // 0x380.
            val value = range.start
            // The callback is remembered until the state instance changes.
            val stateChanged = composer.changed(state)
            var callback: Any? = composer.rememberedValue()
            if (stateChanged || callback == Composer.Empty) {
                callback = R0_2(state, 1)
                composer.updateRememberedValue(callback)
            }
            ItemComposables.renderSpacedColumn(
                value,
                (anotherChangedFlags shl 3) and 896,
                composer,
                style,
                t.n(Modifier, callback as Function1<*, *>)
            )
        }
    }
}
