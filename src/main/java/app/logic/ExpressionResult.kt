/*
 * Holds one expression's three operand binding lists, its operator, per-action and nested results,
 * and a result that starts null.
 */
package app.logic

class ExpressionResult(
    val firstOperand: MutableList<ParamBinding>,
    val secondOperand: MutableList<ParamBinding>,
    val argument: MutableList<ParamBinding>
) {
    var operator: String? = null
    val actionResults = ArrayList<Boolean>()
    val nestedResults = ArrayList<ExpressionResult>()
    var result: Boolean? = null
}
