/*
 * Runs one drag gesture in two phases. If canDragStart returns true, the pressed pointer must
 * first cross the touch slop, following another pressed pointer when it lifts; if false, the press
 * is consumed and starts the drag at once. The drag then reports each move along the orientation
 * until the pointer lifts (onDragEnd) or is consumed or vanishes (onDragCancel).
 */
package app.chat.handlers

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

/**
 * Handles one drag gesture: waits for a press, waits for the touch slop when canDragStart allows it,
 * then reports movement through onDrag until the tracked pointer is released or the gesture is lost.
 */
internal suspend fun AwaitPointerEventScope.DragDetectLoop(canDragStart: () -> Boolean,
                                                           orientation: Orientation?,
                                                           onDragStart: (PointerInputChange, Offset) -> Unit,
                                                           onDrag: (PointerInputChange, Offset) -> Unit,
                                                           onDragEnd: () -> Unit,
                                                           onDragCancel: (PointerInputChange) -> Unit) {
        // Listening in the Initial pass with requireUnconsumed false lets this see the press
        // before handlers on later passes, even when one already consumed it.
        val initialDown = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        val shouldStart = canDragStart()
        if (!shouldStart) {
            // Consuming the press here marks it as taken when the drag will start without slop.
            initialDown.consume()
        }

        val down = awaitDown()
        var overSlop = Offset.Zero
        var drag: PointerInputChange?
        if (shouldStart) {
            do {
                drag = null
                if (!currentEvent.isPointerUp(down.id)) {
                    val touchSlop = viewConfiguration.pointerSlop(down.type)
                    var pointer = down.id
                    val slopDetector = AnimationOwner(orientation)
                    while (true) {
                        val event = awaitPointerEvent()
                        val dragEvent = event.changes.firstOrNull { it.id == pointer } ?: break
                        if (dragEvent.isConsumed) {
                            break
                        }
                        if (dragEvent.changedToUpIgnoreConsumed()) {
                            // The tracked pointer went up: continue with another pressed pointer, if any.
                            val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                            pointer = otherDown.id
                        } else {
                            // A non-null result is the movement beyond the slop; it is consumed at
                            // once so other detectors do not also start.
                            val postSlopOffset = slopDetector.addPointerInputChange(dragEvent, touchSlop)
                            if (postSlopOffset != null) {
                                dragEvent.consume()
                                overSlop = postSlopOffset
                                if (dragEvent.isConsumed) {
                                    drag = dragEvent
                                    break
                                }
                                slopDetector.totalPositionChange = Offset.Zero
                            } else {
                                // Before reading more movement, waits for the Final pass of this
                                // event; if another handler consumed the change by then, the
                                // gesture is given up.
                                awaitPointerEvent(PointerEventPass.Final)
                                if (dragEvent.isConsumed) {
                                    break
                                }
                            }
                        }
                    }
                }
            } while (drag != null && !drag.isConsumed)
        } else {
            // No slop phase: the drag starts from the already consumed press with a zero overSlop.
            drag = initialDown
        }

        // The slop phase ended without a drag: the pointer was lifted, lost or consumed by another
        // handler.
        if (drag == null) {
            return
        }

        onDragStart(drag, overSlop)
        // The slop excess is delivered both with the start and as the first drag amount.
        onDrag(drag, overSlop)
        if (currentEvent.isPointerUp(drag.id)) {
            onDragEnd()
            return
        }

        var pointer = drag.id
        while (true) {
            var change: PointerInputChange?
            // Wait until the tracked pointer moves along the orientation or is released.
            while (true) {
                val event = awaitPointerEvent()
                change = event.changes.firstOrNull { it.id == pointer }
                if (change == null) {
                    break
                }
                if (change.changedToUpIgnoreConsumed()) {
                    // When no other pointer is pressed, the loop exits with the up change, which
                    // then ends the drag.
                    val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                    pointer = otherDown.id
                } else {
                    val motion = change.positionChangeIgnoreConsumed()
                    val moved = when (orientation) {
                        // With no orientation any movement counts; otherwise only the matching
                        // axis, so with Horizontal a move of (0, 5) gives 0 and keeps waiting.
                        null -> motion.getDistance()
                        Orientation.Vertical -> motion.y
                        else -> motion.x
                    }
                    if (moved != 0f) {
                        break
                    }
                }
            }

            // A vanished or consumed pointer cancels the drag; a release ends it.
            if (change == null || change.isConsumed) {
                // A vanished pointer has no change, so the last drag change is passed instead.
                onDragCancel(change ?: drag)
                return
            }
            if (change.changedToUpIgnoreConsumed()) {
                onDragEnd()
                return
            }
            onDrag(change, change.positionChange())
            change.consume()
            pointer = change.id
        }
    }
