/*
 * Reads a scroll metric from the owner's state on each call, and caseId picks which one.
 */
package app.scroll

public class ScrollOffsetProvider(
    public val owner: DragController,
    public val caseId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // Content size minus viewport size, converted to Float. The result is negative
                // when the content is smaller than the viewport.
                return (owner.state.contentSize() - owner.state.viewportSize()).toFloat()
            }
            1 -> {
                return owner.state.scrollOffset()
            }
            else -> {
                return owner.state.maxScrollOffset()
            }
        }
    }
}
