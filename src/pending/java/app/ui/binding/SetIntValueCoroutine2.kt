package app.ui.binding

import flow.MutableState
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import coroutines.CoroutineScope
import datepicker.StateHolder

/**
 * Writes value into owner.secondary as a static param.
 */
internal class SetIntValueCoroutine2(
    private val owner: StateHolder,
    private val value: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The unchecked cast requires secondary to be a MutableState<ZPInputParam?>; any other type
     * throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.secondary as MutableState<ZPInputParam?>)
            .updateState(null, inputParam(ZPScope.Static, value))
    }
}
