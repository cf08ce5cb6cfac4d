/*
 * A layout callback for a FAB group that runs each time the group is measured. It converts the
 * group's pixel size to dp and computes its horizontal inset with AppUtils.computeHorizontalInset.
 * It writes the size and the inset into the shared FabGroupDetails. It then publishes the inset
 * and a vertical position through the two Ref-wrapped float states.
 */
package app.fab.layout

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.WindowInsets
import app.platform.model.FabGroupDetails
import app.manager.AppUtils
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroup
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment
import kotlin.jvm.internal.Ref

class FabLayoutPositioner(
    private val density: Density,
    private val alignment: ZPHorizontalAlignment,
    private val state: FabGroupDetails,
    private val fabSize: Float,
    private val scope: WindowInsets,
    private val direction: LayoutDirection,
    private val context: Context,
    private val offsetRef: Ref.ObjectRef<MutableFloatState>,
    private val positionRef: Ref.ObjectRef<MutableFloatState>,
    private val group: ZPBottomBarFABGroup
) : (LayoutCoordinates) -> Unit {

    override fun invoke(layout: LayoutCoordinates) {
        // The density conversion divides pixels by density, so 168 px at density 2 gives 84.
        val width = with(density) { layout.size.width.toDp().value }
        val height = with(density) { layout.size.height.toDp().value }
        val inset = AppUtils.computeHorizontalInset(
            alignment,
            width,
            fabSize,
            density,
            scope,
            direction,
            context
        )

        state.width.value = width.dp
        state.height.value = height.dp
        state.start.value = inset.dp
        // This reads back the start value just stored, so the offset state always equals
        // state.start.
        offsetRef.element.floatValue = state.start.value.value

        if (group.property_?.intersectionType?.notched != null) {
            // raised by the group height, lowered again by half the notched FAB's height
            val gapOffset =
                -state.height.value.value + (state.notchedFab.value?.fabHeight?.value?.value ?: 0f) / 2
            positionRef.element.floatValue = gapOffset
        } else {
            // With no notch the group is raised by its full height, so a 56 dp tall group gives
            // -56.
            positionRef.element.floatValue = -height
        }
    }
}
