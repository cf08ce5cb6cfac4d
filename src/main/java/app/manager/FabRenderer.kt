package app.manager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.action.MethodEngine
import app.fab.layout.FabDefaultStateFactory
import app.fab.layout.FabLayoutPositioner
import app.fab.layout.FabOffsetApplier
import app.platform.model.FabGroupDetails
import app.platform.model.NotchedFabDetails
import app.platform.model.ZPBottomBarFabGroupListData
import app.platform.model.ZPContainerFabGroupListData
import app.platform.model.ZPFabGroupListData
import app.screen.ItemContent
import app.ui.fab.FabHolderContent
import app.ui.fab.MenuFabContent
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroup
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButton
import kotlin.jvm.internal.Ref

/**
 * The FAB composables FabContentPreview and FabVisibilityContent call, with the screen's engine for
 * values; a default FAB through its holder FloatingActionButtonItem2.
 */
object FabRenderer {

    private fun value(param: ZPInputParam?, engine: MethodEngine): TypedValue? =
        param?.let { engine.resolveParamValue(it, emptyMap()) }

    private fun number(param: ZPInputParam?, engine: MethodEngine): Float? =
        value(param, engine)?.let { it.floatValue ?: it.intValue?.toFloat() ?: it.doubleValue?.toFloat() }

    /**
     * A container's FAB groups: each group a column of its FABs, spaced by fabSpacing, at the bottom
     * of the screen where FabOffsetApplier places it (its position with fabMargin from the edge,
     * anchorDistance above the bottom). Until measured (NaN) a group stays at the bottom start.
     * A bottom bar's groups go to renderBottomBarFabGroupList.
     */
    @Composable
    fun renderFabGroupList(owner: ZPFabGroupListData, engine: MethodEngine, groupDetails: Map<String, FabGroupDetails> = emptyMap()) {
        if (owner is ZPBottomBarFabGroupListData) return renderBottomBarFabGroupList(owner, engine, groupDetails)
        val groups = (owner as? ZPContainerFabGroupListData)?.fabGroupList?.filterIsInstance<ZPContainerFABGroup>() ?: return
        val density = LocalDensity.current
        val direction = LocalLayoutDirection.current
        val context = LocalContext.current
        val insets = WindowInsets.safeDrawing
        Box(Modifier.fillMaxSize()) {
            for (group in groups) {
                val property = group.property_
                val left = remember(group) { Ref.ObjectRef<MutableFloatState>().apply { element = FabDefaultStateFactory.FIRST_FLOAT_STATE() as MutableFloatState } }
                val top = remember(group) { Ref.ObjectRef<MutableFloatState>().apply { element = FabDefaultStateFactory.SECOND_FLOAT_STATE() as MutableFloatState } }
                val applier = FabOffsetApplier(
                    density, property?.position ?: com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment.start,
                    number(property?.fabMargin, engine) ?: 0f, insets, direction, context, left, top,
                    number(property?.anchorDistance, engine) ?: 0f
                )
                Column(
                    Modifier.align(Alignment.BottomStart)
                        .offset {
                            val x = left.element.floatValue.takeIf { !it.isNaN() } ?: 0f
                            val y = top.element.floatValue.takeIf { !it.isNaN() } ?: 0f
                            IntOffset(x.dp.roundToPx(), y.dp.roundToPx())
                        }
                        .onGloballyPositioned(applier),
                    verticalArrangement = Arrangement.spacedBy((number(property?.fabSpacing, engine) ?: 0f).dp)
                ) {
                    for (fab in group.fabList) renderFabItem(Modifier, fab, engine)
                }
            }
        }
    }

    /**
     * A bottom bar's FAB groups: each group a row of its FABs, spaced by fabSpacing, where FabLayoutPositioner
     * places it (its position with fabMargin from the edge; raised above the bar's top edge by its height, a
     * notched group lowered again by half its notched FAB's height). Until measured (NaN) a group stays at the
     * bar's top start. A notched group's tallest FAB is its notched FAB: its measures go to the group's details
     * (groupDetails by group key, which the bar reads for its notch).
     */
    @Composable
    private fun renderBottomBarFabGroupList(owner: ZPBottomBarFabGroupListData, engine: MethodEngine, groupDetails: Map<String, FabGroupDetails>) {
        val density = LocalDensity.current
        val direction = LocalLayoutDirection.current
        val context = LocalContext.current
        val insets = WindowInsets.safeDrawing
        Box(Modifier.fillMaxSize()) {
            for (group in owner.fabGroupList.filterNotNull()) {
                val property = group.property_
                val details = remember(group) { groupDetails[group.key] ?: FabGroupDetails() }
                val notch = property?.intersectionType?.notched
                val fabShape = FloatingActionButtonDefaults.shape
                val left = remember(group) { Ref.ObjectRef<MutableFloatState>().apply { element = FabDefaultStateFactory.FIRST_FLOAT_STATE() as MutableFloatState } }
                val top = remember(group) { Ref.ObjectRef<MutableFloatState>().apply { element = FabDefaultStateFactory.SECOND_FLOAT_STATE() as MutableFloatState } }
                val positioner = FabLayoutPositioner(
                    density, property?.position ?: com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment.start, details,
                    number(property?.fabMargin, engine) ?: 0f, insets, direction, context, left, top, group
                )
                Row(
                    Modifier.align(Alignment.TopStart)
                        .wrapContentSize(Alignment.TopStart, unbounded = true)
                        .offset {
                            val x = left.element.floatValue.takeIf { !it.isNaN() } ?: 0f
                            val y = top.element.floatValue.takeIf { !it.isNaN() } ?: 0f
                            IntOffset(x.dp.roundToPx(), y.dp.roundToPx())
                        }
                        .onGloballyPositioned(positioner),
                    horizontalArrangement = Arrangement.spacedBy((number(property?.fabSpacing, engine) ?: 0f).dp)
                ) {
                    for (fab in group.fabList) renderFabItem(if (notch == null) Modifier else Modifier.onGloballyPositioned { layout ->
                        val width = with(density) { layout.size.width.toDp() }
                        val height = with(density) { layout.size.height.toDp() }
                        val current = details.notchedFab.value
                        if (current == null || current.fabKey.value == fab.key || height > current.fabHeight.value) {
                            val notched = current ?: NotchedFabDetails()
                            notched.fabKey.value = fab.key
                            notched.fabStart.value = AppUtils.computeHorizontalInset(property?.position ?: com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment.start, width.value, number(property?.fabMargin, engine) ?: 0f, density, insets, direction, context).dp
                            notched.fabWidth.value = width
                            notched.fabHeight.value = height
                            // a custom FAB's outline is its style's corners; the others are material's FAB
                            val corners = fab.customFab?.style?.cornerRadius
                            notched.fabShape.value = if (fab.customFab == null) fabShape else RoundedCornerShape(
                                (corners?.topLeft?.value_?.floatValue ?: 0f).dp, (corners?.topRight?.value_?.floatValue ?: 0f).dp,
                                (corners?.bottomRight?.value_?.floatValue ?: 0f).dp, (corners?.bottomLeft?.value_?.floatValue ?: 0f).dp
                            )
                            notched.notchGap.value = (number(notch.notchGap, engine) ?: 0f).dp
                            notched.hideFab.value = value(fab.property_?.hideFab, engine)?.boolValue == true
                            details.notchedFab.value = notched
                        }
                    }, fab, engine)
                }
            }
        }
    }

    /**
     * One FAB: a default FAB through its holder (FabHolderContent: FloatingActionButtonItem2 builds it, as its
     * icon item); a custom FAB, none while hideFab resolves true, else its item; a menu FAB through its holder
     * (MenuFabContent).
     */
    @Composable
    fun renderFabItem(modifier: Modifier, fab: ZPFloatingActionButton, engine: MethodEngine) {
        val property = fab.property_
        val default = fab.defaultFab
        val custom = fab.customFab
        when {
            default != null -> FabHolderContent(modifier, fab.key, default, property, engine)
            custom != null -> if (value(property?.hideFab, engine)?.boolValue != true) ItemContent(modifier, custom, engine)
            fab.menuFab != null -> MenuFabContent(modifier, fab.key, fab.menuFab, property, engine)
        }
    }
}
