/*
 * A suspend function object that, when invoked, emits its fixed value as a static input param to
 * the owner's layoutSpace, whatever scope it is given.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.coroutines.CoroutineScope

class ScopedIntSetter(
    private val owner: VStackItem,
    private val value: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.layoutSpace.emit(inputParam(ZPScope.Static, value))
    }
}
