/*
 * Emits the given direction as a static input param into the property's listInset flow; it
 * suspends, so callers launch it in a coroutine.
 */
package app.cardlist

import app.ui.binding.OverlapListProperty
import app.ui.binding.inputParam
import com.zoho.desk.platform.proto.type.ZPScope

internal suspend fun OverlapDirectionUpdate(
    f: OverlapListProperty,
    it: Int
) {
    f.listInset.emit(inputParam(ZPScope.Static, it))
}
