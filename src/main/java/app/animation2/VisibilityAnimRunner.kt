/*
 * Launches up to two coroutines from a SizeAnim effect: the width spec drives the enter animation
 * and the height spec drives the exit animation.
 */
package app.animation2

import com.zoho.platform.ui.animation.AnimationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the enter/exit animations of a SizeAnim effect.
 */
internal class VisibilityAnimRunner(
    private val effect: AnimationEffect,
    private val animator: BaseListBinder,
    private val listener: AnimationListener?,
) {
    suspend operator fun CoroutineScope.invoke(): Job? {
        // The cast throws ClassCastException for any effect other than SizeAnim.
        val anim = effect as SizeAnim
        anim.widthSpec?.let {
            launch { EnterAnimationRunner(animator, it, listener).animate() }
        }
        // Only the height job is returned, so a null height spec yields null even when the width
        // animation is running.
        return anim.heightSpec?.let {
            launch { ExitAnimationRunner(animator, it, listener).animate() }
        }
    }
}
