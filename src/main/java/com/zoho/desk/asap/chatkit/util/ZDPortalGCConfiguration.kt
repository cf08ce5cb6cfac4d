package com.zoho.desk.asap.chatkit.util

/**
 * Options for the guided conversation screen, read by ZohoDeskPortalChatKit.showGC.
 */
class ZDPortalGCConfiguration {
    var enableLanguagePicker: Boolean = false
    var disableMoreOption: Boolean = false
    var disableExportChat: Boolean = false
    var disableReloadChat: Boolean = false
    var disableEndChat: Boolean = false
}
