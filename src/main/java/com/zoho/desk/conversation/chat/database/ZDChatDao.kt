package com.zoho.desk.conversation.chat.database

import kotlinx.coroutines.flow.Flow
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.desk.conversation.database.ZDLabelEntity

/**
 * Room generates this class. Every query here touches only the ZDLabelEntity table.
 */
@Dao
abstract class ZDChatDao: ZDChatInterface {

    /**
     * Retrieves all resources from the database.
     *
     * @return the stored resources.
     */
    @Query("SELECT * FROM ZDLabelEntity")
    abstract override fun getResources(): Flow<List<ZDLabelEntity>>

    /**
     * Deletes resources associated to bot from the database.
     */
    @Query("DELETE FROM ZDLabelEntity WHERE appId = :botId")
    abstract override fun delete(botId: String)

    /**
     * Deletes all bot's labels
     */
    @Query("DELETE FROM ZDLabelEntity")
    abstract override fun deleteAllResources()

    /**
     * Updates resources in the database. If a resource with the same ID already exists, it is replaced.
     *
     * @param labels The list of resources to be updated or added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun updateResource(labels: ArrayList<ZDLabelEntity>)
}
