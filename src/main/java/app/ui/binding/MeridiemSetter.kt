/*
 * Suspending block that, when launched, emits the meridiem's value as a static input param into
 * the holder's meridiem state.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPTimeHourAndMinutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class MeridiemSetter(
    @JvmField val holder: ValueHolder,
    @JvmField val meridiem: ZPTimeHourAndMinutes.ZPTimeMeridiem
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if meridiemState is not really a MutableStateFlow of
        // ZPInputParam.
        val state = holder.meridiemState as MutableStateFlow<ZPInputParam>
        val value = meridiem.value
        val param = inputParam(ZPScope.Static, value)
        state.emit(param)
    }
}
