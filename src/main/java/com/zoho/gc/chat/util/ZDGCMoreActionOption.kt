/*
 * Options for a chat's more-actions menu: reload, export or end.
 */
package com.zoho.gc.chat.util

enum class ZDGCMoreActionOption {
    RELOAD_CHAT,
    EXPORT_CHAT,
    END_CHAT
}
