package com.zoho.desk.asap.chatkit.util

/**
 * Options for the business messaging screen, read by ZohoDeskPortalChatKit.showBM.
 */
class ZDPortalBMConfiguration {
    var disableMoreOption: Boolean = false
}
