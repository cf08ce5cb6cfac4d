/*
 * Seeds the owner's bezierY1 flow with a static parameter holding the given boolean. compareAndSet
 * writes only while the flow is still null, so a value already set is left alone.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlinx.coroutines.flow.MutableStateFlow
import app.coroutines.LaunchScope
import com.zoho.desk.platform.proto.type.ZPScope

class ToggleUpdater(private val owner: ListComponent, private val value: Boolean) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        (owner.bezierY1 as MutableStateFlow<ZPInputParam?>).compareAndSet(null, inputParam(ZPScope.Static, value))
    }
}
