package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPSpacing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import state.StateFactory

/**
 * Each side keeps its own mutable parameter flow, so applySpacing can push later values into the
 * StateValue flows that are built from it.
 */
class SpacingProperties(
    protoSpacing: ZPSpacing?,
    val getStateVariable: (ValueVariable) -> ParamValue,
    val coroutineScope: CoroutineScope
) : SpacingModel(protoSpacing, getStateVariable) {

    /**
     * A side missing from the proto falls back to a value built from ZPScope.Static and 0. In that
     * case the StateValue's initial value stays null.
     */
    val startParamState = MutableStateFlow(protoSpacing?.start ?: inputParam(ZPScope.Static, 0))
    val _start = StateValue(StateFactory.createParamStateFlow(startParamState, getStateVariable, coroutineScope), protoSpacing?.start?.value_, null)

    val endParamState = MutableStateFlow(protoSpacing?.end ?: inputParam(ZPScope.Static, 0))
    val _end = StateValue(StateFactory.createParamStateFlow(endParamState, getStateVariable, coroutineScope), protoSpacing?.end?.value_, null)

    val topParamState = MutableStateFlow(protoSpacing?.top ?: inputParam(ZPScope.Static, 0))
    val _top = StateValue(StateFactory.createParamStateFlow(topParamState, getStateVariable, coroutineScope), protoSpacing?.top?.value_, null)

    val bottomParamState = MutableStateFlow(protoSpacing?.bottom ?: inputParam(ZPScope.Static, 0))
    val _bottom = StateValue(StateFactory.createParamStateFlow(bottomParamState, getStateVariable, coroutineScope), protoSpacing?.bottom?.value_, null)

    override val start: ParamValue get() = _start
    override val end: ParamValue get() = _end
    override val top: ParamValue get() = _top
    override val bottom: ParamValue get() = _bottom

    fun applySpacing(protoSpacing: ZPSpacing?) {
        // A null proto leaves all four sides unchanged. Otherwise every side goes to
        // launchParamUpdate, including sides the new proto leaves null.
        if (protoSpacing == null) return
        StateFactory.launchParamUpdate(startParamState, protoSpacing.start, coroutineScope)
        StateFactory.launchParamUpdate(endParamState, protoSpacing.end, coroutineScope)
        StateFactory.launchParamUpdate(topParamState, protoSpacing.top, coroutineScope)
        StateFactory.launchParamUpdate(bottomParamState, protoSpacing.bottom, coroutineScope)
    }
}
