/*
 * Encrypts strings, maps and multipart bodies for requests once a key handshake has been
 * confirmed. Each encrypt method refuses to run on the main thread and calls performHandshake. If
 * isHandshakeValid rejects the handshake, it returns null data alongside it. Otherwise it creates
 * a fresh CryptSession, encrypts with it and adds a header from encryptSessionKey.
 * performHandshake creates and stores a client key, then runs KeyExchangeLambda synchronously,
 * with the shared lock letting only one handshake run at a time.
 */
package app.crypt

import android.content.Context
import android.os.Looper
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.crypt.model.HandshakeError
import app.crypt.model.HandshakeResult
import com.zoho.payload.encryptor.IAMCryptErrorCodes
import crypt.CryptException
import cryptcore.EncryptedDataMap
import keys.KeyConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.security.KeyStoreException
import java.util.concurrent.Semaphore
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import okio.Buffer
import java.io.File

object CryptHelper {

    /**
     * Deletes config.keystoreTag and clears all of "encrypted_prefs", including entries written for
     * other configs.
     */
    fun clearStoredKeys(context: Context, config: KeyConfig) {

        // The file named by config.keystoreTag sits in the app's private files directory; a
        // missing file is simply skipped.
        val cryptFile = File(context.filesDir, config.keystoreTag)

        if (cryptFile.exists()) {
            cryptFile.delete()
        }

        // Any failure while opening the encrypted preferences is printed and becomes null instead
        // of propagating, so the file deletion above still stands.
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

        try {
            // Nothing is cleared if the prefs could not be opened.
            val editor = sharedPreferences?.edit() ?: return
            editor.clear()
            // apply writes in the background, so the cleared state may not be on disk yet when
            // this method returns.
            editor.apply()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }

    }
    /**
     * Has one permit, so at most one thread creates a key and runs the exchange at a time; it is
     * public because KeyExchangeLambda.exchange releases it.
     */
    val lock = Semaphore(1)
    /**
     * Returns either the server's exchange result or, when no handshake is needed, an error result
     * with code valid_client_public_key, which isHandshakeValid counts as success.
     */
    @Throws(CryptException::class)
    fun performHandshake(context: Context, config: KeyConfig): HandshakeResult {

        // Throws on the main thread, since the code below blocks on acquire and on runBlocking.
        if (Looper.getMainLooper().isCurrentThread) {
            throw CryptException()
        }

        if (ClientKeyStore.isHandshakeNeeded(context, config)) {

            // The permit taken here is released on every exit: explicitly on the early return and
            // on key-creation failure, otherwise by the finally in KeyExchangeLambda.exchange.
            lock.acquire()

            // Checked again after acquiring, because a thread that waited on the lock may find
            // another thread has already completed the handshake.
            if (!ClientKeyStore.isHandshakeNeeded(context, config)) {
                lock.release()
                return HandshakeResult(HandshakeError(code = IAMCryptErrorCodes.valid_client_public_key))
            }

            val localData = CryptSession(config)

            val headers = config.headers

            val baseUrl = config.baseUrl

            try {
                // A failure creating or storing the client key releases the lock and is rethrown
                // as CryptException, so no exchange is attempted.
                val keyString = ClientKeyStore.createClientKey(context, config)

                PublicKeyStore.storePublicKey(context, config.clientPublicKeyTag, keyString)
            } catch (e: Exception) {
                e.printStackTrace()
                lock.release()
                throw CryptException()
            }

            val keyExchangeLambda = KeyExchangeLambda(context, localData, baseUrl, headers)

            return runBlocking(EmptyCoroutineContext) { keyExchangeLambda.exchange() }
        }
        return HandshakeResult(HandshakeError(code = IAMCryptErrorCodes.valid_client_public_key))
    }

    @Throws(CryptException::class)
    fun encryptString(
        context: Context,
        config: KeyConfig,
        string: String?,
    ): EncryptedDataWithHandshake {

        if (Looper.getMainLooper().isCurrentThread) {
            throw CryptException()
        }

        val handshake = performHandshake(context, config)
        if (!isHandshakeValid(handshake)) {
            return EncryptedDataWithHandshake(null, handshake)
        }

        val localData = CryptSession(config)

        // A null string yields an empty body but still gets a header; non-null text is UTF-8
        // encoded, encrypted, then Base64 encoded without line breaks.
        val bodyString = string?.let {
            val rich = it.toByteArray(Charsets.UTF_8)
            return@let Base64.encodeToString(localData.encrypt(rich), Base64.NO_WRAP)
        } ?: kotlin.run { "" }

        val headerString = localData.encryptSessionKey(context)

        val encryptedData = EncryptedData(body = bodyString, header = headerString)
        return EncryptedDataWithHandshake(encryptedData, handshake)
    }

    @Throws(CryptException::class)
    fun encryptMap(
        context: Context,
        config: KeyConfig,
        map: HashMap<String, Any>,
    ): EncryptedDataMapWithHandshake {
        if (Looper.getMainLooper().isCurrentThread) {
            throw CryptException()
        }

        val handshake = performHandshake(context, config)
        if (!isHandshakeValid(handshake)) {
            return EncryptedDataMapWithHandshake(null, handshake)
        }

        val localData = CryptSession(config)

        val encryptedMap = mutableMapOf<String, String>()
        // Keys are kept as given; a ByteArray value is encrypted as is, any other value through
        // toString as UTF-8, so 42 is encrypted as the bytes of "42".
        map.entries.forEach {bucket ->
            val encrypted = if(bucket.value is ByteArray) {
                    Base64.encodeToString(localData.encrypt(bucket.value as ByteArray), Base64.NO_WRAP)
                } else {
                    val plain = bucket.value.toString()
                    Base64.encodeToString(localData.encrypt(plain.encodeToByteArray()), Base64.NO_WRAP)
                }
            encryptedMap[bucket.key] = encrypted
        }

        val headerString = localData.encryptSessionKey(context)
        val encryptedData = EncryptedDataMap(headerString, encryptedMap)

        return EncryptedDataMapWithHandshake(encryptedData, handshake)
    }

    @Throws(CryptException::class)
    fun encryptMultipart(
        context: Context,
        config: KeyConfig,
        params: String?,
        multipart: MultipartBody,
    ): EncryptedRequestBodyWithParamsAndHandshake {

        if (Looper.getMainLooper().isCurrentThread) {
            throw CryptException()
        }

        val handshake = performHandshake(context, config)
        if (!isHandshakeValid(handshake)) {
            return EncryptedRequestBodyWithParamsAndHandshake(null, handshake)
        }

        val localData = CryptSession(config)

        // The content type keeps the original boundary, so boundary abc gives multipart/form-data;
        // boundary=abc, even though the body becomes Base64 text.
        val boundary = "".plus(multipart.boundary)
        val contentType = "multipart/form-data; boundary=$boundary".toMediaType()
        val buffer = Buffer()
        multipart.writeTo(buffer)

        val outputStream = ByteArrayOutputStream()
        try {
            outputStream.write(buffer.readByteArray(buffer.size))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val data = outputStream.toByteArray()

        val encryptedData = localData.encrypt(data)

        val encryptedParams = params?.let {
            // Blank params are sent as null, not encrypted.
            if (!it.isBlank()) {
                val rich = it.toByteArray(Charsets.UTF_8)
                Base64.encodeToString(localData.encrypt(rich), Base64.NO_WRAP)
            } else {
                null
            }
        }

        val headerString = localData.encryptSessionKey(context)

        val stringContent = Base64.encodeToString(encryptedData, Base64.NO_WRAP)

        val requestBody = stringContent.toRequestBody(contentType)

        val encryptedDataBody = EncryptedRequestBodyWithParams(requestBody, encryptedParams, headerString)

        return EncryptedRequestBodyWithParamsAndHandshake(encryptedDataBody, handshake)
    }

    /**
     * A non-null response is valid only with a non-empty server-public-key (optString returns an
     * empty string when it is missing); with no response, only the valid_client_public_key code
     * from performHandshake counts as valid.
     */
    fun isHandshakeValid(handshake: HandshakeResult): Boolean {
        if (handshake.response() != null) {
            val keyString = handshake.response()?.optString("server-public-key")
            return keyString != null && keyString.isNotEmpty()

        } else if (handshake.error?.code == IAMCryptErrorCodes.valid_client_public_key) {
            return true
        }
        return false
    }
}
