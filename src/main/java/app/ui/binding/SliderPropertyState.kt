/*
 * Resolves a slider's colours and step count once through the getStateVariable lookup and holds no
 * flows to update later. Colours go through ColorVariable, the step count through ValueVariable
 * with a default.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPSliderProperty
import kotlinx.coroutines.CoroutineScope

/**
 * A slider's colours and step count, resolved once.
 */
class SliderPropertyState(
    property: ZPSliderProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ListScrollSource {
    val scope: CoroutineScope = coroutineScope
    /**
     * A null colour is passed into ColorVariable as is, and what it resolves to is left to the
     * lookup.
     */
    override val color: ParamValue = getStateVariable(ColorVariable(property?.color))
    override val trackColor: ParamValue = getStateVariable(ColorVariable(property?.trackColor))
    override val thumbColor: ParamValue = getStateVariable(ColorVariable(property?.thumbColor))

    init {
        getStateVariable(ValueVariable(property?.thumbRadius, TypedValue(null, null, null, 0.0f)))
    }

    /**
     * A missing stepCounter or stepCount resolves with the default TypedValue(null, 0).
     */
    override val stepCount: ParamValue =
        getStateVariable(ValueVariable(property?.stepCounter?.stepCount, TypedValue(null, 0)))
}
