/*
 * Runs two API-calling methods through MethodEngine against a local HTTP server and checks that a
 * JSON body is posted, the parsed reply reaches the next action, and a 500 status takes the error
 * branch. start registers an AppManager under "api_test" and starts the server, and stop shuts it
 * down after each case. The engine is built with the same app id, so that registration must exist
 * before executeMethod runs. The test's proxy LogicHandler forwards callApi to RestApiClient.send.
 * The server's handler threads fill received, and the test thread reads it only after the call has
 * returned.
 */
package app.action

import androidx.activity.ComponentActivity
import app.action3.TriggerModel.TriggeredActionType
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.network3.RestApiClient
import com.sun.net.httpserver.HttpServer
import com.zoho.desk.platform.proto.api.ZPRestAPI
import com.zoho.desk.platform.proto.businessLogic.ApiAction
import com.zoho.desk.platform.proto.businessLogic.PreDefinedApi
import com.zoho.desk.platform.proto.businessLogic.ZPAPIOutput
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.systemMethod.GetFromJsonObject
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiActionTest {
    private lateinit var server: HttpServer
    /**
     * Holds one "METHOD Content-Type body" entry per /greet request. It is written under
     * synchronized because the server handles exchanges on its own threads.
     */
    private val received = ArrayList<String>()

    @Before
    fun start() {
        val manager = AppManager()
        // The activity comes from Robolectric, and the three-argument callback does nothing.
        manager.initialize(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) { _, _, _ -> }
        // The key must match the app id "api_test" that the MethodEngine below is given.
        AppRegistry.instances["api_test"] = manager
        // greet answers with JSON built from the posted body; broken always fails with 500
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/greet") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            synchronized(received) { received.add("${ex.requestMethod} ${ex.requestHeaders.getFirst("Content-Type")} $body") }
            // Takes the first "name" value made of word characters, so {"name":"ada"} gives ada. A
            // body with no match leaves name null, and the reply reads "hello null".
            val name = Regex("\"name\":\"(\\w+)\"").find(body)?.groupValues?.get(1)
            val reply = "{\"greeting\":\"hello $name\"}".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // The declared length equals the reply's byte count, and closing the body through use
            // completes the exchange.
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        // The request body is never read or recorded, so received holds only /greet traffic.
        server.createContext("/broken") { ex ->
            val reply = "down".toByteArray()
            ex.sendResponseHeaders(500, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
    }

    /**
     * A delay of 0 stops the server without waiting for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    private fun static(v: TypedValue) = ZPInputParam(value_ = v, scope = ZPScope.Static)
    private fun text(s: String) = static(TypedValue(stringValue = s))
    /**
     * Names a Method-scoped slot that a later action reads back as ZPInputParam(name,
     * ZPScope.Method).
     */
    private fun local(name: String) = ZPOutput(name, ZPScope.Method)

    @Test
    fun apiActionPassesTheParsedResponseOnAndA500TakesTheErrorBranch() {
        // The host's callApi, as the LogicHandlers make it: straight to RestApiClient.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, a ->
            if (m.name != "callApi") throw UnsupportedOperationException(m.name)
            @Suppress("UNCHECKED_CAST")
            runBlocking {
                // runBlocking turns the suspending send into the proxy's blocking result. The nine
                // positional arguments are cast in callApi's parameter order, which this list must
                // keep.
                RestApiClient.send(a[0] as String, a[1] as String, a[2] as ArrayList<String>, a[3] as Map<String, Any?>, a[4] as Map<String, String>,
                    a[5] as TypedValue?, a[6] as ZPRequestBodyType?, a[7] as ZPRestAPIResponseType, a[8] as Map<String, TypedValue?>)
            }
        } as LogicHandler
        // Both APIs share this base URL and differ only by path.
        val domain = text("http://127.0.0.1:${server.address.port}")
        // The keys are the apiIds that PreDefinedApi names. greet sends raw JSON, and broken is a
        // GET with no body type.
        val apis = mapOf(
            "greet" to ZPRestAPI(domain = domain, method = "POST", path = "greet", requestBodyType = ZPRequestBodyType.raw_json, responseType = ZPRestAPIResponseType.json),
            "broken" to ZPRestAPI(domain = domain, method = "GET", path = "broken", responseType = ZPRestAPIResponseType.json)
        )
        // Builds a method where "call" stores the response, status code and error message in the
        // locals body, code and error. On success it goes to read, then done, which returns
        // greeting. On error it goes to failed, which returns code.
        fun call(apiId: String, body: ZPInputParam?) = ZPMethod(
            name = apiId, firstAction = "call",
            action = mapOf(
                "call" to ZPMethodAction(apiAction = ApiAction(
                    preDefinedApi = PreDefinedApi(apiId = apiId, requestBody = body),
                    returnValue = ZPAPIOutput(response = local("body"), responseCode = local("code"), errorMessage = local("error")),
                    successAction = "read", errorAction = "failed"
                )),
                "read" to ZPMethodAction(systemAction = ZPSystemMethod(
                    getFromJsonObject = GetFromJsonObject(ZPInputParam(name = "body", scope = ZPScope.Method), text("greeting")), returnValue = local("greeting")
                ), nextAction = "done"),
                "done" to ZPMethodAction(returnAction = ZPInputParam(name = "greeting", scope = ZPScope.Method)),
                "failed" to ZPMethodAction(returnAction = ZPInputParam(name = "code", scope = ZPScope.Method))
            )
        )
        // Only the method map, the app id, the handler and the API map matter here. The other
        // arguments are empty or null.
        val engine = MethodEngine(
            mapOf("greet" to call("greet", static(TypedValue(jsonObject = Struct(mapOf("name" to TypedValue(stringValue = "ada")))))), "broken" to call("broken", null)),
            emptyMap(), "api_test", handler, apis, null, null, emptyMap(), "s1", null, "ApiScreen"
        )

        // the JSON body goes out, the reply is parsed and the next action reads a field of it
        assertEquals(TypedValue(stringValue = "hello ada"), engine.executeMethod("greet", hashMapOf(), TriggeredActionType.Unknown))
        // Exactly one request arrived, because broken records nothing. It carried the compact JSON
        // of the static body.
        assertEquals(listOf("POST application/json {\"name\":\"ada\"}"), received)
        // a 500 takes the error branch, which sees the status code
        assertEquals(TypedValue(intValue = 500), engine.executeMethod("broken", hashMapOf(), TriggeredActionType.Unknown))
    }
}
