/*
 * ScrollEventBase event holding one content pattern data item, equal to another when the items are
 * equal under that type's own equals; unlike ListSuccess it carries no load-more flag.
 */
package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class Success(val data: ZPlatformContentPatternData) : ScrollEventBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "Success(data=$data)"
    }
}
