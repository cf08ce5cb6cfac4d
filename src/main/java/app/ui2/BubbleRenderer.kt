package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.layout
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.animation2.AnimationValues
import app.animation2.SizeAnim
import app.animation2.Visibility2
import app.animation2.updateVisibilityState
import app.ui.binding.VisibilityAnimationEffects
import app.ui.callbacks.ItemHolder
import app.ui.mapping.rememberEnterExitTransition
import kotlin.math.roundToInt

/**
 * An item drawn inside its style's visibility animation: when its visibility turns true the item
 * is drawn and runs its enter effects, when it turns false its exit effects, and it is drawn until
 * they end. The effects run on the item's animated values (alpha, scale, translation in dp, rotation
 * about the item's centre, and its size: laid out and clipped at the size controller's fractions of
 * its full width and height).
 */
object BubbleRenderer {

    @Composable
    fun renderBubble(holder: ItemHolder, animation: VisibilityAnimationEffects, content: @Composable () -> Unit) {
        val visible = holder.style.getVisibility().observed()?.boolValue != false
        val enter = animation.enterEffects.mapNotNull { it.rememberEnterExitTransition()?.kind }
        val exit = animation.exitEffects.mapNotNull { it.rememberEnterExitTransition()?.kind }
        val values = remember(animation) { AnimationValues(1f, 1f, 1f, 0f, 0f, 0f, 0.5f, 0.5f) }
        // drawn, and whether the last run was the enter one (updateVisibilityState's two states)
        val shown = remember(animation) { mutableStateOf(false) }
        val entered = remember(animation) { mutableStateOf(false) }
        val visibilities = listOf(Visibility2(ArrayList(enter), ArrayList(exit)))
        LaunchedEffect(animation, visible) {
            if (visible) {
                updateVisibilityState(shown, entered, true, visibilities, values)
            } else if (shown.value) {
                updateVisibilityState(shown, entered, false, visibilities, values)
                shown.value = false
            }
        }
        if (!shown.value) return
        Box(Modifier.graphicsLayer {
            alpha = values.alpha.value
            scaleX = values.scaleX.value
            scaleY = values.scaleY.value
            translationX = values.translationX.value.dp.toPx()
            translationY = values.translationY.value.dp.toPx()
            rotationZ = values.rotationZ.value
            transformOrigin = TransformOrigin(values.pivotX.value, values.pivotY.value)
        }.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            val width = (placeable.width * values.size.startValue.value).roundToInt()
            val height = (placeable.height * values.size.endValue.value).roundToInt()
            layout(width, height) { placeable.place(0, 0) }
        }.then(if ((enter + exit).any { it is SizeAnim }) Modifier.clipToBounds() else Modifier)) {
            content()
        }
    }
}
