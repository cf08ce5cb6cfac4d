/*
 * Animates the binder's enterAnim with the given spec and optional listener, passing a selector
 * that resolves to the binder's startValue.
 */
package app.animation2

import app.ui.list.animateFloatWithCallback
import com.zoho.platform.ui.animation.AnimationListener

internal class EnterAnimationRunner(
    private val animator: BaseListBinder,
    private val spec: AnimationSpec2,
    private val listener: AnimationListener?,
) {
    suspend fun animate() {
        // Index 0 makes FieldSelector return startValue; any other index returns endValue.
        animator.enterAnim.animateFloatWithCallback(
            keyframes = spec,
            fieldSelector = FieldSelector(animator, 0),
            listener = listener,
        )
    }
}
