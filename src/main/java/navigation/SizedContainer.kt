package navigation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.ui.progress.CircularIndicatorDrawLambda

/**
 * The determinate circular progress indicator (the restart
 * lambda CircularIndicatorRestartLambda passes these arguments): a canvas of material3's indicator
 * diameter (40 dp) drawn by CircularIndicatorDrawLambda, the track in trackBrush and the arc of
 * progress (0 to 1, from the top, clockwise) in progressBrush.
 */
@Composable
fun sizedContainer(
    modifier: Modifier,
    progress: Float,
    trackBrush: Brush,
    progressBrush: Brush,
    strokeWidth: Float,
    strokeCap: StrokeCap,
) {
    Canvas(modifier.size(40.dp), CircularIndicatorDrawLambda(strokeWidth, progress, trackBrush, progressBrush, strokeCap))
}
