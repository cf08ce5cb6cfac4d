/*
 * Runs one of three SQLite event-store tasks chosen by kind, casting owner, first and second to
 * different types in each branch. Kind 2 writes an event into the passed database: it refuses when
 * the store size has reached the limit, then reuses or inserts a transport_contexts row, inserts
 * the events row, splits large payloads into event_payloads chunks and adds event_metadata rows.
 * Kind 3 rebuilds each row of an events cursor into an event, rejoining chunked payloads, and
 * appends it to the list in first. Other kinds build client metrics from dropped-event counts, the
 * last metrics upload time and the storage size.
 */
package com.zoho.desk.conversation.chat.holder.columnholder

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.zoho.gc.chat.database.MultiCallbackHandler

import java.util.Arrays
import java.util.Collections

/**
 * Shared callback: selected by [kind], an event store operation (2 stores an event, 3 reads
 * events, anything else reads client metrics).
 */
class SqliteStoreOperation(
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : z3.b_2, y3.g_2 {

    /**
     * The caller supplies input: a SQLiteDatabase for kind 2 and a Cursor for every other kind,
     * and a wrong type fails with a ClassCastException at the cast.
     */
    override fun c(input: Any?): Any? {
        when (kind) {
            2 -> {
                val database = input as SQLiteDatabase
                val store = owner as y3.i_2
                // page_count times page_size is the database size in bytes. For example, 250 pages
                // of 4096 bytes give 1,024,000, which is then compared with maxStorageSize.
                val pageCount = store.d().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storeSize = store.d().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.d
                val maxStorageSize = config.a
                val event = first as r3.h_2
                val transportName = event.a
                val newEventId: Long
                // At or above the limit nothing is written: store.i is called with 1L, CACHE_FULL
                // and the transport name, and -1 is returned instead of a row id.
                if (storeSize >= maxStorageSize) {
                    store.i(1L, LogEventDropped.Reason.CACHE_FULL, transportName)
                    newEventId = -1L
                } else {
                    val context = second as r3.i_2
                    // An existing context id is reused. Otherwise a new transport_contexts row is
                    // inserted with next_request_ms 0, and extras, when present, are stored as
                    // Base64 text.
                    val preExistingId = y3.i_2.e(database, context)
                    val contextId: Long
                    if (preExistingId != null) {
                        contextId = preExistingId
                    } else {
                        val contextValues = ContentValues()
                        contextValues.put("backend_name", context.a)
                        contextValues.put("priority", B3.a_2.a(context.c))
                        contextValues.put("next_request_ms", 0)
                        val extras = context.b
                        if (extras != null) {
                            contextValues.put("extras", Base64.encodeToString(extras, Base64.DEFAULT))
                        }
                        contextId = database.insert("transport_contexts", null, contextValues)
                    }
                    val encodedPayload = event.c
                    val payloadBytes = encodedPayload.b
                    val chunkSize = config.e
                    val supportsInlinePayload = payloadBytes.size <= chunkSize

                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", transportName)
                    values.put("timestamp_ms", event.d)
                    values.put("uptime_ms", event.e)
                    values.put("payload_encoding", encodedPayload.a.a)
                    values.put("code", event.b)
                    values.put("num_attempts", 0)
                    values.put("inline", supportsInlinePayload)
                    // Rows that are not inline keep an empty payload blob. Their bytes go to
                    // event_payloads after the events row exists, since each chunk needs its event
                    // id. A payload exactly chunkSize long still counts as inline.
                    values.put("payload", if (supportsInlinePayload) payloadBytes else ByteArray(0))
                    values.put("product_id", event.g)

                    val eventId = database.insert("events", null, values)
                    if (!supportsInlinePayload) {
                        // Payloads above the inline limit are stored in chunks
                        val chunkCount = Math.ceil(payloadBytes.size.toDouble() / chunkSize).toInt()
                        var i = 1
                        while (i <= chunkCount) {
                            val chunk = Arrays.copyOfRange(
                                payloadBytes, (i - 1) * chunkSize,
                                Math.min(i * chunkSize, payloadBytes.size)
                            )

                            val values2 = ContentValues()
                            values2.put("event_id", eventId)
                            values2.put("sequence_num", i)
                            values2.put("bytes", chunk)
                            database.insert("event_payloads", null, values2)
                            i++
                        }
                    }

                    // Each metadata entry becomes its own event_metadata row keyed by the new
                    // event id, and an empty map adds none.
                    for ((key, value) in Collections.unmodifiableMap(event.f)) {
                        val metadata = ContentValues()
                        metadata.put("event_id", eventId)
                        metadata.put("name", key)
                        metadata.put("value", value)
                        database.insert("event_metadata", null, metadata)
                    }

                    newEventId = eventId
                }
                return newEventId
            }
            3 -> {
                // Columns are read by position: 0 is the id, 1 the transport name, 2 and 3 longs,
                // 4 the encoding name, 5 the inline payload, 6 and 8 optional ints, and 7 the
                // inline flag. The query that built the cursor must keep this order.
                val cursor = input as Cursor
                val store = owner as y3.i_2
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    // A fresh builder per row, with a new empty HashMap assigned to g, keeps one
                    // row's values out of the next.
                    val builder = P5.a_2(12)
                    builder.g = HashMap<String, String>()
                    val transportName = cursor.getString(1)
                        ?: throw NullPointerException("Null transportName")
                    builder.b = transportName
                    builder.e = cursor.getLong(2)
                    builder.f = cursor.getLong(3)
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding name falls back to y3.i_2.f.
                        val encoding = if (encodingName == null) y3.i_2.f else o3.a_2(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.d = r3.k(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) y3.i_2.f else o3.a_2(encodingName)
                        // Chunks are fetched ordered by sequence_num, so they join in the order
                        // kind 2 wrote them.
                        val payloadCursor = store.d()
                            .query(
                                "event_payloads", arrayOf("bytes"), "event_id = ?",
                                arrayOf(id.toString()), null, null, "sequence_num"
                            )
                        // Joins the payload chunks in sequence order
                        val bytes = try {
                            // Two passes are used: the first collects chunks and sums their
                            // lengths, and the second copies each chunk at a running offset.
                            // Chunks of 1000, 1000 and 500 bytes give one 2500-byte array, and no
                            // chunk rows give an empty array.
                            val chunks = ArrayList<ByteArray>()
                            var totalLength = 0
                            while (payloadCursor.moveToNext()) {
                                val blob = payloadCursor.getBlob(0)
                                chunks.add(blob)
                                totalLength += blob.size
                            }
                            val joined = ByteArray(totalLength)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            // Closing in finally releases the payload cursor even when reading a
                            // blob throws.
                            payloadCursor.close()
                        }
                        builder.d = r3.k(encoding, bytes)
                    }
                    // Columns 6 and 8 are copied only when they are not NULL, leaving the
                    // builder's values untouched otherwise.
                    if (!cursor.isNull(6)) {
                        builder.c = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.h = cursor.getInt(8)
                    }
                    val event = builder.G()
                    val context = second as r3.i_2
                    // Every row is paired with the same context from second. Results are appended
                    // to the caller's list in first, and the branch returns null.
                    val persistedEvent = y3.b_2(id, context, event)
                    @Suppress("UNCHECKED_CAST")
                    (first as ArrayList<y3.b_2>).add(persistedEvent)
                }
                return null
            }
            else -> {
                val cursor = input as Cursor
                val store = owner as y3.i_2
                @Suppress("UNCHECKED_CAST")
                val droppedBySource = first as HashMap<String, MutableList<u3.c_2>>
                // Rows hold log source, reason code and dropped count, grouped per source, so two
                // rows for one source give a two-element list.
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    val reason = when (reasonCode) {
                        LogEventDropped.Reason.REASON_UNKNOWN.number -> LogEventDropped.Reason.REASON_UNKNOWN
                        LogEventDropped.Reason.MESSAGE_TOO_OLD.number -> LogEventDropped.Reason.MESSAGE_TOO_OLD
                        LogEventDropped.Reason.CACHE_FULL.number -> LogEventDropped.Reason.CACHE_FULL
                        LogEventDropped.Reason.PAYLOAD_TOO_BIG.number -> LogEventDropped.Reason.PAYLOAD_TOO_BIG
                        LogEventDropped.Reason.MAX_RETRIES_REACHED.number -> LogEventDropped.Reason.MAX_RETRIES_REACHED
                        LogEventDropped.Reason.INVALID_PAYLOD.number -> LogEventDropped.Reason.INVALID_PAYLOD
                        LogEventDropped.Reason.SERVER_ERROR.number -> LogEventDropped.Reason.SERVER_ERROR
                        else -> {
                            // Codes with no matching reason are logged and counted as
                            // REASON_UNKNOWN rather than rejected.
                            r5.w_2.g(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reasonCode
                            )
                            LogEventDropped.Reason.REASON_UNKNOWN
                        }
                    }
                    val eventsDroppedCount = cursor.getLong(2)
                    if (!droppedBySource.containsKey(logSource)) {
                        droppedBySource.put(logSource, ArrayList())
                    }
                    droppedBySource.get(logSource)!!.add(u3.c_2(eventsDroppedCount, reason))
                }
                val metricsBuilder = second as MultiCallbackHandler
                for ((logSource, dropped) in droppedBySource) {
                    u3.d_2.c
                    ArrayList<Any?>()
                    val droppedList = Collections.unmodifiableList(dropped)
                    val sourceMetrics = u3.d_2(logSource, droppedList)
                    @Suppress("UNCHECKED_CAST")
                    (metricsBuilder.logSourceMetrics as ArrayList<u3.d_2>).add(sourceMetrics)
                }
                val now = store.b.p()
                val database = store.d()
                // The last_metrics_upload_ms read runs in a transaction that is marked successful
                // only if the read returns, and endTransaction in finally closes it either way.
                // The value now, from store.b.p(), goes along inside y3.f_2.
                database.beginTransaction()
                val timeWindow = try {
                    val window = y3.i_2.u(
                        database.rawQuery(
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            arrayOf<String>()
                        ), y3.f_2(now)
                    ) as u3.f_2
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                metricsBuilder.window = timeWindow
                // The size is computed as in kind 2 but paired with the limit from y3.a_2.f.a.
                val pageCount = store.d().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storeSize = store.d().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxStorageSize = y3.a_2.f.a
                val storageMetrics = u3.e_2(storeSize, maxStorageSize)
                metricsBuilder.storageMetrics = u3.b_2(storageMetrics)
                metricsBuilder.appNamespace = store.e.get() as String
                @Suppress("UNCHECKED_CAST")
                return u3.a_2(
                    metricsBuilder.window as u3.f_2,
                    Collections.unmodifiableList(metricsBuilder.logSourceMetrics as ArrayList<u3.d_2>),
                    metricsBuilder.storageMetrics as u3.b_2,
                    metricsBuilder.appNamespace as String
                )
            }
        }
    }

    override fun g(): Any? {
        val scheduler = owner as w3.b_2
        val store = scheduler.d as y3.i_2
        val context = first as r3.i_2
        val event = second as r3.h_2
        // The debug message is built only when the tag is loggable at DEBUG.
        val tag = r5.w_2.i("SQLiteEventStore")
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "Storing event with priority=" + context.c + ", name=" + event.a + " for destination " + context.a)
        }
        // Argument order matters: here first is the context and second the event, but the kind-2
        // instance takes the event first and the context second, as its branch reads them.
        store.g(SqliteStoreOperation(store, event, context, 2)) as Long
        // After the store call, scheduler.a.a is called with the context, 1 and false, and g
        // returns null.
        scheduler.a.a(context, 1, false)
        return null
    }
}
