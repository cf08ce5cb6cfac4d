/*
 * Serializable log of one evaluated expression: its operand logs and nested expressions with their
 * Boolean results, the operator and the overall result.
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.platform.logger.SerializableExpressionEvaluationV2")
class SerializableExpressionEvaluationV2(
    var operands: List<MethodActionLogV2>,
    val operandsResult: List<Boolean>,
    val nestedExpressions: List<SerializableExpressionEvaluationV2>,
    val nestedExpressionsResult: List<Boolean>,
    val operator: String,
    val expResult: Boolean
)
