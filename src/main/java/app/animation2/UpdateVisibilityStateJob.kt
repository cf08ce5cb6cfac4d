/*
 * Switches a view's visibility direction and runs its animations. Both states are updated first,
 * then this suspends until every animation finishes.
 */
package app.animation2

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope

public suspend fun updateVisibilityState(
  visibleState: MutableState<kotlin.Boolean>,
  currentState: MutableState<kotlin.Boolean>,
  enter: kotlin.Boolean,
  visibilities: List<Visibility2>,
  config: AnimationValues,
) {
  val isCurrentEnter = currentState.value
  val isVisible = visibleState.value

  // Nothing to do when already visible in the requested direction.
  if (isVisible && isCurrentEnter == enter) return

  currentState.value = enter
  // Set to true for exit as well, so the view stays shown while its exit animations play.
  visibleState.value = true

  // coroutineScope waits for all launched children, and a failure in any of them cancels the
  // others.
  coroutineScope { launchVisibilityAnimations(visibilities, config, enter) }
}
