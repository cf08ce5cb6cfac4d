/*
 * ListEventBase event holding a set of permission names and the result callback for a permission
 * request. Equality, hash and string form use the array's elements, so two requests built from
 * separate arrays with the same names are equal when their callbacks are equal.
 */
package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ListResultCallback

internal class PermissionRequest(
    val permissions: Array<String>,
    val permissionsResult: ListResultCallback,
) : ListEventBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PermissionRequest

        // Element-wise comparison, since arrays compare by identity under plain equals.
        if (!permissions.contentEquals(other.permissions)) return false
        if (permissionsResult != other.permissionsResult) return false

        return true
    }

    override fun hashCode(): Int {
        var result = permissions.contentHashCode()
        // Array content hash combined with the callback hash using a multiplier of 31, consistent
        // with equals.
        result = 31 * result + permissionsResult.hashCode()
        return result
    }

    override fun toString(): String {
        return "Request(permissions=${permissions.contentToString()}, permissionsResult=$permissionsResult)"
    }
}
