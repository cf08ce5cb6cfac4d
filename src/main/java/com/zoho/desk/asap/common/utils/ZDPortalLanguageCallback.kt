/*
 * Called with the new language code and the screen it applies to.
 */
package com.zoho.desk.asap.common.utils

interface ZDPortalLanguageCallback {
    fun onLanguageChanged(langCode: String?, screenName: ZDeskEvents.ScreenName?)
}
