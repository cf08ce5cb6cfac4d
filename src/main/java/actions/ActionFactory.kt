package actions

import app.ui.binding.ActionLiveState
import app.ui.binding.ActionState
import app.ui.binding.ArgumentSink
import app.ui.binding.CommonActionState
import app.ui.binding.DebounceActionLiveState
import app.ui.binding.DebounceActionState
import app.ui.binding.MediaPlayerAction
import app.ui.binding.PickerAction
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
import com.zoho.desk.platform.proto.ui.item.ZPDebounceAction
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayerAction
import com.zoho.desk.platform.proto.ui.item.ZPPickerViewAction
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the action holders a component keeps for its item's actions. A holder is built with the
 * action's own key, method and arguments; a live holder follows later changes of the action's
 * enabled param, the other resolves it once.
 */
object ActionFactory {

    @JvmStatic
    fun createAction(
        action: ZPAction,
        getStateVariable: (CardItem) -> ParamValue,
        scope: CoroutineScope
    ): ArgumentSink = ActionState(action, action.actionKey, action.methodId, action.arguments, getStateVariable, scope)

    @JvmStatic
    fun createLiveAction(
        action: ZPAction,
        getStateVariable: (CardItem) -> ParamValue,
        scope: CoroutineScope
    ): ArgumentSink = ActionLiveState(action, action.actionKey, action.methodId, action.arguments, getStateVariable, scope)

    /** Tap, double tap and long press; a gesture the action lacks gets no holder. */
    @JvmStatic
    fun createCommonAction(
        action: ZPCommonAction?,
        getStateVariable: (CardItem) -> ParamValue,
        scope: CoroutineScope
    ): CommonActionState = CommonActionState(
        action?.onTap?.let { createAction(it, getStateVariable, scope) },
        action?.onDoubleTap?.let { createAction(it, getStateVariable, scope) },
        action?.onLongPress?.let { createAction(it, getStateVariable, scope) }
    )

    @JvmStatic
    fun createLiveCommonAction(
        action: ZPCommonAction?,
        getStateVariable: (CardItem) -> ParamValue,
        scope: CoroutineScope
    ): CommonActionState = CommonActionState(
        action?.onTap?.let { createLiveAction(it, getStateVariable, scope) },
        action?.onDoubleTap?.let { createLiveAction(it, getStateVariable, scope) },
        action?.onLongPress?.let { createLiveAction(it, getStateVariable, scope) }
    )

    /** A debounced action (a value that keeps changing, as a slider's); null fields stay null. */
    @JvmStatic
    fun createDebounceAction(
        action: ZPDebounceAction?,
        getStateVariable: (CardItem) -> ParamValue,
        scope: CoroutineScope
    ): ArgumentSink = DebounceActionState(action, action?.actionKey, action?.methodId, action?.arguments ?: emptyList(),
        action?.debounceTime, getStateVariable, scope)

    @JvmStatic
    fun createLiveDebounceAction(
        action: ZPDebounceAction?,
        getStateVariable: (CardItem) -> ParamValue,
        scope: CoroutineScope
    ): ArgumentSink = DebounceActionLiveState(action, action?.actionKey, action?.methodId, action?.arguments ?: emptyList(),
        action?.debounceTime, getStateVariable, scope)

    /** A picker's value-change action; no holder when the picker has none. */
    @JvmStatic
    fun createPickerAction(
        action: ZPPickerViewAction?,
        getStateVariable: (CardItem) -> ParamValue,
        scope: CoroutineScope
    ): PickerAction = PickerAction(action?.onValueChange?.let { createAction(it, getStateVariable, scope) })

    @JvmStatic
    fun createLivePickerAction(
        action: ZPPickerViewAction?,
        getStateVariable: (CardItem) -> ParamValue,
        scope: CoroutineScope
    ): PickerAction = PickerAction(action?.onValueChange?.let { createLiveAction(it, getStateVariable, scope) })

    /** A media player's event actions; an event the action lacks gets no holder. */
    @JvmStatic
    fun createMediaActions(
        action: ZPMediaPlayerAction,
        getStateVariable: (CardItem) -> ParamValue,
        scope: CoroutineScope
    ): MediaPlayerAction = MediaPlayerAction(
        action.onMediaLoaded?.let { createAction(it, getStateVariable, scope) },
        action.onPlayback?.let { createAction(it, getStateVariable, scope) },
        action.onMediaEnded?.let { createAction(it, getStateVariable, scope) },
        action.onFailed?.let { createAction(it, getStateVariable, scope) },
        action.onBuffer?.let { createAction(it, getStateVariable, scope) },
        action.onBufferEnded?.let { createAction(it, getStateVariable, scope) }
    )
}
