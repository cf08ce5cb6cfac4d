/*
 * Stores every argument of RangeSliderItem, including the two painter lambdas, and calls
 * RangeSliderItem with them when invoked with a composer, ignoring the incoming flags.
 */
package app.ui2

import androidx.compose.material3.U2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.foundation.RangeState
import app.shape.ItemShape
import app.theme.SliderPalette

class RangeSliderLambda(
    val range: ClosedFloatingPointRange<Float>,
    val sliderState: RangeState,
    val shape: ItemShape,
    val modifier: Modifier,
    val sliderColors: SliderPalette,
    val steps: Int,
    val enabled: Boolean,
    val trackColors: U2_2,
    val readOnly: Boolean,
    val showLabels: Boolean,
    val startPaint: ComposableLambda,
    val endPaint: ComposableLambda,
    val dragPointerId: Int,
    val leadingIndex: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // RangeSliderItem takes two flag words: dragPointerId with its lowest bit set, and
        // leadingIndex as it is, each passed through updateChangedFlags. Both fields are used only
        // here, as flags.
        RangeSliderItem(
            range,
            sliderState,
            shape,
            modifier,
            sliderColors,
            steps,
            enabled,
            trackColors,
            readOnly,
            showLabels,
            startPaint,
            endPaint,
            composer,
            updateChangedFlags(dragPointerId or 1),
            updateChangedFlags(leadingIndex),
        )
    }
}
