/*
 * The three theme kinds: light, dark and system.
 */
package com.zoho.desk.platform.sdk.ui.theme

enum class ZPlatformThemeType {
    LIGHT,
    DARK,
    SYSTEM
}
