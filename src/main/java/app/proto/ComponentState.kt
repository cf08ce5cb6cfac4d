package app.proto

import app.ui.binding.BadgeStyleProvider
import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.ZPNativeTabViewProperty
import kotlinx.coroutines.CoroutineScope

/**
 * A native tab view's property as [app.ui.binding.NativeTabBinding] builds it: the selected tab's indicator
 * colour, replaced by a later property's.
 */
class ComponentState(
    property: ZPNativeTabViewProperty?,
    private val getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : BadgeStyleProvider {
    var indicatorColor: ParamValue = getStateVariable(ColorVariable(property?.selectedIndicatorColor))

    override fun applyTabViewProperty(property: ZPNativeTabViewProperty?) {
        indicatorColor = getStateVariable(ColorVariable(property?.selectedIndicatorColor))
    }
}
