package app.chat.handlers

import com.zoho.desk.platform.proto.type.TypedValue

/**
 * Runs the method a slider label names to format its value (valueFormatMethodId) and returns the
 * method's result, a TypedValue or null.
 */
fun interface LabelContext {
    operator fun invoke(methodId: String, value: TypedValue): Any?
}
