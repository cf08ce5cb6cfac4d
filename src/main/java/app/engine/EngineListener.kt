/*
 * Declares the hooks reported to while methods and actions run. logMethodStart and recordAction
 * return nullable Long ids, and the other hooks take flowId and actionId values; logNavigation
 * alone requires both to be non-null.
 */
package app.engine

import app.action3.TriggerModel.TriggerSource
import app.logic.ExpressionResult
import app.logic.ParamBinding
import com.zoho.desk.platform.proto.type.TypedValue

interface EngineListener {
    fun recordAction(flowId: Long, actionKey: String, actionType: String, actionName: String): Long?

    fun attachQuery(flowId: Long?, actionId: Long?, query: String)

    fun archiveMethod(flowId: Long?)

    fun logMethodStart(
        methodId: String,
        screenId: String,
        params: Map<String, TypedValue?>,
        triggeredBy: TriggerSource,
        methodName: String
    ): Long?

    fun logNavigation(flowId: Long, actionId: Long, navigationId: String, list: ArrayList<ParamBinding>?, startDestination: String)

    fun recordStorage(flowId: Long?, actionId: Long?, binding: ParamBinding?)

    fun recordSwitch(
        flowId: Long?,
        actionId: Long?,
        executedAction: String,
        defaultCaseActionKey: String?,
        results: HashMap<String, ExpressionResult>
    )
}
