/*
 * Names three input states: tap to chat, enter input, and nothing.
 */
package com.zoho.bm.chat

enum class InputType {
    TAP_TO_CHAT, ENTER_INPUT, NOTHING
}
