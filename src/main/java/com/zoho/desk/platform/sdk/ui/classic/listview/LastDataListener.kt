/*
 * Observer that answers the adapter's load-more signal by calling ListComponentView2.loadData for
 * the owner, with null and true as its arguments.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ContentPatternObserver

class LastDataListener(private val owner: ListComponentView2) :
    ContentPatternObserver {

    override fun onLoadMore(lastData: Any?) {
        ListComponentView2.loadData(owner, null, true)
    }
}
