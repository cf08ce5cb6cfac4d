/*
 * Launches two coroutines that run animateEffect on the same binder and effect, one calling start
 * and the other calling stop.
 */
package app.animation2

import app.screen.scaffold.AnimationEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches side effects for an animation controller.
 */
internal class EffectLauncher(
    private val animator: BaseListBinder,
    private val effect: AnimationEffect,
) {
    suspend fun CoroutineScope.invoke(): Job {
        launch { animateEffect(animator, effect) { it.start() } }
        // Only the stop job is returned; cancelling it leaves the sibling start job running.
        return launch { animateEffect(animator, effect) { it.stop() } }
    }
}
