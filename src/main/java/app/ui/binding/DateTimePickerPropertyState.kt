/*
 * Turns a date-time picker's property into flows of input params, each wrapped as a StateValue
 * that resolves through multiAction on the given scope. applyDateTimePickerProperty launches later
 * values into the same flows on the stored scope, so the exposed values remain the same objects
 * across updates. The time zone's flow is not kept, so it stays as set at construction.
 */
package app.ui.binding

import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePickerProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Date

/**
 * A date-time picker's property as flows that
 * [applyDateTimePickerProperty] pushes later values into.
 */
class DateTimePickerPropertyState(
    property: ZPDateTimePickerProperty?,
    multiAction: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : DateTimePickerState {
    private val stateScope: CoroutineScope = coroutineScope
    private val prop = property

    /**
     * With no property or no colour, the flow starts from a resource-scope theme colour param with
     * both fields null.
     */
    private val colorState = MutableStateFlow(prop?.color ?: inputParam(ZPScope.Resource, ZPThemeColor(null, null)))
    override val color: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(colorState, multiAction, coroutineScope), prop?.color?.value_, null)

    /**
     * With no minimum set, the minimum is a static 0L.
     */
    private val minimumDateState = MutableStateFlow(prop?.minimumDate ?: inputParam(ZPScope.Static, 0L))
    override val minimumDate: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(minimumDateState, multiAction, coroutineScope), prop?.minimumDate?.value_, null)

    /**
     * With no maximum set, the maximum is the current time in milliseconds, taken once when this
     * object is built.
     */
    private val maximumDateState = MutableStateFlow(prop?.maximumDate ?: inputParam(ZPScope.Static, Date().time))
    override val maximumDate: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(maximumDateState, multiAction, coroutineScope), prop?.maximumDate?.value_, null)

    /**
     * Stored as a static boolean param, false when there is no property; its StateValue gets no
     * initial raw value.
     */
    private val compactViewState = MutableStateFlow(inputParam(ZPScope.Static, prop?.isCompactView ?: false))
    override val compactView: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(compactViewState, multiAction, coroutineScope), null, null)

    override val timeZone: ParamValue = StateValue(
        ComposeBridgeUtils.createParamStateFlow(MutableStateFlow(prop?.timeZone ?: inputParam(ZPScope.Static, null)), multiAction, coroutineScope),
        null, null
    )

    fun applyDateTimePickerProperty(property: ZPDateTimePickerProperty?) {
        val prop = property
        // A null property leaves every flow as it was.
        if (prop == null) return
        val scope = stateScope
        ComposeBridgeUtils.launchParamUpdate(colorState, prop.color, scope)
        ComposeBridgeUtils.launchParamUpdate(minimumDateState, prop.minimumDate, scope)
        ComposeBridgeUtils.launchParamUpdate(maximumDateState, prop.maximumDate, scope)
        // The flag is read before the launch, so the coroutine pushes the value this call saw.
        val compactView = prop.isCompactView
        // The compact-view flag is a plain boolean, so it is pushed into its flow directly
        scope.launch {
            (compactViewState as MutableStateFlow<ZPInputParam>).emit(inputParam(ZPScope.Static, compactView))
        }
    }
}
