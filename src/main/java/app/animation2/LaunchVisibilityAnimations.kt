/*
 * Starts one child coroutine per visibility in the receiver scope and returns without waiting for
 * them. An empty list launches nothing.
 */
package app.animation2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public suspend fun CoroutineScope.launchVisibilityAnimations(
  visibilities: List<Visibility2>,
  config: AnimationValues,
  enter: Boolean,
) {
  for (visibility in visibilities) {
    launch { visibilityAnimationJob(visibility, config, enter) }
  }
}
