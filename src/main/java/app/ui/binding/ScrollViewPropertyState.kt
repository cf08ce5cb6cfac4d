package app.ui.binding

import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPScrollViewProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A scroll view's property that follows its item: the direction as a flow later items push into
 * (in [scope]) and the scroll property.
 */
class ScrollViewPropertyState(
    property: ZPScrollViewProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    val scope: CoroutineScope
) : DirectionSource {
    // Direction defaults to 0.
    val directionState: MutableStateFlow<ZPInputParam> =
        MutableStateFlow(inputParam(ZPScope.Static, property?.direction?.value ?: 0))
    private val direction: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(directionState, getStateVariable, scope), null, null)
    private val scrollPropertyState = ScrollPropertyState(property?.scrollProperty, getStateVariable, scope)

    override fun getDirection(): ParamValue = direction
    override fun getScrollProperty(): ScrollPropertyState = scrollPropertyState
}
