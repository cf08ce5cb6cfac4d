/*
 * Applies a vertical stack's alignment and arrangement to the target, each in its own coroutine on
 * the receiver scope; a field that is unset launches nothing.
 */
package app.ui.binding

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

import com.zoho.desk.platform.proto.ui.item.ZPVStack

fun CoroutineScope.updateStack(stack: ZPVStack, target: VStackItem) {
    stack.alignment?.let {
        this.launch(block = StateSetterCoroutine(target, it.value))
    }
    stack.arrangement?.let {
        this.launch(block = ScopedIntSetter(target, it.value))
    }
}
