/*
 * Ties each platform setting kind to the fixed string key held in its key property.
 */
package com.zoho.platform.base.manager

enum class ZPlatformConstants(val key: String){
    LOCALE("ZPlatformLocale"),
    THEME("ZPlatformTheme"),
    THEME_MODE("ZPlatformThemeMode"),
    FONT("ZPlatformFont"),
    TEXT_TO_SPEECH_CONFIG("ZPlatformTextToSpeechConfig");

    companion object
}
