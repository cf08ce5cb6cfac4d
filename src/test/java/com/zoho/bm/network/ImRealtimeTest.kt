package com.zoho.bm.network

import com.zoho.bm.chat.exceptions.ChatCodedException
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.wms.common.websocket.WebSocketHandler
import com.zoho.wms.common.websocket.WebSocketV13
import gcserver.GcServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Business messaging's transport: a message sent through imtalk.do, the reply pushed over the websocket. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ImRealtimeTest {
    private lateinit var server: GcServer
    private lateinit var api: ZDASAPGCNetworkInterface
    private val closed = LinkedBlockingQueue<Int>()
    private var opened: WebSocketV13? = null

    @Before
    fun setUp() {
        server = GcServer(0).start()
        api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ZDASAPGCNetworkInterface::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
        // The websocket has closed by then (the stand-in drops the connection the client closes): its threads end with the test.
        if (opened != null) assertEquals(-1, closed.poll(5, TimeUnit.SECONDS))
    }

    private fun params(sessionId: String, action: String) = hashMapOf<String, Any>(
        "sessionId" to sessionId, "appId" to "7200", "integOrgId" to "0", "integOrgType" to "ZOHO_DESK", "action" to action)

    @Test
    fun sentMessageReachesServiceAndReplyIsPushed() = runBlocking {
        val session = api.initiateChat(hashMapOf("action" to "initiate", "appId" to "7200"), hashMapOf(), hashMapOf()).body()!!
        val pushed = LinkedBlockingQueue<String>()
        val connected = LinkedBlockingQueue<Boolean>()
        val socket = WebSocketV13(server.push().url() + "?sessionId=" + session.sessionId)
        socket.setHandler(object : WebSocketHandler {
            override fun onConnectStart() {}
            override fun onConnect() { connected.put(true) }
            override fun onMessage(message: String) { pushed.put(message) }
            // offer, not put: the close is told on the socket's read thread, which the close has just interrupted.
            override fun onClose(code: Int) { closed.offer(code) }
        })
        socket.connect()
        opened = socket
        assertEquals(true, connected.poll(5, TimeUnit.SECONDS))
        // The server side opens its end after the client has the upgrade answer: a push before that reaches no one.
        val open = System.currentTimeMillis() + 5000
        while (server.push().connections(session.sessionId) == 0 && System.currentTimeMillis() < open) Thread.sleep(10)

        val sent = api.sendChatMessage(params(session.sessionId, "chat"), hashMapOf("message" to "Track order"), hashMapOf())
        assertEquals("Track order", sent.body()!!["message"])
        val reply = JSONObject(pushed.poll(5, TimeUnit.SECONDS)!!).getJSONArray("data").getJSONObject(0)
        assertEquals("Please enter your order number.", reply.getString("displayMessage"))
        // The service keeps the exchange: the conversation holds the sent message and the reply.
        val conversation = api.getConversation(params(session.sessionId, "conversation"), hashMapOf()).body()!!
        assertEquals(listOf("Track order", "Please enter your order number."),
            conversation.data.takeLast(2).map { it["message"] ?: it["displayMessage"] })
        socket.close()
    }

    @Test
    fun errorAnswerBecomesCodedFailure() = runBlocking {
        val response = api.sendChatMessage(params("404404", "chat"), hashMapOf("message" to "hi"), hashMapOf())
        val result = AttachmentUtils.resultParser.parseResult(response)
        val error = result.exceptionOrNull() as ChatCodedException
        assertEquals("No open session", error.message)
        assertEquals(422, error.errorCode)
        assertTrue(server.push().received().isEmpty())
    }
}
