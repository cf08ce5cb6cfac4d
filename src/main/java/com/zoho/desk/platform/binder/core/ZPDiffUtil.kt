/*
 * A position-based diff contract: it gives both list sizes, then identity and content checks for
 * each old and new pair.
 */
package com.zoho.desk.platform.binder.core

public interface ZPDiffUtil {
    public fun getOldListSize(): Int
    public fun getNewListSize(): Int
    public fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
    public fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
}
