/*
 * Holds the initial, minimum and maximum zoom and the scale type for an image as fixed values.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.widget.ImageView

internal class ImageZoomConfig(
    val initialZoom: Float,
    val minZoom: Float,
    val maxZoom: Float,
    val scaleType: ImageView.ScaleType
)
