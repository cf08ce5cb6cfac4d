/*
 * ListEventBase event holding a set of permission names and the callback wrapper that receives the
 * check result. Equality, hash and string form treat the array by its elements, so two events
 * built from separate arrays with the same names compare equal when the callbacks are equal.
 */
package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ListCallbackWrapper

internal class PermissionCheck(
    val permissions: Array<String>,
    val permissionsResult: ListCallbackWrapper,
) : ListEventBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PermissionCheck

        // contentEquals compares elements because an array's own equals is identity; two separate
        // arrays holding the same names therefore match.
        if (!permissions.contentEquals(other.permissions)) return false
        if (permissionsResult != other.permissionsResult) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps the hash consistent with the element-wise equality above.
        var result = permissions.contentHashCode()
        result = 31 * result + permissionsResult.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the names rather than the array's identity string.
        return "Check(permissions=${permissions.contentToString()}, permissionsResult=$permissionsResult)"
    }
}
