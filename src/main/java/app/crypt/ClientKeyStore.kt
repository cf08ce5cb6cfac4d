package app.crypt

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import keys.KeyConfig
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey

/**
 * The client's RSA key pair in the AndroidKeyStore under config.clientPublicKeyTag and the check
 * whether a handshake must run, as CryptHelper.performHandshake calls them.
 */
object ClientKeyStore {

    /**
     * True when no client key pair is in the key store, no server key is stored under
     * config.serverPublicKeyTag, or the stored "client-id-expiry" (epoch millis) has passed.
     */
    fun isHandshakeNeeded(context: Context, config: KeyConfig): Boolean {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        if (!keyStore.containsAlias(config.clientPublicKeyTag)) {
            return true
        }
        val prefs = EncryptedSharedPreferences.create(
            "encrypted_prefs",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
        if (prefs.getString(config.serverPublicKeyTag, null).isNullOrEmpty()) {
            return true
        }
        val expiry = prefs.getString("client-id-expiry", null)?.toLongOrNull() ?: return true
        return expiry <= System.currentTimeMillis()
    }

    /**
     * Makes a new RSA-2048 pair (OAEP SHA-256, and MGF1 SHA-256 from Android 14, where the key store first takes it)
     * under config.clientPublicKeyTag; returns its public key, Base64.
     */
    fun createClientKey(context: Context, config: KeyConfig): String {
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
        generator.initialize(
            KeyGenParameterSpec.Builder(config.clientPublicKeyTag, KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(2048)
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                // Without it the key store runs MGF1 with SHA-1, which does not read a header wrapped with MGF1 SHA-256.
                .apply { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) setMgf1Digests(KeyProperties.DIGEST_SHA256) }
                .build()
        )
        val pair = generator.generateKeyPair()
        return Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP)
    }

    /** The client's private key under [alias] in the AndroidKeyStore, or null. */
    fun privateKey(context: Context, alias: String): PrivateKey? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        return keyStore.getKey(alias, null) as PrivateKey?
    }
}
