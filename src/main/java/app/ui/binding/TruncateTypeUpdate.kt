/*
 * Emits the stored truncate type as a Static input param into the text item's truncateTypeSource,
 * suspending until the emit completes.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPTextProperty

class TruncateTypeUpdate(
    private val textItem: TextPropertyState,
    private val truncateType: ZPTextProperty.ZPTruncateType,
) {

    suspend operator fun invoke() {
        textItem.truncateTypeSource.emit(
            inputParam(ZPScope.Static, truncateType.value)
        )
    }
}
