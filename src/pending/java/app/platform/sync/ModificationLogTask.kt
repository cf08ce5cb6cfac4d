/*
 * Packs several suspend actions into one class: the integer kind picks a branch in invoke, and the
 * two captured values plus the receiver passed at call time supply its inputs. Most branches cast
 * those values, then either emit one event into a view model flow or collect a flow until
 * cancelled. Each branch casts without checking first, so a task must be built with values of the
 * types its kind expects.
 */
package app.platform.sync

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import app.cardlist.emitParallaxEffect
import app.chat.task.BackgroundTaskLambda
import app.compose2.ComposeTheme
import app.flow2.ActionLambda
import app.list.ChipItem
import app.screen.events.ViewDataEvent
import app.screen.events.ViewStateEvent
import app.screen.scaffold.AnimationEffect
import app.screen2.ScreenUpdateCoroutine
import app.screen2.ScreenViewModel
import app.screen2.SheetState
import app.screen2.SomeContext
import app.screen2.ZPZoomToMyLocationAdapter
import app.ui.anchor.animateTo
import app.viewaction.NestedViewAction
import app.viewaction.ViewAction
import com.zoho.desk.platform.proto.businessLogic.SetOrientation
import com.zoho.platform.base.manager.ui.BottomSheetTransition
import com.zoho.platform.businesslogic.handler.data.ZPOsAction
import com.zoho.platform.screen.sheet.SheetAnchor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/** Suspend task selected by [kind]; [first] and [second] hold the values it captured. */
class ModificationLogTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) {
    /** Runs this task with the given lambda [receiver]. */
    suspend operator fun invoke(receiver: Any?) {
        // Any kind without its own branch, including 0, 1 or a negative value, falls to the last
        // branch and reaches emitParallaxEffect with both captured values unchanged; a null or
        // wrongly typed value makes a cast throw.
        when (kind) {
            // Kinds 2 to 5 and 8 share one shape: a single value goes into one of the view model's
            // flows, and the task ends when emit returns.
            2 -> {
                // (ScreenViewModel, ViewDataEvent) → emit
                val viewModel = first as ScreenViewModel
            val viewData = second as ViewDataEvent
            viewModel.viewDataEvents.emit(viewData)
            }
            3 -> {
                // (ScreenViewModel, ViewStateEvent) → emit
                val viewModel = first as ScreenViewModel
            val viewData = second as ViewStateEvent
            viewModel.viewStateEvents.emit(viewData)
            }
            4 -> {
                // (ScreenViewModel, ZPOsAction) → emit
                val viewModel = first as ScreenViewModel
            val value = second as ZPOsAction
            viewModel.osActionDispatcher.actions.emit(value)
            }
            5 -> {
                // (ScreenViewModel, SetOrientation.ScreenOrientation) → emit
                val viewModel = first as ScreenViewModel
            val value = second as SetOrientation.ScreenOrientation
            viewModel.screenOrientationEvents.emit(value)
            }
            6 -> {
                // (State<BottomSheetTransition>, SheetState) → animateTo
                val state = first as State<BottomSheetTransition>
            val sheetState = second as SheetState
            // The state's value is read once, and any value other than the three listed leaves the
            // sheet where it is.
            when (state.value) {
                // Every target gets the same lastVelocity argument from the draggable state.
                BottomSheetTransition.EXPAND -> sheetState.anchoredDraggableState.animateTo(SheetAnchor.Expanded, sheetState.anchoredDraggableState.lastVelocity)
                BottomSheetTransition.PARTIAL -> sheetState.anchoredDraggableState.animateTo(SheetAnchor.PartiallyExpanded, sheetState.anchoredDraggableState.lastVelocity)
                BottomSheetTransition.HIDE -> sheetState.anchoredDraggableState.animateTo(SheetAnchor.Hidden, sheetState.anchoredDraggableState.lastVelocity)
                else -> {}
            }
            }
            7 -> {
                // (ScreenViewModel) → collects the active screen flow, if there is one
                val viewModel = first as ScreenViewModel
            // Only kinds 7, 10 and 12 read the receiver; here it must be a CoroutineScope, handed
            // to each ScreenUpdateCoroutine.
            val scope = receiver as CoroutineScope
            // When activeKey has no entry in flows, active is null and the task returns without
            // collecting anything.
            val active = viewModel.flowRegistry.flows[viewModel.activeKey]
            // collectLatest cancels the work for an older value once a newer one arrives, and
            // suspends as long as the flow runs.
            active?.collectLatest(ScreenUpdateCoroutine(viewModel, scope, null))
            }
            8 -> {
                // (ScreenViewModel, ViewAction) → emit
                val viewModel = first as ScreenViewModel
            val value = second as ViewAction
            viewModel.viewActionEvents.emit(value)
            }
            9 -> {
                // (shared flow, Context) → collects forever
                val flow = first as MutableSharedFlow<Any?>
            val ctx = second as Context
            // Collecting a shared flow never completes normally, so this task ends only through
            // cancellation.
            flow.collect(SomeContext(ctx, 0))
            }
            10 -> {
                // (block) → block(adapter) if the adapter is non-null
                val block = first as suspend (ZPZoomToMyLocationAdapter) -> Unit
            // A null receiver is allowed: the block is skipped and the task finishes at once.
            val action = receiver as ZPZoomToMyLocationAdapter?
            if (action != null) block(action)
            }
            11 -> {
                // (ScreenViewModel, block) → runs the block for the latest adapter
                val viewModel = first as ScreenViewModel
            val block = second as suspend (ZPZoomToMyLocationAdapter) -> Unit
            // Each adapter value goes to a fresh kind-10 task, so a null adapter skips the block
            // and a newer adapter cancels a block still running for the previous one.
            viewModel.zoomAdapters.collectLatest(ModificationLogTask(10, block, null)::invoke)
            }
            // detectTapGestures keeps handling input until its coroutine is cancelled, calling the
            // callback once per tap.
            12 -> {
                // (callback) → invoked on tap
                val onClick = first as () -> Unit
            (receiver as PointerInputScope).detectTapGestures(onTap = { onClick() })
            }
            13 -> {
                // (ChipItem, ComposeTheme) → collects the theme events
                val chipItem = first as ChipItem
            val ctx = second as ComposeTheme
            chipItem.themeEvents.collectLatest(AnimationEffect(ctx, null, 16))
            }
            14 -> {
                // (ChipItem, BackgroundTaskLambda) → collects the task events
                val chipItem = first as ChipItem
            val action = second as BackgroundTaskLambda
            chipItem.taskEvents.collectLatest(ActionLambda(action, null, 9))
            }
            15 -> {
                // (block, NestedViewAction) → block(nested, nested.innerAction)
                val cond = first as suspend (ViewAction, ViewAction) -> Unit
            val nested = second as NestedViewAction
            val binding = nested.innerAction
            // The nested action itself is the first argument and its innerAction the second, so
            // the block sees both levels.
            cond(nested, binding)
            }
            else -> {
                // kind == 16
                emitParallaxEffect(first, second)
            }
        }
    }
}
