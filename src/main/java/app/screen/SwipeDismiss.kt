/*
 * Wraps content in a pull-down gesture and draws a refresh indicator above it: a growing arc with
 * an arrow while pulling, and a spinner while the sheet's refreshing flag is set. SwipeDismissItem
 * owns the pull-distance Animatable and the coroutine scope and hands both to
 * PointerSwipeCoroutine. It also derives the progress that ProgressArc draws through drawArrow.
 * When refreshing ends, the distance animates back to zero.
 */
package app.screen

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.binding.RefreshState
import app.ui2.observed
import app.ui2.color
import kotlin.math.min
import kotlin.math.roundToInt

val ArrowPadding = 2.5.dp

val ArrowOffset = 5.5.dp

val IconSize = 16.dp

@Composable
fun SwipeDismissItem(
    dismissUseCase: suspend () -> Unit,
    modifier: Modifier,
    sheet: RefreshState?,
    content: @Composable () -> Unit
) {
    // Pull distance in pixels, shared with the gesture and dismiss coroutines. The progress below
    // caps only its upper bound: 60 gives 0.5, 240 gives 1, and a value below zero stays negative.
    val animatable = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()
    // Pull distance of 120 counts as a full swipe
    val progress = (animatable.value / 120f).coerceAtMost(1f)

    // The indicator and the gesture are installed when the enabled flag is true or still null;
    // otherwise the content is shown bare.
    if (sheet != null && sheet.enabled.observed()?.boolValue != false) {
        val refreshing = sheet.refreshingFlow.collectAsState().value?.boolValue ?: false
        // Keyed on refreshing, so the gesture block restarts with the new flag, which turns drag
        // detection on or off.
        val pointerModifier = Modifier.pointerInput(refreshing) {
            PointerSwipeCoroutine(refreshing, coroutineScope, animatable, sheet, dismissUseCase).run(this)
        }
        // Also runs on first composition; whenever refreshing is false it animates the indicator
        // back to the top, for instance after a refresh finishes.
        LaunchedEffect(refreshing) {
            if (!refreshing) {
                animatable.animateTo(0f)
            }
        }
        Box(modifier = modifier.then(pointerModifier)) {
            content()
            // The indicator layer is pushed down by the pull distance, rounded to whole pixels, so
            // it follows the finger.
            Box(
                modifier = Modifier.fillMaxWidth().offset { IntOffset(0, animatable.value.roundToInt()) },
                contentAlignment = Alignment.TopCenter
            ) {
                // Falls back to the theme's onSurfaceVariant when the sheet supplies no color.
                val color = sheet.indicatorColor().observed().color() ?: MaterialTheme.colorScheme.onSurfaceVariant
                Box(modifier = Modifier.size(IconSize), contentAlignment = Alignment.Center) {
                    // Fades between spinner and arc over 100 ms whenever refreshing flips.
                    Crossfade(targetState = refreshing, animationSpec = tween(100)) { isRefreshing ->
                        if (isRefreshing) {
                            CircularProgressIndicator(color = color, strokeWidth = ArrowPadding)
                        } else {
                            ProgressArc({ progress }, color)
                        }
                    }
                }
            }
        }
    } else {
        Box(modifier = modifier) {
            content()
        }
    }
}

@Composable
fun ProgressArc(onProgress: () -> Float, color: Color) {
    // A single path is reused across draws, and drawArrow resets it each time.
    val path = remember { Path().apply { fillType = PathFillType.EvenOdd } }
    val targetAlpha by remember(onProgress) { derivedStateOf { onProgress() } }
    // The arc and the arrow fade in as progress rises, moving linearly over 300 ms toward the
    // current progress, which serves as the alpha.
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(300, easing = LinearEasing)
    )

    Canvas(modifier = Modifier.size(IconSize)) {
        val progress = onProgress()
        val values = ArrowValues(progress * 360f, progress)
        // The sweep is progress times 360 degrees from angle zero, so a half pull draws a half
        // circle.
        drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = progress * 360f,
            useCenter = false,
            alpha = alpha,
            style = Stroke(width = ArrowPadding.toPx())
        )
        drawArrow(path, size.toRect(), color, alpha, values)
    }
}

fun DrawScope.drawArrow(arrow: Path, bounds: Rect, color: Color, alpha: Float, values: ArrowValues) {
    val arrowWidth = 10.dp
    arrow.reset()
    arrow.moveTo(0f, 0f)
    // With scale 1, the open V is 10 dp wide and 5 dp deep, with its tip pointing down from the
    // origin.
    arrow.lineTo(arrowWidth.toPx() * values.scale / 2, 5.dp.toPx() * values.scale)
    arrow.lineTo(arrowWidth.toPx() * values.scale, 0f)

    // Place the arrow head on the right edge of the arc
    val radius = min(bounds.width, bounds.height) / 2f
    val inset = arrowWidth.toPx() * values.scale / 2f
    // Moves the V so that its middle sits on the circle's right edge, lifted by the stroke width.
    arrow.translate(Offset(bounds.center.x + radius - inset, bounds.center.y - ArrowPadding.toPx()))

    // DrawScope.rotate turns about the canvas center by default, which swings the head around the
    // arc.
    rotate(degrees = values.rotation - ArrowPadding.toPx()) {
        drawPath(path = arrow, color = color, alpha = alpha, style = Stroke(width = ArrowPadding.toPx()))
    }
}
