/*
 * Appends each fetched scoreboard to ScoreBoardListBinder's current list, keyed by its position.
 * It then runs the binder's points callback and passes the list to the given callback.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.ASAPScoreBoards
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Success callback of ScoreBoardListBinder's scoreboard fetch.
 */
internal class ScoreBoardFetchCallback(
    val target: ScoreBoardListBinder,
    val argument: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (ASAPScoreBoards?) -> Unit {

    override fun invoke(param: ASAPScoreBoards?) {
                val data = param
                val list = data?.data
                // A null response, null data or an empty list adds nothing and calls neither
                // callback.
                list?.run {
                    if (list.isNotEmpty()) {
                        val binderObj = target
                        // Keys restart at 0 for each batch. For example, three boards get "0", "1"
                        // and "2", whatever the list held before.
                        var index = 0
                        for (board in list) {
                            binderObj.currentListData.add(
                                ZPlatformContentPatternData(
                                    index++.toString(),
                                    board
                                )
                            )
                        }
                        binderObj.pointsCallback.invoke()
                        val processedList = binderObj.currentListData
                        val callback = argument
                        callback.invoke(processedList)
                    }
                }
    }
}
