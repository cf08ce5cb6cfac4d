package app.action

import app.action3.ActionLogger
import app.action3.toValue
import app.data.ActionContext
import app.expression.ExpressionResult
import com.zoho.desk.platform.proto.businessLogic.ZPExpression
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.type.TypedValue

class ActionExecutor(
    val actionContext: ActionBinding2,
    method: ZPMethod,
    val params: HashMap<String, TypedValue>,
    val dataSetter: ActionContext,
    val flowId: Long?
) {
    val actions: Map<String, ZPMethodAction> = method.action
    val firstAction: String? = method.firstAction

    init {
        // Snapshot the current variables into the method log of this flow, if logging is active
        if (actionContext.logger != null) {

            val globalVars = actionContext.globalVariables
            val screenVars = actionContext.screenVariables

            val logId = flowId
            if (logId != null) {
                // Variables are recorded only when this flow already has a method log.
                val log = ActionLogger.methodLogs[logId]
                if (log != null) {
                    log.globalVariables = globalVars.mapValues { it.value.value.toValue() }
                    log.screenVariables = screenVars.mapValues { it.value.value.toValue() }
                }
            }


        }
    }



    fun evaluateExpression(
        action: ZPExpression,
        params: HashMap<String, TypedValue>,
        expressionResult: ExpressionResult,
        metadata: Long?
    ): Boolean {
        val operator = action.operator_
        expressionResult.operator = operator.name


        // Every child action runs before the operator is applied, so AND and OR never
        // short-circuit and all side effects happen. Child actions run with an empty action key.
        val results = action.action.map { childAction ->
            // Recursively execute the child action
            val result = executeAction(childAction, params, "", metadata)
            // A null result or one without a boolean counts as false.
            val res = result?.boolValue ?: false
            expressionResult.actionResults.add(res)
            res
        }

        // Each nested expression gets a fresh result node and no metadata.
        val nestedResults = action.nestedExpression.map { nestedExpression ->
            val subExpressionResult = ExpressionResult(arrayListOf(), arrayListOf(), arrayListOf())
            expressionResult.nestedResults.add(subExpressionResult)
            // Recursively evaluate the nested expression
           evaluateExpression(nestedExpression, params, subExpressionResult, null)
        }



        // With no children at all, AND yields true and OR yields false.
        val temp =  when (operator) {
            ZPExpression.ZPOperator.AND -> {
                results.all { it } && nestedResults.all { it }
            }

            ZPExpression.ZPOperator.OR -> {
                results.any { it } || nestedResults.any { it }
            }

            // NOT looks only at child action results and ignores nested expressions. With no child
            // actions it yields true.
            ZPExpression.ZPOperator.NOT -> {
                !results.any { it }
            }

            else -> false
        }
        expressionResult.result = temp
        return temp
    }

    // Method to run an action without parameters
    fun runAction(actionKey: String?): TypedValue? {
        // A null key yields null without running anything.
        val typedValue =  if (actionKey != null) {
            runActionWithParams(actionKey, hashMapOf(), null)
        } else null

        return typedValue
    }

    // Method to run an action with parameters
    fun runActionWithParams(actionKey: String, additionalParams: HashMap<String, TypedValue>, metadata: Long?): TypedValue? {
        // Merge the additional params into the current params
        params.putAll(additionalParams)

        // An unknown key throws instead of returning null, which ends the whole chain.
        val action = actions[actionKey] ?: run {
            throw Exception("Action with key '$actionKey' not found.")
        }

        // Execute the action and get the result
        val result = executeAction(action, params, actionKey, metadata)

        // Handle the next action, if any
        val nextAction = action.nextAction
        if (nextAction != null) {
            if (action.apiAction != null || action.conditionAction != null || action.switchAction != null || action.returnAction != null) {
                "\"DEPRECATION\" ⚠️⚠️ Next action for branched action (apiAction, conditionAction, switchAction) and returnAction is deprecated. Kindly use the provided branches in the respective actions. actionKey: $actionKey"
            }
            // The chained action's result replaces this one's. Params merged so far stay in the
            // shared map for the rest of the chain.
            return runAction(nextAction)
        }
        return result
    }




}
