package app.screen2

import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam

/** Wraps the input in a value or color variable and resolves it through the view model. */
class DragController(
    val callback: StateViewModel,
    val items: Int,
) : (ZPInputParam?, TypedValue) -> Any? {
    override operator fun invoke(
        variableName: ZPInputParam?,
        value: TypedValue,
    ): Any? {
        return when (items) {
            // Modes 0 and 2 resolve through a ValueVariable; every other mode, including negative
            // ones, resolves through a ColorVariable.
            0, 2 -> {
                callback(
                    ValueVariable(
                        variableName,
                        value
                    )
                )
            }

            else -> callback(ColorVariable(variableName, value))
        }
    }
}
