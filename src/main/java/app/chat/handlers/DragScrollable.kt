/*
 * Declares the scrolling operations a drag handler relies on: raw delta dispatch, scroll-state
 * queries and prioritized suspended scrolling.
 */
package app.chat.handlers

import androidx.compose.foundation.MutatePriority

interface DragScrollable {
    fun dispatchRawDelta(delta: Float): Float

    val isScrollInProgress: Boolean

    fun canScrollBackward(): Boolean

    fun canScrollForward(): Boolean

    suspend fun scroll(priority: MutatePriority, block: Function2<Any?, Any?, Any?>): Any?

}
