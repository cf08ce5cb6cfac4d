/*
 * Runs a background-color effect for a change of selection, using the selected or deselected
 * BgColorEffect and its spec. A run that repeats an unchanged selection after the first one stops
 * at once. Otherwise the block records the new selection, chooses start and end colors, optionally
 * loops per the spec's options, and drives colorAnimatable through d_2.c calls. isAnimating is set
 * before the start color is applied and is cleared on every normal return path.
 */
package effects

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import M8.S
import o0.x_2
import specs.EffectSpecs
import z.d_2
import kotlin.coroutines.Continuation

// Suspend block that animates the background color when the selection state changes.
class AnimateBgColorBlock constructor(
    val wasSelected: MutableState<Boolean>,
    val curSelected: MutableState<Boolean>,
    val selected: Boolean,
    val isAnimating: MutableState<Boolean>,
    val selectedEffect: BgColorEffect?,
    val deselectedEffect: BgColorEffect?,
    val colorAnimatable: d_2<x_2, *>,
    continuation: Continuation<Unit>?
) : suspend (G_2) -> Unit {

	override suspend fun invoke(coroutineScope: G_2) {
	    // 如果是已经选中的再次点了一次选中，则不处理
	    if (this.wasSelected.value && this.curSelected.value == this.selected) {
	        this.isAnimating.value = false
	        return
	    }
	    this.curSelected.value = this.selected
	    this.wasSelected.value = true
	    val newState = (if (this.selected) this.selectedEffect else this.deselectedEffect)
	        ?: run {
	        this.isAnimating.value = false
	        return
	    }
	    val newColor = newState.color
	    val (startColor, endColor) = if (this.selected) {
	        // 原本为未选中，变选中
	        newColor to x_2(x_2.h)
	    } else {
	        // 原本选中 变未选中
	        x_2(x_2.h) to newColor
	    }
	    val toColor = endColor ?: run {
	        this.isAnimating.value = false
	        return
	    }
	    this.isAnimating.value = true
	    // 设置初始颜色
	    if (startColor != null) {
	        // The start color is applied with colorAnimatable.e only when x_2.c returns false for
	        // its .a and the current value's .a.
	        val v1 = (this.colorAnimatable.d() as x_2).a
	        if (!x_2.c(startColor.a, v1)) {
	            this.colorAnimatable.e(startColor)
	        }
	    }
	    val colorSpec = EffectSpecs.colorSpec(newState.spec)
	    val effectSpec = newState.spec
	    val options = effectSpec.options
	    if (options != null) {
	        // A repeat count of 0 repeats forever
	        val infinite = options.repeatCount == 0
	        // A repeatCount of 2 gives actTime 3 passes, while 0 gives Int.MAX_VALUE passes.
	        val actTime = if (infinite) Int.MAX_VALUE else options.repeatCount + 1
	        // Without a startColor, the loop returns to whatever color the animatable held before
	        // the loop.
	        val actStartColor = startColor?.a ?: (this.colorAnimatable.d() as x_2).a

	        // 开始动画 颜色 - curColor -> targetColor
	        var i = 0
	        while (i < actTime) {
	            // The S.b call with delayMillis happens only before the first pass, never between
	            // repeats.
	            if (effectSpec.delayMillis > 0L && effectSpec.startMode is DelayedStartMode && i == 0) {
	                S.b(effectSpec.delayMillis)
	            }
	            d_2.c(this.colorAnimatable, toColor, colorSpec, 12)
	            // With autoreverse, each pass goes out to toColor and back to actStartColor.
	            // Otherwise colorAnimatable.e resets to actStartColor between passes, for example
	            // after passes 0 and 1 of 3 but not after the last, so the color ends at toColor.
	            if (options.autoreverse) {
	                d_2.c(this.colorAnimatable, x_2(actStartColor), colorSpec, 12)
	            } else if (infinite || i < actTime - 1) {
	                this.colorAnimatable.e(x_2(actStartColor))
	            }
	            i++
	        }
	        this.isAnimating.value = false
	        return
	    }
	    if (effectSpec.delayMillis > 0L && effectSpec.startMode is DelayedStartMode) {
	        S.b(effectSpec.delayMillis)
	    }
	    d_2.c(this.colorAnimatable, toColor, colorSpec, 12)
	    this.isAnimating.value = false
	}
}
