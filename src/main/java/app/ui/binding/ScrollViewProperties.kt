package app.ui.binding

import app.ui.callbacks.ParamValue
import kotlinx.coroutines.CoroutineScope

/**
 * A scroll view's property resolved once: the direction and the scroll property (the three
 * `PropertyHolder` slots [ScrollViewState] filled).
 */
class ScrollViewProperties(
    val scope: CoroutineScope,
    private val direction: ParamValue,
    private val scrollProperty: ScrollPropertyState
) : DirectionSource {
    override fun getDirection(): ParamValue = direction
    override fun getScrollProperty(): ScrollPropertyState = scrollProperty
}
