/*
 * Three chat input modes: tap to chat, enter input, or none.
 */
package com.zoho.answerbot.chat

enum class InputType {
    TAP_TO_CHAT,
    ENTER_INPUT,
    NOTHING;
}
