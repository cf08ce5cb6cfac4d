/*
 * Passes every ZDChatInterface call straight to the wrapped dao, with no logic or caching of its
 * own.
 */
package com.zoho.desk.conversation.chat.database

import kotlinx.coroutines.flow.Flow
import com.zoho.desk.conversation.database.ZDLabelEntity

class ZDChatLocalDataStore(private val dao: ZDChatInterface) : ZDChatInterface {

    /**
     * The flow is returned as the dao gives it, so when it emits depends on the dao.
     */
    override fun getResources(): Flow<List<ZDLabelEntity>> = dao.getResources()

    override fun delete(botId: String) {
        dao.delete(botId)
    }

    override fun deleteAllResources() {
        dao.deleteAllResources()
    }


    override fun updateResource(labels: ArrayList<ZDLabelEntity>) {
        dao.updateResource(labels)
    }


}
