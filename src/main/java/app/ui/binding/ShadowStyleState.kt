/*
 * Holds outer and inner shadow states as ShadowPropertyState instances built from the shadow and
 * innerShadow parts of one ShadowStyle. Both parts are null when the style is null. Each update is
 * pushed to the matching state field by field.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import com.zoho.desk.platform.proto.ui.item.ShadowStyle
import com.zoho.desk.platform.proto.ui.item.ZPShadowProperty

class ShadowStyleState(
    style: ShadowStyle?,
    getStateVariable: (CardItem) -> ParamValue, private val coroutineScope: CoroutineScope
) : ShadowStyleModel {

    override val shadowState: ShadowState = ShadowPropertyState(style?.shadow, getStateVariable, coroutineScope)

    override val innerShadowState: ShadowState = ShadowPropertyState(style?.innerShadow, getStateVariable, coroutineScope)

    /**
     * A null property passes null to every updater, and a missing shadowOffset passes null for
     * both offsets.
     */
    override fun updateInnerShadow(property: ZPShadowProperty?) {
        val shadowData = innerShadowState
        shadowData.updateColor(property?.color)
        shadowData.updateRadius(property?.radius)
        shadowData.updateOffsetX(property?.shadowOffset?.x)
        shadowData.updateOffsetY(property?.shadowOffset?.y)
        shadowData.updateOpacity(property?.opacity)
    }

    override fun updateShadow(property: ZPShadowProperty?) {
        val shadowData = shadowState
        shadowData.updateColor(property?.color)
        shadowData.updateRadius(property?.radius)
        shadowData.updateOffsetX(property?.shadowOffset?.x)
        shadowData.updateOffsetY(property?.shadowOffset?.y)
        shadowData.updateOpacity(property?.opacity)
    }


}
