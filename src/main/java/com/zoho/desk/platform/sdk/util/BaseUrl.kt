/*
 * ZoomEventBase event wrapping one url string whose equality and hash are exactly those of the
 * string, so events with the same text are interchangeable.
 */
package com.zoho.desk.platform.sdk.util

internal class BaseUrl(val url: String) : ZoomEventBase() {
    override fun toString(): String {
        return "BaseUrl(url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseUrl) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
