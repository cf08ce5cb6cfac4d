/*
 * A record-based diff contract: it decides whether two content pattern records are the same item
 * and whether their contents match.
 */
package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

public interface ZPlatformDiffUtil {
    public fun isItemSame(oldItem: ZPlatformContentPatternData, newItem: ZPlatformContentPatternData): Boolean

    public fun isContentSame(oldItem: ZPlatformContentPatternData, newItem: ZPlatformContentPatternData): Boolean
}
