/*
 * A suspending animation step whose action depends on kind. Kind 0 settles a sheet's draggable
 * state at an anchor, kind 1 scrolls a frame source by a clamped offset, and any other kind
 * scrolls a DragScrollable by the invoke argument. The input is cast to the type its kind needs,
 * so an input that doesn't match its kind fails with a cast exception.
 */
package app.screen2

import app.callbacks.FrameSource
import app.chat.handlers.DragScrollable
import app.chat.handlers.SpeedAnimator
import app.screen.scaffold.AnimationEffect

class OffsetAnimationCoroutine(
    private val input: Any,
    private val offset: Float,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    /**
     * This constructor sets up the scroll case: kind 2 with a zero offset, which that branch does
     * not read.
     */
    constructor(scrollable: DragScrollable) : this(scrollable, 0f, 2)

    // Kind 2 receives the scroll amount as its argument; kinds 0 and 1 ignore the argument.
    override suspend fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val sheet = input as SheetState
                val state = sheet.draggableState
                val sheetExpanded = state.yOffset.value
                val owner = state.yVelocity.get()
                var initialVelocity = offset
                // The anchor is chosen from the velocity, the stored offset and the current y
                // offset. The target is reported to AttachmentDao.targetCallback before the
                // animation starts.
                val target = state.findNearestAnchor(owner, initialVelocity, sheetExpanded)
                AttachmentDao.targetCallback.invoke(target)
                if (true) {
                    AnimationEffect.animateTo(state, target, initialVelocity)
                } else {
                    AnimationEffect.animateTo(state, sheetExpanded, initialVelocity)
                }
            }
            1 -> {
                val s = input as FrameSource
                // Keep the new position within 0..max before scrolling by the difference.
                val coerceIn = (s.position.get() + offset).coerceIn(0f, s.maxPosition.get().toFloat()).toInt()
                // For example, position 90, offset 20 and max 100 clamp to 100, so the scroll is
                // 10. A sum below zero clamps to 0.
                SpeedAnimator.animateBy(s, (coerceIn - s.position.get()).toFloat())
            }
            else -> {
                val delta = (argument as Number).toFloat()
                // An input that isn't a DragScrollable is skipped without error, but an argument
                // that isn't a Number has already failed the cast above.
                val smoothScroller = input as? DragScrollable
                if (smoothScroller != null) {
                    SpeedAnimator.animateBy(smoothScroller, delta)
                }
            }
        }
    }
}
