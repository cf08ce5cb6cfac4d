package com.zoho.desk.conversation.chat.database

import kotlinx.coroutines.flow.Flow
import com.zoho.desk.conversation.database.ZDLabelEntity

/**
 * Implemented by both the Room DAO and ZDChatLocalDataStore, so either can be passed wherever
 * label storage is needed.
 */
interface ZDChatInterface {

    /**
     * Retrieves all resources from the database.
     *
     * @return the stored resources.
     */
    fun getResources(): Flow<List<ZDLabelEntity>>

    /**
     * Deletes resources associated to bot from the database.
     */
    fun delete(botId: String)

    /**
     * Deletes all bot's labels
     */
    fun deleteAllResources()

    /**
     * Updates resources in the database. If a resource with the same ID already exists, it is replaced.
     *
     * @param labels The list of resources to be updated or added.
     */
    fun updateResource(labels: ArrayList<ZDLabelEntity>)

}
