/*
 * Serializable Action with three nullable fields: a condition expression, a Boolean result and an
 * action string. It is encoded under the serial name "ConditionAction".
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ConditionAction")
internal data class ConditionAction(
    internal val condition: SerializableExpressionEvaluationV2?,
    internal val conditionResult: Boolean?,
    internal val actionToExecute: String?
) : Action()
