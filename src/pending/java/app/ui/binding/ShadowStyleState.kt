package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import com.zoho.desk.platform.proto.ui.item.ShadowStyle
import com.zoho.desk.platform.proto.ui.item.ZPShadowProperty

/**
 * Both shadow states come from the same ShadowStyle. A null style gives each one a null property.
 */
class ShadowStyleState(
    style: ShadowStyle?,
    getStateVariable: (CardItem) -> ParamValue, private val coroutineScope: G_2
) : PropertyHolder(style, getStateVariable, coroutineScope) {

    override val shadowState: ShadowState = ShadowPropertyState(style?.getShadow(), getStateVariable, coroutineScope)

    override val innerShadowState: ShadowState = ShadowPropertyState(style?.getInnerShadow(), getStateVariable, coroutineScope)

    /**
     * The cast throws if innerShadowState is not a ShadowDataInterface. A null property sends null
     * to every update through the ?. chain.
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
