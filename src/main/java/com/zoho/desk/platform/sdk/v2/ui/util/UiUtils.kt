/*
 * Small helpers shared by the v2 UI code: a two-value null guard, segment lookup by type, a scroll
 * check on item styles, copying accessibility settings onto a View, and mapping proto segment
 * types to the binder's screen segment types.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.os.Build
import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPDataItem.ZPAccessibility
import com.zoho.desk.platform.binder.core.data.ZPDataItem.ZPAccessibilityStatus
import com.zoho.desk.platform.binder.core.util.ZPScreenSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType

internal object UiUtils {

    /**
     * Runs block only when both values are non-null, so letNonNull(1, null) { a, b -> a + b } is
     * null; block may also return null itself.
     */
    inline fun <A, B, R> letNonNull(a: A?, b: B?, block: (A, B) -> R?): R? =
        if (a != null && b != null) block(a, b) else null

    /**
     * Returns the first segment of the given type, or null; later segments of the same type are
     * ignored.
     */
    fun List<ZPlatformUIProto.ZPSegment>.findSegment(
        type: ZPSegmentType
    ): ZPlatformUIProto.ZPSegment? = find { it.segmentType == type }

    /**
     * Without a scroll style the result is true, so scrolling is on by default.
     */
    fun ZPlatformUIProto.ZPItemStyle.isScrollEnabled(): Boolean =
        if (hasScrollStyle()) {
            scrollStyle.isScrollEnabled
        } else null ?: true

    /**
     * Haptic feedback falls back to the caller's default when the accessibility value is null; the
     * keyboard-cluster and screen-reader-focus setters exist only from API 26 and API 28, hence
     * the version checks.
     */
    fun View.applyAccessibility(
        accessibility: ZPAccessibility,
        defaultHapticFeedback: Boolean
    ) {
        contentDescription = accessibility.contentDescription
        isHapticFeedbackEnabled =
            accessibility.isHapticFeedbackEnabled ?: defaultHapticFeedback
        importantForAccessibility = when (accessibility.accessibilityStatus) {
            ZPAccessibilityStatus.ENABLE_ACCESSIBILITY ->
                View.IMPORTANT_FOR_ACCESSIBILITY_YES

            ZPAccessibilityStatus.DISABLE_ACCESSIBILITY ->
                View.IMPORTANT_FOR_ACCESSIBILITY_NO

            ZPAccessibilityStatus.DISABLE_ACCESSIBILITY_FOR_DESCENDANTS ->
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isKeyboardNavigationCluster = accessibility.isKeyboardNavigationCluster
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isScreenReaderFocusable = accessibility.isScreenReaderFocusable
        }
    }

    /**
     * Navigation bars, search and the two header kinds keep their own types; every list, section,
     * keyboard accessory and unrecognized segment becomes CONTAINER.
     */
    fun ZPSegmentType.toScreenSegmentType(): ZPScreenSegmentType = when (this) {
        ZPSegmentType.topNavigationBar -> ZPScreenSegmentType.TOP_NAVIGATION
        ZPSegmentType.bottomNavigationBar -> ZPScreenSegmentType.BOTTOM_NAVIGATION
        ZPSegmentType.listItem -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.container -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.search -> ZPScreenSegmentType.SEARCH
        ZPSegmentType.collapsingHeader -> ZPScreenSegmentType.COLLAPSING_HEADER
        ZPSegmentType.floatingHeader -> ZPScreenSegmentType.FLOATING_HEADER
        ZPSegmentType.listHeader -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.listFooter -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.sectionHeader -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.sectionFooter -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.keyboardAccessoryView -> ZPScreenSegmentType.CONTAINER
        ZPSegmentType.UNRECOGNIZED -> ZPScreenSegmentType.CONTAINER
    }

}
