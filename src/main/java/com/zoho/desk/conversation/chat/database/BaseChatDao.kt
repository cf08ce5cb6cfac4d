/*
 * Defines Room data access for stored chat messages: inserts and updates for chat rows, chat
 * layouts, layouts and actors; queries that read messages by session and app; and per-app
 * selected-language rows. replaceMessage combines the write methods in one transaction. It moves a
 * message from an old id to its current one by updating the chat row, then each chat layout, then
 * each layout, and it falls back to REPLACE inserts where an update reached no row.
 */
package com.zoho.desk.conversation.chat.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.pojo.SelectedLanguage
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation; the abstract methods carry SQL or annotations, and
 * replaceMessage is built on them.
 */
@Dao
abstract class BaseChatDao {

    @Update
    abstract fun updateChatLayouts(layout: List<ChatLayout>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLayouts(layouts: List<Layout>?)

    /**
     * With REPLACE, a chat whose primary key already exists is overwritten rather than skipped, so
     * the row is written whether or not it was present.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChatIfMissing(chat: Chat)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChatLayouts(layouts: List<ChatLayout?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertActor(actor: Actor)

    /**
     * Rewrites the rows stored under [oldMessageId] with the message's current data,
     * inserting the rows that could not be updated.
     */
    @Transaction
    open fun replaceMessage(message: Message, oldMessageId: String) {
        val chat = message.chat

        // Every column is rewritten from the current chat, including messageId, and the row is
        // matched by the old id; the result is the number of rows changed.
        val result = updateChat(
            chat.index,
            chat.sessionId,
            chat.messageId,
            chat.createdTime,
            chat.message,
            chat.type,
            chat.direction,
            chat.status,
            chat.typeObject,
            chat.actorId,
            chat.appId,
            chat.meta,
            oldMessageId
        )

        // Zero means no row carried oldMessageId, so the chat is stored as a new row instead.
        if (result == 0) {
            insertChatIfMissing(chat)
        }

        message.chatLayouts.forEach { cLayout ->

            val parts = cLayout.id.split("_")

            // Rebuilds the id the chat layout had under the old message. Example: with
            // oldMessageId "m1", "btn_m2" becomes "btn_m1", while "btn" stays "btn" and "a_b_c"
            // becomes "a".
            val oldLayoutId = when (parts.size) {
                2 -> {
                    parts[0] + "_" + oldMessageId
                }

                else -> {
                    parts[0]
                }
            }

            // The current message id is passed both as the new value and as the match key, with
            // the rebuilt id as the second match condition.
            val clResult = updateChatLayout(
                cLayout.id,
                message.chat.messageId,
                cLayout.value,
                cLayout.isSelected,
                message.chat.messageId,
                oldLayoutId
            )

            // When nothing matched, the whole chat-layout list is inserted with REPLACE, so rows
            // with existing keys are overwritten rather than duplicated.
            if (clResult == 0) {
                insertChatLayouts(message.chatLayouts)
            }
        }

        message.layouts.forEach { layout ->

            val idParts = layout.id.split("_")

            // Uses the first part, as the chat layouts above do. Example:
            // "a_b" with oldMessageId "m1" gives "a_m1".
            val oldLayoutId = idParts.first() + "_" + oldMessageId

            // The match is on the rebuilt id together with the layout's own appId, which is also
            // written back unchanged; arrangement is stored in its string form.
            val layResult = updateLayouts(
                layout.id,
                layout.type,
                layout.rowIndex,
                "${layout.arrangement}",
                layout.content,
                layout.appId,
                oldLayoutId,
                layout.appId,
            )

            // Same fallback as for chat layouts: the whole layout list goes through a REPLACE
            // insert.
            if (layResult == 0) {
                insertLayouts(message.layouts)
            }

        }


        // The actor is written last, and only when present.
        message.actor?.apply {
            insertActor(this)
        }

    }

    @Query("UPDATE ChatLayout SET id = :id, messageId = :messageId, value = :value, isSelected = :isSelected WHERE messageId = :chatMessageId AND id = :oldLayoutId")
    abstract fun updateChatLayout(
        id: String, messageId: String?, value: String, isSelected: Boolean,
        chatMessageId: String?, oldLayoutId: String?
    ): Int

    @Query("UPDATE layout SET id = :id, type = :layoutType, rowIndex = :rowIndex, arrangement = :arrangement, content = :content, appId = :appId WHERE id = :oldLayoutId AND appId = :oldAppId")
    abstract fun updateLayouts(
        id: String?,
        layoutType: String?,
        rowIndex: Int,
        arrangement: String,
        content: String?,
        appId: String?,
        oldLayoutId: String?,
        oldAppId: String?
    ): Int

    @Query("UPDATE chats SET `index` = :index, sessionId = :sessionId, messageId = :messageId, createdTime = :createdTime, message = :message, type = :type, direction = :direction, status = :status, typeObject = :typeObject, actorId = :actorId, appId = :appId, meta = :meta WHERE messageId = :oldMessageId")
    abstract fun updateChat(
        index: Long?,
        sessionId: String?,
        messageId: String?,
        createdTime: String?,
        message: String?,
        type: String?,
        direction: String?,
        status: String?,
        typeObject: String?,
        actorId: String?,
        appId: String?,
        meta: String?,
        oldMessageId: String
    ): Int

    /**
     * Returns paged messages for one session of one app, lowest index first; Room invalidates the
     * paging source when the table changes.
     */
    @Query("SELECT * FROM newchats WHERE sessionId = :sessionId AND appId = :botId ORDER BY `index`")
    abstract fun getMessages(sessionId: String?, botId: String?): PagingSource<Int, Message>

    @Query("SELECT * FROM newchats WHERE appId IN (:botIds) ORDER BY `index`")
    abstract fun getMessages(botIds: List<String?>?): PagingSource<Int, Message>

    /**
     * Descending index with LIMIT 1 picks the newest row. The flow emits again whenever the table
     * changes and emits null when no row matches.
     */
    @Query("SELECT * FROM newchats WHERE sessionId = :sessionId AND appId = :botId ORDER BY `index` DESC LIMIT 1")
    abstract fun getLastMessage(sessionId: String?, botId: String?): Flow<Message?>

    /**
     * Runs the same query once; the list holds at most one message and is empty when none match.
     */
    @Query("SELECT * FROM newchats WHERE sessionId = :sessionId AND appId = :botId ORDER BY `index` DESC LIMIT 1")
    abstract fun fetchLastMessage(sessionId: String?, botId: String?): MutableList<Message>

    @Query("SELECT * FROM newchats WHERE messageId = :messageId")
    abstract fun getMessage(messageId: String?): Flow<Message?>

    @Query("SELECT * FROM newchats WHERE messageId = :messageId")
    abstract fun findMessages(messageId: String?): MutableList<Message>

    @Query("SELECT * FROM newchats WHERE sessionId = :sessionId AND appId = :botId ORDER BY `index`")
    abstract fun getMessageList(sessionId: String?, botId: String?): MutableList<Message>

    @Transaction
    abstract fun insertMessages(messages: List<Message>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChats(chats: List<Chat>)

    @Update
    abstract fun updateChat(chat: Chat)

    /**
     * Changes only the status column; a messageId that matches no row changes nothing.
     */
    @Query("UPDATE `newchats` SET `status` = :status WHERE `messageId` = :messageId")
    abstract fun updateStatus(status: String?, messageId: String?)

    @Delete
    abstract fun deleteChat(chat: Chat)

    @Transaction
    abstract fun deleteApp(botId: String)

    /**
     * Moves every row of the app to the new session id, whatever session each row had before.
     */
    @Query("UPDATE newchats SET sessionId = :newSessionId WHERE appId = :appId")
    abstract fun updateSessionIdByAppId(newSessionId: String?, appId: String?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSelectedLanguage(selectedLanguage: SelectedLanguage)

    @Query("SELECT * FROM selectedLanguage WHERE appId = :appId")
    abstract fun getSelectedLanguage(appId: String?): SelectedLanguage?

    @Query("DELETE FROM selectedLanguage WHERE appId = :appId")
    abstract fun deleteSelectedLanguage(appId: String?)
}
