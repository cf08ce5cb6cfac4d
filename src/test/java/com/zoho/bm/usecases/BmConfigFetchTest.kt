/*
 * Tests the label and config fetch against the test server. A LabelRepository is built on
 * in-memory session and chat databases, and the session database is also set as the shared
 * ZDGCDatabase instance. The labels are written to the chat database, and their version is written
 * to the session database's KeyValue table. An unknown bot's config fetch returns the service's
 * coded error.
 */
package com.zoho.bm.usecases

import androidx.room.Room
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.exceptions.ChatCodedException
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import config.ChatConfig
import gcserver.GcServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** Business messaging's start: the channel config fetched from the IM service, its labels synced first. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BmConfigFetchTest {
    private lateinit var server: GcServer
    private lateinit var sessionDb: ZDGCDatabase
    private lateinit var chatDb: ZDChatDb

    @Before
    fun setUp() {
        server = GcServer(0).start()
        val app = RuntimeEnvironment.getApplication()
        sessionDb = Room.inMemoryDatabaseBuilder(app, ZDGCDatabase::class.java).allowMainThreadQueries().build()
        // Sets the shared static to the in-memory database, so the KeyValue row checked below is
        // written to sessionDb.
        ZDGCDatabase.zDGCDatabase = sessionDb
        chatDb = Room.inMemoryDatabaseBuilder(app, ZDChatDb::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        server.stop()
        // The static is cleared before the database closes, so it never points to a closed
        // database between tests.
        ZDGCDatabase.zDGCDatabase = null
        sessionDb.close()
        chatDb.close()
    }

    /**
     * Each call builds a fresh Retrofit API on the server's base URL. The same ChatConfig, with
     * org id "0", ZOHO_DESK and en_us, is passed for both config arguments.
     */
    private fun repository(appId: String): LabelRepository {
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ZDASAPGCNetworkInterface::class.java)
        val config = ChatConfig(appId, api).apply { integOrgId = "0"; integOrgType = "ZOHO_DESK"; language = "en_us" }
        return LabelRepository(appId, "en_us", server.baseUrl(), AnswerBotSessionStore(RuntimeEnvironment.getApplication()),
            config, config, ZDChatLocalDataStore(chatDb.chatDao()))
    }

    @Test
    fun configFetchedAfterLabelsAreStored() = runBlocking {
        val config = repository("7200").fetchAppConfig().getOrThrow()
        assertEquals("7200", config.appId)
        assertTrue(config.isDefaultBotPresent)
        // first() takes the resources flow's current list once instead of collecting it.
        val labels = chatDb.chatDao().getResources().first().associate { it.key to it.value }
        assertEquals("End chat", labels["END_CHAT"])
        // The labels' version is kept, so the next sync asks with it.
        val cursor = sessionDb.query("SELECT value FROM KeyValue WHERE appId=? AND `key`=?", arrayOf("7200", "labels::en_us"))
        assertTrue(cursor.moveToFirst())
        assertEquals("1", cursor.getString(0))
        cursor.close()
    }

    @Test
    fun unknownBotFailsWithTheServiceError() = runBlocking {
        // Bot 9999 is unknown to the server, so the result holds a ChatCodedException that carries
        // the service's message.
        val error = repository("9999").fetchAppConfig().exceptionOrNull()
        assertTrue(error is ChatCodedException)
        assertEquals("No bot 9999", error!!.message)
    }
}
