/*
 * Runs CryptHelper's handshake against a local HttpServer and checks its output by hand with JCA
 * ciphers. The handshake context answers with a fresh RSA public key and records each decoded
 * query; the "/down" context answers 500. Called on the test thread, encryptString throws
 * CryptException, while the same call on the worker thread succeeds, and a second call there
 * reuses the first handshake. The test unwraps the session key with the server's private key to
 * read the payload, then wraps a reply with the client key sent in the handshake. Last, it checks
 * that a failed handshake yields no data and reports status 500.
 */
package app.crypt

import android.content.Context
import android.util.Base64
import com.sun.net.httpserver.HttpServer
import com.zoho.payload.encryptor.IAMCryptErrorCodes
import crypt.CryptException
import keys.KeyConfig
import keystore.AndroidKeyStoreStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class CryptHandshakeTest {
    /**
     * Port 0 lets the system pick a free port, which config reads back through
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val worker = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        // stop(0) closes at once, and the worker thread is released after each test.
        server.stop(0)
        worker.shutdown()
    }

    /**
     * Each tag gets its own key and keystore tags, so the "up" and "down" configs never share
     * keys. The path is appended to the base URL: with "/down" the handshake request falls under
     * the "/down" context by prefix, while with "" it reaches the handshake context.
     */
    private fun config(tag: String, path: String) = KeyConfig().apply {
        clientPublicKeyTag = "client_$tag"
        serverPublicKeyTag = "server_$tag"
        keystoreTag = "crypt_$tag"
        scopeType = "desk"
        baseUrl = "http://127.0.0.1:${server.address.port}$path"
    }

    @Test
    fun handshakeOnceThenEncryptsWithTheServerKey_failedHandshakeGivesNoData() {
        AndroidKeyStoreStandIn.install()
        // A 2048-bit pair made fresh each run; only this test holds the private half.
        val serverKeys = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }.generateKeyPair()
        val queries = ArrayList<String>()
        server.createContext("/zwaf/encryption/handshake") { ex ->
            queries += URLDecoder.decode(ex.requestURI.rawQuery, "UTF-8")
            // The reply carries the server's public key and an expiry one hour (3,600,000 ms)
            // ahead.
            val body = JSONObject()
                .put("server-public-key", Base64.encodeToString(serverKeys.public.encoded, Base64.NO_WRAP))
                .put("client-id-expiry", (System.currentTimeMillis() + 3_600_000).toString())
                .toString().toByteArray()
            // The content length equals the body size.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        // A length of -1 tells HttpServer the 500 reply has no body.
        server.createContext("/down") { ex -> ex.sendResponseHeaders(500, -1); ex.close() }
        server.start()
        val context = RuntimeEnvironment.getApplication() as Context
        val config = config("up", "")

        assertThrows(CryptException::class.java) { CryptHelper.encryptString(context, config, "hello") }

        val first = worker.submit<EncryptedDataWithHandshake> { CryptHelper.encryptString(context, config, "hello") }.get()
        val second = worker.submit<EncryptedDataWithHandshake> { CryptHelper.encryptString(context, config, "again") }.get()
        // Two encryptions, but only one handshake request reached the server.
        assertEquals(1, queries.size)
        assertTrue(queries[0], "scope=desk" in queries[0] && "client-public-key" in queries[0])
        // The second call's handshake result carries this code.
        assertEquals(IAMCryptErrorCodes.valid_client_public_key, second.handshake.error?.code)

        // OAEP with SHA-256 for both digest and MGF1; these must match the client's padding or the
        // unwrap fails.
        val oaep = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").apply { init(Cipher.DECRYPT_MODE, serverKeys.private, oaep) }
        // The header decrypts to the session material, read in order from the buffer.
        val sessionKey = ByteBuffer.wrap(rsa.doFinal(Base64.decode(first.encryptedData!!.header, Base64.NO_WRAP)))
        // The first 32 bytes are the AES-256 key.
        val key = ByteArray(32).also { sessionKey.get(it) }
        // The next 12 bytes are the GCM IV.
        val iv = ByteArray(12).also { sessionKey.get(it) }
        // The 128-bit tag must verify, or doFinal throws.
        val aes = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv)) }
        assertEquals("hello", String(aes.doFinal(Base64.decode(first.encryptedData!!.body, Base64.NO_WRAP))))
        // a reply wrapped with the client key the handshake sent is decrypted with the kept private key
        val clientKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(
            JSONObject(queries[0].substringAfter("data=")).getString("client-public-key"), Base64.NO_WRAP)))
        // The same OAEP settings, this time wrapping toward the client.
        val wrap = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").apply { init(Cipher.ENCRYPT_MODE, clientKey, oaep) }
        val reply = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv)) }
        // The header wraps the key followed by the IV, the same 44-byte layout as the request
        // header.
        val header = Base64.encodeToString(wrap.doFinal(key + iv), Base64.NO_WRAP)
        // A new CryptSession built from the same config finds the kept private key.
        assertEquals("reply", String(CryptSession(config).decrypt(context, reply.doFinal("reply".toByteArray()), header)))

        // The "down" tags have no earlier handshake, so a request is made, and it gets the 500.
        val refused = worker.submit<EncryptedDataWithHandshake> { CryptHelper.encryptString(context, config("down", "/down"), "hello") }.get()
        assertNull(refused.encryptedData)
        assertEquals(IAMCryptErrorCodes.handshake_failrue, refused.handshake.error?.code)
        assertEquals(500, refused.handshake.statusCode)
    }
}
