package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * Image view of a zoomable PlatformImageView. A pinch scales the view around the gesture focus;
 * when the pinch ends outside [minZoom]..[maxZoom], ZoomScaleListener animates it back into range.
 */
class ZPSeekToAdapter(context: Context) : RoundedCornerDelegate(context, null) {

    var currentZoom = 1f
    var minZoom = 1f
    var maxZoom = 3f
    var state = OverlapItem.NONE
        private set

    val viewWidth: Float
        get() = width.toFloat()
    val viewHeight: Float
        get() = height.toFloat()

    private val scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))

    /**
     * Multiplies the zoom by [scaleFactor] around ([focusX], [focusY]). With [allowOutOfRange] the
     * zoom may leave [minZoom]..[maxZoom] while the gesture lasts; otherwise it is kept in range.
     */
    fun scaleImage(scaleFactor: Float, focusX: Float, focusY: Float, allowOutOfRange: Boolean) {
        var zoom = currentZoom * scaleFactor
        if (!allowOutOfRange) zoom = zoom.coerceIn(minZoom, maxZoom)
        currentZoom = zoom
        pivotX = focusX
        pivotY = focusY
        scaleX = zoom
        scaleY = zoom
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return state == OverlapItem.ZOOM || event.pointerCount > 1 || super.onTouchEvent(event)
    }

    companion object {
        @JvmStatic
        fun setState(view: ZPSeekToAdapter, state: OverlapItem) {
            view.state = state
        }

        @JvmStatic
        fun postZoomAnimation(view: ZPSeekToAdapter, animation: Runnable) {
            view.postOnAnimation(animation)
        }
    }
}
