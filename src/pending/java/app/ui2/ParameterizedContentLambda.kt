/*
 * Composable content callback that passes every captured value, in constructor order, to
 * ComposableHelpers.renderDateField. It ignores the changedFlags argument and sends the captured
 * changed value, with bit 1 set, through updateChangedFlags.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

class ParameterizedContentLambda(
    val minValue: Long?,
    val minLabel: String?,
    val maxValue: Long?,
    val maxLabel: Long?,
    val onClick: Function2<*, *, *>,
    val iconDrawableId: Long,
    val showIcon: Boolean,
    val modifier: i0.r_2,
    val hintLabel: String?,
    val fillColor: Long,
    val changed: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        ComposableHelpers.renderDateField(
            minValue,
            minLabel,
            maxValue,
            maxLabel,
            onClick,
            iconDrawableId,
            showIcon,
            modifier,
            hintLabel,
            fillColor,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
