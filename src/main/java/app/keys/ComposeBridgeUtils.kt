package app.keys

import app.ui.binding.inputParam
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The bridge between a component's input-param states and the values the composables read: a
 * component keeps each bound property as a state holding its [ZPInputParam]; the value is that
 * param resolved through the screen's state-variable lookup, followed as the param is replaced.
 */
object ComposeBridgeUtils {

    /** A state holding [value] as a param of [scope]. */
    fun createScopedParam(value: Any?, scope: ZPScope): MutableStateFlow<ZPInputParam> =
        MutableStateFlow(inputParam(scope, value))

    /**
     * The value of the param that [state] holds: the param is looked up with [getStateVariable]
     * each time the state takes a new one, and the flow follows the looked-up value.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun createParamStateFlow(
        state: StateFlow<ZPInputParam?>,
        getStateVariable: (ValueVariable) -> Any?,
        scope: CoroutineScope
    ): StateFlow<TypedValue?> {
        val first = state.value
        val current = bind(getStateVariable(ValueVariable(first)) as ParamValue, scope)
        return state.flatMapLatest { param ->
            if (param === first) current else bind(getStateVariable(ValueVariable(param)) as ParamValue, scope)
        }.stateIn(scope, SharingStarted.Eagerly, current.value)
    }

    /** A looked-up value as a flow: a state value follows its source, a static one stays as it is. */
    fun bind(value: ParamValue, scope: CoroutineScope): StateFlow<TypedValue?> = when (value) {
        is StateValue -> value.toFlow(scope)
        is StaticValue -> MutableStateFlow(value.resolvedValue)
    }

    /** Puts [param] into [state] on [scope]; a null param leaves the state as it is. */
    fun launchParamUpdate(state: MutableStateFlow<in ZPInputParam>, param: ZPInputParam?, scope: CoroutineScope) {
        if (param == null) return
        scope.launch { state.emit(param) }
    }
}
