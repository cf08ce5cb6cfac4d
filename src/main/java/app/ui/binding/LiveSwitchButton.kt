/*
 * Builds a switch button's live state from a ZPCheckboxView and keeps it current as later views
 * arrive. init seeds one flow for each colour and one for the enabled flag from the switch's
 * property. A missing colour falls back to a Resource-scope empty theme colour, and a missing
 * enabled flag to a Static-scope true. Each flow is wrapped in a StateValue, and the getters hand
 * these out unchanged. update writes later params into the same flows on the base class's scope,
 * then passes the new switch's action to the action object taken from the base at construction.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.keys.ComposeBridgeUtils
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each color and the enabled flag keeps its own MutableStateFlow, so update() can write new params
 * into the same flows that the exposed StateValues read. The checked flag instead uses
 * checkedState from the base item.
 */
class LiveSwitchButton(
    zpCheckboxView: ZPCheckboxView,
    actionCallbacksStacks: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : AbstractLiveCheckBox(zpCheckboxView, actionCallbacksStacks, coroutineScope), SwitchButtonState {

    /**
     * Each MutableStateFlow here is the writable side of the StateValue declared after it; within
     * this class, only init creates them and only update writes to them.
     */
    private val checkedTrackState: MutableStateFlow<ZPInputParam>
    private val checkedTrackColor: StateValue
    private val checkedThumbState: MutableStateFlow<ZPInputParam>
    private val checkedThumbColor: StateValue
    private val checkedBorderState: MutableStateFlow<ZPInputParam>
    private val checkedBorderColor: StateValue
    private val unCheckedTrackState: MutableStateFlow<ZPInputParam>
    private val unCheckedTrackColor: StateValue
    private val unCheckedThumbState: MutableStateFlow<ZPInputParam>
    private val unCheckedThumbColor: StateValue
    private val unCheckedBorderState: MutableStateFlow<ZPInputParam>
    private val unCheckedBorderColor: StateValue
    private val isCheckedState: StateValue
    private val isEnabledState: MutableStateFlow<ZPInputParam>
    private val isEnabledValue: StateValue
    /**
     * The base class's action, captured once in init; update dispatches each later switch's action
     * to this same object.
     */
    private val actionObj: CheckBoxActionNew

    init {
        val checkButton = zpCheckboxView.switchButton

        // A switch with no property, or a property without this colour, starts from
        // inputParam(Resource, ZPThemeColor()); typedValueOf's ZPThemeColor case turns that into
        // TypedValue(colorValue = ZPThemeColor()).
        val initialCheckedTrack = checkButton?.property_?.checkedTrackColor
            ?: inputParam(ZPScope.Resource, ZPThemeColor())
        val trackState = MutableStateFlow(initialCheckedTrack)
        this.checkedTrackState = trackState
        // The second argument is the property's own value_, which is null when the seed came from
        // the fallback, not the fallback's colour.
        this.checkedTrackColor = StateValue(
            ComposeBridgeUtils.createParamStateFlow(trackState, actionCallbacksStacks, coroutineScope),
            checkButton?.property_?.checkedTrackColor?.value_,
            null
        )

        // Same seeding and wrapping as the checked track colour, for the checked thumb colour.
        val initialCheckedThumb = checkButton?.property_?.checkedThumbColor
            ?: inputParam(ZPScope.Resource, ZPThemeColor())
        val thumbState = MutableStateFlow(initialCheckedThumb)
        this.checkedThumbState = thumbState
        this.checkedThumbColor = StateValue(
            ComposeBridgeUtils.createParamStateFlow(thumbState, actionCallbacksStacks, coroutineScope),
            checkButton?.property_?.checkedThumbColor?.value_,
            null
        )

        // Same again for the checked border colour.
        val initialCheckedBorder = checkButton?.property_?.checkedBorderColor
            ?: inputParam(ZPScope.Resource, ZPThemeColor())
        val borderState = MutableStateFlow(initialCheckedBorder)
        this.checkedBorderState = borderState
        this.checkedBorderColor = StateValue(
            ComposeBridgeUtils.createParamStateFlow(borderState, actionCallbacksStacks, coroutineScope),
            checkButton?.property_?.checkedBorderColor?.value_,
            null
        )

        // The three unchecked colours follow the same pattern, each with its own flow and
        // fallback.
        val initialUncheckedTrack = checkButton?.property_?.unCheckedTrackColor
            ?: inputParam(ZPScope.Resource, ZPThemeColor())
        val uncheckedTrackState = MutableStateFlow(initialUncheckedTrack)
        this.unCheckedTrackState = uncheckedTrackState
        this.unCheckedTrackColor = StateValue(
            ComposeBridgeUtils.createParamStateFlow(uncheckedTrackState, actionCallbacksStacks, coroutineScope),
            checkButton?.property_?.unCheckedTrackColor?.value_,
            null
        )

        val initialUncheckedThumb = checkButton?.property_?.unCheckedThumbColor
            ?: inputParam(ZPScope.Resource, ZPThemeColor())
        val uncheckedThumbState = MutableStateFlow(initialUncheckedThumb)
        this.unCheckedThumbState = uncheckedThumbState
        this.unCheckedThumbColor = StateValue(
            ComposeBridgeUtils.createParamStateFlow(uncheckedThumbState, actionCallbacksStacks, coroutineScope),
            checkButton?.property_?.unCheckedThumbColor?.value_,
            null
        )

        val initialUncheckedBorder = checkButton?.property_?.unCheckedBorderColor
            ?: inputParam(ZPScope.Resource, ZPThemeColor())
        val uncheckedBorderState = MutableStateFlow(initialUncheckedBorder)
        this.unCheckedBorderState = uncheckedBorderState
        this.unCheckedBorderColor = StateValue(
            ComposeBridgeUtils.createParamStateFlow(uncheckedBorderState, actionCallbacksStacks, coroutineScope),
            checkButton?.property_?.unCheckedBorderColor?.value_,
            null
        )

        // The checked state reuses the flow held by the base item
        this.isCheckedState = StateValue(
            ComposeBridgeUtils.createParamStateFlow(checkedState, actionCallbacksStacks, coroutineScope),
            checkButton?.isChecked?.value_,
            null
        )

        // The enabled flag falls back to inputParam(Static, true), which typedValueOf's Boolean
        // case makes into TypedValue(boolValue = true), so the flow starts out holding true.
        val initialEnabled = checkButton?.property_?.isEnabled
            ?: inputParam(ZPScope.Static, true)
        val enabledState = MutableStateFlow(initialEnabled)
        this.isEnabledState = enabledState
        this.isEnabledValue = StateValue(
            ComposeBridgeUtils.createParamStateFlow(enabledState, actionCallbacksStacks, coroutineScope),
            checkButton?.property_?.isEnabled?.value_,
            null
        )

        // action comes from AbstractLiveCheckBox; its constructor has already run by the time this
        // init block reads it.
        this.actionObj = action
    }

    /**
     * Every getter returns the object built in init on every call, so update never needs to
     * replace them.
     */
    override fun isChecked(): ParamValue {
        return isCheckedState
    }

    override fun isEnabled(): ParamValue {
        return isEnabledValue
    }

    override fun getCheckboxState(): CheckBoxActionNew {
        return actionObj
    }

    override fun getCheckedTrackColor(): ParamValue {
        return checkedTrackColor
    }

    override fun getCheckedThumbColor(): ParamValue {
        return checkedThumbColor
    }

    override fun getCheckedBorderColor(): ParamValue {
        return checkedBorderColor
    }

    override fun getUncheckedTrackColor(): ParamValue {
        return unCheckedTrackColor
    }

    override fun getUncheckedThumbColor(): ParamValue {
        return unCheckedThumbColor
    }

    override fun getUncheckedBorderColor(): ParamValue {
        return unCheckedBorderColor
    }

    override fun update(view: ZPCheckboxView) {
        // A view without a switch button, or a switch without a property, returns before any
        // write, so neither the checked value nor the action is updated then.
        val checkButton = view.switchButton ?: return
        val property = checkButton.property_ ?: return

        // Each call gets the flow, the later property's param (which may be null if that property
        // leaves it out) and the base class's scope.
        ComposeBridgeUtils.launchParamUpdate(checkedTrackState, property.checkedTrackColor, scope)
        ComposeBridgeUtils.launchParamUpdate(checkedThumbState, property.checkedThumbColor, scope)
        ComposeBridgeUtils.launchParamUpdate(checkedBorderState, property.checkedBorderColor, scope)
        ComposeBridgeUtils.launchParamUpdate(unCheckedTrackState, property.unCheckedTrackColor, scope)
        ComposeBridgeUtils.launchParamUpdate(unCheckedThumbState, property.unCheckedThumbColor, scope)
        ComposeBridgeUtils.launchParamUpdate(unCheckedBorderState, property.unCheckedBorderColor, scope)
        // The checked value is written into the base item's checkedState, the same flow that
        // isCheckedState reads.
        ComposeBridgeUtils.launchParamUpdate(checkedState, checkButton.isChecked, scope)
        // The enabled flag is written last among the params, after the checked value.
        ComposeBridgeUtils.launchParamUpdate(isEnabledState, property.isEnabled, scope)

        // This runs once every param write has been launched, and it hands over the later switch's
        // action, which may be null.
        actionObj.dispatchCheckChange(checkButton.action)
    }
}
