/*
 * Re-binds the current screen and segment only when the emitted segment type equals the type
 * stored in the headless UI data, and ignores other types.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.toScreenSegmentType
import com.zoho.desk.platform.sdk.v2.ui.util.ScreenSegmentBinder
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils

/**
 * Collects [ZPScreenSegmentType] changes from the ViewModel
 * and triggers a re-render when it matches the current segment type.
 */
internal class SegmentTypeCollector(
    private val fragment: PlatformFragment
) : suspend (ZPScreenSegmentType) -> Unit {

    override suspend operator fun invoke(value: ZPScreenSegmentType) {
        // With no stored segment type, the value is compared with null, so a non-null emission
        // never matches.
        if (value == fragment.headlessUIData.value.segmentType?.let {
                it.toScreenSegmentType()
            }) {
            UiUtils.letNonNull(
                fragment.headlessUIData.value.screen,
                fragment.headlessUIData.value.segment,
                ScreenSegmentBinder(fragment)
            )
        }
    }
}
