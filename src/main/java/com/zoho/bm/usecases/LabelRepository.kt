/*
 * Keeps localized chat labels in sync with the server and offers a few session and config helpers.
 * syncLabels reads the cached label version for "labels::<locale>" from the KeyValue table and
 * requests label resources with that version. When a parsed success comes back, it writes the
 * labels from three resource groups to the local chat store and then stores the new version. The
 * KeyValue reads and writes use raw Room queries on the database behind the session store's dao.
 * fetchAppConfig and updateSession wrap their outcome in a Result instead of throwing.
 */
package com.zoho.bm.usecases

import config.ChatConfig

import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import androidx.room.RoomSQLiteQuery

import retrofit2.Response

import androidx.room.util.getColumnIndexOrThrow

import com.zoho.answerbot.chat.database.EntityInsertAdapter
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.database.ZDLabelEntity
import com.zoho.desk.conversation.pojo.resources.ZDResources
import com.zoho.bm.chat.database.GCKeyValueEntity
import com.zoho.bm.chat.database.SessionDao
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.pojo.ZDConfig
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.bm.network.ZDASAPGCNetworkInterface

import java.util.ArrayList
import java.util.HashMap

/**
 * orgConfig supplies the network interface and org identity for label requests, and deskConfig
 * supplies them for the app config request.
 */
class LabelRepository(private val appId: String, val locale: String, domain: String,
                      private val database: AnswerBotSessionStore, private val orgConfig: ChatConfig,
                      private val deskConfig: ChatConfig, private val localStore:ZDChatLocalDataStore) {

    /**
     * A version of 0 or less leaves "version" out of the query. A cached version of 3, for
     * example, is sent as version=3.
     */
    suspend fun fetchLabelResources(version: Int) : Response<ZDResources> {
        val headerParams = HashMap<String, Any>()
        // Inside run, integOrgId, integOrgType, language and networkInterface resolve on
        // orgConfig, while appId resolves to this repository's field.
        return orgConfig.run {
            val params: HashMap<String, Any> = hashMapOf(
                "appId" to appId,
                "integOrgId" to integOrgId,
                "integOrgType" to integOrgType,
                "action" to "resources",
                "language" to language,
                "type" to "labels"
            )
            if (version > 0) {
                params["version"] = version
            }
            networkInterface.getResources(params, headerParams)}
    }

    /**
     * Keeps the held session in the session store (SessionStateUpdater's call): the session's row,
     * its status as the conversation load last set it, replaces the stored one.
     */
    fun updateSession(session: ZDGCSessionEntity): Result<ZDGCSessionEntity> = try {
        database.saveSession(session)
        Result.success(session)
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun fetchAppConfig() : Result<ZDConfig> {
        ChatActionLambda(1, this).invoke()
        return try {
            val parser = AttachmentUtils.resultParser
            val response = deskConfig.networkInterface.getConfig(deskConfig.appId)
            // The cast is unchecked, so a Result holding another type is only caught when its
            // value is used as a ZDConfig.
            @Suppress("UNCHECKED_CAST")
            parser.parseResult(response) as Result<ZDConfig>
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Entities are appended in the order bot labels, Zia bot labels, then imtalk labels. A key
     * present in several groups yields several entities, and the local store decides which one
     * wins.
     */
    fun storeLabels(result: ZDResources) {
        val labels = ArrayList<ZDLabelEntity>()
        collectLabelEntities(labels, result.deskGcBot.labels)
        collectLabelEntities(labels, result.deskZiaBot.labels)
        collectLabelEntities(labels, result.imtalk.labels)
        localStore.updateResource(labels)
    }

    fun saveKeyValue(key: String, value: String) {
        val entity = GCKeyValueEntity().apply {
            this.appId = this@LabelRepository.appId
            this.key = key
            this.value = value
        }
        // The Room database is reached through the dao, so this write shares the session store's
        // database file.
        val roomDatabase = database.dao.database as ZDGCDatabase
        roomDatabase.assertNotSuspendingTransaction()
        roomDatabase.beginTransaction()
        try {
            // A row that conflicts on a unique key is replaced, so repeated syncs overwrite the
            // stored version rather than adding rows.
            roomDatabase.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO `KeyValue` (`appId`,`key`,`value`) VALUES (?,?,?)",
                arrayOf(entity.appId, entity.key, entity.value)
            )
            roomDatabase.setTransactionSuccessful()
        } finally {
            roomDatabase.endTransaction()
        }
    }

    /**
     * A null label value is kept as null on the entity.
     */
    fun collectLabelEntities(labels: ArrayList<ZDLabelEntity>, source: HashMap<String, String?>) {
        for (key in source.keys.toList()) {
            labels.add(ZDLabelEntity().apply {
                appId = this@LabelRepository.appId
                this.key = key
                value = source[key]
                locale = this@LabelRepository.locale
            })
        }
    }

    suspend fun syncLabels() {
        // With locale "en" the key is "labels::en", so each locale tracks its own version.
        val cacheKey = "labels" + "::" + locale
        val dao = database.dao
        val query = RoomSQLiteQuery.acquire("SELECT * from KeyValue where appId=? ANd `key`=?", 2)
        query.bindString(1, appId)
        query.bindString(2, cacheKey)
        val roomDatabase = dao.database as ZDGCDatabase
        roomDatabase.assertNotSuspendingTransaction()
        val cursor = roomDatabase.query(query, null)
        val entity: GCKeyValueEntity?
        try {
            val appIdIndex = getColumnIndexOrThrow(cursor, "appId")
            val keyIndex = getColumnIndexOrThrow(cursor, "key")
            val valueIndex = getColumnIndexOrThrow(cursor, "value")
            // Only the first matching row is read, and an empty cursor gives a null entity.
            entity = if (cursor.moveToFirst()) {
                GCKeyValueEntity().apply {
                    this.appId = cursor.getString(appIdIndex)
                    key = cursor.getString(keyIndex)
                    value = cursor.getString(valueIndex)
                }
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        // toInt runs outside the try, so a non-numeric stored value throws from syncLabels. A
        // missing row gives version 0.
        val version = entity?.value?.toInt() ?: 0
        try {
            val parser = AttachmentUtils.resultParser
            val response = fetchLabelResources(version)
            val result = parser.parseResult(response)
            // A failed parse or a null body leaves both the labels and the stored version
            // unchanged.
            if (result.isSuccess) {
                val parsed = result.getOrNull() as ZDResources?
                if (parsed != null) {
                    storeLabels(parsed)
                    // The version is saved only after the labels are stored, so a failure while
                    // storing does not advance the cached version.
                    saveKeyValue(cacheKey, parsed.version.toString())
                }
            }
        } catch (e: Exception) {
            // a failed label sync keeps the cached labels
        }
    }
}
