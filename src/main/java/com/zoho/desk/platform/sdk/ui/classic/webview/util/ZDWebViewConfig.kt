/*
 * Holds mutable web view settings, each defaulting to null or false to mean unset; being a data
 * class, it gets equality and copy. content pairs text with a Boolean flag.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview.util

import kotlin.Pair

internal data class ZDWebViewConfig(
    var baseUrl: String? = null,
    var backgroundColor: Int? = null,
    var textColor: Int? = null,
    var textSize: Int? = null,
    var content: Pair<CharSequence, Boolean>? = null,
    var isEditable: Boolean = false,
    var hint: String? = null,
    var enableZoom: Boolean = false,
    var clipboardDisabled: Boolean = false,
    var lineHeight: Float? = null,
    var transferScrollToParent: Pair<Boolean, Boolean>? = null
)
