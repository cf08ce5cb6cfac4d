/*
 * True unless ScreenFragment2's top navigation configuration is marked native; a missing segment
 * or configuration gives true.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal class RangeContent(
    private val owner: ScreenFragment2
) : Function0<Boolean> {
    override fun invoke(): Boolean =
        owner.topNavigationBarSegment?.configuration?.let{it.isNative != true} ?: true
}
