package app.animation2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.animateAllEffects(
  config: AnimationValues,
  item: AnimationEffect,
): Job {
  launch { animateEffect(0, config, item) }
  // Only the second job is returned; cancelling it leaves the first running.
  return launch { animateEffect(1, config, item) }
}
