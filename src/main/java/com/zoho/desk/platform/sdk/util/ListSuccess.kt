/*
 * ScrollEventBase event carrying a batch of list items and a flag telling whether the batch came
 * from a load-more request. Equality compares list contents and the flag.
 */
package com.zoho.desk.platform.sdk.util

internal class ListSuccess(val data: java.util.ArrayList<Any>, val isLoadMore: Boolean) : ScrollEventBase() {
    override fun toString(): String {
        // Prints a Success prefix, the same one the single-item Success event uses.
        return "Success(data=$data, isLoadMore=$isLoadMore)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListSuccess) return false
        if (data != other.data) return false
        if (isLoadMore != other.isLoadMore) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // The flag adds 1 or 0; a data hash of 10 with isLoadMore true gives 31 * 10 + 1 = 311.
        result = 31 * result + if (isLoadMore) 1 else 0
        return result
    }
}
