/*
 * Holds a linear gradient's color stops and start/end offsets as flows so they can change after
 * construction. Each offset lives in a MutableStateFlow, seeded from the gradient or a fallback,
 * that ComposeBridgeUtils wraps into a StateValue; the matching on…Changed method replaces it.
 * onStatesChanged rewrites the shared stop list under a mutex, then reports the change through
 * spec and stopCount.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import androidx.compose.ui.geometry.Offset
import app.keys.ComposeBridgeUtils
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPLinearGradient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GradientItem(
    gradient: ZPLinearGradient,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : GradientBrush(gradient, getStateVariable, coroutineScope) {
    private val colorStopList = ArrayList(gradient.colorStops.map { (offset, stopColor) ->
        offset.toFloat() to getStateVariable.invoke(ColorVariable(stopColor , TypedValue()))
    })
    /**
     * This refers to the same ArrayList as colorStopList, not a snapshot, so colorStops readers
     * see the clear and addAll done in onStatesChanged.
     */
    private val colorStopsCopy: List<Pair<Float, ParamValue>> = colorStopList
    override val colorStops: List<Pair<Float, ParamValue>>
        get() = colorStopsCopy

    /**
     * A missing start offset falls back to a Static param holding Offset.Unspecified.x, which is
     * NaN. The other three offsets follow the same rule.
     */
    private val startXItem = MutableStateFlow(
        gradient.startOffset?.x
            ?: inputParam(ZPScope.Static, Offset.Unspecified.x)
    )

    // Start X - Start Y
    private val startYItem = MutableStateFlow(
        gradient.startOffset?.y
            ?: inputParam(ZPScope.Static, Offset.Unspecified.y)
    )

    // End X - End Y
    private val endXItem = MutableStateFlow(
        gradient.endOffset?.x
            ?: inputParam(ZPScope.Static, Offset.Unspecified.x)
    )
    private val endYItem = MutableStateFlow(
        gradient.endOffset?.y
            ?: inputParam(ZPScope.Static, Offset.Unspecified.y)
    )

    private val stopCountItem = MutableStateFlow(TypedValue(intValue = gradient.colorStops.size))

    override val stopCount = StateValue(stopCountItem, null, null)

    /**
     * Serializes onStatesChanged runs so that one call's clear, signal and refill never interleave
     * with another's.
     */
    private val stopsMutex = Mutex()


    // Clears the stops and publishes a zero count, signals the change, then publishes the new stops if any
    override fun onStatesChanged(map: Map<Int, ZPInputParam>?) {
        coroutineScope.launch { stopsMutex.withLock {
            // The new pairs are built before the list is cleared. A null map leaves the list empty
            // and the count at 0. Going from 3 stops to a 2-entry map, stopCount emits 0 and then
            // 2.
            val newVal = map?.map { (offset, stopColor) ->
                offset.toFloat() to getStateVariable.invoke(ColorVariable(stopColor , TypedValue()))
            }
            colorStopList.clear()
            stopCountItem.emit(
                TypedValue(intValue = 0)
            )
            // stopsFlow has no replay or buffer. This emit waits, while still holding the lock,
            // until current collectors take the value, and the signal is dropped when no one
            // collects.
            stopsFlow.emit(true)
            newVal?.let {
                colorStopList.addAll(it)
                stopCountItem.emit(
                    TypedValue(intValue = newVal.size)
                )
            }
        } }
    }

    private val stopsFlow = MutableSharedFlow<Boolean>()
    override val spec get() = stopsFlow

    /**
     * These are declared after their source flows so each flow is already initialized. The second
     * argument is the gradient's raw value, or null when the offset is absent.
     */
    override val endX = StateValue(
        ComposeBridgeUtils.createParamStateFlow(endXItem, getStateVariable, coroutineScope),
        gradient.endOffset?.x?.value_,
        null
    )

    override val endY = StateValue(
        ComposeBridgeUtils.createParamStateFlow(endYItem, getStateVariable, coroutineScope),
        gradient.endOffset?.y?.value_,
        null
    )

    override val startX = StateValue(
        ComposeBridgeUtils.createParamStateFlow(startXItem, getStateVariable, coroutineScope),
        gradient.startOffset?.x?.value_,
        null
    )

    override val startY = StateValue(
        ComposeBridgeUtils.createParamStateFlow(startYItem, getStateVariable, coroutineScope),
        gradient.startOffset?.y?.value_,
        null
    )

    /**
     * The new param is pushed in a launched coroutine, so startX changes after this call returns.
     * The other three setters work the same way.
     */
    override fun onStartXChanged(param: ZPInputParam) {
        ComposeBridgeUtils.launchParamUpdate(startXItem, param, coroutineScope)
    }

    override fun onStartYChanged(param: ZPInputParam) {
        ComposeBridgeUtils.launchParamUpdate(startYItem, param, coroutineScope)
    }

    override fun onEndXChanged(param: ZPInputParam) {
        ComposeBridgeUtils.launchParamUpdate(endXItem, param, coroutineScope)
    }

    override fun onEndYChanged(param: ZPInputParam) {
        ComposeBridgeUtils.launchParamUpdate(endYItem, param, coroutineScope)
    }
}
