/*
 * Tests a file input's upload through ChatMessageUseCases.attachFile. The use case is handed a
 * recording proxy of the chat store. The proxy copies every layout value passed to
 * updateChatLayout and forwards each call to the real in-memory store. Those values must show
 * progress that rises with the written bytes and ends with the uploaded attachment's id. Two
 * smaller checks cover writing a file body with no progress handler and reading a file input's
 * numeric size.
 */
package com.zoho.bm.usecases

import androidx.room.Room
import app.util2.FileRequestBody
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.bm.chat.util.toChatMessage
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.desk.conversation.chat.database.ChatDataStoreImpl
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.pojo.ChatLayout
import config.ChatConfig
import gcserver.GcServer
import kotlinx.coroutines.runBlocking
import okio.Buffer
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
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.Hashtable

/** A file input's upload to the IM service (imtalk.do action=attach): its file input follows the bytes written. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BmUploadProgressTest {
    private lateinit var server: GcServer
    private lateinit var chatDb: ZDChatDb

    @Before
    fun setUp() {
        server = GcServer(0).start()
        chatDb = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZDChatDb::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        server.stop()
        chatDb.close()
    }

    @Test
    fun aFileInputsUploadReportsItsProgressThenTheAttachment() = runBlocking {
        val store = ChatDataStoreImpl(chatDb.newChatDao())
        // The file input's values as the store is told them.
        val values = mutableListOf<String>()
        // Dynamic proxy over the store interface that records each ChatLayout value given to
        // updateChatLayout and passes every call on to the real store.
        val recording = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NewChatDataStoreInterface::class.java)) { _, method, args ->
            if (method.name == "updateChatLayout") (args[0] as List<*>).forEach { values.add((it as ChatLayout).value) }
            // args is null for methods with no parameters, and the store's own exception is
            // rethrown instead of its reflective wrapper.
            try { method.invoke(store, *(args ?: emptyArray())) } catch (e: InvocationTargetException) { throw e.targetException }
        } as NewChatDataStoreInterface
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ZDASAPGCNetworkInterface::class.java)
        val config = ChatConfig("7200", api).apply { integOrgId = "0"; integOrgType = "ZOHO_DESK" }
        val session = ZDGCSessionEntity().apply { sessionId = "1"; appId = "7200"; type = "GUEST" }
        // One row, "0", in a list arrangement, with a single INPUT column of type FILE; this is
        // the input whose layout value the upload updates.
        val layout = mapOf("0" to listOf(mapOf("arrangement" to "list", "columns" to listOf(
            mapOf("id" to "receipt", "type" to "INPUT", "input" to mapOf("type" to "FILE"))))))
        // Converted with session id "1" and app id "7200", the same as the session passed to
        // attachFile.
        val message = Hashtable<String, Any>(mapOf("id" to "9", "type" to "LAYOUT", "direction" to "out", "layout" to layout))
            .toChatMessage("1", "7200")
        // The message is stored before the upload, so its layout updates reach a stored row.
        store.insertMessage(message)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "receipt.pdf").apply { writeBytes(ByteArray(100_000)) }

        // The second value of the returned pair is the uploaded attachment.
        val (_, attachment) = ChatMessageUseCases("7200", recording, config).attachFile(session, message, file.path, "").getOrThrow()

        val progress = values.map { JSONObject(it).getInt("progress") }
        // While the bytes go out, rising steps of four percent (each once) up to 100; then the uploaded attachment.
        val written = progress.dropLast(1)
        // For example, 4, 8, …, 100 passes: more than ten steps, each a multiple of four, each
        // higher than the one before.
        assertTrue(progress.toString(), written.size > 10 && written.all { it % 4 == 0 } && written.zipWithNext().all { (a, b) -> a < b })
        // The last write step and the attachment value both report 100.
        assertEquals(listOf(100, 100), progress.takeLast(2))
        // Every progress value carries the local file's path, and only the last value carries the
        // service's attachment id.
        assertTrue(values.dropLast(1).all { JSONObject(it).getString("path") == file.path })
        assertEquals(attachment!!.id, JSONObject(values.last()).getString("attachmentId"))
    }

    @Test
    fun aFileBodyWithoutProgressHandlerWritesTheWholeFile() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "notes.txt").apply { writeBytes(ByteArray(10_000)) }
        val sink = Buffer()
        // With a null progress handler, all 10,000 bytes are still written to the sink.
        FileRequestBody(file, null).writeTo(sink)
        assertEquals(10_000L, sink.size)
    }

    @Test
    fun aFileInputsNumericSizeIsItsLimit() {
        val layout = mapOf("0" to listOf(mapOf("arrangement" to "list", "columns" to listOf(
            mapOf("id" to "receipt", "type" to "INPUT", "input" to mapOf("type" to "FILE", "size" to 14_000_000))))))
        val message = Hashtable<String, Any>(mapOf("id" to "9", "type" to "LAYOUT", "direction" to "out", "layout" to layout))
            .toChatMessage("1", "7200")
        // The size given as an Int in the layout is returned as the Long limit 14,000,000.
        assertEquals(14_000_000L, AttachmentUtils.getInputSize(message))
    }
}
