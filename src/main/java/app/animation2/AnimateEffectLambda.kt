/*
 * Animates one property of the shared AnimationValues from an effect's start value to its end
 * value. The index picks the property: 0 and 1 drive scaleX and scaleY, 2 drives translationX, and
 * any other index drives translationY.
 */
package app.animation2

import app.ui.list.animateFloatValue

suspend fun animateEffect(
  index: Int,
  config: AnimationValues,
  item: AnimationEffect,
) {
  // The effect is cast by index. Indexes 0 and 1 need a ScaleAnim, and every other index needs a
  // TranslateEffect2. Any other item type throws ClassCastException.
  when (index) {
    0 -> {
      val value = config.scaleX
      val effect = item as ScaleAnim
      value.animateFloatValue(effect.spec, effect.fromX, effect.toX, 1f)
    }
    1 -> {
      val value = config.scaleY
      val effect = item as ScaleAnim
      value.animateFloatValue(effect.spec, effect.fromY, effect.toY, 1f)
    }
    2 -> {
      val value = config.translationX
      val effect = item as TranslateEffect2
      value.animateFloatValue(effect.spec, effect.fromX, effect.toX, 0f)
    }
    else -> {
      val value = config.translationY
      val effect = item as TranslateEffect2
      value.animateFloatValue(effect.spec, effect.fromY, effect.toY, 0f)
    }
  }
}
