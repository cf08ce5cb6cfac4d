/*
 * Animates the binder's exitAnim with the given spec and optional listener, passing a selector
 * that resolves to the binder's endValue.
 */
package app.animation2

import app.ui.list.animateFloatWithCallback
import com.zoho.platform.ui.animation.AnimationListener

internal class ExitAnimationRunner(
    private val animator: BaseListBinder,
    private val spec: AnimationSpec2,
    private val listener: AnimationListener?,
) {
    suspend fun animate() {
        // Index 1 falls into FieldSelector's else branch, which returns endValue.
        animator.exitAnim.animateFloatWithCallback(
            keyframes = spec,
            fieldSelector = FieldSelector(animator, 1),
            listener = listener,
        )
    }
}
