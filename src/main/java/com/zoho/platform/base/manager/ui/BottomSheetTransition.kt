/*
 * Target states a bottom sheet can move to: full, partial or hidden.
 */
package com.zoho.platform.base.manager.ui

enum class BottomSheetTransition {
    Full,
    Partial,
    Hidden
}
