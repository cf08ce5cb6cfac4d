/*
 * Renders a draggable bottom sheet inside a BoxWithConstraints scope. invoke reads the available
 * max height, wraps the sheet state in a chain of modifiers, then emits three nested layout nodes:
 * an outer drag box, a column, and a weighted box that hosts content, followed by an area whose
 * form depends on the API level. The remembered lambdas and the nested-scroll connection are keyed
 * on sheetState, viewModel or scrollState, so they are rebuilt only when those inputs change. Node
 * starts and ends must stay paired in the order shown, because the composer nests nodes by that
 * order.
 */
package app.screen2

import android.os.Build
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.node.ComposeUiNode
import app.ui.callbacks.SwitchLambda
import com.zoho.desk.asap.asap_tickets.databinders.SheetDraggableState
import com.zoho.platform.base.manager.ui.BottomSheetType
import combinator.Alignments
import combinator.ComposedModifiers
import combinator.Modifier2
import androidx.compose.runtime.internal.ComposableLambda
import foundation.Draggables
import foundation.MeasureLambda
import app.ui.binding.ShadowSource
import interaction.ComposeColorScheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import layout.Boxes
import layout.Columns
import androidx.compose.material3.DrawerState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import outline.ComposerOutline
import app.map.CircleRenderer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.Composers
import runtime.RuntimeFunctions
import androidx.compose.runtime.snapshots.SnapshotMutableState
import semantics.SemanticsModifiers
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Lambda

/**
 * A composable body of arity three, called with the BoxWithConstraints scope, the composer and a
 * changed-flags int. The constructor fields are arguments captured from the caller and are read
 * again on every recomposition.
 */
@Suppress("UNCHECKED_CAST")
class BottomSheetContent(
    val modifier: Modifier2,
    val sheetState: SheetState,
    val changed: Int,
    val insets: DrawerState,
    val viewModel: SwitchLambda,
    val backgroundColor: Long,
    val sheetType: BottomSheetType,
    val shape: ComposeColorScheme,
    val enabled: Boolean,
    val scrollState: ScrollDelta,
    val elevation: Float,
    val content: ComposableLambda,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val screenModifier = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        val i = (p3 as Number).toInt()
        // If bits 0xe of i are clear, the composer is asked whether the scope changed: 4 marks it
        // changed, 2 unchanged. For example, i = 0 with an unchanged scope gives dirty = 2.
        val dirty = if (i and 0xe == 0) {
            i or (if ((composer as ComposerImpl).changed(screenModifier)) 4 else 2)
        } else {
            i
        }
        // Nothing changed: skip this group
        if (dirty and 0x5b == 18 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // The max height comes from the incoming constraints before any modifier applies, and
            // is later handed to MeasureLambda with the sheet type and state.
            val maxHeight = Constraints.maxHeight(screenModifier.constraints)
            val fillSize = androidx.compose.foundation.layout.c_2.c
            val filled = modifier.then(fillSize)
            val composerImpl = composer as ComposerImpl
            val state = sheetState
            val stateChanged = composerImpl.changed(state)
            var offsetLambda = composerImpl.rememberedValue()
            val empty = Composers.Empty
            // The offset lambda is rebuilt only on first composition (the slot still holds Empty)
            // or when sheetState changed, so a stable state keeps the same lambda instance across
            // recompositions.
            if (stateChanged || offsetLambda === empty) {
                offsetLambda = SheetOffsetLambda(state, 0)
                composerImpl.updateRememberedValue(offsetLambda)
            }
            // Each modifier step takes the previous result as its first argument, so the order of
            // these calls is the order of the chain.
            val offsetModifier = androidx.compose.foundation.layout.b_2.h(filled, offsetLambda as Function1<Any?, Any?>)
            val sheetShape = insets
            val shapedModifier = com.google.common.reflect.a_2.y(offsetModifier, sheetShape)
            val dragState = state.dragState
            val draggableState = dragState.draggableState as SheetDraggableState
            val orientation = Orientation.Vertical
            val dragEnabled = state.isDragEnabled()
            // Dragging starts immediately whenever the drag state's dragTarget holds a non-null
            // value; reading this snapshot state here makes the composition re-run when it
            // changes.
            val startDragImmediately = (dragState.dragTarget as SnapshotMutableState).value != null
            val callbacks = viewModel
            val callbacksChanged = composerImpl.changed(callbacks)
            var onDragStopped = composerImpl.rememberedValue()
            // Keyed on viewModel only, so a new callbacks object yields a new DragStoppedLambda.
            if (callbacksChanged || onDragStopped === empty) {
                onDragStopped = DragStoppedLambda(callbacks, null)
                composerImpl.updateRememberedValue(onDragStopped)
            }
            val draggableModifier = Draggables.draggable(
                shapedModifier, draggableState, orientation, dragEnabled, null, startDragImmediately,
                onDragStopped as Function3<Any?, Any?, Any?, Any?>, false, 168
            )

            // Outer box carrying the drag handling
            val topStart = Alignments.TopStart
            val boxPolicy = Boxes.measurePolicy(topStart, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap()
            val boxModifier = ComposedModifiers.materialize(composerImpl, draggableModifier)
            val constructor = ComposeUiNode.Constructor
            // Each node follows the same sequence: start a reusable node, create it when inserting
            // or reuse the existing one, then set the measure policy, composition locals, key hash
            // and modifier. The matching end(true) comes later.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            RuntimeFunctions.updateNode(composerImpl, boxPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            RuntimeFunctions.updateNode(composerImpl, boxLocals, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insert, or when the remembered slot differs from the
            // current compoundKeyHash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                ComposerOutline.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            RuntimeFunctions.updateNode(composerImpl, boxModifier, setModifier)

            // Same remember rule as the offset lambda, again keyed on sheetState; the connection
            // also receives the viewModel callbacks.
            val connectionChanged = composerImpl.changed(state)
            var connection = composerImpl.rememberedValue()
            if (connectionChanged || connection === empty) {
                connection = SheetNestedScrollConnection(state, callbacks)
                composerImpl.updateRememberedValue(connection)
            }
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            // This inner chain starts from fillWidth rather than from the outer chain, so its
            // modifiers apply to the column and not to the drag box.
            val nestedScrollModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                fillWidth, connection as NestedScrollConnection, null
            )
            val color = backgroundColor
            val backgroundModifier = androidx.compose.foundation.a_2.b(nestedScrollModifier, color, sheetShape)
            val type = sheetType
            // maxHeight, sheetType and sheetState are captured so the column's layout step can use
            // the height measured by the surrounding scope.
            val layoutModifier = androidx.compose.ui.layout.t.n(backgroundModifier, MeasureLambda(maxHeight, type, state, 4))
            val onClick = SheetClickLambda.INSTANCE
            val clickEnabled = enabled
            // The click handler is the shared SheetClickLambda instance, gated by the enabled
            // field.
            val clickableModifier = androidx.compose.foundation.e_2.a(layoutModifier, shape, null, clickEnabled, null, onClick, 24)
            val scroll = scrollState
            val scrollChanged = composerImpl.changed(scroll)
            var semanticsLambda = composerImpl.rememberedValue()
            // The semantics lambda is remembered against scrollState under the same rebuild rule.
            if (scrollChanged || semanticsLambda === empty) {
                semanticsLambda = ScrollSemanticsLambda(scroll, 0)
                composerImpl.updateRememberedValue(semanticsLambda)
            }
            val columnModifier = SemanticsModifiers.semantics(clickableModifier, false, semanticsLambda as Function1<Any?, Any?>)

            // Column holding the sheet content and the bottom area
            val columnPolicy = Columns.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composerImpl, 0)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val materializedColumn = ComposedModifiers.materialize(composerImpl, columnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            RuntimeFunctions.updateNode(composerImpl, columnPolicy, setMeasurePolicy)
            RuntimeFunctions.updateNode(composerImpl, columnLocals, setCompositionLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                ComposerOutline.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            RuntimeFunctions.updateNode(composerImpl, materializedColumn, setModifier)

            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // Weight 1.0 without fill makes the content box take the column height left over after
            // its unweighted children, here the area emitted below it.
            val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)

            // Weighted box wrapping the content
            val weightPolicy = Boxes.measurePolicy(topStart, false)
            val weightKeyHash = composerImpl.compoundKeyHash
            val weightLocals = composerImpl.currentCompositionLocalMap()
            val weightModifier = ComposedModifiers.materialize(composerImpl, element)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            RuntimeFunctions.updateNode(composerImpl, weightPolicy, setMeasurePolicy)
            RuntimeFunctions.updateNode(composerImpl, weightLocals, setCompositionLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != weightKeyHash) {
                ComposerOutline.applyCompositeKeyHash(weightKeyHash, composerImpl, weightKeyHash, setCompositeKeyHash)
            }
            RuntimeFunctions.updateNode(composerImpl, weightModifier, setModifier)
            val changedFlags = changed
            // Bits from position 28 of changed are shifted down and masked before reaching
            // content. For example, 0x30000000 shr 27 = 6, and 6 and 0xe = 6.
            val contentChanged = changedFlags shr 27 and 0xe
            content.invoke(composerImpl, contentChanged)
            // Closes the weighted box; the two end(true) calls at the bottom then close the column
            // and the outer box.
            composerImpl.end(true)

            // Below API 35 the bottom area is drawn by CircleOverlayHost with the background
            // color. From API 35 on it is a Box built from fillWidth, elevation, the same color
            // and ShadowSource.Default.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Distinct replace-group keys let the composer tell the two branches apart, so a
                // branch switch replaces the group's content instead of reusing it.
                composerImpl.startReplaceGroup(1982778870)
                // Passes the changed bits from position 13 upward, masked with 0xe, as the child's
                // changed flags.
                CircleRenderer.CircleOverlayHost(color, composerImpl, changedFlags shr 12 and 0xe)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(1982778972)
                Boxes.Box(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.b(fillWidth, elevation), color, ShadowSource.Default
                    ),
                    composerImpl, 0
                )
                composerImpl.end(false)
            }
            // Closes the column and then the outer drag box, the reverse of their start order.
            composerImpl.end(true)
            composerImpl.end(true)
        }
        return Unit
    }
}
