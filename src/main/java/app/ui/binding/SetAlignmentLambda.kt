/*
 * A suspending callable that emits its fixed alignment's value, as a static parameter, into the
 * owner's alignmentSource.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPTextProperty

class SetAlignmentLambda(
    private val owner: TextPropertyState,
    private val alignment: ZPTextProperty.ZPTextAlignment
) {
    suspend operator fun invoke() {
        owner.alignmentSource.emit(
            inputParam(
                ZPScope.Static,
                alignment.value
            )
        )
    }
}
