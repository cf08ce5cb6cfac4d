/*
 * Wraps a list of any element type, read as Any?, as a ZPFabGroupListData.
 */
package app.platform.model


data class ZPContainerFabGroupListData(val fabGroupList: List<*>) : ZPFabGroupListData()
