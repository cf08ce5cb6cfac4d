/*
 * A layout callback for one floating action button. On each placement it measures the button in
 * dp, computes its horizontal inset, and writes key, notch gap, shape, size, offset and visibility
 * into the FabDetails read from the state holder. It calls the content callback last, with the new
 * height and notch gap, so that callback sees values already stored.
 */
package app.fab.layout

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.layout.FabInsets
import app.platform.model.FabDetails
import app.platform.model.FabShapes
import app.shared.CommonHelpers
import app.ui.binding.BottomFabNotchGap
import app.ui.binding.FabGroupItem
import app.ui.binding.FabItem
import app.ui.binding.ZPFabCustom
import app.ui.binding.ZPFabDefault
import app.ui.binding.ZPFabExtended
import app.manager.AppUtils
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButton
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment

class FabOffsetUpdater(
    private val density: Density,
    private val alignment: ZPHorizontalAlignment,
    private val fabSize: Float,
    private val scope: FabInsets,
    private val direction: LayoutDirection,
    private val context: Context,
    private val stateHolder: State<FabDetails>,
    private val button: ZPFloatingActionButton,
    private val source: FabGroupItem,
    private val sourceItem: FabItem?,
    private val visible: Boolean,
    private val content: (Dp, Dp) -> Unit
) : (LayoutCoordinates) -> Unit {

    override fun invoke(layout: LayoutCoordinates) {
        val height = with(density) { layout.size.height.toDp().value }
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

        val details = stateHolder.value
        details.fabKey.value = button.key
        // Only an item of type BottomFabNotchGap carries a notch gap. Any other item, or a null
        // gap, stores 0 dp.
        val notchGap = (source as? BottomFabNotchGap)?.notchGap
        details.notchGap.value = (if (notchGap != null) CommonHelpers.resolveDimension(notchGap) else 0f).dp
        // The shape is picked by item type. Custom FABs build a per-corner rounded shape, and
        // default and extended FABs map their configured shape. Anything else, including a null
        // item, becomes a plain rectangle.
        details.shape.value = when (sourceItem) {
            is ZPFabCustom -> {
                val style = button.customFab?.style
                val defaultRadius = FabShapes.defaultRadius
                // Any corner that is missing anywhere along the style chain becomes 0 dp, so a
                // custom FAB with no style has square corners.
                RoundedCornerShape(
                    (style?.cornerRadius?.topLeft?.value_?.floatValue ?: 0f).dp,
                    (style?.cornerRadius?.topRight?.value_?.floatValue ?: 0f).dp,
                    (style?.cornerRadius?.bottomRight?.value_?.floatValue ?: 0f).dp,
                    (style?.cornerRadius?.bottomLeft?.value_?.floatValue ?: 0f).dp
                )
            }

            is ZPFabDefault -> FabShapes.toShape(sourceItem.config.shape)
            is ZPFabExtended -> FabShapes.toShape(sourceItem.config.shape)
            else -> RectangleShape
        }
        details.height.value = height.dp
        details.width.value = width.dp
        details.horizontalOffset.value = inset.dp
        details.isVisible.value = visible
        // This call comes after every write, so it receives the height and notch gap just set.
        content(details.height.value, details.notchGap.value)
    }
}
