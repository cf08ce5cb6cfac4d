/*
 * Binds a separator item. At construction it picks a dash, dot or line separator state from the
 * view and sets up a direction param flow that starts horizontal when the view gives none. Each
 * later bindItem hands the new separator view to that state and emits the new direction into the
 * flow, and the exposed direction value is derived from that flow.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView
import app.flow2.ItemListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue

class SeparatorItemData(
    override val key: String,
    override val size: ItemSize,
    override val style: ViewStyleSource,
    view: ZPSeparatorView,
    getStateVariable: (CardItem) -> ParamValue,
    val scope: CoroutineScope,
    override val accessibility: AccessibilityState
) : SeparatorItem, ItemListener {

    // A dash separator wins over a dot one; without either the line separator is used.
    val separatorState: Any = when {
        view.dash != null -> DashSeparatorState(view.dash, getStateVariable, scope)
        view.dot != null -> LiveDotSeparatorData(view.dot, getStateVariable, scope)
        else -> LineSeparatorBinder(view.line, getStateVariable, scope)
    }

    /**
     * Same object as separatorState, exposed under a second name.
     */
    val separator: Any = separatorState

    /**
     * Created once with a static scope. bindItem later emits into it, which is how the derived
     * direction below follows item updates.
     */
    val directionParam = ComposeBridgeUtils.createScopedParam(
        (view.direction ?: ZPDirection.horizontal).value,
        ZPScope.Static
    )

    override val direction: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(directionParam, getStateVariable, scope), null, null)

    /**
     * Casts on each read instead of holding a typed reference.
     */
    override val separatorData: ItemSpacing
        get() = separator as ItemSpacing

    override fun bindItem(item: ZPItem) {
        // An item without a separator view is ignored entirely, so neither the separator state nor
        // the direction changes.
        val separatorView = item.separatorView ?: return
        (separatorState as ItemSpacing).updateFromView(separatorView)
        // The value is read before launching, so the coroutine emits this item's direction even if
        // later binds follow before it runs.
        val value = separatorView.direction.value
        scope.launch {
            directionParam.emit(inputParam(ZPScope.Static, value))
        }
    }
}
