package app.ui.binding

import app.action2.typedValueAsString
import app.chat.handlers.LabelContext
import com.zoho.desk.platform.proto.type.TypedValue

/**
 * A slider label's value formatter (kind 0, the only kind the label
 * builds). Runs the label's valueFormatMethodId with the value and gives the result as text.
 */
class SliderLabelLambda(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val floatValue = (p1 as Number).toFloat()
        // This is null when there is no label, no format method id, or the formatter
        // returns no value.
        val verticalValue = (target as SliderLabelState).label?.valueFormatMethodId
            ?.let { idWithArg ->
                ((arg as LabelContext).invoke(
                    idWithArg,
                    TypedValue(floatValue = floatValue)
                ) as TypedValue?)?.let { formattedValue ->
                    formattedValue.typedValueAsString()
                }
            }

        return verticalValue
    }
}
