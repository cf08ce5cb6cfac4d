package app.ui2

import app.platform.model.ZPActionData
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPPatternItem
import ui.events.ZPActionHandler

/**
 * An action inside a pattern item that names one of the pattern's own methods (as its caller,
 * PatternItemContent, uses it): re-pointed at the method the pattern maps the id to, and performed.
 */
class PatternMethodAction(
    private val patternItem: ZPPatternItem,
    private val proceedDoPerform: (ZPActionData) -> Unit,
) : (ZPActionData) -> Unit {

    override fun invoke(actionData: ZPActionData) {
        val methods = patternItem.methods

        val actionHandler = actionData.actionHandler

        val method = methods[actionHandler.methodId]
        if (method != null) {
            val methodId = method.methodId
            if (methodId != null) {
                // The pattern method's own arguments come first, followed by the handler's
                // arguments.
                val arguments = method.arguments + actionHandler.arguments
                val handler = ZPActionHandler(actionHandler.key, actionHandler.type, methodId, arguments)

                // The action key is kept, but it is re-pointed at the resolved method id.
                val action = actionData.action?.let { action ->
                    ZPAction(action.actionKey, methodId)
                }

                val data = ZPActionData(handler, action)

                proceedDoPerform.invoke(data)
                return
            }
        }

        // This is reached when the id is absent from the pattern, or when the entry found
        // there has no method id.
        val id = actionHandler.methodId
        val pattern = patternItem.patternKey
        throw NoSuchMethodException("No method found for id: $id in pattern: $pattern")
    }
}
