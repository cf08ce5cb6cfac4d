/*
 * Resolves the notch gap of a notched bottom-FAB intersection through the provider, with a
 * TypedValue whose fourth field is 0.0f as the default. The cast throws unless the result is a
 * StateValueBase.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.ZPBottomFABIntersectionType
import state.StateValueBase
import state.ValueVariableType

class BottomFabNotchGap(
    type: ZPBottomFABIntersectionType?,
    getStateVariable: (CardItem) -> ParamValue
) : FabIntersection {
    @JvmField
    val notchGap: StateValueBase =
        getStateVariable.invoke(
            ValueVariableType(
                type?.notched?.notchGap,
                TypedValue(null, null, null, 0.0f)
            )
        ) as StateValueBase
}
