/*
 * Composable slot body that renders its receiver together with the constructor's
 * ZPViewGenerationData and ListNode, through GridComposables.SlotContent for mode 0 and
 * SecondarySlotContent for any other mode; the invoke parameter state shadows the field, so the
 * field is read as this.state.
 */
package app.ui.lazylist

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

import app.cardlist.ListNode
import app.screen.ZPViewGenerationData
import app.screen.compose.GridComposables

class ContentSlotLambda(
    private val flags: Int,
    private val mode: Int,
    private val state: ZPViewGenerationData,
    private val style: ListNode
) : (i0.r_2, Composer, Int) -> Unit {
    override operator fun invoke(state: i0.r_2, composer: Composer, changed: Int) {
        val changedValue = changed

        // When bits 1 to 3 of changed are clear, 4 or 2 is added depending on f(state), so changed
        // 0 with f true becomes 4.
        val changedValue2 = if ((changedValue and 14) == 0) {
            changedValue or (if ((composer as ComposerImpl).f(state)) 4 else 2)
        } else {
            changedValue
        }

        // Rendering is skipped only when the value masked with 91 equals 18 and the composer is
        // skipping, for example 18 while skipping.
        if ((changedValue2 and 91) != 18 || !composer.skipping) {
            // For changedValue2 4 and flags 7168, 7168 shr 6 is 112, giving 4 or 512 or 112 = 628.
            val slotFlags = (changedValue2 and 14) or 512 or ((this.flags shr 6) and 112)
            when (mode) {
                0 -> GridComposables.SlotContent(
                    state,
                    this.state,
                    this.style,
                    composer,
                    slotFlags
                )
                else -> GridComposables.SecondarySlotContent(
                    state,
                    this.state,
                    this.style,
                    composer,
                    slotFlags
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
