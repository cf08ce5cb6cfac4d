/*
 * Holds an outer and an inner shadow as two separate ShadowItem states built from the same
 * getStateVariable and coroutineScope. Each update is forwarded to the matching state field by
 * field: color, radius, both offsets, then opacity.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.ui.item.ZPShadowProperty

class DualShadowState(
    shadowProperty: ZPShadowProperty?,
    innerShadow: ZPShadowProperty?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : ShadowStyleModel {
    override val shadowState: ShadowState = ShadowItem(shadowProperty, getStateVariable, coroutineScope)

    override val innerShadowState: ShadowState = ShadowItem(innerShadow, getStateVariable, coroutineScope)

    /**
     * A null property sends null to all five updaters. A missing shadowOffset sends null for both
     * x and y.
     */
    override fun updateInnerShadow(property: ZPShadowProperty?) {
        val shadowData = innerShadowState
        shadowData.updateColor(property?.color)
        shadowData.updateRadius(property?.radius)
        shadowData.updateOffsetX(property?.shadowOffset?.x)
        shadowData.updateOffsetY(property?.shadowOffset?.y)
        shadowData.updateOpacity(property?.opacity)
    }

    /**
     * Same sequence as updateInnerShadow, applied to the outer shadow state instead.
     */
    override fun updateShadow(property: ZPShadowProperty?) {
        val shadowData = shadowState
        shadowData.updateColor(property?.color)
        shadowData.updateRadius(property?.radius)
        shadowData.updateOffsetX(property?.shadowOffset?.x)
        shadowData.updateOffsetY(property?.shadowOffset?.y)
        shadowData.updateOpacity(property?.opacity)
    }

}
