package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.moveFocus
import com.zoho.desk.platform.binder.core.data.ZPFocusDirection

/**
 * Collects [ZPFocusDirection] events from the ViewModel
 * and hands them to the fragment's focus handling.
 */
internal class FocusDirectionCollector(
    private val fragment: PlatformScreenFragment
) : suspend (ZPFocusDirection) -> Unit {

    override suspend operator fun invoke(direction: ZPFocusDirection) {
        // Every direction is passed on unfiltered; moveFocus decides what focus moves, if any.
        moveFocus(fragment, direction)
    }
}
