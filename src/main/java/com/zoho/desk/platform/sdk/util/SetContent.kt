/*
 * Event object holding a content string and a flag marking it as HTML.
 */
package com.zoho.desk.platform.sdk.util

data class SetContent(val content: String, val isHtml : Boolean): ZoomEventBase() {
}
