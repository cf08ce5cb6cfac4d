/*
 * Holds a tab's position, optional pattern key and item-preparing callback.
 */
package com.zoho.desk.platform.binder.core.data

data class ZPTabItemDataSource(
    val position: Int,
    val patternKey: String?,
    val prepareDataItem: (ZPDataItem.() -> Unit) -> Unit
)
