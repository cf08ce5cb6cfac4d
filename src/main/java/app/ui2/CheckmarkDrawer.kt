/*
 * Builds a cached checkbox draw step. It centres a square box in the available area and traces a
 * three-point check path inside it, scaled to the box. It then hands the geometry, colours and
 * stroke limits to RoundedBorderDrawLambda through onDrawBehind, so later redraws reuse the
 * computed values.
 */
package app.ui2

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class CheckmarkDrawer(
    private val checked: Boolean,
    private val density: Density,
    private val filled: Boolean,
    private val fillColor: Color,
    private val tint: CheckboxColors,
    private val strokeColor: Color,
    private val checkColor: Color
) : (CacheDrawScope) -> DrawResult {

    /**
     * The box side is the smaller of width and height, and a checked box is further capped at
     * 24dp; for example, a 100x60 px area at density 2 when checked gives min(60, 48) = 48.
     */
    override operator fun invoke(provider: CacheDrawScope): DrawResult {
        var width = provider.size.width;
        var minimus = Math.min(width, provider.size.height);
        if (checked) {
            minimus = Math.min(minimus, with(this.density) { 24.dp.toPx() });
        }
        // coerceAtLeast(1f) keeps r positive for a zero-size layout, so maxStroke and the path
        // stay non-degenerate.
        var r = minimus.coerceAtLeast(1f);
        // Halving the leftover space centres the box; with a 100x60 area and r = 48, left is 26
        // and top is 6.
        var left = (provider.size.width - r) / 2.0f;
        var top = (provider.size.height - r) / 2.0f;
        // The stroke never gets wider than a fifth of the checkmark box.
        var maxStroke = 0.2f * r;
        var strokeWidth = with(this.density) { 2.dp.toPx() };
        var path = Path();
        // Each point is a fraction of r plus the box offset, so the check scales with the box;
        // with r = 48 the start point is (11.52 + left, 25.92 + top).
        path.moveTo((0.24f * r) + left, (0.54f * r) + top);
        path.lineTo((0.43f * r) + left, (0.72f * r) + top);
        path.lineTo((0.76f * r) + left, (0.32f * r) + top);

        // The stroke is 2dp clamped to maxStroke, so at r = 5 px and density 2 the 4 px stroke is
        // cut to 1 px.
        return provider.onDrawBehind(
                        RoundedBorderDrawLambda(
                                this.filled,
                                this.fillColor,
                                path,
                                this.tint,
                                strokeWidth.coerceAtMost(maxStroke),
                                this.strokeColor,
                                this.checkColor,
                                left,
                                maxStroke,
                                top,
                                r,
                        )
                );
    }
}
