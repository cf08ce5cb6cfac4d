package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Rows are the same item when their uniqueId matches, and unchanged when their data is equal.
 */
internal class PatternDataDiffUtil : ZPlatformDiffUtil {

    override fun isItemSame(oldItem: ZPlatformContentPatternData, newItem: ZPlatformContentPatternData): Boolean =
        oldItem.uniqueId == newItem.uniqueId

    override fun isContentSame(oldItem: ZPlatformContentPatternData, newItem: ZPlatformContentPatternData): Boolean =
        oldItem.data == newItem.data
}
