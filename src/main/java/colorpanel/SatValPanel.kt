/*
 * Saturation/brightness panel: a full-width, 200 dp high canvas drawn from the whole hsv array,
 * with its size, cursor offset and latest callback in remembered states that SatValCanvasDrawer
 * and one DragPositionHandler share; each Offset from either pointer-input block goes to that
 * handler.
 */
package colorpanel

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.colorpicker.DragPositionHandler
import app.colorpicker.PointerDragWatcher
import app.colorpicker.PointerInputCollector
import app.colorpicker.SatValCanvasDrawer

/**
 * The colour picker's saturation/brightness panel for the current hue: drawn by SatValCanvasDrawer;
 * a press, tap or drag reports the saturation (x) and brightness (y) under the pointer.
 */
@Composable
fun SatValPanel(hsv: FloatArray, onSaturationChanged: (Float, Float) -> Unit) {
    val sizeState = remember { mutableStateOf(Size.Zero) }
    val cursorState = remember { mutableStateOf(Offset.Zero) }
    val callback = remember { mutableStateOf<Any?>(onSaturationChanged) }
    // Refreshed on each recomposition, because the remembered handler and the Unit-keyed pointer
    // inputs outlive recompositions and read the callback only from here.
    callback.value = onSaturationChanged
    val handler = remember { DragPositionHandler(sizeState, cursorState, callback, 1) }
    Canvas(
        Modifier.fillMaxWidth().height(200.dp).pointerInput(Unit, PointerDragWatcher { handler(it as Offset) })
            .pointerInput(Unit, PointerInputCollector { handler(it as Offset) }),
        SatValCanvasDrawer(sizeState, hsv, cursorState)
    )
}
