/*
 * Measures a list of children under packed constraints and returns a layout result, with the
 * behavior chosen by kind. Kind 0 places inline items in rectangles from a callback and measures
 * the remaining items separately. Kind 1 sizes a hosted Android view, and kind 2 only passes the
 * layout direction to a popup host. Any other kind lays out a row that shrinks prioritized items
 * on overflow, using distributeWidths. payload and extra are cast to a different type per kind, so
 * mismatched arguments throw a ClassCastException during measuring.
 */
package app.ui.core

import alignment.VerticalAligner
import android.view.View
import androidx.compose.ui.unit.LayoutDirection
import arrangement.HorizontalArranger
import arrangement.RowPlacement
import com.zoho.desk.platform.proto.ui.item.ZPItemSize
import constraint.ConstraintFactory
import androidx.window.core.Bounds
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import packing.OffsetPacking
import placement.PlacementAction
import popup.PopupHostView
import popup.PopupPlacements
import sizing.PriorityData
import unit.ConstraintValues
import unit.PackedOffset
import viewhost.HostedPlacement
import viewhost.HostedViewGroup
import viewhost.MeasureSpecs
import viewhost.StaticPlacements

/**
 * kind picks the branch in every override; payload and extra carry that branch's inputs, such as a
 * HorizontalArranger and a VerticalAligner for the row.
 */
class LayoutPolicy(
    @JvmField val kind: Int,
    @JvmField val payload: Any,
    @JvmField val extra: Any,
) : androidx.compose.ui.layout.K_2 {

    companion object {
        /**
         * Splits the width left after the fixed items among the prioritized items by their priority share.
         * An item narrower than its share keeps its own width, counts as fixed and the split is done again.
         */
        @JvmStatic
        fun distributeWidths(
            priorities: ArrayList<ZPItemSize.ZPSizePriority>,
            availableWidth: Int,
            fixedWidth: Ref.IntRef,
            itemsWidth: ArrayList<Int>,
            resolvedWidths: LinkedHashMap<Int, Int>,
        ) {
            // Summed afresh on each pass, after earlier passes may have replaced some entries with
            // none.
            var totalPriority = 0
            priorities.forEach { totalPriority += it.value }
            var reRun = false
            priorities.forEachIndexed { index, priority ->
                val percentage = (100.0f * priority.value) / totalPriority
                // fixedWidth is read on every iteration, so an item demoted earlier in the same
                // pass already shrinks the room for later items. Example: availableWidth 300 and
                // fixedWidth 100 with a 25 percent share give 50.
                val newWidth = ((availableWidth - fixedWidth.element) * percentage) / 100
                // An item at least as wide as its share is cut to the share, truncated to Int,
                // e.g. width 80 against 50 resolves to 50; a 0 percent share keeps the item's own
                // width.
                if (itemsWidth[index] >= newWidth) {
                    resolvedWidths[index] = if (percentage == 0.0f) itemsWidth[index] else newWidth.toInt()
                } else {
                    // Narrower than its share, e.g. width 120 against 150: the item keeps its
                    // width, is marked none and adds 120 to fixedWidth.
                    priorities[index] = ZPItemSize.ZPSizePriority.none
                    fixedWidth.element += itemsWidth[index]
                    if (totalPriority != 0) {
                        reRun = true
                    }
                }
            }
            // The priorities, fixedWidth and resolvedWidths objects are shared across passes; an
            // index resolved again overwrites its earlier entry.
            if (reRun) {
                distributeWidths(priorities, availableWidth, fixedWidth, itemsWidth, resolvedWidths)
            }
        }
    }

    override fun a(
        measureScope: androidx.compose.ui.layout.M_2,
        list: List<androidx.compose.ui.layout.J_2>,
        constraints: Long,
    ): androidx.compose.ui.layout.L_2 {
        return when (kind) {
            0 -> {
                // Measurables without SeparateMeasureData are sized to the rectangles that extra supplies
                val inlineMeasurables = ArrayList<androidx.compose.ui.layout.J_2>(list.size)
                for (index in 0 until list.size) {
                    val measurable = list[index]
                    if (measurable.B() !is SeparateMeasureData) {
                        inlineMeasurables.add(measurable)
                    }
                }
                // extra must be a function; a null list leaves placed null, so no inline item is
                // placed.
                @Suppress("UNCHECKED_CAST")
                val rects = (extra as () -> List<Bounds?>?).invoke()
                var placed: ArrayList<Pair<androidx.compose.ui.layout.W_2, PackedOffset>>? = null
                if (rects != null) {
                    placed = ArrayList(rects.size)
                    // Rectangle i goes to the i-th inline measurable, so the list must not be
                    // longer than the inline items or the lookup throws; a null rectangle leaves
                    // its item unmeasured.
                    for (index in 0 until rects.size) {
                        val rect = rects[index]
                        val pair = if (rect != null) {
                            // The size is floored while the offset is rounded: left 10.6 with
                            // width 40.9 gives x 11 and width 40.
                            val placeable = inlineMeasurables[index].y(
                                ConstraintFactory.ofSize(floor(rect.width()).toInt(), floor(rect.height()).toInt(), 5)
                            )
                            Pair(placeable, PackedOffset(OffsetPacking.pack(Math.round(rect.left), Math.round(rect.top))))
                        } else {
                            null
                        }
                        if (pair != null) {
                            placed.add(pair)
                        }
                    }
                }
                val separateMeasurables = ArrayList<androidx.compose.ui.layout.J_2>(list.size)
                for (index in 0 until list.size) {
                    val measurable = list[index]
                    if (measurable.B() is SeparateMeasureData) {
                        separateMeasurables.add(measurable)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val separatePlaceables = SeparateMeasuring.measureAll(separateMeasurables, payload as () -> Any?)
                // The layout takes the maximum constrained width and height, whatever the children
                // measured.
                measureScope.b0(
                    ConstraintValues.maxWidth(constraints),
                    ConstraintValues.maxHeight(constraints),
                    emptyMap(),
                    PlacementAction(28, placed, separatePlaceables),
                )
            }
            1 -> {
                // Sizes the hosted Android view within the incoming constraints
                val view = payload as HostedViewGroup
                if (view.childCount == 0) {
                    measureScope.b0(
                        ConstraintValues.minWidth(constraints),
                        ConstraintValues.minHeight(constraints),
                        emptyMap(),
                        StaticPlacements.empty,
                    )
                } else {
                    // Only the first child gets the minimums, and only when non-zero, so a zero
                    // minimum keeps the child's own.
                    if (ConstraintValues.minWidth(constraints) != 0) {
                        view.getChildAt(0).minimumWidth = ConstraintValues.minWidth(constraints)
                    }
                    if (ConstraintValues.minHeight(constraints) != 0) {
                        view.getChildAt(0).minimumHeight = ConstraintValues.minHeight(constraints)
                    }
                    // The host must have layoutParams or the !! throws.
                    val widthSpec = MeasureSpecs.obtain(
                        view,
                        ConstraintValues.minWidth(constraints),
                        ConstraintValues.maxWidth(constraints),
                        view.layoutParams!!.width,
                    )
                    view.measure(
                        widthSpec,
                        MeasureSpecs.obtain(
                            view,
                            ConstraintValues.minHeight(constraints),
                            ConstraintValues.maxHeight(constraints),
                            view.layoutParams!!.height,
                        ),
                    )
                    measureScope.b0(
                        view.measuredWidth,
                        view.measuredHeight,
                        emptyMap(),
                        HostedPlacement(view, extra as androidx.compose.ui.node.I_2, 1),
                    )
                }
            }
            2 -> {
                // Hands the layout direction to the popup view; takes no space itself
                (payload as PopupHostView).parentLayoutDirection = extra as LayoutDirection
                measureScope.b0(0, 0, emptyMap(), PopupPlacements.none)
            }
            else -> {
                // Row whose items shrink by size priority when their widths exceed the maximum width
                val itemsWidth = ArrayList<Int>()
                val maxWidth = ConstraintValues.maxWidth(constraints)
                val priorities = ArrayList<ZPItemSize.ZPSizePriority>()
                val fixedWidth = Ref.IntRef()
                list.forEachIndexed { index, measurable ->
                    val width = measurable.x(maxWidth)
                    itemsWidth.add(width)
                    priorities.add((measurable.B() as? PriorityData)?.priority ?: ZPItemSize.ZPSizePriority.none)
                    if (((list[index].B() as? PriorityData)?.priority ?: ZPItemSize.ZPSizePriority.none) ==
                        ZPItemSize.ZPSizePriority.none
                    ) {
                        fixedWidth.element += width
                    }
                }
                val resolvedWidths = LinkedHashMap<Int, Int>()
                var totalWidth = 0
                for (width in itemsWidth) {
                    totalWidth += width
                }
                // Example: maxWidth 300 with widths 100 and 250 totals 350 and triggers
                // redistribution; a total of 300 keeps every width as reported.
                if (totalWidth > maxWidth) {
                    distributeWidths(priorities, maxWidth, fixedWidth, itemsWidth, resolvedWidths)
                }
                // Only resolved indexes change; a negative result, possible when fixed items alone
                // exceed maxWidth, is clamped to 0.
                for (index in resolvedWidths.keys) {
                    val width = resolvedWidths[index]
                    itemsWidth[index] = if (width != null) width.coerceAtLeast(0) else itemsWidth[index]
                }
                val placeables = list.mapIndexed { index, measurable ->
                    measurable.y(ConstraintValues.copy(constraints, 0, itemsWidth[index], 0, 0, 12))
                }
                // The tallest child sets the row height, or 0 with no children.
                val height = placeables.maxOfOrNull { it.b } ?: 0
                val widths = IntArray(placeables.size) { placeables[it].a }
                val positions = IntArray(placeables.size)
                (payload as HorizontalArranger).arrange(
                    measureScope,
                    maxWidth,
                    widths,
                    measureScope.layoutDirection,
                    positions,
                )
                // The row always claims maxWidth, not the sum of its item widths.
                measureScope.b0(
                    maxWidth,
                    height,
                    emptyMap(),
                    RowPlacement(placeables, extra as VerticalAligner, height, positions, 6),
                )
            }
        }
    }

    /**
     * Kind 1 measures the view with mode 0, MeasureSpec.UNSPECIFIED, for width and the given
     * height, and returns the measured width; d repeats this and c and e mirror it for height.
     */
    override fun b(scope: androidx.compose.ui.layout.p_2, list: List<androidx.compose.ui.layout.J_2>, height: Int): Int =
        when (kind) {
            1 -> {
                val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                val view = payload as HostedViewGroup
                view.measure(makeMeasureSpec, MeasureSpecs.obtain(view, 0, height, view.layoutParams!!.height))
                view.measuredWidth
            }
            else -> androidx.compose.ui.layout.v_2.e(this, scope, list, height)
        }

    override fun c(scope: androidx.compose.ui.layout.p_2, list: List<androidx.compose.ui.layout.J_2>, width: Int): Int =
        when (kind) {
            1 -> {
                val view = payload as HostedViewGroup
                view.measure(
                    MeasureSpecs.obtain(view, 0, width, view.layoutParams!!.width),
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                )
                view.measuredHeight
            }
            else -> androidx.compose.ui.layout.v_2.h(this, scope, list, width)
        }

    override fun d(scope: androidx.compose.ui.layout.p_2, list: List<androidx.compose.ui.layout.J_2>, height: Int): Int =
        when (kind) {
            1 -> {
                val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                val view = payload as HostedViewGroup
                view.measure(makeMeasureSpec, MeasureSpecs.obtain(view, 0, height, view.layoutParams!!.height))
                view.measuredWidth
            }
            else -> androidx.compose.ui.layout.v_2.k(this, scope, list, height)
        }

    override fun e(scope: androidx.compose.ui.layout.p_2, list: List<androidx.compose.ui.layout.J_2>, width: Int): Int =
        when (kind) {
            1 -> {
                val view = payload as HostedViewGroup
                view.measure(
                    MeasureSpecs.obtain(view, 0, width, view.layoutParams!!.width),
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                )
                view.measuredHeight
            }
            else -> androidx.compose.ui.layout.v_2.b(this, scope, list, width)
        }
}
