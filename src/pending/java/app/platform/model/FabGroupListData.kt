package app.platform.model

import app.shared.CommonHelpers
import com.zoho.desk.platform.proto.screen.ZPBottomBarView

/**
 * Entries in the list may be null, so readers must handle missing groups.
 */
data class ZPBottomBarFabGroupListData(
    val fabGroupList: List<ZPBottomBarView.ZPFABGroup?>
) : CommonHelpers()
