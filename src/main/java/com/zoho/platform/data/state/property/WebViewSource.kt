/*
 * Two web view source kinds, URL and HTML, with no data attached.
 */
package com.zoho.platform.data.state.property

enum class WebViewSource {
    URL,
    HTML
}
