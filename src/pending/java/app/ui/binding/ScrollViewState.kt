package app.ui.binding

import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPScrollViewProperty
import coroutine.TaskScope
import app.flow2.ItemListener
import resolver.StateResolver
import scroll.ScrollPropertyState
import app.ui.callbacks.ValueVariable

class ScrollViewState(
    override val key: String,
    override val style: ViewStyleSource?,
    override val source: ListSource,
    property: ZPScrollViewProperty,
    action: StateResolver,
    scope: TaskScope,
    override val parent: ItemStyleSource?
) : RowSource, ItemListener {

    /**
     * Slot layout matches the PropertyHolder getters: scope, resolved direction (0 when unset),
     * then scroll state for scrollData.
     */
    val directionState = PropertyHolder(
        scope,
        action.resolve(
            ValueVariable(
                inputParam(ZPScope.Static, property.direction?.value ?: 0),
                TypedValue(null, 0)
            )
        ),
        ScrollPropertyState(property.scrollProperty, action, scope)
    )

    override fun getStateHolder() = directionState

    override fun bindItem(item: ZPItem) {}
}
