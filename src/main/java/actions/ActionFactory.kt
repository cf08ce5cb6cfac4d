package actions

import app.ui.binding.ActionLiveState
import app.ui.binding.ActionState
import app.ui.binding.ArgumentSink
import app.ui.binding.CommonActionState
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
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
}
