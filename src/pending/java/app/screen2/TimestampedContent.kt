/*
 * Composable that draws the circle overlay host for the stored mapControl value on each
 * composition.
 */
package app.screen2

import androidx.compose.runtime.Composable
import app.map.CircleRenderer

class TimestampedContent(
    val mapControl: Long,
) {
    @Composable
    operator fun invoke() {
        CircleRenderer.CircleOverlayHost(mapControl)
    }
}
