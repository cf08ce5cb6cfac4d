/*
 * Mirrors six accessibility settings of a ZPAccessibilityProperty as observable values: content
 * description, value description, action hint, element flag, hidden flag and heading flag. Each
 * setting has a MutableStateFlow of its input param and a StateValue built from that flow. The
 * flow is seeded from the property or a Static default. The StateValue also takes the actions
 * lookup and the shared coroutine scope. Later calls to update pass each new param and its flow to
 * launchParamUpdate. The overridden getters expose the StateValue objects to AccessibilityState
 * callers.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAccessibilityProperty
import kotlinx.coroutines.flow.MutableStateFlow

class AccessibilityStates(
    property: ZPAccessibilityProperty,
    actions: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : AccessibilityState(property, actions, coroutineScope) {
    /**
     * Sends all six fields to launchParamUpdate with their matching flow, with no per-field null
     * check here, and ties the work to the coroutine scope given at construction.
     */
    override fun update(property: ZPAccessibilityProperty) {

        if (property == null) return
        ComposeBridgeUtils.launchParamUpdate(contentDescriptionState, property.contentDescription, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(valueDescriptionState, property.valueDescription, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(actionHintState, property.actionHint, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(accessibilityElementState, property.isAccessibilityElement, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(accessibilityElementsHiddenState, property.accessibilityElementsHidden, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(headingState, property.isHeading, coroutineScope)
    }
    /**
     * These flows must stay declared above the StateValue fields, because Kotlin runs initializers
     * in order and moving them below would hand createParamStateFlow an unset flow. A missing text
     * field falls back to an empty string and a missing flag to false.
     */
    private val contentDescriptionState = MutableStateFlow(property.contentDescription ?: inputParam( ZPScope.Static, "" ))
    private val valueDescriptionState = MutableStateFlow(property.valueDescription ?: inputParam( ZPScope.Static, "" ))
    private val actionHintState = MutableStateFlow(property.actionHint ?: inputParam( ZPScope.Static, "" ))
    private val accessibilityElementState = MutableStateFlow(property.isAccessibilityElement ?: inputParam( ZPScope.Static, false ))
    private val accessibilityElementsHiddenState = MutableStateFlow(property.accessibilityElementsHidden ?: inputParam( ZPScope.Static, false))
    private val headingState = MutableStateFlow(property.isHeading ?: inputParam( ZPScope.Static, false ))

    /**
     * The second argument is the raw value_ from the constructor's property, or null when that
     * field was missing; update never passes a new one.
     */
    private val contentDescriptionValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(contentDescriptionState, actions, coroutineScope),
        property.contentDescription?.value_,
        null
    )
    private val valueDescriptionValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(valueDescriptionState, actions, coroutineScope),
        property.valueDescription?.value_,
        null
    )
    private val actionHintValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(actionHintState, actions, coroutineScope),
        property.actionHint?.value_,
        null
    )
    private val accessibilityElementValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(accessibilityElementState, actions, coroutineScope),
        property.isAccessibilityElement?.value_,
        null
    )
    private val accessibilityElementsHiddenValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(accessibilityElementsHiddenState, actions, coroutineScope),
        property.accessibilityElementsHidden?.value_,
        null
    )
    private val headingValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(headingState, actions, coroutineScope),
        property.isHeading?.value_,
        null
    )
    override val contentDescription: ParamValue get() = contentDescriptionValue

    override val valueDescription: ParamValue get() = valueDescriptionValue

    override val accessibilityElement: ParamValue get() = accessibilityElementValue

    override val actionHint: ParamValue get() = actionHintValue

    override val heading: ParamValue get() = headingValue

    /**
     * elementsHidden reads the accessibilityElementsHidden flow, not a field of the same name.
     */
    override val elementsHidden: ParamValue get() = accessibilityElementsHiddenValue
}
