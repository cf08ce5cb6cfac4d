/*
 * Turns a fetched badge list into content pattern items on BadgeListBinder, hands them to target,
 * then signals onDataLoaded.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.ASAPBadges
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Success callback of BadgeListBinder's badges fetch.
 */
internal class BadgesFetchCallback(
    val argument: BadgeListBinder,
    val target: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (ASAPBadges?) -> Unit {

    override fun invoke(param: ASAPBadges?) {
                val data = param
                val list = data?.data
                // A null response, null data or an empty list ends here, with no call to target or
                // onDataLoaded.
                list?.run {
                    // A size of at least 1 means non-empty. Unlike branch 3, onDataLoaded runs
                    // after the callback has received the list.
                    if (list.size >= 1) {
                        val binderObj = argument
                        // Keys are the positions as strings and start at 0 on each call, so three
                        // badges get 0, 1 and 2. They are appended after any items currentListData
                        // already holds.
                        var index = 0
                        for (badge in list) {
                            binderObj.currentListData.add(
                                ZPlatformContentPatternData(
                                    index++.toString(),
                                    badge
                                )
                            )
                        }
                        val processedList = binderObj.currentListData
                        val callback = target
                        callback.invoke(processedList)
                        binderObj.onDataLoaded.invoke()
                    }
                }
    }
}
