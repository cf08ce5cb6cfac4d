/*
 * Hue bar: a full-width, 40 dp high canvas whose size, marker offset and current callback live in
 * remembered states shared by HueBarCanvasDrawer and one DragPositionHandler; both pointer-input
 * blocks pass each pointer Offset to that handler.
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
import app.colorpicker.HueBarCanvasDrawer
import app.colorpicker.PointerDragWatcher
import app.colorpicker.PointerInputCollector

/**
 * The colour picker's hue bar: drawn by HueBarCanvasDrawer; a press, tap or drag on it reports the hue
 * under the pointer through DragPositionHandler's hue mode.
 */
@Composable
fun HueBar(hsv: FloatArray, onHueChanged: (Float) -> Unit) {
    val sizeState = remember { mutableStateOf(Size.Zero) }
    val offsetState = remember { mutableStateOf(Offset.Zero) }
    val callback = remember { mutableStateOf<Any?>(onHueChanged) }
    // Set on every recomposition: the handler and the Unit-keyed pointer inputs are created once,
    // so they reach the newest onHueChanged only through this state.
    callback.value = onHueChanged
    // The last argument, 0 here and 1 in SatValPanel, is the one setting that differs between the
    // two panels.
    val handler = remember { DragPositionHandler(sizeState, offsetState, callback, 0) }
    Canvas(
        Modifier.fillMaxWidth().height(40.dp).pointerInput(Unit, PointerDragWatcher { handler(it as Offset) })
            .pointerInput(Unit, PointerInputCollector { handler(it as Offset) }),
        HueBarCanvasDrawer(sizeState, hsv[0], offsetState, hsv)
    )
}
