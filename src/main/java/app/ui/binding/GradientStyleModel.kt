package app.ui.binding

import app.ui.callbacks.ParamValue
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A style's linear gradient ([GradientBrush], the live [GradientItem]): its colour stops (position,
 * bound colour), the bound stop count, and the signal sent when the stops are replaced.
 */
interface GradientStyleModel {
    val colorStops: List<Pair<Float, ParamValue>>

    val stopCount: ParamValue

    val spec: MutableSharedFlow<*>
}
