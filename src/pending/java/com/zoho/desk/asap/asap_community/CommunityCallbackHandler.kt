/*
 * Acts as one callback object for several unrelated interfaces, picking its behaviour by which
 * method is called and, in g, by the target code. The constructor's boundObj and rawObj are
 * untyped, and each method casts them to the type it needs, so an instance only works for the
 * callbacks it was built for and any mismatch fails with ClassCastException. c merges query
 * results across priorities and attaches rows from the event_metadata table, g deletes rows or
 * tallies counts, and the remaining methods hand their arguments on to tab-binding and permission
 * helpers or to cancel and run calls.
 */
package com.zoho.desk.asap.asap_community

import M4.h_2
import M4.n_2

import android.database.sqlite.SQLiteDatabase

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.material.tabs.TabLayout
import com.zoho.desk.platform.sdk.util.PermissionRequest
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabLayoutMediatorBinder
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.adapter.TabViewAdapter
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment
import com.zoho.desk.platform.sdk.v2.ui.util.PlatformFragmentHelpers


class CommunityCallbackHandler(
    @JvmField val target: Int,
    @JvmField val boundObj: Any?,
    @JvmField val rawObj: Any?
) : n_2, h.b_2, l1.e_2, z3.b_2, y3.g_2 {

    override fun c(rawElem: Any?): Any? {
        val db = rawElem as SQLiteDatabase
        val store = boundObj as y3.i_2
        val claimLimit = store.d.b
        val request = rawObj as r3.i_2
        val events = store.h(db, request, claimLimit)
        // Tops up the list by querying again once for each other priority, passing only the
        // remaining room as the limit and stopping as soon as none is left.
        for (otherPrio in Priority.values()) {
            if (otherPrio != request.c) {
                val remaining = claimLimit - events.size
                if (remaining <= 0) break
                val contextBuilder = r3.i_2.a()
                contextBuilder.v(request.a)
                if (otherPrio == null) {
                    throw NullPointerException("Null priority")
                }
                contextBuilder.c = otherPrio
                contextBuilder.b = request.b
                events.addAll(
                    store.h(
                        db,
                        contextBuilder.g(),
                        remaining
                    )
                )
            }
        }
        val eventIdToMetadata: MutableMap<Long, MutableSet<y3.h_2>> = HashMap()
        // For events whose ids are 3 and 7, this builds event_id IN (3,7).
        val whereClauseBuilder = StringBuilder("event_id IN (")
        for (i in events.indices) {
            whereClauseBuilder.append(events[i].a)
            // The comma is skipped after the last id so the list closes cleanly.
            if (i < events.size - 1) {
                whereClauseBuilder.append(',')
            }
        }
        whereClauseBuilder.append(')')
        db.query(
            "event_metadata", arrayOf("event_id", "name", "value"),
            whereClauseBuilder.toString(), null, null, null, null
        ).use { cursor ->
            while (cursor!!.moveToNext()) {
                val eventId = cursor.getLong(0)
                // The set for an id is created the first time a row with that id appears, so later
                // rows for the same event join it.
                var metadata = eventIdToMetadata[eventId]
                if (metadata == null) {
                    metadata = HashSet()
                    eventIdToMetadata[eventId] = metadata
                }
                metadata.add(
                    y3.h_2(
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
            }
        }

        // Attach the loaded metadata to each event that has some
        val eventsListIterator = events.listIterator()
        while (eventsListIterator.hasNext()) {
            val eventInternal = eventsListIterator.next()
            // Events with no metadata rows are left untouched in the list.
            if (!eventIdToMetadata.containsKey(eventInternal.a)) {
                continue
            }
            val eb = eventInternal.c.c()
            val id = eventInternal.a
            for (metadata in eventIdToMetadata[id]!!) {
                eb.E(metadata.a, metadata.b)
            }
            // Replaces the entry in place through the iterator, keeping its id and second field
            // but using the rebuilt value that now carries the metadata.
            eventsListIterator.set(y3.b_2(id, eventInternal.b, eb.G()))
        }
        return events
    }


    /**
     * Forwards the tab and its position to TabLayoutMediatorBinder with the adapter and layout
     * given at construction.
     */
    override fun b(tab: h_2, i: Int) {
        TabLayoutMediatorBinder.bindTab(
            boundObj as TabViewAdapter,
            rawObj as TabLayout,
            tab,
            i
        )
    }

    /**
     * boundObj is cancelled first, then rawObj is run.
     */
    override fun onCancel() {
        (boundObj as androidx.transition.d_2).cancel()
        (rawObj as androidx.fragment.app.h_2).run()
    }

    // Target 5 deletes the given events; any other target records dropped-event counts
    override fun g(): Any? {
        // target is read only here; other methods ignore it.
        when (target) {
            5 -> {
                val store = (boundObj as x3.j_2).c as y3.i_2
                val eventIds = rawObj as Iterable<*>
                // An empty id collection skips the statement entirely.
                if (eventIds.iterator().hasNext()) {
                    val query = "DELETE FROM events WHERE _id in " + y3.i_2.t(
                        eventIds
                    )
                    store.d().compileStatement(query).execute()
                }
                return null
            }
            else -> {
                val uploader = boundObj as x3.j_2
                // Each entry pairs a string key with an Int count widened to Long, and every entry
                // is recorded with the same INVALID_PAYLOD reason.
                for ((key, value) in rawObj as HashMap<*, *>) {
                    val count = (value as Int).toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    (uploader.i as y3.i_2).i(count, reason, key as String)
                }
                return null
            }
        }
    }

    override fun d(rawElem: Any?) {
        // The fragment may be null; the result map and the PermissionRequest are passed unchanged
        // to buildPermissionResults.
        val fragment = rawObj as PlatformScreenFragment?
        val permissions = rawElem as MutableMap<String, Boolean>
        PlatformFragmentHelpers.buildPermissionResults(boundObj as PermissionRequest, fragment, permissions)
    }
}
