/*
 * Holds an item's size as two bindable params, a size type and a size value, each kept in a state
 * flow that ComposeBridgeUtils turns into a StateValue for the SizeState base. Later params arrive
 * through setTypeParam and setValueParam, which route updates through the shared coroutine scope.
 * setType and the two Compose MutableState fields keep a separate, directly set copy for the UI.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.keys.ComposeBridgeUtils
import kotlinx.coroutines.launch
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SizeProperty(size: ZPSize?, private val getStateVariable: (CardItem) -> ParamValue, private val coroutineScope: CoroutineScope) : SizeState(size, getStateVariable, coroutineScope) {

    /**
     * A null size or a null type falls back to wrapContent as a static param.
     */
    private val sizeTypeState = ComposeBridgeUtils.createScopedParam((size?.type ?: ZPSize.ZPItemSizeType.wrapContent).value, ZPScope.Static)

    /**
     * A missing size value becomes a static param that holds null.
     */
    private val sizeValueState = MutableStateFlow(size?.value_ ?: inputParam(ZPScope.Static, null))
    override val typeBinding = StateValue(ComposeBridgeUtils.createParamStateFlow(sizeTypeState, getStateVariable, coroutineScope), null, null)
    /**
     * Only the value binding gets an initial raw value from the size; the type binding above
     * starts with null.
     */
    override val valueBinding = StateValue(ComposeBridgeUtils.createParamStateFlow(sizeValueState, getStateVariable, coroutineScope), size?.value_?.value_, null)

    /**
     * Starts false and is exposed as typeState.
     */
    private val typeFlow = mutableStateOf(false)
    /**
     * Stays null until setType is called.
     */
    private val valueFlow = mutableStateOf<ZPSize.ZPItemSizeType?>(null)

    override val valueState: MutableState<ZPSize.ZPItemSizeType?>
        get() = valueFlow


    override val typeState: MutableState<Boolean>
        get() = typeFlow


    /**
     * Writes the size type into the state exposed as valueState, not typeState.
     */
    override fun setType(type: ZPSize.ZPItemSizeType) {
        valueFlow.value = type
    }

    fun setValueParam(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(sizeValueState, param, coroutineScope)
    }

    fun setTypeParam(param: ZPInputParam?) {
        ComposeBridgeUtils.launchParamUpdate(sizeTypeState, param, coroutineScope)
    }

}
