/*
 * Turns a method id and parameter map into a METHOD_CALL dispatch on the owner, returning the
 * result cast to TypedValue.
 */
package app.action2

import app.chat.session.ChatSessionHandler
import app.screen2.MethodDispatchLambda
import app.trigger.TriggeredActionType
import com.zoho.desk.platform.proto.type.TypedValue

class MethodCallFunction(
    val owner: ChatSessionHandler,
    val kind: Int,
) : (String, HashMap<String, Any?>) -> TypedValue {
    /**
     * The casts throw ClassCastException when hashMapOf is not a MethodDispatchLambda or the
     * result is not a TypedValue.
     */
    override fun invoke(methodId: String, params: HashMap<String, Any?>): TypedValue {
        // Both kinds forward the call to the owner's method dispatcher.
        return when (kind) {
            0 -> (owner.hashMapOf as MethodDispatchLambda)
                .invoke(methodId, params, TriggeredActionType.METHOD_CALL) as TypedValue
            else -> (owner.hashMapOf as MethodDispatchLambda)
                .invoke(methodId, params, TriggeredActionType.METHOD_CALL) as TypedValue
        }
    }
}
