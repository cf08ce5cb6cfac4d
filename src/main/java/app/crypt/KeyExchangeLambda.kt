/*
 * Sends the stored client public key to the server and, on success, saves the server's public key
 * and the client id expiry. exchange takes the key config and the HTTP client holder from the
 * session and loads the key stored under clientPublicKeyTag from the encrypted preferences. It
 * then posts that key through HandshakeRequest and stores the reply. It always releases
 * CryptHelper.lock when done, so it must only run while that lock is held.
 */
package app.crypt

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.crypt.model.HandshakeResult
import keys.KeyConfig
import kotlinx.coroutines.runBlocking
import network.handshake.HandshakeRequest
import network.handshake.HttpClientHolder
import org.json.JSONObject
import kotlin.coroutines.EmptyCoroutineContext

class KeyExchangeLambda(
    private val context: Context,
    private val localData: CryptSession,
    private val baseUrl: String,
    private val headers: HashMap<String, String>,
) {
    suspend fun exchange(): HandshakeResult {
        // Whatever happens inside, the finally returns the permit taken by
        // CryptHelper.performHandshake.
        try {

        val clientKeyName = (localData.first as KeyConfig).clientPublicKeyTag

        val sharedPreferences = try {
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            EncryptedSharedPreferences.create(
                "encrypted_prefs",
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // A preferences failure or a missing client key throws here, ending the exchange through
        // the finally.
        val publicKey = sharedPreferences!!.getString(clientKeyName, null)!!

        val tagger = localData.second as HttpClientHolder
        val serviceName = (localData.first as KeyConfig).scopeType
        val serverKeyName = (localData.first as KeyConfig).serverPublicKeyTag

        val body = JSONObject().apply {
            put("client-public-key", publicKey)
        }

        val request = HandshakeRequest(tagger, baseUrl, serviceName, body, headers)
        val result = runBlocking(EmptyCoroutineContext) { request(this) }

        val keyString = result.response()?.optString("server-public-key")

        // Both values are stored only with no error and a non-empty server key; the result is
        // returned either way.
        if (result.error == null && keyString != null && keyString.isNotEmpty()) {
            // Keys exchange successful
            PublicKeyStore.storePublicKey(context, "client-id-expiry", result.response()?.optString("client-id-expiry")!!)
            PublicKeyStore.storePublicKey(context, serverKeyName, keyString)
        }
        return result
        } finally {
            CryptHelper.lock.release()
        }
    }
}
