/*
 * SelectionEventBase event pairing a request key with a result Bundle. Bundle does not override
 * equals or hashCode, so two events are equal only when they share the key and the very same
 * Bundle instance.
 */
package com.zoho.desk.platform.sdk.util

import android.os.Bundle

internal class SetResult(val requestKey: String, val data: Bundle) : SelectionEventBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetResult) return false
        if (requestKey != other.requestKey) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestKey.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "Set(requestKey=$requestKey, data=$data)"
    }
}
