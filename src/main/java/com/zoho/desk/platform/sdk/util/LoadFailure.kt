/*
 * ScrollEventBase event carrying an error state and whether it came from a load-more request, so a
 * caller can tell a failed first load from a failed next page. Equality and hash use both fields.
 */
package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class LoadFailure(val errorState: ZPlatformUIProtoConstants.ZPUIStateType, val isLoadMore: Boolean) : ScrollEventBase() {
    override fun toString(): String {
        // Prints a Failure prefix, matching the Failure event's output apart from the flag.
        return "Failure(errorState=$errorState, isLoadMore=$isLoadMore)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadFailure) return false
        if (errorState != other.errorState) return false
        if (isLoadMore != other.isLoadMore) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorState.hashCode()
        // A true flag adds 1, so equal states with different flags hash apart by exactly 1.
        result = 31 * result + if (isLoadMore) 1 else 0
        return result
    }
}
