package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Checks if the top navigation bar segment's configuration is not native.
 */
internal class NativeSegmentCheckLambda(private val screen: ScreenFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        // Also true when the segment, its configuration or isNative is null.
        return screen.topNavigationBarSegment?.configuration?.isNative != true
    }
}
