/*
 * Holds a list of bottom bar FAB groups whose entries may be null.
 */
package app.platform.model

import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroup

data class ZPBottomBarFabGroupListData(
    val fabGroupList: List<ZPBottomBarFABGroup?>
) : ZPFabGroupListData()
