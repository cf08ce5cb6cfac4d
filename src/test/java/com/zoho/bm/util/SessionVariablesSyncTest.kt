/*
 * Checks that session variables cached under a bot's app id are posted to the IM server only once
 * a session row for that bot is stored. Each test gets a freshly started GcServer and an in-memory
 * ZDGCDatabase. The test seeds SharedCacheHolder.sharedCache and runs SessionVariablesSyncLambda
 * twice: once with no stored session, then after opening a server session and inserting its row.
 * It then reads the server's request log and that session's variables. tearDown clears the cache
 * so the seeded entry does not carry into later tests.
 */
package com.zoho.bm.util

import androidx.room.Room
import com.zoho.bm.chat.database.ZDGCDatabase
import gcserver.GcServer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Business messaging's session variables (BusinessMessaging.updateSessionVariables) reach the IM stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SessionVariablesSyncTest {
    private lateinit var server: GcServer
    private lateinit var db: ZDGCDatabase

    @Before
    fun setUp() {
        server = GcServer(0).start()
        // allowMainThreadQueries lets the DAO calls and the raw insert run on the test thread,
        // which Robolectric treats as the main thread; Room rejects main-thread queries otherwise.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZDGCDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
        SharedCacheHolder.sharedCache.clear()
    }

    /** The IM server's session for the bot, opened as the chat screen's initiate would. */
    private fun openSession(botId: String): String {
        // The initiate call posts an empty JSON body, and the reply's "id" becomes the session id
        // stored in the sessions table below.
        val conn = URL(server.baseUrl() + "imapi/integrations/imtalk.do?action=initiate&appId=$botId").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write("{}".toByteArray()) }
        return JSONObject(conn.inputStream.bufferedReader().readText()).getString("id")
    }

    @Test
    fun cachedVariablesReachOnlyAStoredSession() = runBlocking {
        val dao = db.getSessionDao()
        // The cache entry is keyed by the bot id "7200", the same id passed to the lambda as
        // appId, and holds a list of name/value maps.
        @Suppress("UNCHECKED_CAST")
        (SharedCacheHolder.sharedCache as HashMap<Any, Any>)["7200"] = arrayListOf(hashMapOf<String, Any?>("name" to "plan", "value" to "gold"))

        // No session stored for the bot yet: the variables stay in the cache, nothing is sent.
        SessionVariablesSyncLambda(dao, "7200", "0", server.baseUrl()).execute()
        // Nothing was stored for appId 7200 and scope "0", so the server must have received no
        // request at all.
        assertTrue(server.requests().isEmpty())

        val sessionId = openSession("7200")
        // The row's sessionId is the server's own id, and its scope and app id match the lambda's
        // arguments, so the second run finds this session.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO sessions (sessionId, isInitiated, scopeId, appId, wmsId, type, status) VALUES (?, 1, '0', '7200', '', 'GUEST', 'OPEN')",
            arrayOf(sessionId)
        )
        SessionVariablesSyncLambda(dao, "7200", "0", server.baseUrl()).execute()

        // The variables go out as a POST to imtalk.do, which is the last request the server
        // logged.
        assertEquals("POST imapi/integrations/imtalk.do", server.requests().last())
        val variables = server.session(sessionId).variables
        // One cached entry gives one variable, and its value "gold" arrives unchanged.
        assertEquals(1, variables.size())
        assertEquals("gold", variables[0].asJsonObject["value"].asString)
    }
}
