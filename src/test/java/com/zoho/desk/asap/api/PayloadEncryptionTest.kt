/*
 * Checks that the SDK's Retrofit client, with payload encryption turned on in the help-center
 * preferences, handshakes first and then sends sealed requests, and falls back to plain requests
 * while the handshake fails. One in-process JDK HttpServer serves both the handshake endpoint and
 * the portal API, and records what arrives in handshakes and received so the tests can inspect it.
 * The handshake handler stores the client's public key in clientKey, and the portal handler reads
 * it to wrap the key of each sealed reply. open does the reverse: it uses serverKeys' private half
 * to read what the client sealed. setUp must run before sdkApi, because the preferences it saves
 * decide whether the client encrypts.
 */
package com.zoho.desk.asap.api

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.response.ZDPHCPreferences
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import keystore.AndroidKeyStoreStandIn
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/** The SDK's client with payload encryption on: AsapEncryptionInterceptor runs the handshake and encrypts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PayloadEncryptionTest {
    /**
     * Port 0 lets the OS pick a free port, and setUp reads it back from server.address to build
     * desk_domain; a backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Each execute() runs on this one thread, and the test blocks on get(), so the calls run one
     * after another in the order written and hit the server in that order.
     */
    private val worker = Executors.newSingleThreadExecutor()
    /**
     * RSA-OAEP parameters shared by the reply-key wrap and by open; giving the spec explicitly
     * pins the MGF1 digest to SHA-256 rather than leaving it to the provider's default for the
     * transformation.
     */
    private val oaep = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
    /**
     * A 2048-bit pair made once per test instance: its public half goes out in the handshake
     * reply, and its private half unwraps session keys in open.
     */
    private val serverKeys = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }.generateKeyPair()
    /**
     * Base64 X.509 key from the last accepted handshake; the portal handler rebuilds it to wrap
     * the key of each sealed reply.
     */
    private var clientKey = ""
    /**
     * While false, the handshake endpoint answers 500 with no body; the first test flips it to see
     * both the plain fallback and the encrypted path.
     */
    private var handshakeUp = false
    /**
     * When true, the reply's waf-encryption-key header holds a fixed value instead of the wrapped
     * key, while the body is still sealed.
     */
    private var sealBroken = false
    /**
     * One decoded query per handshake attempt, refused or not, so the tests can count attempts.
     */
    private val handshakes = ArrayList<String>()
    /**
     * One map per portal request with keys type, query, key, id and body; key and id are null when
     * the request came without the encryption headers.
     */
    private val received = ArrayList<Map<String, String?>>()

    /** The Retrofit interface DeskBaseAPIRepository builds over its client. */
    private fun sdkApi(context: Context): ZohoDeskNetworkInterface {
        // The new instance is thrown away; the test relies on the static networkInterface field
        // having been built by then, and get(null) only works because that field is static.
        DeskBaseAPIRepository(context)
        return DeskBaseAPIRepository::class.java.getDeclaredField("networkInterface").apply { isAccessible = true }.get(null) as ZohoDeskNetworkInterface
    }

    @Before
    fun setUp() {
        // Clears SDK singletons left by an earlier test, so the client picks up the preferences
        // saved below.
        DeskApiTest.resetSdk()
        AndroidKeyStoreStandIn.install()
        // The query arrives URL-encoded as data=<json>, so it is decoded before it is stored and
        // parsed.
        server.createContext("/zwaf/encryption/handshake") { ex ->
            val query = URLDecoder.decode(ex.requestURI.rawQuery, "UTF-8")
            handshakes += query
            // A length of -1 sends the headers with no body; the client sees a failed handshake.
            if (!handshakeUp) { ex.sendResponseHeaders(500, -1); ex.close(); return@createContext }
            // substringAfter keeps everything after the first "data=", which is the JSON holding
            // client-public-key.
            clientKey = JSONObject(query.substringAfter("data=")).getString("client-public-key")
            // The reply carries the server key as X.509 bytes in Base64, client id cid-7, and an
            // expiry of now plus 3,600,000 ms, one hour, as epoch millis in a string.
            reply(ex, JSONObject().put("server-public-key", Base64.encodeToString(serverKeys.public.encoded, Base64.NO_WRAP))
                .put("client-id", "cid-7").put("client-id-expiry", (System.currentTimeMillis() + 3_600_000).toString()).toString())
        }
        // The context matches by path prefix, so every API path under /portal/api/ lands here,
        // whatever the method.
        server.createContext("/portal/api/") { ex ->
            received += mapOf("type" to ex.requestHeaders.getFirst("Content-Type"), "query" to ex.requestURI.rawQuery,
                "key" to ex.requestHeaders.getFirst("waf-encryption-key"), "id" to ex.requestHeaders.getFirst("waf-encryption-id"),
                "body" to ex.requestBody.readBytes().toString(Charsets.UTF_8))
            val profile = """{"id":"5","fullName":"Ada Lovelace"}"""
            // A request without the key header gets the profile in plain text; this is the path
            // the refused-handshake request takes.
            if (received.last()["key"] == null) return@createContext reply(ex, profile)
            // the reply goes back encrypted for the client key the handshake sent
            val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
            val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
            val pub = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(clientKey, Base64.NO_WRAP)))
            val wrap = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").apply { init(Cipher.ENCRYPT_MODE, pub, oaep) }
            // The wrapped value is key followed by nonce, 44 bytes, which is the same layout open
            // reads back.
            ex.responseHeaders.add("waf-encryption-key", if (sealBroken) "AAAA" else Base64.encodeToString(wrap.doFinal(key + iv), Base64.NO_WRAP))
            // A 128-bit tag; doFinal appends the tag to the ciphertext, so the body is Base64 of
            // ciphertext plus tag.
            val aes = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv)) }
            reply(ex, Base64.encodeToString(aes.doFinal(profile.toByteArray()), Base64.NO_WRAP))
        }
        server.start()
        System.setProperty("desk_domain", "http://127.0.0.1:${server.address.port}/")
        val context = RuntimeEnvironment.getApplication() as Context
        val prefs = ZohoDeskPrefUtil.getInstance(context)
        prefs.saveAppData(42L, "YOUR_APP_ID")
        prefs.setNewLoginAfterScopeMigration(2)
        prefs.saveHCPreferences(Gson().fromJson("""{"preferences":{"isPayloadEncryptionEnabled":true,
            "articleFeedbackFormOnDislike":"SHOW","guestUserAccessRestriction":{}}}""", ZDPHCPreferences::class.java))
    }

    @After
    fun tearDown() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0)
        worker.shutdown()
        System.clearProperty("desk_domain")
        DeskApiTest.resetSdk()
    }

    /**
     * Sends a fixed-length 200 reply; closing the body stream through use ends the exchange.
     */
    private fun reply(ex: HttpExchange, body: String) {
        val bytes = body.toByteArray()
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /**
     * Unwraps the RSA header into the session key and nonce, then decrypts the Base64 value with
     * AES-GCM; a wrong key or altered data makes doFinal throw instead of returning text.
     */
    private fun open(header: String?, value: String?): String {
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").apply { init(Cipher.DECRYPT_MODE, serverKeys.private, oaep) }
        // The buffer is read in order, 32 key bytes then 12 nonce bytes; a shorter payload would
        // throw BufferUnderflowException.
        val session = ByteBuffer.wrap(rsa.doFinal(Base64.decode(header, Base64.NO_WRAP)))
        val key = ByteArray(32).also { session.get(it) }
        val iv = ByteArray(12).also { session.get(it) }
        val aes = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv)) }
        return String(aes.doFinal(Base64.decode(value, Base64.NO_WRAP)))
    }

    @Test
    fun handshakeThenEncryptedRequestsWithItsClientId_failedHandshakeSendsPlain() {
        val api = sdkApi(RuntimeEnvironment.getApplication())
        val update = JsonObject().apply { addProperty("firstName", "Ada") }
        val query = hashMapOf("orgId" to "42")

        // a refused handshake leaves the request as it was
        worker.submit { api.updateProfileInfo(update, query, "Bearer t1").execute() }.get()
        // Exactly one attempt so far, the refused one, and the request still went through.
        assertEquals(1, handshakes.size)
        assertNull(received[0]["key"])
        assertEquals("""{"firstName":"Ada"}""", received[0]["body"])

        // From here the handshake succeeds, and the next call has to try it again.
        handshakeUp = true
        val put = worker.submit<String?> { api.updateProfileInfo(update, query, "Bearer t1").execute().body()?.fullName }.get()
        val get = worker.submit<String?> { api.getProfileDetails(query, "Bearer t1").execute().body()?.fullName }.get()
        // a multipart upload: the whole body is sealed, its boundary stays in the content type
        val part = MultipartBody.Part.createFormData("file", "a.txt", "hello".toRequestBody())
        worker.submit { api.uploadAttachment(part, query, "Bearer t1").execute() }.get()
        // Two attempts in all: the refused one plus one accepted one, so the three sealed calls
        // share a single client id and don't handshake again.
        assertEquals(2, handshakes.size)
        assertEquals("Ada Lovelace", put)
        assertEquals("Ada Lovelace", get)
        // Index 0 is the plain request; indices 1 to 3 are the sealed update, fetch and upload.
        val (sent, fetched, upload) = received.subList(1, 4)
        assertEquals(listOf("cid-7", "cid-7", "cid-7"), listOf(sent["id"], fetched["id"], upload["id"]))
        assertEquals("""{"firstName":"Ada"}""", open(sent["key"], sent["body"]))
        // The query itself is sealed under the same header key as the body; after URL-decoding, it
        // opens to the original orgId=42.
        for (r in listOf(sent, fetched, upload)) assertEquals("orgId=42", open(r["key"], URLDecoder.decode(r["query"], "UTF-8")))
        // Takes the boundary parameter from a content type such as multipart/form-data;
        // boundary=X, cutting at any following parameter.
        val boundary = upload["type"]!!.substringAfter("boundary=").substringBefore(";")
        // The opened body is the full multipart encoding: it starts with the boundary line and
        // holds the part's bytes.
        assertTrue(open(upload["key"], upload["body"]).let { it.startsWith("--$boundary") && "hello" in it })
    }

    @Test
    fun undecryptableReplyFailsTheCall() {
        handshakeUp = true
        sealBroken = true
        val api = sdkApi(RuntimeEnvironment.getApplication())
        val call = api.getProfileDetails(hashMapOf("orgId" to "42"), "Bearer t1")
        // Only an IOException counts as the expected failure; a successful call returns false, and
        // any other exception comes back through get() wrapped in ExecutionException.
        assertTrue(worker.submit<Boolean> { try { call.execute(); false } catch (e: IOException) { true } }.get())
    }
}
