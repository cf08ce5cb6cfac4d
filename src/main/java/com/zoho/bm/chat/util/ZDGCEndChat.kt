/*
 * Choices for how a chat session is closed, including a default.
 */
package com.zoho.bm.chat.util

enum class ZDGCEndChat {
    END, DELETE, RESTART, DEFAULT
}
