/*
 * Names four ways of ending a chat: end, delete, restart, or default.
 */
package com.zoho.answerbot.chat.util

enum class ZDGCEndChat {
    END,
    DELETE,
    RESTART,
    DEFAULT
}
