/*
 * Names three session failure states: expired, creation failed, and initialisation failed.
 */
package com.zoho.answerbot.chat.util

enum class ZDGCSessionInfo {
    SESSION_EXPIRED,
    SESSION_CREATE_FAILED,
    SESSION_INIT_FAILED
}
