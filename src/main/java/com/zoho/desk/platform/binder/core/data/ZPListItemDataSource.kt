/*
 * Holds a list row's position, pattern key, optional payloads and item-preparing callback.
 */
package com.zoho.desk.platform.binder.core.data

data class ZPListItemDataSource(
    val position: Int,
    val patternKey: String?,
    val payloads: List<Any>? = null,
    val prepareDataItem: (ZPDataItem.() -> Unit) -> Unit
)
