package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAccessibilityProperty
import P8.g0_2

class AccessibilityStates(
    property: ZPAccessibilityProperty,
    actions: (CardItem) -> ParamValue,
    private val coroutineScope: G_2
) : AccessibilityState(property, actions, coroutineScope) {
    override fun update(property: ZPAccessibilityProperty?) {

        // A null property leaves every current state as it is; nothing is reset.
        if (property == null) return
        // All six states are refreshed from the same property, in the order they are declared
        // below.
        ComposeBridgeUtils.launchParamUpdate(contentDescriptionState, property.contentDescription, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(valueDescriptionState, property.valueDescription, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(actionHintState, property.actionHint, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(accessibilityElementState, property.isAccessibilityElement, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(accessibilityElementsHiddenState, property.accessibilityElementsHidden, coroutineScope)
        ComposeBridgeUtils.launchParamUpdate(headingState, property.isHeading, coroutineScope)
    }
    /**
     * These states must be declared before the StateValue fields below, because those read them
     * while the object is being built. A missing field falls back to a static default: empty text
     * for the descriptions and hint, and false for the flags. So no state starts from null.
     */
    private val contentDescriptionState = g0_2.c(property.contentDescription ?: inputParam( ZPScope.Static, "" ))
    private val valueDescriptionState = g0_2.c(property.valueDescription ?: inputParam( ZPScope.Static, "" ))
    private val actionHintState = g0_2.c(property.actionHint ?: inputParam( ZPScope.Static, "" ))
    private val accessibilityElementState = g0_2.c(property.isAccessibilityElement ?: inputParam( ZPScope.Static, false ))
    private val accessibilityElementsHiddenState = g0_2.c(property.accessibilityElementsHidden ?: inputParam( ZPScope.Static, false))
    private val headingState = g0_2.c(property.isHeading ?: inputParam( ZPScope.Static, false ))

    /**
     * className is taken once, from the constructor's property. Later updates change the state but
     * not this name. It is null when the field was absent.
     */
    private val contentDescriptionValue = StateValue(
        stateFlow = ComposeBridgeUtils.createParamStateFlow(contentDescriptionState, actions, coroutineScope),
        className = property.contentDescription?.value_
    )
    private val valueDescriptionValue = StateValue(
        stateFlow = ComposeBridgeUtils.createParamStateFlow(valueDescriptionState, actions, coroutineScope),
        className = property.valueDescription?.value_
    )
    private val actionHintValue = StateValue(
        stateFlow = ComposeBridgeUtils.createParamStateFlow(actionHintState, actions, coroutineScope),
        className = property.actionHint?.value_
    )
    private val accessibilityElementValue = StateValue(
        stateFlow = ComposeBridgeUtils.createParamStateFlow(accessibilityElementState, actions, coroutineScope),
        className = property.isAccessibilityElement?.value_
    )
    private val accessibilityElementsHiddenValue = StateValue(
        stateFlow = ComposeBridgeUtils.createParamStateFlow(accessibilityElementsHiddenState, actions, coroutineScope),
        className = property.accessibilityElementsHidden?.value_
    )
    private val headingValue = StateValue(
        stateFlow = ComposeBridgeUtils.createParamStateFlow(headingState, actions, coroutineScope),
        className = property.isHeading?.value_
    )
    /**
     * Each getter returns the same StateValue instance on every call.
     */
    override fun getContentDescription(): ParamValue {
        return contentDescriptionValue
    }

    override fun getValueDescription(): ParamValue {
        return valueDescriptionValue
    }

    override fun getAccessibilityElement(): ParamValue {
        return accessibilityElementValue
    }

    override fun getActionHint(): ParamValue {
        return actionHintValue
    }

    override fun getHeading(): ParamValue {
        return headingValue
    }

    override fun getElementsHidden(): ParamValue {
        return accessibilityElementsHiddenValue
    }
}
