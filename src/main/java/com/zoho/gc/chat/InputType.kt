/*
 * Three named input modes, with no data or behaviour of their own.
 */
package com.zoho.gc.chat

public enum class InputType {
    TAP_TO_CHAT, ENTER_INPUT, NOTHING
}
