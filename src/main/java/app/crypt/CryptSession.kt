/*
 * Holds one session's AES-GCM key material and carries it to and from the server under RSA-OAEP.
 * The constructor draws a random 32-byte AES key and 12-byte IV. encryptSessionKey wraps that pair
 * under the server's stored public key, and encrypt seals outgoing data with it. decrypt instead
 * unwraps a key and IV from the given header through decryptSessionKey. The fields are untyped and
 * cast back on use, so first must stay a KeyConfig and third a Pair of key and IV bytes.
 */
package app.crypt

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import crypt.CryptException
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import keys.KeyConfig
import network.handshake.HttpClientHolder
import network.handshake.JsonClientHolder
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/**
 * One payload-encryption session: [first] the KeyConfig,
 * [second] the handshake's HTTP client holder, [third] a fresh AES-256 key and GCM IV.
 */
@Suppress("UNCHECKED_CAST")
class CryptSession {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * The key and IV drawn here stay fixed for the object's life, so every encrypt call uses the
     * pair that encryptSessionKey sends.
     */
    constructor(zCryptConfig: KeyConfig) {
        first = zCryptConfig
        // The shared JSON client is wrapped in a new HttpClientHolder kept in second; nothing in
        // this class reads it back.
        val client = JsonClientHolder.CLIENT
        val holder = HttpClientHolder()
        holder.target = client
        second = holder
        // fresh AES-256 key and GCM IV for this session
        val random = SecureRandom()
        val key = ByteArray(32)
        random.nextBytes(key)
        val iv = ByteArray(12)
        random.nextBytes(iv)
        third = Pair(key, iv)
        ReentrantLock()
    }

    /** Encrypts the session key and IV with the server's RSA public key. */
    fun encryptSessionKey(context: Context): String {
        // OAEP uses SHA-256 for both the digest and MGF1, matching decryptSessionKey.
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        val spec = OAEPParameterSpec(
            "SHA-256", "MGF1", MGF1ParameterSpec.SHA256,
            PSource.PSpecified.DEFAULT
        )
        val publicKeyName = (first as KeyConfig).serverPublicKeyTag
        var preferences: SharedPreferences?
        try {
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            preferences = EncryptedSharedPreferences.create(
                "encrypted_prefs", masterKeyAlias, context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        // Throws NullPointerException when nothing is stored under serverPublicKeyTag, for example
        // before PublicKeyStore.storePublicKey has written it. The value must be Base64 of an
        // X.509 RSA key.
        val encodedKey = preferences!!.getString(publicKeyName, null)!!
        val keyBytes = Base64.decode(encodedKey, Base64.NO_WRAP)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val publicKey: PublicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, spec)
        val sessionKey = third as Pair<ByteArray, ByteArray>
        val key = sessionKey.first
        val iv = sessionKey.second
        // The plaintext is the key followed by the IV, 32 + 12 = 44 bytes, the layout
        // decryptSessionKey splits.
        val byteBuffer = ByteBuffer.allocate(key.size + iv.size)
        byteBuffer.put(key)
        byteBuffer.put(iv)
        val plainBytes = byteBuffer.array()
        val encryptedBytes = cipher.doFinal(plainBytes)
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    fun encrypt(dataToBeEncrypted: ByteArray): ByteArray {
        val sessionKey = third as Pair<ByteArray, ByteArray>
        val keySpec = SecretKeySpec(sessionKey.first, "AES")
        // A 128-bit tag is appended, so 100 input bytes give 116 output bytes.
        val gcmSpec = GCMParameterSpec(128, sessionKey.second)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmSpec)
        return cipher.doFinal(dataToBeEncrypted)
    }

    /** True when the tracked version moved on since this snapshot, here or in a parent. */

    fun decrypt(context: Context, data: ByteArray, header: String): ByteArray {
        try {
            // The key and IV come from the header, not from this session's third.
            val sessionKey = decryptSessionKey(context, first as KeyConfig, header)
            val key: SecretKey = sessionKey.first
            val iv = sessionKey.second
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
            return cipher.doFinal(data)
        } catch (e: CryptException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            throw CryptException()
        }
    }

    companion object {
        /** Decrypts the RSA-wrapped header into the AES key (32 bytes) and GCM IV (12 bytes). */
        @JvmStatic
        @Throws(CryptException::class)
        fun decryptSessionKey(context: Context, config: KeyConfig, header: String): Pair<SecretKeySpec, ByteArray> {
            val decrypted = try {
                val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                val spec = OAEPParameterSpec(
                    "SHA-256", "MGF1", MGF1ParameterSpec.SHA256,
                    PSource.PSpecified.DEFAULT
                )
                cipher.init(Cipher.DECRYPT_MODE, ClientKeyStore.privateKey(context, config.clientPublicKeyTag), spec)
                val headerBytes = Base64.decode(header, Base64.NO_WRAP)
                cipher.doFinal(headerBytes)
            } catch (e: Exception) {
                e.printStackTrace()
                throw CryptException()
            }
            // Bytes 0–31 become the key and 32–43 the IV, and anything after that is ignored.
            // Fewer than 44 bytes throws BufferUnderflowException outside the try; decrypt turns
            // it into CryptException.
            val buffer = ByteBuffer.wrap(decrypted)
            val keyBytes = ByteArray(32)
            buffer.get(keyBytes, 0, 32)
            val key = SecretKeySpec(keyBytes, "AES")
            val iv = ByteArray(12)
            buffer.get(iv, 0, 12)
            return Pair(key, iv)
        }
    }
}
