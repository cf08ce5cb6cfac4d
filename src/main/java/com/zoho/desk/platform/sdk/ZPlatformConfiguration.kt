/*
 * Holds per-app settings: theme type and resource, locale, clipboard-copy and log flags, and a
 * nested accessibility group. The flags have private setters and change only through the
 * set…Config methods. Theme and locale fields are freely writable.
 */
package com.zoho.desk.platform.sdk

import com.zoho.desk.platform.sdk.ui.theme.ZPlatformThemeType
import java.util.Locale

class ZPlatformConfiguration {

    /**
     * Keeps haptic feedback and vibration from both being on, because enabling either one switches
     * the other off. For example, setVibrationConfig(true) followed by
     * setHapticFeedbackConfig(true) leaves haptic true and vibration false.
     */
    class Accessibility {

        var enableHapticFeedback = false
            private set

        var enableDefaultAccessibilityConfig = false
            private set

        var enableVibration = false
            private set

        /**
         * Turning the default config on also turns haptic feedback on, and therefore vibration
         * off. Turning it off disables haptic feedback but leaves vibration unchanged.
         */
        fun setDefaultAccessibilityConfig(isEnabled: Boolean) {
            enableDefaultAccessibilityConfig = isEnabled
            enableHapticFeedback = isEnabled
            if (isEnabled) {
                if (enableVibration) {
                    enableVibration = false
                }
            }
        }

        fun setHapticFeedbackConfig(isEnabled: Boolean) {
            enableHapticFeedback = isEnabled
            if (isEnabled) {
                if (enableVibration) {
                    enableVibration = false
                }
            }
        }

        fun setVibrationConfig(isEnabled: Boolean) {
            enableVibration = isEnabled
            if (isEnabled) {
                if (enableHapticFeedback) {
                    enableHapticFeedback = false
                }
            }
        }
    }

    var enableCopyClipboard = false
        private set

    var enableLogs = false
        private set

    var themeType: ZPlatformThemeType = ZPlatformThemeType.SYSTEM

    var themeResource: Int? = null

    var locale: Locale? = null

    val accessibility: Accessibility = Accessibility()

    fun setCopyClipboardConfig(isEnabled: Boolean) {
        enableCopyClipboard = isEnabled
    }

    fun setLogsConfig(isEnabled: Boolean) {
        enableLogs = isEnabled
    }
}
