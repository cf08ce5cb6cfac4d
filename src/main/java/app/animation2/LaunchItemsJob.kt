package app.animation2

import app.ui.list.animateFloatValue
import com.zoho.platform.ui.animation.AnimationDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches every effect of a visibility phase on the item's animated values, side by side (called
 * from visibilityAnimationJob): fade on alpha, scale on scaleX/scaleY, translate on translationX/translationY,
 * rotate on rotationZ; the phase picks nothing for these kinds: the effects listed for it already hold
 * its bounds. A size effect runs through VisibilityAnimRunner on the size controller, and there the
 * phase picks the bounds: entering, each axis the effect animates grows from nothing to full size;
 * exiting, it shrinks to nothing.
 */
fun CoroutineScope.launchItemsJob(items: List<AnimationEffect>, config: AnimationValues, phase: AnimationDirection) {
    for (item in items) {
        when (item) {
            is FadeAnim -> launch { config.alpha.animateFloatValue(item.spec, item.fromAlpha, item.toAlpha, 1f) }
            is ScaleAnim -> animateAllEffects(config, item)
            is TranslateEffect2 -> {
                launch { animateEffect(2, config, item) }
                launch { animateEffect(3, config, item) }
            }
            is RotateAnim -> launch { config.rotationZ.animateFloatValue(item.spec, item.fromAngle, item.toAngle, 0f) }
            is SizeAnim -> launch {
                val size = config.size
                val target = if (phase == AnimationDirection.Enter) 1f else 0f
                if (phase == AnimationDirection.Enter) {
                    if (item.widthSpec != null) size.startValue.snapTo(0f)
                    if (item.heightSpec != null) size.endValue.snapTo(0f)
                }
                size.enterAnim = target
                size.exitAnim = target
                with(VisibilityAnimRunner(item, size, null)) { invoke() }
            }
        }
    }
}
