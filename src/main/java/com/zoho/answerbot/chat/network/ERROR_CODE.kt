/*
 * Lists the error codes for this network package; only invalid data is defined.
 */
package com.zoho.answerbot.chat.network

enum class ERROR_CODE {
    INVALID_DATA
}
