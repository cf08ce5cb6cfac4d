/*
 * Implements a Room data access object for stored chat messages and their layouts, chat layouts,
 * actors and the per-app selected language. Writes go through insert or update adapters, or
 * through shared statements whose positional arguments runUpdate binds. Each write runs in its own
 * database transaction, which is marked successful only when the call returns without throwing.
 * Reads build RoomSQLiteQuery objects with bindQuery and pass them to a paging source, to a flow
 * that re-queries when one of the four message tables changes, or to a loader called directly. The
 * loadLayouts, loadChatLayouts and loadActors helpers fill caller-supplied maps keyed by message
 * or actor id, splitting more than 999 keys into batches.
 */
package com.zoho.desk.conversation.chat.database

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import com.zoho.answerbot.chat.database.DeleteStatement
import com.zoho.answerbot.chat.database.EntityInsertAdapter
import com.zoho.bm.chat.database.MultiTableUpdateAdapter
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.pojo.SelectedLanguage
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Wraps the given database; replaceMessage relies on the BaseChatDao superclass for its body.
 */
public class ChatMessageDao_Impl(
  __db: ZDChatDb_Impl,
) : BaseChatDao() {
  /**
   * Database that every adapter and statement below is built on; the companion-object helpers read
   * it directly to open their own transactions.
   */
  @JvmField public val __db: ZDChatDb_Impl

  @JvmField public val __insertAdapterOfChat: EntityInsertAdapter

  @JvmField public val __insertAdapterOfActor: EntityInsertAdapter

  @JvmField public val __insertAdapterOfChatLayout: EntityInsertAdapter

  @JvmField public val __insertAdapterOfLayout: EntityInsertAdapter

  @JvmField public val __additionalInsertAdapter: EntityInsertAdapter

  @JvmField public val __updateAdapterOfChat: MultiTableUpdateAdapter

  @JvmField public val __updateAdapterOfActor: MultiTableUpdateAdapter

  @JvmField public val __updateAdapterOfLayout: MultiTableUpdateAdapter

  @JvmField public val __preparedStmtOfReplaceMessage: ChatSqlStatement

  @JvmField public val __preparedStmtOfDeleteMessageById: DeleteStatement

  @JvmField public val __preparedStmtOfDeleteChatByBotId: ChatSqlStatement

  @JvmField public val __preparedStmtOfDeleteActorByBotId: ChatSqlStatement

  @JvmField public val __preparedStmtOfDeleteLayoutByBotId: ChatSqlStatement

  @JvmField public val __preparedStmtOfDeleteChatLayoutByBotId: ChatSqlStatement

  @JvmField public val __preparedStmtOfDeleteById: ChatSqlStatement

  @JvmField public val __preparedStmtOfDeleteAbsent: ChatSqlStatement

  @JvmField public val __preparedStmtOfDeleteAbsent_1: ChatSqlStatement

  /**
   * Builds each adapter and statement once against the same database, so every later call reuses
   * the instance held in its field.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfChat = EntityInsertAdapter(__db, 17)
    this.__insertAdapterOfActor = EntityInsertAdapter(__db, 18)
    this.__insertAdapterOfChatLayout = EntityInsertAdapter(__db, 19)
    this.__insertAdapterOfLayout = EntityInsertAdapter(__db, 20)
    this.__additionalInsertAdapter = EntityInsertAdapter(__db, 21)
    this.__updateAdapterOfChat = MultiTableUpdateAdapter(__db, 8)
    this.__updateAdapterOfActor = MultiTableUpdateAdapter(__db, 9)
    this.__updateAdapterOfLayout = MultiTableUpdateAdapter(__db, 10)
    this.__preparedStmtOfReplaceMessage = ChatSqlStatement(__db, 9)
    this.__preparedStmtOfDeleteMessageById = DeleteStatement(__db, 29)
    this.__preparedStmtOfDeleteChatByBotId = ChatSqlStatement(__db, 0)
    this.__preparedStmtOfDeleteActorByBotId = ChatSqlStatement(__db, 1)
    this.__preparedStmtOfDeleteLayoutByBotId = ChatSqlStatement(__db, 2)
    this.__preparedStmtOfDeleteChatLayoutByBotId = ChatSqlStatement(__db, 4)
    this.__preparedStmtOfDeleteById = ChatSqlStatement(__db, 6)
    this.__preparedStmtOfDeleteAbsent = ChatSqlStatement(__db, 7)
    this.__preparedStmtOfDeleteAbsent_1 = ChatSqlStatement(__db, 8)
  }

  /**
   * assertNotSuspendingTransaction rejects the call while a suspending transaction is open. If the
   * adapter throws, setTransactionSuccessful is skipped and endTransaction in finally rolls the
   * insert back.
   */
  public override fun insertChatIfMissing(chat: Chat) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfChat.insert(chat)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same single-insert transaction shape as insertChatIfMissing, using the actor adapter.
   */
  public override fun insertActor(actor: Actor) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfActor.insert(actor)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Runs the BaseChatDao implementation inside one transaction so its steps commit or roll back
   * together. Unlike the other writes, it does not call assertNotSuspendingTransaction first.
   */
  public override fun replaceMessage(
    message: Message,
    botId: String,
  ) {
    __db.beginTransaction()
    try {
      super.replaceMessage(message, botId)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * A null list throws NullPointerException at the !! inside the try, so endTransaction still runs
   * and nothing is committed.
   */
  public override fun insertChatLayouts(chatLayouts: List<ChatLayout?>?) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfChatLayout.insert(chatLayouts!!)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts the whole list in one transaction, so an exception on any chat rolls back every chat
   * from this call.
   */
  public override fun insertChats(messages: List<Chat>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfChat.insert(messages)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * A null list throws at the !! before anything is inserted, and the finally block still ends the
   * transaction.
   */
  public override fun insertLayouts(layout: List<Layout>?) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfLayout.insert(layout!!)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Applies the adapter to every item of the list within a single transaction.
   */
  public override fun updateChatLayouts(layout: List<ChatLayout>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfLayout.handleMultiple(layout)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * isSelected becomes 1 or 0 so that runUpdate binds it with bindLong. The six values fill
   * parameters 1 to 6 in the order listed, so this order has to match the statement's
   * placeholders.
   */
  public override fun updateChatLayout(
    id: String, messageId: String?, value: String, isSelected: Boolean,
    chatMessageId: String?, oldLayoutId: String?
  ): Int = runUpdate(__preparedStmtOfDeleteMessageById, id, messageId, value, if (isSelected) 1L else 0L,
    chatMessageId, oldLayoutId)

  /**
   * rowIndex is widened to Long so runUpdate binds it as an integer rather than as text. The eight
   * values fill parameters 1 to 8 in order.
   */
  public override fun updateLayouts(
    id: String?, layoutType: String?, rowIndex: Int, arrangement: String, content: String?,
    appId: String?, oldLayoutId: String?, oldAppId: String?
  ): Int = runUpdate(__preparedStmtOfDeleteActorByBotId, id, layoutType, rowIndex.toLong(), arrangement,
    content, appId, oldLayoutId, oldAppId)

  /**
   * index is already a Long, so it binds as an integer, or as NULL when absent. Counting from
   * index, oldMessageId is the 13th and last parameter.
   */
  public override fun updateChat(
    index: Long?, sessionId: String?, messageId: String?, createdTime: String?, message: String?,
    type: String?, direction: String?, status: String?, typeObject: String?, actorId: String?,
    appId: String?, meta: String?, oldMessageId: String
  ): Int = runUpdate(__preparedStmtOfReplaceMessage, index, sessionId, messageId, createdTime, message,
    type, direction, status, typeObject, actorId, appId, meta, oldMessageId)

  /**
   * Binds args to 1-based parameters by position: null as NULL, Long as an integer and anything
   * else through toString. An Int or Boolean passed here would therefore be bound as text. For
   * example, runUpdate(s, "sent", null) binds parameter 1 to the string and parameter 2 to NULL.
   * Returns the row count reported by executeUpdateDelete.
   */
  private fun runUpdate(statement: SharedSQLiteStatement, vararg args: Any?): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt = statement.acquire()
    args.forEachIndexed { i, arg ->
      when (arg) {
        null -> _stmt.bindNull(i + 1)
        is Long -> _stmt.bindLong(i + 1, arg)
        else -> _stmt.bindString(i + 1, arg.toString())
      }
    }
    // The statement is released in finally even when executing throws, so the shared statement can
    // be acquired again by the next call.
    __db.beginTransaction()
    try {
      val _result = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      statement.release(_stmt)
    }
  }

  /**
   * A null sessionId or botId is bound as NULL. Because "= NULL" matches no row in SQL, such a
   * call pages no messages. The four table names go to the paging source together with the query
   * and the database.
   */
  public override fun getMessages(sessionId: String?, botId: String?): PagingSource<Int, Message> =
    ChatMessagePagingSource(this, bindQuery("SELECT * FROM newchats WHERE sessionId = ? AND appId = ? ORDER BY `index`",
      sessionId, botId), __db, MESSAGE_TABLES, 0)

  /**
   * A null list is treated as empty, which gives an IN list with no placeholders. With two ids,
   * appendPlaceholders writes "?,?" and the ids bind to parameters 1 and 2 in list order.
   */
  public override fun getMessages(botIds: List<String?>?): PagingSource<Int, Message> {
    val _ids = botIds ?: emptyList()
    val _stringBuilder = StringBuilder("SELECT * FROM newchats WHERE appId IN (")
    appendPlaceholders(_stringBuilder, _ids.size)
    _stringBuilder.append(") ORDER BY `index`")
    return ChatMessagePagingSource(this, bindQuery(_stringBuilder.toString(), *_ids.toTypedArray()), __db,
      MESSAGE_TABLES, 1)
  }

  /**
   * The query sorts by index descending with LIMIT 1. The flow re-runs the same loader after a
   * change to any of the four message tables and emits null when no row matches.
   */
  public override fun getLastMessage(sessionId: String?, botId: String?): Flow<Message?> {
    val _loader = ChatMessagesLoader(this, bindQuery(LAST_MESSAGE_QUERY, sessionId, botId), 0)
    return CoroutinesRoom.createFlow(__db, false, MESSAGE_TABLES, Callable { messagesOf(_loader).firstOrNull() })
  }

  /**
   * Runs the last-message query once on the calling thread and returns the loaded list instead of
   * a flow.
   */
  public override fun fetchLastMessage(sessionId: String?, botId: String?): MutableList<Message> =
    messagesOf(ChatMessagesLoader(this, bindQuery(LAST_MESSAGE_QUERY, sessionId, botId), 0))

  /**
   * Keyed on messageId alone. firstOrNull emits null when no row has that id, and only the first
   * match when several do.
   */
  public override fun getMessage(messageId: String?): Flow<Message?> {
    val _loader = ChatMessagesLoader(this, bindQuery(MESSAGE_BY_ID_QUERY, messageId), 1)
    return CoroutinesRoom.createFlow(__db, false, MESSAGE_TABLES, Callable { messagesOf(_loader).firstOrNull() })
  }

  /**
   * Runs the messageId query once and returns every loaded match rather than only the first.
   */
  public override fun findMessages(messageId: String?): MutableList<Message> =
    messagesOf(ChatMessagesLoader(this, bindQuery(MESSAGE_BY_ID_QUERY, messageId), 1))

  /**
   * Same query and ordering as the paging getMessages, but loaded eagerly into one list on the
   * calling thread.
   */
  public override fun getMessageList(sessionId: String?, botId: String?): MutableList<Message> =
    messagesOf(ChatMessagesLoader(this, bindQuery(
      "SELECT * FROM newchats WHERE sessionId = ? AND appId = ? ORDER BY `index`", sessionId, botId), 0))

  /**
   * Delegates to the companion helper, which splits each Message into its parts before storing
   * them.
   */
  public override fun insertMessages(messages: List<Message>) {
    insertMessages(this, messages)
  }

  /**
   * Runs the adapter on the single chat inside a transaction that rolls back if the adapter
   * throws.
   */
  public override fun updateChat(chat: Chat) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfActor.handle(chat)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * status binds to parameter 1 and messageId to parameter 2. The changed-row count from runUpdate
   * is discarded.
   */
  public override fun updateStatus(status: String?, messageId: String?) {
    runUpdate(__preparedStmtOfDeleteById, status, messageId)
  }

  /**
   * Same transaction pattern as updateChat, but handled by __updateAdapterOfChat.
   */
  public override fun deleteChat(chat: Chat) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfChat.handle(chat)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Delegates to deleteByBotId, which runs three statements, each in its own transaction.
   */
  public override fun deleteApp(botId: String) {
    deleteByBotId(this, botId)
  }

  /**
   * newSessionId binds to parameter 1 and appId to parameter 2. Either may be null and is then
   * bound as NULL.
   */
  public override fun updateSessionIdByAppId(newSessionId: String?, appId: String?) {
    runUpdate(__preparedStmtOfDeleteAbsent_1, newSessionId, appId)
  }

  /**
   * Single insert in its own transaction, rolled back if the adapter throws.
   */
  public override fun insertSelectedLanguage(selectedLanguage: SelectedLanguage) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __additionalInsertAdapter.insert(selectedLanguage)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reads only the first row for appId and returns null when there is none. getColumnIndexOrThrow
   * makes it throw if the result lacks any of the four columns. The cursor is closed and the query
   * released on every path, including the early return.
   */
  public override fun getSelectedLanguage(appId: String?): SelectedLanguage? {
    val _stmt = bindQuery("SELECT * FROM selectedLanguage WHERE appId = ?", appId)
    val _cursor: Cursor = __db.query(_stmt, null)
    try {
      if (!_cursor.moveToFirst()) {
        return null
      }
      val _result = SelectedLanguage()
      _result.appId = _cursor.getString(getColumnIndexOrThrow(_cursor, "appId"))
      _result.sessionId = _cursor.getString(getColumnIndexOrThrow(_cursor, "sessionId"))
      _result.language = _cursor.getString(getColumnIndexOrThrow(_cursor, "language"))
      _result.code = _cursor.getString(getColumnIndexOrThrow(_cursor, "code"))
      return _result
    } finally {
      _cursor.close()
      _stmt.release()
    }
  }

  /**
   * Binds appId as the single parameter; the changed-row count is dropped.
   */
  public override fun deleteSelectedLanguage(appId: String?) {
    runUpdate(__preparedStmtOfDeleteAbsent, appId)
  }

  /**
   * Acquires a query sized to the argument count and binds each argument to its 1-based slot,
   * using NULL for null. For example, two args fill slots 1 and 2.
   */
  private fun bindQuery(sql: String, vararg args: String?): RoomSQLiteQuery {
    val _stmt = RoomSQLiteQuery.acquire(sql, args.size)
    args.forEachIndexed { i, arg ->
      if (arg == null) {
        _stmt.bindNull(i + 1)
      } else {
        _stmt.bindString(i + 1, arg)
      }
    }
    return _stmt
  }

  /**
   * The unchecked cast only verifies that the result is a MutableList. A list holding other
   * element types would fail only later, where an element is read as a Message.
   */
  @Suppress("UNCHECKED_CAST")
  private fun messagesOf(loader: ChatMessagesLoader): MutableList<Message> = loader.call() as MutableList<Message>

  public companion object {
    // Largest index first with LIMIT 1 picks one row per session and app. index is backquoted
    // because INDEX is an SQL keyword.
    private const val LAST_MESSAGE_QUERY =
      "SELECT * FROM newchats WHERE sessionId = ? AND appId = ? ORDER BY `index` DESC LIMIT 1"
    private const val MESSAGE_BY_ID_QUERY = "SELECT * FROM newchats WHERE messageId = ?"
    // Tables handed to the flows and paging sources; the flows re-query after a write to any of
    // them. Every caller shares this one array instance.
    private val MESSAGE_TABLES = arrayOf("newchats", "chatLayout", "newlayout", "actor")

    // Splits the messages into their chats, layouts, chat layouts and actors and stores each set
    @JvmStatic
    public fun insertMessages(dao: ChatMessageDao_Impl, messages: List<Message>) {
      // The layouts and chat layouts of all messages are concatenated, so duplicates across
      // messages are passed on as given. A message with a null actor adds no actor.
      val _layouts: MutableList<Layout> = ArrayList<Layout>()
      val _chatLayouts: MutableList<ChatLayout> = ArrayList<ChatLayout>()
      val _actors: MutableList<Actor> = ArrayList<Actor>()
      // Sized to messages.size because each message contributes exactly one chat.
      val _insertChats: MutableList<Chat> = ArrayList<Chat>(messages.size)
      messages.forEach(fun(it: Message) {
        _layouts += it.layouts
        _chatLayouts += it.chatLayouts
        it.actor
          ?.let { _actors.add(it) }
        _insertChats.add(it.chat)
      })
      // Inserts chats, then layouts, then chat layouts, then actors, each in a separate
      // transaction. An exception at a later step leaves the earlier steps committed.
      dao.insertChats(_insertChats)
      dao.insertLayouts(_layouts)
      dao.insertChatLayouts(_chatLayouts)
      // Actors are inserted directly through the adapter rather than through insertActor, so the
      // whole actor list shares one transaction.
      val __db = dao.__db
      __db.assertNotSuspendingTransaction()
      __db.beginTransaction()
      try {
        dao.__insertAdapterOfActor.insert(_actors)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }

    // Runs three deletes in turn, for chats, layouts and chat layouts. Each binds botId as
    // parameter 1 and runs in its own transaction, so an exception in a later step leaves earlier
    // deletions committed.
    @JvmStatic
    public fun deleteByBotId(dao: ChatMessageDao_Impl, botId: String) {
      dao.__db.assertNotSuspendingTransaction()
      val _stmt = dao.__preparedStmtOfDeleteChatByBotId.acquire()
      _stmt.bindString(1, botId)
      val __db = dao.__db
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Each statement is released in its own finally block, so it can be acquired again even if
        // its delete threw.
        dao.__preparedStmtOfDeleteChatByBotId.release(_stmt)
      }
      __db.assertNotSuspendingTransaction()
      val _stmt_1 = dao.__preparedStmtOfDeleteLayoutByBotId.acquire()
      _stmt_1.bindString(1, botId)
      __db.beginTransaction()
      try {
        _stmt_1.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        dao.__preparedStmtOfDeleteLayoutByBotId.release(_stmt_1)
      }
      __db.assertNotSuspendingTransaction()
      val _stmt_2 = dao.__preparedStmtOfDeleteChatLayoutByBotId.acquire()
      _stmt_2.bindString(1, botId)
      __db.beginTransaction()
      try {
        _stmt_2.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        dao.__preparedStmtOfDeleteChatLayoutByBotId.release(_stmt_2)
      }
    }
  }

  /**
   * Appends to each list in _map the layouts linked to that message id through the chatLayout
   * junction. The lists belong to the caller and are filled in place. A layout linked to several
   * requested messages is added to each of their lists.
   */
  public fun loadLayouts(_map: ArrayMap<String?, ArrayList<Layout>>) {
    if (_map.isEmpty()) {
      return
    }
    // At most 999 keys are bound per query; larger maps are loaded in batches
    if (_map.size > 999) {
      // For example, 2,100 keys produce recursive calls with 999, 999 and then 102 keys, the last
      // from the remainder check. The inner maps hold the caller's list objects, so results land
      // in the caller's lists.
      var _tmpInnerMap: ArrayMap<String?, ArrayList<Layout>> = ArrayMap(999)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _tmpIndex++
        if (_tmpIndex == 999) {
          loadLayouts(_tmpInnerMap)
          _tmpInnerMap = ArrayMap(999)
          _tmpIndex = 0
        }
        _mapIndex++
      }
      if (_tmpIndex > 0) {
        loadLayouts(_tmpInnerMap)
      }
      return
    }
    // The column order fixes the indexes read below: 0 for id through 5 for appId, and 6 for the
    // junction messageId used as the map key.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `newlayout`.`id` AS `id`,`newlayout`.`type` AS `type`,`newlayout`.`rowIndex` AS `rowIndex`,`newlayout`.`arrangement` AS `arrangement`,`newlayout`.`content` AS `content`,`newlayout`.`appId` AS `appId`,_junction.`messageId` FROM `chatLayout` AS _junction INNER JOIN `newlayout` ON (_junction.`id` = `newlayout`.`id`) WHERE _junction.`messageId` IN (")
    val _argCount: Int = _map.size
    appendPlaceholders(_stringBuilder, _argCount)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Keys bind in the map's iteration order; inside an IN clause, that order does not change
    // which rows match.
    for (_item: String? in _map.keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = __db.query(_stmt, null)
    try {
      while (_cursor.moveToNext()) {
        val _tmpKey: String? = _cursor.getString(6)
        // Rows whose messageId is not a key are skipped. A null key binds as NULL, which never
        // matches in IN, so that key's list gets nothing.
        val _tmpRelation: ArrayList<Layout>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: Layout = Layout()
          val _tmpId: String?
          if (_cursor.isNull(0)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getString(0)
          }
          // !! throws NullPointerException when id is NULL, leaving the lists partly filled while
          // finally still closes the cursor. type, content and appId are checked the same way, but
          // arrangement may stay null.
          _item_1.id = _tmpId!!
          val _tmpType: String?
          if (_cursor.isNull(1)) {
            _tmpType = null
          } else {
            _tmpType = _cursor.getString(1)
          }
          _item_1.type = _tmpType!!
          val _tmpRowIndex: Int
          val _tmp: Int = _cursor.getInt(2)
          _tmpRowIndex = _tmp
          _item_1.rowIndex = _tmpRowIndex
          val _tmpArrangement: String?
          if (_cursor.isNull(3)) {
            _tmpArrangement = null
          } else {
            _tmpArrangement = _cursor.getString(3)
          }
          _item_1.arrangement = _tmpArrangement
          val _tmpContent: String?
          if (_cursor.isNull(4)) {
            _tmpContent = null
          } else {
            _tmpContent = _cursor.getString(4)
          }
          _item_1.content = _tmpContent!!
          val _tmpAppId: String?
          if (_cursor.isNull(5)) {
            _tmpAppId = null
          } else {
            _tmpAppId = _cursor.getString(5)
          }
          _item_1.appId = _tmpAppId!!
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Same batching and in-place appending as loadLayouts, but reads chatLayout rows directly by
   * messageId. It finds the key column by name.
   */
  public fun loadChatLayouts(_map: ArrayMap<String?, ArrayList<ChatLayout>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      var _tmpInnerMap: ArrayMap<String?, ArrayList<ChatLayout>> = ArrayMap(999)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _tmpIndex++
        if (_tmpIndex == 999) {
          loadChatLayouts(_tmpInnerMap)
          _tmpInnerMap = ArrayMap(999)
          _tmpIndex = 0
        }
        _mapIndex++
      }
      if (_tmpIndex > 0) {
        loadChatLayouts(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT `id`,`messageId`,`value`,`isSelected` FROM `chatLayout` WHERE `messageId` IN (")
    val _argCount: Int = _map.size
    appendPlaceholders(_stringBuilder, _argCount)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String? in _map.keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = __db.query(_stmt, null)
    try {
      // If the result has no messageId column, the method returns without adding anything, and
      // finally still closes the cursor.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "messageId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: String? = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<ChatLayout>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ChatLayout = ChatLayout()
          val _tmpId: String?
          if (_cursor.isNull(0)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getString(0)
          }
          // Unlike the layout loader, a NULL id, messageId or value is kept as null rather than
          // throwing.
          _item_1.id = _tmpId
          val _tmpId_1: String?
          if (_cursor.isNull(1)) {
            _tmpId_1 = null
          } else {
            _tmpId_1 = _cursor.getString(1)
          }
          _item_1.messageId = _tmpId_1
          val _tmpValue: String?
          if (_cursor.isNull(2)) {
            _tmpValue = null
          } else {
            _tmpValue = _cursor.getString(2)
          }
          _item_1.value = _tmpValue
          val _tmpIsSelected: Boolean
          val _tmp: Int = _cursor.getInt(3)
          // isSelected is stored as an integer, and any nonzero value reads as true; for example,
          // 1 and 2 both give true.
          _tmpIsSelected = _tmp != 0
          _item_1.isSelected = _tmpIsSelected
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Unlike the list loaders, this method replaces values. Each found actor is put under its id,
   * and ids without an actor row keep whatever value they already had.
   */
  public fun loadActors(_map: ArrayMap<String?, Actor?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      var _tmpInnerMap: ArrayMap<String?, Actor?> = ArrayMap(999)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size
      while (_mapIndex < _limit) {
        // Batches start every key at null and copy back with putAll after loading, because actors
        // are map values rather than entries appended to shared lists. As a result, an id with no
        // actor row ends up null in _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null)
        _tmpIndex++
        if (_tmpIndex == 999) {
          loadActors(_tmpInnerMap)
          _map.putAll(_tmpInnerMap as Map<String?, Actor?>)
          _tmpInnerMap = ArrayMap(999)
          _tmpIndex = 0
        }
        _mapIndex++
      }
      if (_tmpIndex > 0) {
        loadActors(_tmpInnerMap)
        _map.putAll(_tmpInnerMap as Map<String?, Actor?>)
      }
      return
    }
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT `name`,`id`,`type`,`service`,`photoUrl`,`appId` FROM `actor` WHERE `id` IN (")
    val _argCount: Int = _map.size
    appendPlaceholders(_stringBuilder, _argCount)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String? in _map.keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = __db.query(_stmt, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndex(_cursor, "id")
      // Without an id column in the result, nothing is filled, and finally still closes the
      // cursor.
      if (_cursorIndexOfId == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: String? = _cursor.getString(_cursorIndexOfId)
        // The check tests key presence, so an id whose current value is null still receives its
        // actor.
        if (_tmpKey in _map) {
          val _item_1: Actor = Actor()
          val _tmpName: String?
          if (_cursor.isNull(0)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(0)
          }
          // Every actor column uses !!, so a NULL in any of the six throws NullPointerException
          // partway through the loop and leaves earlier ids filled.
          _item_1.name = _tmpName!!
          val _tmpId: String?
          if (_cursor.isNull(1)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getString(1)
          }
          _item_1.id = _tmpId!!
          val _tmpType: String?
          if (_cursor.isNull(2)) {
            _tmpType = null
          } else {
            _tmpType = _cursor.getString(2)
          }
          _item_1.type = _tmpType!!
          val _tmpService: String?
          if (_cursor.isNull(3)) {
            _tmpService = null
          } else {
            _tmpService = _cursor.getString(3)
          }
          _item_1.service = _tmpService!!
          val _tmpPhotoUrl: String?
          if (_cursor.isNull(4)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _cursor.getString(4)
          }
          _item_1.photoUrl = _tmpPhotoUrl!!
          val _tmpAppId: String?
          if (_cursor.isNull(5)) {
            _tmpAppId = null
          } else {
            _tmpAppId = _cursor.getString(5)
          }
          _item_1.appId = _tmpAppId!!
          // Replaces the null placeholder; if two rows share an id, the later row wins.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }
}
