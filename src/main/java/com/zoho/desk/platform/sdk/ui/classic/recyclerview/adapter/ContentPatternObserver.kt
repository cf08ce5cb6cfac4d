package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

/**
 * Told when a paginated list scrolls near its end, with the last loaded item, so the next page
 * can be fetched after it.
 */
interface ContentPatternObserver {
    fun onLoadMore(lastData: Any?)
}
