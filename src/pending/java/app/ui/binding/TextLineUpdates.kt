package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.coroutines.CoroutineScope

// Pushes the max lines into the text item's state when they map to a typed value.
fun maxLinesUpdate(lines: TextLines, textItem: TextItemData): suspend CoroutineScope.() -> Unit = {
    val value = com.squareup.wire.o_2.g0(lines.maxLines)
    if (value != null) {
        // A null value emits nothing, so the text keeps its previous max lines.
        textItem.maxLinesParam.emit(ZPInputParam(null, value, ZPScope.Static))
    }
}

// Pushes the min lines into the text item's state when they map to a typed value.
fun minLinesUpdate(lines: TextLines, textItem: TextItemData): suspend CoroutineScope.() -> Unit = {
    val value = com.squareup.wire.o_2.g0(lines.minLines)
    if (value != null) {
        // A null value emits nothing, so the text keeps its previous min lines.
        textItem.minLinesParam.emit(ZPInputParam(null, value, ZPScope.Static))
    }
}
