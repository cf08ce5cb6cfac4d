package navigation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.ui.progress.AnimatedCircularDrawLambda
import app.ui.progress.SegmentedIndicatorDrawLambda

/**
 * The indeterminate circular indicator (the restart lambda
 * IndicatorRestartLambda, kinds 0 and 1, passes these arguments): a canvas of material3's indicator diameter
 * (40 dp) drawn by AnimatedCircularDrawLambda, the track in trackBrush and a turning arc in progressBrush.
 * The arc's states: the whole canvas turns once each 2 s; in each 1332 ms cycle the arc grows from 10° to 280°
 * with its start held, then its start moves on as it shrinks back, a full turn a cycle, so the cycles join.
 */
@Composable
fun circularProgress(
    modifier: Modifier,
    strokeWidth: Float,
    trackBrush: Brush,
    progressBrush: Brush,
    strokeCap: StrokeCap,
) {
    val transition = rememberInfiniteTransition()
    val rotation = transition.animateFloat(0f, 360f, infiniteRepeatable(tween(2000, easing = LinearEasing)))
    val head = transition.animateFloat(
        -90f, 270f,
        infiniteRepeatable(keyframes {
            durationMillis = 1332
            -90f at 0
            -90f at 666 using FastOutSlowInEasing
            270f at 1332
        })
    )
    val tail = transition.animateFloat(
        10f, 10f,
        infiniteRepeatable(keyframes {
            durationMillis = 1332
            10f at 0 using FastOutSlowInEasing
            280f at 666 using FastOutSlowInEasing
            10f at 1332
        })
    )
    Canvas(modifier.size(40.dp), AnimatedCircularDrawLambda(strokeWidth, trackBrush, rotation, progressBrush, strokeCap, head, tail))
}

/**
 * The indeterminate linear indicator (IndicatorRestartLambda kind 2 passes these
 * arguments): a canvas of material3's indicator width (240 dp), strokeWidth (dp) high, drawn by
 * SegmentedIndicatorDrawLambda (its line is the canvas height), the track in trackBrush and two segments in
 * progressBrush running along it, on material3's linear indicator timing (an 1800 ms cycle).
 */
@Composable
fun animatedBox(
    modifier: Modifier,
    strokeWidth: Float,
    trackBrush: Brush,
    progressBrush: Brush,
    strokeCap: StrokeCap,
) {
    val transition = rememberInfiniteTransition()
    val firstHead = transition.segmentFraction(0, 750, CubicBezierEasing(0.2f, 0f, 0.8f, 1f))
    val firstTail = transition.segmentFraction(333, 850, CubicBezierEasing(0.4f, 0f, 1f, 1f))
    val secondHead = transition.segmentFraction(1000, 567, CubicBezierEasing(0f, 0f, 0.65f, 1f))
    val secondTail = transition.segmentFraction(1267, 533, CubicBezierEasing(0.1f, 0f, 0.45f, 1f))
    // a segment runs from its tail (start) to its head (end)
    Canvas(modifier.size(240.dp, strokeWidth.dp), SegmentedIndicatorDrawLambda(strokeCap, trackBrush, firstTail, firstHead, progressBrush, secondTail, secondHead))
}

/** A segment end's place along the track (0 to 1) in the 1800 ms cycle: still until delay, then across in duration. */
@Composable
private fun InfiniteTransition.segmentFraction(delay: Int, duration: Int, easing: CubicBezierEasing): State<Float> =
    animateFloat(
        0f, 1f,
        infiniteRepeatable(keyframes {
            durationMillis = 1800
            0f at delay using easing
            1f at delay + duration
        })
    )
