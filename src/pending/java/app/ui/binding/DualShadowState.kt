package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.ui.item.ZPShadowProperty

/**
 * Outer and inner shadows each get their own ShadowItem, sharing one getStateVariable and scope.
 */
class DualShadowState(
    shadowProperty: ZPShadowProperty?,
    innerShadow: ZPShadowProperty?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: G_2
) : GenericFactory(shadowProperty, innerShadow, getStateVariable) {
    override val shadowState: ShadowState = ShadowItem(shadowProperty, getStateVariable, coroutineScope)

    override val innerShadowState: ShadowState = ShadowItem(innerShadow, getStateVariable, coroutineScope)

    /**
     * The cast throws if innerShadowState is not a ShadowDataInterface. A null property sends null
     * to every update, because each value is reached through ?.
     */
    override fun updateInnerShadow(property: ZPShadowProperty?) {
        val shadowData = innerShadowState as ShadowDataInterface
        shadowData.updateColor(property?.getColor())
        shadowData.updateRadius(property?.getRadius())
        shadowData.updateOffsetX(property?.getShadowOffset()?.getX())
        shadowData.updateOffsetY(property?.getShadowOffset()?.getY())
        shadowData.updateOpacity(property?.getOpacity())
    }

    /**
     * This mirrors updateInnerShadow but targets the outer shadowState.
     */
    override fun updateShadow(property: ZPShadowProperty?) {
        val shadowData = shadowState as ShadowDataInterface
        shadowData.updateColor(property?.getColor())
        shadowData.updateRadius(property?.getRadius())
        shadowData.updateOffsetX(property?.getShadowOffset()?.getX())
        shadowData.updateOffsetY(property?.getShadowOffset()?.getY())
        shadowData.updateOpacity(property?.getOpacity())
    }

}
