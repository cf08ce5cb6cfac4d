/*
 * Checks the session table on its own, using an in-memory ZDGCDatabase filled with one raw row. A
 * lookup by another appId finds nothing, the fetcher finds the row by its appId, and an update run
 * in a transaction changes that same row, as a second lookup then shows.
 */
package com.zoho.bm.chat.database

import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import com.zoho.desk.conversation.chat.database.ChatQueryCallable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {

    private fun byApp(appId: String) =
        RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE appId=? LIMIT 1", 1).apply { bindString(1, appId) }

    @Test
    fun storedSessionIsFoundByAppAndUpdatedInPlace() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZDGCDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.getSessionDao()
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO sessions (sessionId, isInitiated, scopeId, appId, wmsId, type, status) VALUES ('s1', 1, 'sc', 'bot', 'w', 'GC', 'OPEN')"
        )
        // With no row for app "other", the query callable returns null.
        assertNull(ChatQueryCallable(dao, byApp("other"), 1).call())

        val session = ZDGCSessionFetcher(dao, byApp("bot")).call()!!
        assertEquals("s1", session.sessionId)
        session.status = "ENDED"
        val update = MultiTableUpdateAdapter(db, 0)
        // The update runs inside runInTransaction.
        db.runInTransaction { update.handle(session) }
        val again = ChatQueryCallable(dao, byApp("bot"), 1).call() as ZDGCSessionEntity
        assertEquals("ENDED", again.status)
        db.close()
    }
}
