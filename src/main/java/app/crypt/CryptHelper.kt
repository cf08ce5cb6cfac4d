package app.crypt

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import crypt.CryptException
import cryptcore.EncryptedDataMap
import keys.KeyConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.io.File
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/**
 * Payload encryption with the keys a handshake stored for an org: the server's public key under
 * config.serverPublicKeyTag and the encryption id under "client-id" in "encrypted_prefs", the
 * client's private key in the AndroidKeyStore under config.clientPublicKeyTag. Each request gets a
 * fresh AES-256-GCM key; its header is that key and IV wrapped with the server key (RSA-OAEP).
 */
object CryptHelper {

    class Result<T>(val encryptionId: String, val data: T)

    private class Session(val encryptionId: String, val header: String, val key: ByteArray, val iv: ByteArray) {
        fun encrypt(plain: ByteArray): ByteArray {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
            return cipher.doFinal(plain)
        }

        fun encryptString(plain: String): String = Base64.encodeToString(encrypt(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    private val oaep = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)

    private fun openPrefs(context: Context): SharedPreferences? = try {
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

    @Throws(CryptException::class)
    private fun newSession(context: Context, config: KeyConfig): Session {
        val prefs = openPrefs(context) ?: throw CryptException()
        val serverKey = prefs.getString(config.serverPublicKeyTag, null)
        val encryptionId = prefs.getString("client-id", null)
        if (serverKey.isNullOrEmpty() || encryptionId.isNullOrEmpty()) {
            throw CryptException()
        }
        try {
            val random = SecureRandom()
            val key = ByteArray(32).also { random.nextBytes(it) }
            val iv = ByteArray(12).also { random.nextBytes(it) }
            val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(serverKey, Base64.NO_WRAP)))
            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaep)
            val header = Base64.encodeToString(cipher.doFinal(key + iv), Base64.NO_WRAP)
            return Session(encryptionId, header, key, iv)
        } catch (e: Exception) {
            e.printStackTrace()
            throw CryptException()
        }
    }

    /**
     * Deletes config.keystoreTag and clears all of "encrypted_prefs", including entries written for
     * other configs.
     */
    fun clearStoredKeys(context: Context, config: KeyConfig) {
        val cryptFile = File(context.filesDir, config.keystoreTag)
        if (cryptFile.exists()) {
            cryptFile.delete()
        }
        val sharedPreferences = openPrefs(context)
        try {
            // Throws a null-pointer exception if the prefs could not be opened, because only
            // KeyStoreException is caught.
            val editor = sharedPreferences!!.edit()
            editor.clear()
            editor.apply()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }
    }

    @Throws(CryptException::class)
    fun encryptData(context: Context, config: KeyConfig, query: String?): Result<EncryptedData> {
        val session = newSession(context, config)
        val body = query?.let { session.encryptString(it) } ?: ""
        return Result(session.encryptionId, EncryptedData(body = body, header = session.header))
    }

    @Throws(CryptException::class)
    fun encryptDataMap(context: Context, config: KeyConfig, params: HashMap<String, String>): Result<EncryptedDataMap> {
        val session = newSession(context, config)
        val encryptedValues = HashMap<String, Any>()
        params.forEach { (name, value) -> encryptedValues[name] = session.encryptString(value) }
        return Result(session.encryptionId, EncryptedDataMap(session.header, encryptedValues))
    }

    /** The multipart's own boundary stays in the content type; the body sent is Base64 ciphertext. */
    @Throws(CryptException::class)
    fun encryptRequestBodyWithParams(context: Context, config: KeyConfig, query: String?, body: MultipartBody): Result<EncryptedRequestBodyWithParams> {
        val session = newSession(context, config)
        val buffer = Buffer()
        body.writeTo(buffer)
        val stringContent = Base64.encodeToString(session.encrypt(buffer.readByteArray()), Base64.NO_WRAP)
        val contentType = "multipart/form-data; boundary=${body.boundary}".toMediaTypeOrNull()
        val encryptedParams = query?.let { session.encryptString(it) }
        return Result(session.encryptionId, EncryptedRequestBodyWithParams(stringContent.toRequestBody(contentType), encryptedParams, session.header))
    }

    /** Unwraps the AES key (32 bytes) and GCM IV (12 bytes) from the header and decrypts data. */
    @Throws(CryptException::class)
    fun decrypt(context: Context, config: KeyConfig, data: ByteArray, header: String): ByteArray {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val privateKey = keyStore.getKey(config.clientPublicKeyTag, null) as PrivateKey? ?: throw CryptException()
            val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            rsa.init(Cipher.DECRYPT_MODE, privateKey, oaep)
            val buffer = ByteBuffer.wrap(rsa.doFinal(Base64.decode(header, Base64.NO_WRAP)))
            val key = ByteArray(32).also { buffer.get(it) }
            val iv = ByteArray(12).also { buffer.get(it) }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
            return cipher.doFinal(data)
        } catch (e: CryptException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            throw CryptException()
        }
    }
}
