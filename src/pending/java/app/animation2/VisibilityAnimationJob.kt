package app.animation2

import com.zoho.platform.ui.animation.AnimationPhase
import kotlinx.coroutines.coroutineScope

public suspend fun visibilityAnimationJob(
  visibility: Visibility2,
  config: AnimationValues,
  enter: Boolean,
) {
  val items = if (enter) visibility.enter else visibility.exit
  val phase = if (enter) AnimationPhase.Enter else AnimationPhase.Exit
  // Suspends until every item job launched for this phase has finished.
  coroutineScope { launchItemsJob(items, config, phase) }
}
