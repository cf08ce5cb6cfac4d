/*
 * Suspending block that emits the stored integer as a static input param into the holder's int
 * state.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.coroutines.CoroutineScope

class IntValueSetter(
    @JvmField val holder: IntParamHolder,
    @JvmField val value: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = holder.intState
        val param = inputParam(ZPScope.Static, value)
        state.emit(param)
    }
}
