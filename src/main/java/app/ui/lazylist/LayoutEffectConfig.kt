package app.ui.lazylist

import androidx.compose.ui.graphics.Shape

/**
 * A card pager's page effects as composeCardLayout reads them from its layout type: the scale layout's
 * off-screen opacity and scale, the curved layout's barrel clip and its off-centre scale, the parallax
 * intensity and child key, and where the pager reports its measured height (the barrel's size).
 */
class LayoutEffectConfig(
    val scaleEnabled: Boolean,
    val offScreenOpacity: Float,
    val offScreenScale: Float,
    val barrelEnabled: Boolean,
    val barrelShape: Shape,
    val barrelScale: Float,
    val parallaxIntensity: Float,
    val parallaxLabel: String,
    val onHeightChanged: (Float) -> Unit
)
