/*
 * Handles pinch gestures for a ZPSeekToAdapter. When a pinch starts, it marks the view as zooming
 * and stops the parent from taking the touches. Each scale step passes the detector's factor and
 * focus point to scaleImage. When the pinch ends, it resets the state; if the zoom left the
 * allowed range, it posts an animation back to the nearest limit, centred on the view.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.view.ScaleGestureDetector

class ZoomScaleListener(private val zoomView: ZPSeekToAdapter): ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        val focusX = detector.focusX
        val focusY = detector.focusY
        // Each step passes the factor for that step, such as 1.05 for a slight spread, not a
        // total.
        zoomView.scaleImage(scaleFactor, focusX, focusY, true)
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        ZPSeekToAdapter.setState(zoomView, OverlapItem.ZOOM)
        zoomView.parent.requestDisallowInterceptTouchEvent(true)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        super.onScaleEnd(detector)
        ZPSeekToAdapter.setState(zoomView, OverlapItem.NONE)
        var currentZoom = zoomView.currentZoom
        // Animate back into the allowed zoom range only when it was left
        var animateZoom = true
        // Example: a maximum of 3 and a current zoom of 3.4 animate back to 3, while a zoom inside
        // the range posts nothing.
        if (zoomView.currentZoom > zoomView.maxZoom) {
            currentZoom = zoomView.maxZoom
        } else if (zoomView.currentZoom < zoomView.minZoom) {
            currentZoom = zoomView.minZoom
        } else {
            animateZoom = false
        }
        if (animateZoom) {
            // The animation is centred on the view's middle rather than on the last pinch focus.
            val midX = zoomView.viewWidth / 2
            val midY = zoomView.viewHeight / 2
            val canvas = Canvas2(zoomView, currentZoom, midX, midY, true)
            ZPSeekToAdapter.postZoomAnimation(zoomView, canvas)
        }
    }
}
