/*
 * A layout callback that measures the laid-out width in dp on each placement and computes the
 * horizontal inset for the given alignment with AppUtils.computeHorizontalInset. It writes that
 * inset into the left state, and the right state receives the negated constant offset.
 */
package app.fab.layout

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.WindowInsets
import app.manager.AppUtils
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment
import kotlin.jvm.internal.Ref

class FabOffsetApplier(
    private val density: Density,
    private val alignment: ZPHorizontalAlignment,
    private val fabSize: Float,
    private val scope: WindowInsets,
    private val direction: LayoutDirection,
    private val context: Context,
    private val leftRef: Ref.ObjectRef<MutableFloatState>,
    private val rightRef: Ref.ObjectRef<MutableFloatState>,
    private val offset: Float
) : (LayoutCoordinates) -> Unit {

    override fun invoke(layout: LayoutCoordinates) {
        val width = with(density) { layout.size.width.toDp().value }
        val inset = AppUtils.computeHorizontalInset(
            alignment,
            width,
            fabSize,
            density,
            scope,
            direction,
            context
        )
        leftRef.element.floatValue = inset
        // This value does not depend on the layout size, so an offset of 16 always stores -16.
        rightRef.element.floatValue = -offset
    }
}
