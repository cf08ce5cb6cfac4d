/*
 * Runs a prepared Room query and turns the cursor into entities, choosing the mapping by kind.
 * Kind 0 reads every row into a list of label entities and leaves null columns null. Other kinds
 * read only the first row into one session entity, or return null when there are no rows. Each
 * branch looks up its column indexes before reading and closes the cursor in finally, whether the
 * mapping succeeds or throws.
 */
package com.zoho.desk.conversation.chat.database

import androidx.room.RoomSQLiteQuery
import com.zoho.desk.conversation.database.ZDLabelEntity
import com.zoho.bm.chat.database.SessionDao
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable

/**
 * Runs [query] and maps the cursor: kind 0 reads label entities, any other kind reads a single session.
 */
class ChatQueryCallable(private val source: Any, private val query: RoomSQLiteQuery, val kind: Int) : Callable<Any?> {

    override fun call(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 needs source to be a ChatDaoImpl. Any other kind needs a
                // SessionDao whose database is a ZDGCDatabase; otherwise the cast throws
                // ClassCastException.
                val c = (source as ChatDaoImpl).database.query(query, null)
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks
                    // the column, before any row is read.
                    val _cursorIndexOfKey =
                        getColumnIndexOrThrow(c, "key")
                    val _cursorIndexOfValue =
                        getColumnIndexOrThrow(c, "value")
                    val _cursorIndexOfAppId =
                        getColumnIndexOrThrow(c, "appId")
                    val _cursorIndexOfLocale =
                        getColumnIndexOrThrow(c, "locale")
                    val _result: MutableList<ZDLabelEntity> =
                        ArrayList(c.count)
                    // The cursor starts before the first row, so the loop visits each row once and
                    // returns an empty list when there are no rows.
                    while (c.moveToNext()) {
                        val _item: ZDLabelEntity
                        _item = ZDLabelEntity()
                        val _tmpKey: String?
                        if (c.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null
                        } else {
                            _tmpKey = c.getString(_cursorIndexOfKey)
                        }
                        _item.key = _tmpKey
                        val _tmpValue: String?
                        if (c.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null
                        } else {
                            _tmpValue = c.getString(_cursorIndexOfValue)
                        }
                        _item.value = _tmpValue
                        val _tmpAppId: String?
                        if (c.isNull(_cursorIndexOfAppId)) {
                            _tmpAppId = null
                        } else {
                            _tmpAppId = c.getString(_cursorIndexOfAppId)
                        }
                        _item.appId = _tmpAppId
                        val _tmpLocale: String?
                        if (c.isNull(_cursorIndexOfLocale)) {
                            _tmpLocale = null
                        } else {
                            _tmpLocale = c.getString(_cursorIndexOfLocale)
                        }
                        _item.locale = _tmpLocale
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    c.close()
                }
            }
            else -> {
                val c = ((source as SessionDao).database as ZDGCDatabase).query(query, null)
                try {
                    val _cursorIndexOfSessionId =
                        getColumnIndexOrThrow(c, "sessionId")
                    val _cursorIndexOfInitiated =
                        getColumnIndexOrThrow(c, "isInitiated")
                    val _cursorIndexOfScopeId =
                        getColumnIndexOrThrow(c, "scopeId")
                    val _cursorIndexOfAppId =
                        getColumnIndexOrThrow(c, "appId")
                    val _cursorIndexOfWmsId =
                        getColumnIndexOrThrow(c, "wmsId")
                    val _cursorIndexOfType =
                        getColumnIndexOrThrow(c, "type")
                    val _cursorIndexOfSTATUS =
                        getColumnIndexOrThrow(c, "status")
                    val _result: ZDGCSessionEntity?
                    if (c.moveToFirst()) {
                        _result = ZDGCSessionEntity()
                        val _tmpSessionId: String?
                        if (c.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null
                        } else {
                            _tmpSessionId = c.getString(_cursorIndexOfSessionId)
                        }
                        // A NULL sessionId throws NullPointerException here. The same holds for
                        // scopeId, appId, wmsId, type and status below, so only rows with all of
                        // them set can be mapped.
                        _result.sessionId = (_tmpSessionId!!)
                        val _tmpInitiated: Boolean
                        val _tmp: Int
                        // The boolean is stored as an integer: 0 maps to false and any other value
                        // to true, so both 1 and 2 give true.
                        _tmp = c.getInt(_cursorIndexOfInitiated)
                        _tmpInitiated = _tmp != 0
                        _result.isInitiated = (_tmpInitiated)
                        val _tmpScopeId: String?
                        if (c.isNull(_cursorIndexOfScopeId)) {
                            _tmpScopeId = null
                        } else {
                            _tmpScopeId = c.getString(_cursorIndexOfScopeId)
                        }
                        _result.scopeId = (_tmpScopeId!!)
                        val _tmpAppId: String?
                        if (c.isNull(_cursorIndexOfAppId)) {
                            _tmpAppId = null
                        } else {
                            _tmpAppId = c.getString(_cursorIndexOfAppId)
                        }
                        _result.appId = (_tmpAppId!!)
                        val _tmpWmsId: String?
                        if (c.isNull(_cursorIndexOfWmsId)) {
                            _tmpWmsId = null
                        } else {
                            _tmpWmsId = c.getString(_cursorIndexOfWmsId)
                        }
                        _result.wmsId = (_tmpWmsId!!)
                        val _tmpType: String?
                        if (c.isNull(_cursorIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = c.getString(_cursorIndexOfType)
                        }
                        _result.type = (_tmpType!!)
                        val _tmpSTATUS: String?
                        if (c.isNull(_cursorIndexOfSTATUS)) {
                            _tmpSTATUS = null
                        } else {
                            _tmpSTATUS = c.getString(_cursorIndexOfSTATUS)
                        }
                        _result.status = (_tmpSTATUS!!)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    c.close()
                }
            }
        }
    }

    /**
     * Releases the query when the callable is garbage-collected; both branches do the same, and
     * the timing is left to the collector.
     */
    protected fun finalize() {
        when(kind) {
            0 -> query.release()
            else -> query.release()
        }
    }
}
