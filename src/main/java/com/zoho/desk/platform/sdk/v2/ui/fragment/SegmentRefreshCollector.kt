package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.ScreenSegmentBinder
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

/**
 * Re-binds the current screen and segment whenever a refresh signal is emitted.
 */
internal class SegmentRefreshCollector(
    private val fragment: PlatformFragment
) : suspend (Unit) -> Unit {

    override suspend operator fun invoke(value: Unit) {
        // The Unit payload carries nothing; each emission rebinds from the fragment's current
        // screen and segment.
        UiUtils.letNonNull(
            fragment.headlessUIData.value.screen,
            fragment.headlessUIData.value.segment,
            ScreenSegmentBinder(fragment)
        )
    }
}
