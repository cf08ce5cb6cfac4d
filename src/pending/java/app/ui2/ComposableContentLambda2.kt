/*
 * Compose restart lambda that re-runs a date picker composable with the arguments it captured:
 * kinds 0 and 1 call the input form, any other kind calls the popup form.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import app.screen.ZPViewGenerationData
import app.ui.binding.DatePickerConfig
import combinator.Modifier2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ComposableContentLambda2(
    val modifier: Modifier2,
    val state: ZPViewGenerationData,
    val listener: Function1<*, *>,
    val pressState: DatePickerConfig,
    val isEnabled: Boolean,
    val layoutState: ComposableLambda,
    val changedFlags: Int,
    val kind: Int
): Function2<Composer?, Int, Unit> {
    override operator fun invoke(p0: Composer?, p1: Int) {
        when(kind) {
            0, 1 -> {
                // The stored changed mask is passed with bit 0 set through updateChangedFlags, so
                // the re-run call is forced instead of being skipped.
                ItemComposables.DatePickerInput(
                    modifier,
                    state,
                    listener,
                    pressState,
                    isEnabled,
                    layoutState,
                    p0,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            else -> {
                // Same arguments and mask handling as the input form.
                ItemComposables.DatePickerPopup(
                    modifier,
                    state,
                    listener,
                    pressState,
                    isEnabled,
                    layoutState,
                    p0,
                    updateChangedFlags(changedFlags or 1)
                )
            }
        }
    }
}
