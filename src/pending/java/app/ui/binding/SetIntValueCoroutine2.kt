package app.ui.binding

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.MutableState
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.coroutines.CoroutineScope
import app.ui.binding.StateHolder

/**
 * Writes value into the owner's direction as a static param.
 */
internal class SetIntValueCoroutine2(
    private val owner: ScrollViewPropertyState,
    private val value: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The unchecked cast requires secondary to be a MutableStateFlow<ZPInputParam>; any other type
     * throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.directionState.value = inputParam(ZPScope.Static, value)
    }
}
