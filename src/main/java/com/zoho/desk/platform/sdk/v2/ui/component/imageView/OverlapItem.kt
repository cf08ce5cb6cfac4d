package com.zoho.desk.platform.sdk.v2.ui.component.imageView

/**
 * Gesture state of a zoomable image view: NONE between gestures, ZOOM while a pinch is in progress.
 */
enum class OverlapItem { NONE, ZOOM }
