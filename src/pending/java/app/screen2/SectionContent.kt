/*
 * Lambda that calls CircleRenderer.BottomSheetContent again with all of its captured arguments, so
 * the sheet can be recomposed from this scope alone.
 */
package app.screen2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

import app.map.CircleRenderer
import com.zoho.desk.asap.asap_community.databinders.DispatchLambda
import com.zoho.platform.base.manager.ui.BottomSheetType
import kotlin.jvm.internal.Lambda

class SectionContent(
    val binder: DispatchLambda,
    val modifier: i0.r_2,
    val sheetState: SheetState,
    val elevation: Float,
    val containerColor: Long,
    val contentColor: Long,
    val sheetType: BottomSheetType,
    val dismissible: Boolean,
    val visible: Boolean,
    val content: e0.b_2,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the captured changed value with bit 1 set is passed
        // through updateChangedFlags, e.g. changed 0x10 becomes 0x11 first.
        val updatedFlags = updateChangedFlags(changed or 1)
        CircleRenderer.BottomSheetContent(
            binder,
            modifier,
            sheetState,
            elevation,
            containerColor,
            contentColor,
            sheetType,
            dismissible,
            visible,
            content,
            composer,
            updatedFlags
        )
    }
}
