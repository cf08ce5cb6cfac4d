/*
 * Picks the enter or exit effects of one visibility along with the matching direction. It then
 * runs them and suspends until all of them complete.
 */
package app.animation2

import com.zoho.platform.ui.animation.AnimationDirection
import kotlinx.coroutines.coroutineScope

public suspend fun visibilityAnimationJob(
  visibility: Visibility2,
  config: AnimationValues,
  enter: Boolean,
) {
  val items = if (enter) visibility.enter else visibility.exit
  val phase = if (enter) AnimationDirection.Enter else AnimationDirection.Exit
  coroutineScope { launchItemsJob(items, config, phase) }
}
