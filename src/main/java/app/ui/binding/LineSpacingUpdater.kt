package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope

internal class LineSpacingUpdater(
    private val source: FontSource,
    private val owner: TextPropertyState,
)  {
    /**
     * Nothing is emitted when the line spacing's current value is null. Otherwise the result goes to lineSpacingSource as
     * a Static param.
     */
    suspend operator fun invoke(){
        source.lineSpacing.currentValue()?.let {
            owner.lineSpacingSource.emit(
                ZPInputParam(
                    value_ = it,
                    scope = ZPScope.Static
                )
            )
        }
    }
}
