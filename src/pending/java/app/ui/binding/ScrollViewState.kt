package app.ui.binding

import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPScrollViewProperty
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import kotlinx.coroutines.CoroutineScope
import app.flow2.ItemListener
import app.ui.callbacks.ValueVariable

class ScrollViewState(
    override val key: String,
    override val style: ViewStyleSource,
    val source: ItemSize,
    property: ZPScrollViewProperty,
    action: (CardItem) -> ParamValue,
    scope: CoroutineScope,
    val parent: AccessibilityState?
) : RowSource, ItemListener {

    /**
     * Scope, resolved direction (0 when unset),
     * then scroll state for scrollData.
     */
    val directionState = ScrollViewProperties(
        scope,
        action(
            ValueVariable(
                inputParam(ZPScope.Static, property.direction?.value ?: 0),
                TypedValue(null, 0)
            )
        ),
        ScrollPropertyState(property.scrollProperty, action, scope)
    )

    override val size: ItemSize get() = source
    override val accessibility: AccessibilityState? get() = parent

    override fun getDirectionSource(): DirectionSource = directionState

    override fun bindItem(item: ZPItem) {}
}
