/*
 * Tags a screen-building callback with one of six fixed regions, so a when over this sealed type
 * can cover every region without an else branch.
 */
package com.zoho.desk.platform.binder.core.data

sealed class ZPScreenDataSource(val prepareDataItem: (ZPDataItem.() -> Unit) -> Unit) {

    /**
     * Each variant passes its private value to the base constructor, so callers read it as
     * prepareDataItem; data class equality uses only that private property.
     */
    data class TopNavigation(private val mPrepareDataItem: (ZPDataItem.() -> Unit) -> Unit) : ZPScreenDataSource(mPrepareDataItem)

    data class BottomNavigation(private val mPrepareDataItem: (ZPDataItem.() -> Unit) -> Unit) : ZPScreenDataSource(mPrepareDataItem)

    data class Search(private val mPrepareDataItem: (ZPDataItem.() -> Unit) -> Unit) : ZPScreenDataSource(mPrepareDataItem)

    data class CollapsingHeader(private val mPrepareDataItem: (ZPDataItem.() -> Unit) -> Unit) : ZPScreenDataSource(mPrepareDataItem)

    data class FloatingHeader(private val mPrepareDataItem: (ZPDataItem.() -> Unit) -> Unit) : ZPScreenDataSource(mPrepareDataItem)

    data class Container(private val mPrepareDataItem: (ZPDataItem.() -> Unit) -> Unit) : ZPScreenDataSource(mPrepareDataItem)
}
