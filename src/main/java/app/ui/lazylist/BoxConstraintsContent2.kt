/*
 * Calls a composable lambda with the BoxWithConstraints scope, the stored textStyle grid state and
 * the current values of a Boolean state and an int state, unless Compose can skip the call;
 * because both states are read inside invoke, changes to them recompose this content.
 */
package app.ui.lazylist

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda

/**
 * BoxWithConstraints content that forwards the grid state and current values to the given content.
 */
class BoxConstraintsContent2(
    private val content: ComposableLambda,
    private val textStyle: LazyGridState,
    private val constraints: IntState,
    private val flags: Int,
    private val visibleState: MutableState<Boolean>,
) : Lambda<Unit>(3), Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        boxScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        var actionChanged = changed

        // If the caller left the scope's slot (0xE) blank, the scope is compared with the last
        // composition: 4 means changed and 2 means the same.
        if (actionChanged and 0xE == 0) {
            actionChanged = actionChanged or if (composer.changed(boxScope)) 4 else 2
        }
        // The masked bits equal 18 only when bits 1 and 4 are set and bits 0, 3 and 6 are clear,
        // for example 16 from the caller plus 2 for an unchanged scope.
        if ((actionChanged and 0x5B) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val visible = visibleState.value
            val index = constraints.intValue
            // Only the scope's bits go on, merged with bits 13-15 of flags; for example, flags
            // 0x6000 with changed 2 gives 0x6002.
            content.invoke(
                boxScope,
                textStyle,
                visible,
                index,
                composer,
                (actionChanged and 0xE) or (flags and 0xE000)
            )
        }
    }
}
