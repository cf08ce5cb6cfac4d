/*
 * Holds the data of one debounced action for ArgumentSink. The enabled flag is resolved once
 * through the supplied state lookup, and action handlers are built on demand from the stored key,
 * method id and arguments.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import ui.events.ZPActionHandler
import ui.events.ActionType
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPDebounceAction
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable

data class DebounceActionState(
    val action: ZPDebounceAction?,
    val actionKey: String?,
    val methodId: String?,
    val arguments: List<Any>,
    val debounceTime: Long?,
    val getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) : ArgumentSink {
    /**
     * Evaluated once, when the object is built, so isEnabled returns this same ParamValue on every
     * call. The lookup receives action?.isEnabled together with a TypedValue whose third argument
     * is true.
     */
    private val enabledState = getStateVariable(
        ValueVariable(
            action?.isEnabled,
            TypedValue(null, null, true)
        )
    ) as ParamValue?

    override fun setInputParam(param: ZPInputParam?) {
    }

    override fun isEnabled(): ParamValue? {
        return enabledState
    }

    /**
     * A null actionKey or methodId becomes an empty string.
     */
    override fun createActionHandler(type: ActionType): ZPActionHandler {
        return ZPActionHandler(
            actionKey ?: "",
            type,
            methodId ?: "",
            arguments
        )
    }

    /**
     * Reads the key from action, not from the actionKey property, so it is null whenever action is
     * null.
     */
    override fun getKey(): String? {
        return action?.actionKey
    }
}
