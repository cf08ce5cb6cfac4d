package app.ui.binding

import kotlinx.coroutines.CoroutineScope

import com.zoho.desk.platform.proto.ui.item.ZPVStack

/**
 * Alignment and arrangement are each applied only when the stack sets them.
 */
fun CoroutineScope.updateStack(stack: ZPVStack, target: VStackItem) {
    stack.alignment?.let {
        M8.K_2.n(this, null, null, StateSetterCoroutine(target, it.value, null), 3)
    }
    stack.arrangement?.let {
        M8.K_2.n(this, null, null, ScopedIntSetter(target, it.value, null), 3)
    }
}
