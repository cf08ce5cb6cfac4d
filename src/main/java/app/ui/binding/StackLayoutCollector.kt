/*
 * Pushes a horizontal stack's alignment and arrangement into its owner as static params, each
 * emitted in its own child coroutine; a null value skips that emit.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPHStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.layoutStack(stack: ZPHStack, owner: HStackItemState) {
    stack.alignment?.value?.let { launch { owner.alignmentProperty.emit(inputParam(ZPScope.Static, it)) } }
    stack.arrangement?.value?.let { value ->
        launch { owner.arrangementProperty.emit(inputParam(ZPScope.Static, value)) }
    }
}
