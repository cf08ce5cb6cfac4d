package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Returns the screen type of the fragment's screen.
 */
internal class ScreenTypeGetter(private val fragment: BaseScreenFragment) : () -> ZPlatformUIProtoConstants.ZPScreenType {
    /**
     * The screen is read on every call, not kept from construction.
     */
    override fun invoke(): ZPlatformUIProtoConstants.ZPScreenType =
        fragment.zpScreen.screenType
}
