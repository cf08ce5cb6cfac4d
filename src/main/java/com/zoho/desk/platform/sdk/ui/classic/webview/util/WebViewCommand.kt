/*
 * Names the commands a web view can be given: adding a base node, reading content or plain text,
 * or setting content, look, editing, focus and hint.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview.util

enum class WebViewCommand {
    APPEND_BASE_NODE,
    GET_CONTENT,
    GET_PLAIN_TEXT,
    SET_BACKGROUND_COLOR,
    SET_COLOR,
    SET_CONTENT,
    SET_DIRECTION,
    SET_EDITABLE,
    SET_FOCUS_TO_CONTENT,
    SET_FONT_SIZE,
    SET_HINT,
    SET_HORIZONTAL_SCROLL_LISTENER,
    SET_LINE_HEIGHT
}
