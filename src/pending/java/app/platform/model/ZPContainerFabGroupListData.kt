package app.platform.model

import app.shared.CommonHelpers

/**
 * Element type is unchecked, so callers must cast entries themselves.
 */
data class ZPContainerFabGroupListData(val fabGroupList: List<*>) : CommonHelpers()
