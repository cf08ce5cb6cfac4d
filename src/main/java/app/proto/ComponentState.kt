package app.proto

import app.ui.binding.BadgeStyleProvider
import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.ZPNativeTabViewProperty
import kotlinx.coroutines.CoroutineScope

/**
 * A native tab view's property as [app.ui.binding.NativeTabBinding] builds it: the selected tab's indicator
 * colour. A later property changes nothing.
 */
class ComponentState(
    property: ZPNativeTabViewProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : BadgeStyleProvider {
    val indicatorColor: ParamValue = getStateVariable(ColorVariable(property?.selectedIndicatorColor))

    override fun applyTabViewProperty(property: ZPNativeTabViewProperty?) {}
}
