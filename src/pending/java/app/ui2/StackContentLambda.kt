/*
 * Wraps one of two item composables as a (Composer, Int) function, with the constructor fixing a
 * private id. Id 0 draws ItemComposables.StrokeItem and any other id draws SliderLabelItem, both
 * from the stored float, view and padding values.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

import app.screen.ScreenState
import app.ui.binding.SliderLabelState
import app.ui.binding.StrokeStyle

class StackContentLambda private constructor(
    val `$id`: Int,
    val provider: Float,
    val view: Any,
    val padding: Any,
    val consumer: Int
) : Function2<Composer, Int, Unit> {

    constructor(provider: Float, view: StrokeStyle, padding: i0.r_2, consumer: Int) :
        this(0, provider, view, padding, consumer)

    constructor(view: SliderLabelState, padding: ScreenState, provider: Float, consumer: Int) :
        this(1, provider, view, padding, consumer)

    override fun invoke(composer: Composer, flags: Int) {
        when (`$id`) {
            0 -> {
                // The changed flags come from the stored consumer value with bit 0 set, passed
                // through updateChangedFlags, rather than from the flags argument of invoke.
                val scope = updateChangedFlags(consumer or 1)
                val slot = provider
                val policy = view as StrokeStyle
                val cellValue = padding as i0.r_2
                ItemComposables.StrokeItem(slot, policy, cellValue, composer, scope)
            }
            else -> {
                val scope = updateChangedFlags(consumer or 1)
                val slot = view as SliderLabelState
                val cellValue = padding as ScreenState
                // On this path provider is passed third, after the two cast values, while
                // StrokeItem takes it first.
                ItemComposables.SliderLabelItem(slot, cellValue, provider, composer, scope)
            }
        }
    }
}
