/*
 * SelectionEventBase event holding only a request key; equality, hash and string form all derive
 * from that key, so two events for the same key are equal.
 */
package com.zoho.desk.platform.sdk.util

internal class Subscribe(val requestKey: String) : SelectionEventBase() {
    override fun toString(): String {
        return "Subscribe(requestKey=$requestKey)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subscribe) return false
        if (requestKey != other.requestKey) return false

        return true
    }

    override fun hashCode(): Int {
        return requestKey.hashCode()
    }
}
