/*
 * Holds an action's key, method id and arguments and turns them into a ZPActionHandler once an
 * event type is known. The enabled value is resolved once, at construction, through the supplied
 * state-variable function. getKey reads the key from the ZPAction itself rather than from the
 * separate actionKey argument. Equality, hashing and toString cover all six constructor values.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import ui.events.ZPActionHandler
import ui.events.ActionType
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlinx.coroutines.CoroutineScope

class ActionState(
    private val action: ZPAction?,
    private val actionKey: String?,
    private val methodId: String?,
    private val arguments: List<Any?>,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : ArgumentSink {
    override fun getKey(): String? = action?.actionKey
    /**
     * Built by passing action?.isEnabled to getStateVariable, with a boolean true TypedValue as
     * the fallback. When action is null, the value resolves from that fallback alone.
     */
    private val enabled: ParamValue =
        getStateVariable(ValueVariable(action?.isEnabled, TypedValue(boolValue = true)))

    override fun isEnabled(): ParamValue = enabled

    /**
     * Input params are ignored here, so this state never changes after construction.
     */
    override fun setInputParam(param: ZPInputParam?) = Unit

    /**
     * All six constructor values must match, including the state-variable function and the scope,
     * each compared with its own equals.
     */
    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other !is ActionState) return false

        if (action != other.action) return false
        if (actionKey != other.actionKey) return false
        if (methodId != other.methodId) return false
        if (arguments != other.arguments) return false
        if (getStateVariable != other.getStateVariable) return false
        if (coroutineScope != other.coroutineScope) return false

        return true
    }

    /**
     * Combines the same six values as equals with the usual multiplier of 31, so equal states hash
     * alike. Null key and method id count as 0.
     */
    override fun hashCode() : Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (actionKey?.hashCode() ?: 0)
        result = 31 * result + (methodId?.hashCode() ?: 0)
        result = 31 * result + arguments.hashCode()
        result = 31 * result + getStateVariable.hashCode()
        result = 31 * result + coroutineScope.hashCode()
        return result
    }

    override fun toString() : String {
        return "ActionState(action=$action, actionKey=$actionKey, methodId=$methodId, " +
                "arguments=$arguments, getStateVariable=$getStateVariable, coroutineScope=$coroutineScope)"
    }

    /**
     * Builds a complete [ZPActionHandler] from the given [ActionType]
     * by merging with already provided action or method id and args
     */
    override fun createActionHandler(actionType: ActionType): ZPActionHandler {
        // A null actionKey or methodId becomes an empty string. The ZPAction and the enabled state
        // play no part in the handler.
        return ZPActionHandler(
            key = actionKey.orEmpty(),
            type = actionType,
            methodId = methodId.orEmpty(),
            arguments = arguments
        )
    }
}
