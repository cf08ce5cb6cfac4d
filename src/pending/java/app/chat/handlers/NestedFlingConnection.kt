/*
 * Forwards leftover nested scroll and fling to a FlingAnimator while enabled, and takes nothing
 * before the child scrolls. postScroll skips while the animator's own scroll is in progress and
 * reports as consumed the reversed delta the state actually dispatched; postFling returns the
 * velocity minus what flingBy reports.
 */
package app.chat.handlers

import app.nestedscroll.ScrollConnection
import app.util3.Offset

class NestedFlingConnection(val animator: FlingAnimator, var enabled: Boolean) : ScrollConnection {

  override fun postScroll(consumed: Long, available: Long, source: Int): Long {
    if (!enabled) return 0L

    val animator = this.animator
    if (animator.state.isScrollInProgress()) return 0L

    val flingAmount = animator.toFloat(available)
    val reversedAmount = animator.reverse(flingAmount)
    val consumedAmount = animator.state.dispatchRawDelta(reversedAmount)
    val flingAmount2 = animator.reverse(consumedAmount)
    return animator.toOffset(flingAmount2)
  }

  override fun preScroll(source: Int, available: Long): Long = 0L

  override suspend fun preFling(velocity: Long): Offset = Offset(0L)

  override suspend fun postFling(consumed: Long, velocity: Long): Offset {
    if (!enabled) return Offset(0L)

    val flingConsumed = animator.flingBy(velocity)
    return Offset(velocity) - flingConsumed
  }
}
