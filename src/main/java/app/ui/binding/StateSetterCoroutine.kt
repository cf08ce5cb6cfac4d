/*
 * Suspend function object that, when invoked, emits a static alignment param carrying value into
 * the owner's alignment.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.coroutines.CoroutineScope

class StateSetterCoroutine(
    private val owner: VStackItem,
    private val value: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.alignment.emit(inputParam(ZPScope.Static, value))
    }
}
