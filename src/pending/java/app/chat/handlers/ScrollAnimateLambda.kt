/*
 * Runs FlingAnimator.animate on the drag scope's animator, starting from its current value with
 * the stored duration and 1, then returns Unit.
 */
package app.chat.handlers

class ScrollAnimateLambda(
    val duration: Long
) : suspend (DragScope) -> Any? {

    override suspend fun invoke(p1: DragScope): Any? {
        val animator = p1.animator
        FlingAnimator.animate(
            animator,
            animator.current,
            duration,
            1
        )
        return Unit
    }
}
