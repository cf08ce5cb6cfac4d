package app.cardlist

import app.ui.binding.ListComponent
import com.squareup.wire.DrawableResolver
import com.zoho.desk.platform.proto.type.ZPScope

/**
 * Emits the direction as a static input param into listInset.
 */
internal suspend fun OverlapDirectionUpdate(
    f: ListComponent,
    it: Int
) {
    f.listInset.emit(DrawableResolver.inputParam(ZPScope.Static, it))
}
