/*
 * Pages Message rows out of a Room query by row offset. The first load counts the wrapped query's
 * rows once and keeps the total in pageIndex. Every load then calls loadPage, which wraps the
 * query in LIMIT/OFFSET, maps the cursor with mapRows and builds a Page whose keys and item counts
 * come from that total. mapRows makes two passes over the cursor: one gathers message and actor
 * keys for the DAO's load methods, and one builds a Message per row. A change to any watched table
 * invalidates the source, so Paging asks for a new one, which counts again.
 */
package com.zoho.desk.conversation.chat.database

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.zoho.desk.conversation.pojo.Actor
import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keys are row positions in the source query's result, starting at 0. tables names what the
 * invalidation observer watches, and kind only selects a branch in mapRows.
 */
class ChatMessagePagingSource(
    val cache  : ChatMessageDao_Impl,
    val sourceQuery : RoomSQLiteQuery,
    val database : ZDChatDb_Impl,
    tables: Array<String>,
    val kind : Int
) : PagingSource<Int, Message>() {
    /**
     * Total row count of sourceQuery, or -1 until the first load counts it. Each instance counts
     * only once, so rows added later show up only after invalidation brings in a new source.
     */
    val pageIndex = AtomicInteger(-1)
    /**
     * Any change to the watched tables calls invalidate(), and the check at the end of load then
     * turns a load still in progress into LoadResult.Invalid.
     */
    val invalidationObserver = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    /**
     * Records whether the observer has been registered, not whether the source is invalid; the
     * inherited invalid property holds that.
     */
    val invalidated = AtomicBoolean(false)

    /**
     * Runs on Room's query executor, so both the count and the page query stay off the caller's
     * thread.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Message> =
        withContext(database.queryExecutor.asCoroutineDispatcher()) {
            // compareAndSet lets only the first load register the observer. It is registered
            // weakly, so the tracker alone does not keep this source alive.
            if (invalidated.compareAndSet(false, true)) {
                database.invalidationTracker.addWeakObserver(invalidationObserver)
            }
            if (pageIndex.get() == -1) {
                // The source SQL becomes a subquery with its bound arguments copied, so this
                // counts exactly the rows that loadPage pages through. A cursor with no row gives
                // 0.
                val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
                countQuery.copyArgumentsFrom(sourceQuery)
                val cursor = database.query(countQuery)
                // The cursor is closed and the pooled query is released even if reading the count
                // throws.
                try {
                    pageIndex.set(if (cursor.moveToFirst()) cursor.getInt(0) else 0)
                } finally {
                    cursor.close()
                    countQuery.release()
                }
            }
            // The row count is passed as pageSize, and loadPage treats it as the end of the data,
            // not as the size of one page.
            val page = loadPage(params, pageIndex.get())
            // If a table changed while the page loaded, the page is dropped, and Invalid makes
            // Paging reload from a new source.
            if (invalid) LoadResult.Invalid() else page
        }

    /**
     * Centres the refresh on the last anchor. Anchor 50 with initialLoadSize 30 gives 50 − 15 =
     * 35, and anchor 10 gives −5, clamped to 0. Without an anchor this returns null, and the
     * refresh reads from row 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Message>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    /**
     * Turns each cursor row into a Message with its chat columns, layouts and actor. The cursor
     * must start before its first row and carry every column named below, or getColumnIndexOrThrow
     * throws. An empty cursor yields an empty list.
     */
    fun mapRows(cursor: Cursor): ArrayList<Message> {
        // kind 0 and the else branch run the same steps, so the result does not depend on kind.
        return when(kind) {
            0 -> {
                // Indexes are looked up by name once per call, so the column order of the query
                // does not matter.
                val indexColumnIndex = getColumnIndexOrThrow(cursor, "index")
                val sessionIdColumnIndex = getColumnIndexOrThrow(cursor, "sessionId")
                val localIndexColumnIndex = getColumnIndexOrThrow(cursor, "localIndex")
                val messageIdColumnIndex = getColumnIndexOrThrow(cursor, "messageId")
                val createdTimeColumnIndex = getColumnIndexOrThrow(cursor, "createdTime")
                val messageColumnIndex = getColumnIndexOrThrow(cursor, "message")
                val typeColumnIndex = getColumnIndexOrThrow(cursor, "type")
                val directionColumnIndex = getColumnIndexOrThrow(cursor, "direction")
                val statusColumnIndex = getColumnIndexOrThrow(cursor, "status")
                val typeObjectColumnIndex = getColumnIndexOrThrow(cursor, "typeObject")
                val actorIdColumnIndex = getColumnIndexOrThrow(cursor, "actorId")
                val appIdColumnIndex = getColumnIndexOrThrow(cursor, "appId")
                val metaColumnIndex = getColumnIndexOrThrow(cursor, "meta")
                // Layout maps are keyed by messageId and the actor map by actorId. ArrayMap
                // accepts a null key, so a row with a null messageId or actorId still gets an
                // entry.
                val _collectionChatLayout: ArrayMap<String?, ArrayList<ChatLayout>> = ArrayMap()
                val _collectionLayout: ArrayMap<String?, ArrayList<Layout>> = ArrayMap()
                val _collectionActor: ArrayMap<String?, Actor?> = ArrayMap()
                // First pass: collects keys only. A key is put only when absent, so rows that
                // share a messageId or actorId share one entry; five rows from one actor give one
                // actor key.
                while (cursor.moveToNext()) {
                    val _tmpKey: String?
                    _tmpKey = cursor.getString(messageIdColumnIndex)
                    if (!_collectionChatLayout.containsKey(_tmpKey)) {
                        _collectionChatLayout.put(_tmpKey, ArrayList())
                    }
                    val _tmpKey_1: String?
                    _tmpKey_1 = cursor.getString(messageIdColumnIndex)
                    if (!_collectionLayout.containsKey(_tmpKey_1)) {
                        _collectionLayout.put(_tmpKey_1, ArrayList())
                    }
                    val _tmpKey_2: String?
                    _tmpKey_2 = cursor.getString(actorIdColumnIndex)
                    if (!_collectionActor.containsKey(_tmpKey_2)) {
                        _collectionActor.put(_tmpKey_2, null)
                    }
                }
                // Rewinds to before the first row so the second moveToNext loop starts at row 0
                // again; without it that loop would read nothing.
                cursor.moveToPosition(-1)
                // These calls run after the first pass has seeded every key and before the second
                // pass reads, and whatever they leave in the maps is what each Message gets.
                cache.loadChatLayouts(_collectionChatLayout)
                cache.loadLayouts(_collectionLayout)
                cache.loadActors(_collectionActor)
                // Sized to the row count, since the second pass adds exactly one Message per row.
                val _result: ArrayList<Message> = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val _item: Message
                    // _tmpOld is null only when all thirteen columns are null; a single non-null
                    // column is enough to build a Chat.
                    val _tmpOld: Chat?
                    if (
                        !(cursor.isNull(indexColumnIndex) && cursor.isNull(sessionIdColumnIndex) &&
                                cursor.isNull(localIndexColumnIndex) && cursor.isNull(messageIdColumnIndex) &&
                                cursor.isNull(createdTimeColumnIndex) && cursor.isNull(messageColumnIndex) &&
                                cursor.isNull(typeColumnIndex) && cursor.isNull(directionColumnIndex) &&
                                cursor.isNull(statusColumnIndex) && cursor.isNull(typeObjectColumnIndex) &&
                                cursor.isNull(actorIdColumnIndex) && cursor.isNull(appIdColumnIndex) &&
                                cursor.isNull(metaColumnIndex))
                    ) {
                        // Only index may stay null. Every other column goes through !!, so a null
                        // in any of them throws NullPointerException even when the rest of the row
                        // is filled; a row with a null meta throws at that assignment.
                        _tmpOld = Chat()
                        val _tmpIndex: Long?
                        if (cursor.isNull(indexColumnIndex)) {
                            _tmpIndex = null
                        } else {
                            _tmpIndex = cursor.getLong(indexColumnIndex)
                        }
                        _tmpOld.index = _tmpIndex
                        val _tmpSessionId: String?
                        if (cursor.isNull(sessionIdColumnIndex)) {
                            _tmpSessionId = null
                        } else {
                            _tmpSessionId = cursor.getString(sessionIdColumnIndex)
                        }
                        _tmpOld.sessionId = _tmpSessionId!!
                        val _tmpLocalIndex: String?
                        if (cursor.isNull(localIndexColumnIndex)) {
                            _tmpLocalIndex = null
                        } else {
                            _tmpLocalIndex = cursor.getString(localIndexColumnIndex)
                        }
                        _tmpOld.localIndex = _tmpLocalIndex!!
                        val _tmpMessageId: String?
                        if (cursor.isNull(messageIdColumnIndex)) {
                            _tmpMessageId = null
                        } else {
                            _tmpMessageId = cursor.getString(messageIdColumnIndex)
                        }
                        _tmpOld.messageId = _tmpMessageId!!
                        val _tmpCreatedTime: String?
                        if (cursor.isNull(createdTimeColumnIndex)) {
                            _tmpCreatedTime = null
                        } else {
                            _tmpCreatedTime = cursor.getString(createdTimeColumnIndex)
                        }
                        _tmpOld.createdTime = _tmpCreatedTime!!
                        val _tmpMessage: String?
                        if (cursor.isNull(messageColumnIndex)) {
                            _tmpMessage = null
                        } else {
                            _tmpMessage = cursor.getString(messageColumnIndex)
                        }
                        _tmpOld.message = _tmpMessage!!
                        val _tmpType: String?
                        if (cursor.isNull(typeColumnIndex)) {
                            _tmpType = null
                        } else {
                            _tmpType = cursor.getString(typeColumnIndex)
                        }
                        _tmpOld.type = _tmpType!!
                        val _tmpDirection: String?
                        if (cursor.isNull(directionColumnIndex)) {
                            _tmpDirection = null
                        } else {
                            _tmpDirection = cursor.getString(directionColumnIndex)
                        }
                        _tmpOld.direction = _tmpDirection!!
                        val _tmpStatus: String?
                        if (cursor.isNull(statusColumnIndex)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = cursor.getString(statusColumnIndex)
                        }
                        _tmpOld.status = _tmpStatus!!
                        val _tmpTypeObject: String?
                        if (cursor.isNull(typeObjectColumnIndex)) {
                            _tmpTypeObject = null
                        } else {
                            _tmpTypeObject = cursor.getString(typeObjectColumnIndex)
                        }
                        _tmpOld.typeObject = _tmpTypeObject!!
                        val _tmpActorId: String?
                        if (cursor.isNull(actorIdColumnIndex)) {
                            _tmpActorId = null
                        } else {
                            _tmpActorId = cursor.getString(actorIdColumnIndex)
                        }
                        _tmpOld.actorId = _tmpActorId!!
                        val _tmpAppId: String?
                        if (cursor.isNull(appIdColumnIndex)) {
                            _tmpAppId = null
                        } else {
                            _tmpAppId = cursor.getString(appIdColumnIndex)
                        }
                        _tmpOld.appId = _tmpAppId!!
                        val _tmpMeta: String?
                        if (cursor.isNull(metaColumnIndex)) {
                            _tmpMeta = null
                        } else {
                            _tmpMeta = cursor.getString(metaColumnIndex)
                        }
                        _tmpOld.meta = _tmpMeta!!
                    } else {
                        _tmpOld = null
                    }
                    // Lookups use the same keys that the first pass put. A missing list falls back
                    // to a new empty one, so chatLayouts and layouts are never null.
                    val _tmpChatLayoutsCollection: ArrayList<ChatLayout>?
                    val _tmpKey_3: String?
                    _tmpKey_3 = cursor.getString(messageIdColumnIndex)
                    _tmpChatLayoutsCollection = _collectionChatLayout.get(_tmpKey_3)
                    val _tmpLayoutsCollection: ArrayList<Layout>?
                    val _tmpKey_4: String?
                    _tmpKey_4 = cursor.getString(messageIdColumnIndex)
                    _tmpLayoutsCollection = _collectionLayout.get(_tmpKey_4)
                    val _tmpActorCollection: Actor?
                    val _tmpKey_5: String?
                    _tmpKey_5 = cursor.getString(actorIdColumnIndex)
                    // The actor is assigned as found and stays null when the map holds null for
                    // that actorId.
                    _tmpActorCollection = _collectionActor.get(_tmpKey_5)
                    _item = Message()
                    // For a row whose columns are all null, _tmpOld is null and this !! throws.
                    _item.chat = _tmpOld!!
                    _item.chatLayouts = _tmpChatLayoutsCollection ?: ArrayList()
                    _item.layouts = _tmpLayoutsCollection ?: ArrayList()
                    _item.actor = _tmpActorCollection
                    _result.add(_item)
                }
                // The list keeps cursor order.
                _result
            }
            else ->{
                // Repeats the kind 0 steps exactly: column lookups, key collection, rewind, DAO
                // loads and per-row mapping. A change to one branch leaves the two different
                // unless it is made in both.
                val indexColumnIndex = getColumnIndexOrThrow(cursor, "index")
                val sessionIdColumnIndex = getColumnIndexOrThrow(cursor, "sessionId")
                val localIndexColumnIndex = getColumnIndexOrThrow(cursor, "localIndex")
                val messageIdColumnIndex = getColumnIndexOrThrow(cursor, "messageId")
                val createdTimeColumnIndex = getColumnIndexOrThrow(cursor, "createdTime")
                val messageColumnIndex = getColumnIndexOrThrow(cursor, "message")
                val typeColumnIndex = getColumnIndexOrThrow(cursor, "type")
                val directionColumnIndex = getColumnIndexOrThrow(cursor, "direction")
                val statusColumnIndex = getColumnIndexOrThrow(cursor, "status")
                val typeObjectColumnIndex = getColumnIndexOrThrow(cursor, "typeObject")
                val actorIdColumnIndex = getColumnIndexOrThrow(cursor, "actorId")
                val appIdColumnIndex = getColumnIndexOrThrow(cursor, "appId")
                val metaColumnIndex = getColumnIndexOrThrow(cursor, "meta")
                val _collectionChatLayout: ArrayMap<String?, ArrayList<ChatLayout>> = ArrayMap()
                val _collectionLayout: ArrayMap<String?, ArrayList<Layout>> = ArrayMap()
                val _collectionActor: ArrayMap<String?, Actor?> = ArrayMap()
                while (cursor.moveToNext()) {
                    val _tmpKey: String?
                    _tmpKey = cursor.getString(messageIdColumnIndex)
                    if (!_collectionChatLayout.containsKey(_tmpKey)) {
                        _collectionChatLayout.put(_tmpKey, ArrayList())
                    }
                    val _tmpKey_1: String?
                    _tmpKey_1 = cursor.getString(messageIdColumnIndex)
                    if (!_collectionLayout.containsKey(_tmpKey_1)) {
                        _collectionLayout.put(_tmpKey_1, ArrayList())
                    }
                    val _tmpKey_2: String?
                    _tmpKey_2 = cursor.getString(actorIdColumnIndex)
                    if (!_collectionActor.containsKey(_tmpKey_2)) {
                        _collectionActor.put(_tmpKey_2, null)
                    }
                }
                cursor.moveToPosition(-1)
                cache.loadChatLayouts(_collectionChatLayout)
                cache.loadLayouts(_collectionLayout)
                cache.loadActors(_collectionActor)
                val _result: ArrayList<Message> = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val _item: Message
                    val _tmpOld: Chat?
                    if (
                        !(cursor.isNull(indexColumnIndex) && cursor.isNull(sessionIdColumnIndex) &&
                                cursor.isNull(localIndexColumnIndex) && cursor.isNull(messageIdColumnIndex) &&
                                cursor.isNull(createdTimeColumnIndex) && cursor.isNull(messageColumnIndex) &&
                                cursor.isNull(typeColumnIndex) && cursor.isNull(directionColumnIndex) &&
                                cursor.isNull(statusColumnIndex) && cursor.isNull(typeObjectColumnIndex) &&
                                cursor.isNull(actorIdColumnIndex) && cursor.isNull(appIdColumnIndex) &&
                                cursor.isNull(metaColumnIndex))
                    ) {
                        _tmpOld = Chat()
                        val _tmpIndex: Long?
                        if (cursor.isNull(indexColumnIndex)) {
                            _tmpIndex = null
                        } else {
                            _tmpIndex = cursor.getLong(indexColumnIndex)
                        }
                        _tmpOld.index = _tmpIndex
                        val _tmpSessionId: String?
                        if (cursor.isNull(sessionIdColumnIndex)) {
                            _tmpSessionId = null
                        } else {
                            _tmpSessionId = cursor.getString(sessionIdColumnIndex)
                        }
                        _tmpOld.sessionId = _tmpSessionId!!
                        val _tmpLocalIndex: String?
                        if (cursor.isNull(localIndexColumnIndex)) {
                            _tmpLocalIndex = null
                        } else {
                            _tmpLocalIndex = cursor.getString(localIndexColumnIndex)
                        }
                        _tmpOld.localIndex = _tmpLocalIndex!!
                        val _tmpMessageId: String?
                        if (cursor.isNull(messageIdColumnIndex)) {
                            _tmpMessageId = null
                        } else {
                            _tmpMessageId = cursor.getString(messageIdColumnIndex)
                        }
                        _tmpOld.messageId = _tmpMessageId!!
                        val _tmpCreatedTime: String?
                        if (cursor.isNull(createdTimeColumnIndex)) {
                            _tmpCreatedTime = null
                        } else {
                            _tmpCreatedTime = cursor.getString(createdTimeColumnIndex)
                        }
                        _tmpOld.createdTime = _tmpCreatedTime!!
                        val _tmpMessage: String?
                        if (cursor.isNull(messageColumnIndex)) {
                            _tmpMessage = null
                        } else {
                            _tmpMessage = cursor.getString(messageColumnIndex)
                        }
                        _tmpOld.message = _tmpMessage!!
                        val _tmpType: String?
                        if (cursor.isNull(typeColumnIndex)) {
                            _tmpType = null
                        } else {
                            _tmpType = cursor.getString(typeColumnIndex)
                        }
                        _tmpOld.type = _tmpType!!
                        val _tmpDirection: String?
                        if (cursor.isNull(directionColumnIndex)) {
                            _tmpDirection = null
                        } else {
                            _tmpDirection = cursor.getString(directionColumnIndex)
                        }
                        _tmpOld.direction = _tmpDirection!!
                        val _tmpStatus: String?
                        if (cursor.isNull(statusColumnIndex)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = cursor.getString(statusColumnIndex)
                        }
                        _tmpOld.status = _tmpStatus!!
                        val _tmpTypeObject: String?
                        if (cursor.isNull(typeObjectColumnIndex)) {
                            _tmpTypeObject = null
                        } else {
                            _tmpTypeObject = cursor.getString(typeObjectColumnIndex)
                        }
                        _tmpOld.typeObject = _tmpTypeObject!!
                        val _tmpActorId: String?
                        if (cursor.isNull(actorIdColumnIndex)) {
                            _tmpActorId = null
                        } else {
                            _tmpActorId = cursor.getString(actorIdColumnIndex)
                        }
                        _tmpOld.actorId = _tmpActorId!!
                        val _tmpAppId: String?
                        if (cursor.isNull(appIdColumnIndex)) {
                            _tmpAppId = null
                        } else {
                            _tmpAppId = cursor.getString(appIdColumnIndex)
                        }
                        _tmpOld.appId = _tmpAppId!!
                        val _tmpMeta: String?
                        if (cursor.isNull(metaColumnIndex)) {
                            _tmpMeta = null
                        } else {
                            _tmpMeta = cursor.getString(metaColumnIndex)
                        }
                        _tmpOld.meta = _tmpMeta!!
                    } else {
                        _tmpOld = null
                    }
                    val _tmpChatLayoutsCollection: ArrayList<ChatLayout>?
                    val _tmpKey_3: String?
                    _tmpKey_3 = cursor.getString(messageIdColumnIndex)
                    _tmpChatLayoutsCollection = _collectionChatLayout.get(_tmpKey_3)
                    val _tmpLayoutsCollection: ArrayList<Layout>?
                    val _tmpKey_4: String?
                    _tmpKey_4 = cursor.getString(messageIdColumnIndex)
                    _tmpLayoutsCollection = _collectionLayout.get(_tmpKey_4)
                    val _tmpActorCollection: Actor?
                    val _tmpKey_5: String?
                    _tmpKey_5 = cursor.getString(actorIdColumnIndex)
                    _tmpActorCollection = _collectionActor.get(_tmpKey_5)
                    _item = Message()
                    _item.chat = _tmpOld!!
                    _item.chatLayouts = _tmpChatLayoutsCollection ?: ArrayList()
                    _item.layouts = _tmpLayoutsCollection ?: ArrayList()
                    _item.actor = _tmpActorCollection
                    _result.add(_item)
                }
                _result
            }
        }
    }
}

// Loads one page by wrapping the source query in LIMIT/OFFSET; params.key is the page key, params.loadSize the load size.
fun ChatMessagePagingSource.loadPage(
    params: PagingSource.LoadParams<Int>,
    pageSize: Int
): PagingSource.LoadResult<Int, Message> {
    // A missing key, as on a first refresh, starts at row 0.
    val offset = params.key ?: 0
    // For a prepend the window ends just before the key and holds at most the load size. Key 5 with
    // load size 20 gives LIMIT 5. Key 0 gives LIMIT 0, which returns no rows.
    val limit =
        when (params) {
            is PagingSource.LoadParams.Prepend ->
                if (offset < params.loadSize) {
                    offset
                } else {
                    params.loadSize
                }
            else -> params.loadSize
        }

    // Examples with load size 20: prepend key 30 reads OFFSET 10, so rows 10–29; prepend key 5 reads
    // OFFSET 0. A refresh with pageSize 100 and key 120 reads OFFSET 80, the last 20 rows; a key below
    // pageSize is used as it is.
    val finalOffset =
        when (params) {
            is PagingSource.LoadParams.Prepend -> if (offset < params.loadSize) 0 else offset - params.loadSize
            is PagingSource.LoadParams.Append -> offset
            is PagingSource.LoadParams.Refresh ->
                if (offset >= pageSize) maxOf(0, pageSize - params.loadSize) else offset
        }

    // The source query becomes a subquery, so its own clauses stay as written and only the window
    // is added outside. The copied arguments fill its placeholders with the same bound values.
    val sqLiteQuery =
        RoomSQLiteQuery.acquire(
            "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $finalOffset",
            sourceQuery.argCount
        )
    sqLiteQuery.copyArgumentsFrom(sourceQuery)

    val cursor = database.query(sqLiteQuery)
    // The cursor is closed and the pooled query is released even if mapRows throws.
    val data =
        try {
            mapRows(cursor)
        } finally {
            cursor.close()
            sqLiteQuery.release()
        }
    // Row position just past the last row read: offset 40 with 20 rows gives 60.
    val remainingData = finalOffset + data.size

    // Page takes data, prevKey, nextKey, itemsBefore and itemsAfter. prevKey is finalOffset
    // itself, so a prepend ends just before this page. With a count of 100, offset 40 and 20 rows,
    // the result is prevKey 40, nextKey 60, 40 rows before and 40 after. At offset 80 the rows
    // reach 100, so nextKey is null and 0 rows follow.
    return PagingSource.LoadResult.Page(
        data,
        if (finalOffset > 0 && data.isNotEmpty()) finalOffset else null,
        if (data.isNotEmpty() && data.size >= limit && remainingData < pageSize) {
            // Only a full page that ends before the count gives a next key. A short page, such as
            // 15 rows for a limit of 20, stops appending.
            remainingData
        } else {
            // An empty page gives null for both keys, so paging stops in both directions.
            null
        },
        finalOffset,
        maxOf(0, pageSize - remainingData),
    )
}
