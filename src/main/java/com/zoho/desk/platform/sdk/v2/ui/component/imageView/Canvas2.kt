package com.zoho.desk.platform.sdk.v2.ui.component.imageView

/**
 * Brings a zoomable image view to [zoom] around ([focusX], [focusY]); with [animate] the change is
 * animated, otherwise it is applied at once.
 */
class Canvas2(
    private val zoomView: ZPSeekToAdapter,
    private val zoom: Float,
    private val focusX: Float,
    private val focusY: Float,
    private val animate: Boolean
) : Runnable {
    override fun run() {
        zoomView.pivotX = focusX
        zoomView.pivotY = focusY
        zoomView.currentZoom = zoom
        if (animate) {
            zoomView.animate().scaleX(zoom).scaleY(zoom).start()
        } else {
            zoomView.scaleX = zoom
            zoomView.scaleY = zoom
        }
    }
}
