package app.colorpicker

import androidx.compose.ui.input.pointer.J_2
import app.chat.handlers.GestureHelper

/**
 * Both the drag collector and the mapper forward drag offsets to this same callback.
 */
internal class PointerInputCollector(
    private val callback: (Any?) -> Any?
) : suspend (J_2) -> Unit {

    override suspend fun invoke(scope: J_2) {

        GestureHelper.d(

            scope,

            DragValueCollector(
                target = callback,
                kind = 0
            ),

            ValueMapper(
                kind = 0,
                callback = callback
            ),

            3 // default mask
        )
    }
}
