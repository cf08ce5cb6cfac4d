/*
 * Builds separator display data from the view. It chooses dash, dot or line data from whichever
 * field is set, and resolves the direction through multiAction with a fallback of intValue 0.
 * bindItem leaves the item unchanged.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.flow2.ItemListener
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPSeparatorView

class SeparatorItem2(
    override val key: String,
    override val size: ItemSize,
    override val style: ViewStyleSource,
    view: ZPSeparatorView,
    multiAction: (CardItem) -> ParamValue,
    override val accessibility: AccessibilityState
) : SeparatorItem, ItemListener {
    override val separatorData: ItemSpacing

    override val direction: ParamValue

    init {
        // Dash takes precedence over dot, and dot over line. When neither dash nor dot is set,
        // line data is built even if view.line is null.
        separatorData = when {
            view.dash != null -> DashSeparatorBase(view.dash, multiAction, null)
            view.dot != null -> DotSeparatorData(
                view.dot,
                multiAction,
                null
            )

            else -> LineSeparatorItem(view.line, multiAction, null)
        }
        // A present direction is wrapped as a static input parameter. When it is absent, the
        // ValueVariable gets null and falls back to 0.
        val directionVal = if (view.direction != null) {
            inputParam(ZPScope.Static, view.direction?.value)
        } else {
            null
        }

        direction = multiAction(
            ValueVariable(
                directionVal,
                TypedValue(
                    intValue = 0
                )
            )
        )
    }

    override fun bindItem(item: ZPItem) {
    }

}
