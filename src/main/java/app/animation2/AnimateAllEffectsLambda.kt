package app.animation2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.animateAllEffects(
  config: AnimationValues,
  item: AnimationEffect,
): Job {
  // Both effects run as children of the returned job.
  return launch {
    launch { animateEffect(0, config, item) }
    launch { animateEffect(1, config, item) }
  }
}
