/*
 * Each time it is invoked, emits o_2.g0 of the font source's spacing to the owner's
 * letterSpacingSource as a Static input param, and emits nothing when that result is null.
 */
package app.ui.binding

import com.squareup.wire.o_2
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope

internal class ItemSpacingUpdater(
    private val source: FontSource,
    private val owner: TextPropertyState,
)  {
    suspend operator fun invoke(){
        o_2.g0(source.spacing)?.let {
            owner.letterSpacingSource.emit(
                ZPInputParam(
                    value_ = it,
                    scope = ZPScope.Static
                )
            )
        }
    }
}
