package app.crypt

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.adapter.TaggedHolder
import app.crypt.model.CryptConfig
import app.crypt.model.HandshakeResult
import app.util3.AbstractEncoder
import com.zoho.desk.asap.api.localdata.a_2
import M8.K_2
import network.handshake.HandshakeRequest
import org.json.JSONObject
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Sends the stored client public key and saves the returned server key. Only
 * CryptHelper.performHandshake builds this, while it holds CryptHelper.lock.
 */
class KeyExchangeLambda(
    private val context: Context,
    private val localData: a_2,
    private val baseUrl: String,
    private val headers: HashMap<String, String>,
) {
    suspend fun exchange(): HandshakeResult {

        val clientKeyName = (localData.b as CryptConfig).clientKeyName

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

        // Throws a null-pointer exception if the prefs could not be opened or no key is stored
        // under clientKeyName.
        val publicKey = sharedPreferences!!.getString(clientKeyName, null)!!

        val tagger = localData.c as TaggedHolder
        val serviceName = (localData.b as CryptConfig).scope
        val serverKeyName = (localData.b as CryptConfig).serverKeyName

        val body = JSONObject().apply {
            put("client-public-key", publicKey)
        }

        val request = HandshakeRequest(tagger, baseUrl, serviceName, body, headers, null)
        val result = K_2.o(EmptyCoroutineContext, request)

        val keyString = result.response()?.optString("server-public-key")

        // Keys are saved only when there is no error and the server key is non-empty. The result
        // is returned either way.
        if (result.error == null && keyString != null && keyString.isNotEmpty()) {
            // Keys exchange successful
            AbstractEncoder.storeEncryptedKey(context, "client-id-expiry", result.response()?.optString("client-id-expiry")!!)
            AbstractEncoder.storeEncryptedKey(context, serverKeyName, keyString)
        }
        // Releases the permit that performHandshake acquired; without this, every later handshake
        // blocks.
        CryptHelper.lock.release()
        return result
    }
}
