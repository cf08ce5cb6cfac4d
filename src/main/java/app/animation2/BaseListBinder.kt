package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * An item's size animation controller (used by the runners and FieldSelector): the
 * item's drawn width and height as fractions of its full size (startValue the width, endValue the
 * height; both full at first) and the fractions a size effect's runs take them to (enterAnim the
 * width's, exitAnim the height's).
 */
class BaseListBinder {
    var enterAnim = 1f
    var exitAnim = 1f
    val startValue: Animatable<Float, AnimationVector1D> = Animatable(1f)
    val endValue: Animatable<Float, AnimationVector1D> = Animatable(1f)
}
