/*
 * Tests the conversation load against the test server. A session is seeded with raw HTTP calls to
 * imtalk.do, then ChatUseCase is built on in-memory databases and a WorkManager. loadConversation
 * for that session returns the service's entries and writes them to the chat store. For a session
 * the service does not know, it returns the coded error and stores nothing.
 */
package com.zoho.bm.usecases

import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.exceptions.ChatCodedException
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.desk.conversation.chat.database.ChatDataStoreImpl
import com.zoho.desk.conversation.chat.database.ZDChatDb
import config.ChatConfig
import gcserver.GcServer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Business messaging's conversation load (imtalk.do action=conversation): the exchange kept by the service lands in the chat store. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BmConversationLoadTest {
    private lateinit var server: GcServer
    private lateinit var sessionDb: ZDGCDatabase
    private lateinit var chatDb: ZDChatDb

    @Before
    fun setUp() {
        server = GcServer(0).start()
        val app = RuntimeEnvironment.getApplication()
        sessionDb = Room.inMemoryDatabaseBuilder(app, ZDGCDatabase::class.java).allowMainThreadQueries().build()
        ZDGCDatabase.zDGCDatabase = sessionDb
        chatDb = Room.inMemoryDatabaseBuilder(app, ZDChatDb::class.java).allowMainThreadQueries().build()
        // WorkManager can be initialized only once per process and throws IllegalStateException
        // the second time, so that exception is ignored here.
        try { WorkManager.initialize(app, Configuration.Builder().build()) } catch (already: IllegalStateException) { }
    }

    @After
    fun tearDown() {
        server.stop()
        ZDGCDatabase.zDGCDatabase = null
        sessionDb.close()
        chatDb.close()
    }

    /**
     * Raw POST to imtalk.do that sets up the server outside the code under test. The query is
     * appended after appId, so callers pass it with a leading "&".
     */
    private fun post(action: String, query: String, body: String): JSONObject {
        val conn = URL(server.baseUrl() + "imapi/integrations/imtalk.do?action=$action&appId=7200$query").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(conn.inputStream.bufferedReader().readText())
    }

    @Test
    fun conversationLoadsIntoTheChatStoreAndAnUnknownSessionFails() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The initiate answer's id becomes the session id for the seeded chat.
        val sessionId = post("initiate", "", "{}").getString("id")
        // One message is sent so the service holds an exchange for the load to return.
        post("chat", "&sessionId=$sessionId", "{\"message\":\"Track order\"}")
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ZDASAPGCNetworkInterface::class.java)
        val config = ChatConfig("7200", api).apply { integOrgId = "0"; integOrgType = "ZOHO_DESK" }
        val store = ChatDataStoreImpl(chatDb.newChatDao())
        // Dispatchers.Unconfined starts any coroutine the use case launches on the calling thread.
        val useCase = ChatUseCase("7200", server.baseUrl(), config, store, app.filesDir.absolutePath,
            WorkManager.getInstance(app), CoroutineScope(Dispatchers.Unconfined), AnswerBotSessionStore(app))
        // The session is built in memory and never stored; only its id, app id and type are given.
        val session = ZDGCSessionEntity().apply { this.sessionId = sessionId; appId = "7200"; type = "GUEST" }

        // The call is made with 0, 50 and the session; getOrThrow fails the test on an error, and
        // !! fails it on an empty result.
        val conversation = useCase.loadConversation(0, 50, session).getOrThrow()!!
        assertEquals(4, conversation.data.size)
        val shown = store.getMessageList(sessionId, "7200").map { it.chat.message }
        // Both the greeting and the reply to the seeded message are read back from the store under
        // the session id.
        assertTrue(shown.containsAll(listOf("Hi! What would you like to do?", "Please enter your order number.")))

        // A session the service no longer knows comes back as its coded error; nothing is stored for it.
        val gone = ZDGCSessionEntity().apply { this.sessionId = "404404"; appId = "7200" }
        val error = useCase.loadConversation(0, 50, gone).exceptionOrNull() as ChatCodedException
        assertEquals("No open session", error.message)
        // No rows are stored for the failed session.
        assertEquals(0, store.getMessageList("404404", "7200").size)
    }
}
