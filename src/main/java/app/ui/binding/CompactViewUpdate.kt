/*
 * Suspend block that writes a compact-view flag, as a static input param, into a time picker's
 * property state.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.coroutines.CoroutineScope

class CompactViewUpdate(
    private val propertyBinding: TimePickerPropertyLiveState,
    private val compactView: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        propertyBinding.compactViewState.value = inputParam(ZPScope.Static, compactView)
    }
}
