/*
 * ScrollEventBase event carrying a single UI state type; two instances are equal when their state
 * types are equal, and the hash is that state's hash.
 */
package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class Failure(val errorState: ZPlatformUIProtoConstants.ZPUIStateType) : ScrollEventBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failure) return false
        if (errorState != other.errorState) return false

        return true
    }

    override fun hashCode(): Int {
        return errorState.hashCode()
    }

    override fun toString(): String {
        // Uses the same Failure prefix that LoadFailure prints, without the isLoadMore part.
        return "Failure(errorState=$errorState)"
    }
}
