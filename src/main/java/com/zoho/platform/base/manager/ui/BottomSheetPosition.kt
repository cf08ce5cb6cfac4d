/*
 * Internal two-state position of a bottom sheet, either partly shown or fully expanded.
 */
package com.zoho.platform.base.manager.ui

internal enum class BottomSheetPosition {
    Partial,
    Full
}
