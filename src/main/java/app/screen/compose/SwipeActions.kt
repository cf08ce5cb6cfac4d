/*
 * Draws a row whose content slides sideways to reveal action menus behind it. Two SwipeState
 * holders track the start and end sides. Their menu widths come from the measured menu rows. A
 * drag moves the two offsets in opposite directions, and on release each side settles open or
 * shut. Reveal changes go to the two handlers and each drag start to onSwipeStarted, and both
 * sides reset when isPaginationPainted turns false.
 */
package app.screen.compose

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import app.platform.model.SwipeState
import app.ui.components.OffsetAnimationLambda
import app.ui.lazylist.AnimateResetSuspendLambda
import app.ui.lazylist.FloatStateSetter
import app.ui.lazylist.ValueMatchLambda
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// A row with swipe actions (swipeToDismissBox and swipeActionsRow); the
// swipe states are SwipeState (menu width, offset) moved by its lambdas.

@Composable
private fun BoxScope.swipeActionsRow(
    svmRightContent: @Composable RowScope.() -> Unit,
    svmLeftContent: @Composable RowScope.() -> Unit,
    svmRightState: (Int) -> Unit,
    svmLeftState: (Int) -> Unit
) {
    // The row is matched to the Box's size, so the menus lie behind the content surface drawn
    // after them.
    Row(
        modifier = Modifier.matchParentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This row sits at the start edge and reports its width to svmRightState; the second row
        // sits at the end edge and reports to svmLeftState.
        Row(
            modifier = Modifier.fillMaxHeight().onSizeChanged { size -> svmRightState(size.width) },
            verticalAlignment = Alignment.CenterVertically
        ) { svmRightContent() }
        // The weighted spacer takes all remaining width, pushing the two menu rows to opposite
        // edges.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.fillMaxHeight().onSizeChanged { size -> svmLeftState(size.width) },
            verticalAlignment = Alignment.CenterVertically
        ) { svmLeftContent() }
    }
}

@Composable
fun swipeToDismissBox(
    hasPagination: Boolean,
    isPaginationPainted: Boolean,
    svmEnd: @Composable RowScope.() -> Unit,
    svmStart: @Composable RowScope.() -> Unit,
    svmRightHandler: (Boolean) -> Unit,
    svmLeftHandler: (Boolean) -> Unit,
    onSwipeStarted: () -> Unit,
    mainContent: @Composable () -> Unit
) {
    // Without pagination the content is drawn alone, with no swipe handling or swipe state.
    if (!hasPagination) {
        mainContent()
        return
    }
    val startSwipeState = remember { SwipeState() }
    val endSwipeState = remember { SwipeState() }
    // As derived state, the reveal flags notify readers only when their result changes, so the
    // handler effect below restarts only on a flip.
    val isStartRevealed = remember(startSwipeState) { derivedStateOf { ValueMatchLambda(startSwipeState, 1).invoke() } }
    val isEndRevealed = remember(endSwipeState) { derivedStateOf { ValueMatchLambda(endSwipeState, 1).invoke() } }
    val isDragging = remember(startSwipeState, endSwipeState) {
        mutableStateOf(false)
    }

    LaunchedEffect(isPaginationPainted) {
        if (!isPaginationPainted) {
            // The start side is reset first; the two calls run one after the other in the same
            // coroutine.
            AnimateResetSuspendLambda(startSwipeState, 0).invoke(this)
            AnimateResetSuspendLambda(endSwipeState, 0).invoke(this)
        }
    }
    // onSwipeStarted runs on each false-to-true change of isDragging, that is, once per drag
    // start.
    LaunchedEffect(isDragging.value) {
        if (isDragging.value) {
            onSwipeStarted()
        }
    }
    // Both handlers are called together whenever either flag changes, and once when this first
    // enters composition.
    LaunchedEffect(isStartRevealed.value, isEndRevealed.value) {
        svmRightHandler(isStartRevealed.value)
        svmLeftHandler(isEndRevealed.value)
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        swipeActionsRow(
            svmRightContent = svmEnd,
            svmLeftContent = svmStart,
            svmRightState = FloatStateSetter(startSwipeState, 0),
            svmLeftState = FloatStateSetter(endSwipeState, 1)
        )
        val scope = rememberCoroutineScope()
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .offset { IntOffset((startSwipeState.offset.value - endSwipeState.offset.value).roundToInt(), 0) }
                .pointerInput(startSwipeState.menuWidth.value, endSwipeState.menuWidth.value) {
                    detectHorizontalDragGestures(
                        onDragStart = { isDragging.value = true },
                        onDragEnd = {
                            isDragging.value = false
                            scope.launch { settle(startSwipeState) }
                            scope.launch { settle(endSwipeState) }
                        }
                    ) { change, dragAmount ->
                        change.consume()
                        scope.launch {
                            // Each drag step adds dragAmount to the start target and subtracts it
                            // from the end target: a 10 px drag gives start +10 and end −10.
                            OffsetAnimationLambda(startSwipeState, startSwipeState.offset.value + dragAmount, 0).invoke(this)
                            OffsetAnimationLambda(endSwipeState, endSwipeState.offset.value - dragAmount, 0).invoke(this)
                        }
                    }
                },
            color = Color.Transparent,
            contentColor = Color.Transparent
        ) {
            mainContent()
        }
    }
}

/** A released side settles open (its menu width) when dragged past half its width, else shut. */
private suspend fun CoroutineScope.settle(state: SwipeState) {
    val width = state.menuWidth.value
    // With a menu 120 wide, an offset of 70 settles at 120 and one of 60 settles at 0, because
    // exactly half is not past the midpoint.
    OffsetAnimationLambda(state, if (state.offset.value > width / 2) width else 0f, 0).invoke(this)
}
