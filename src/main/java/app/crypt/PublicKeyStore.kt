/*
 * Writes a Base64 key string under a tag into the "encrypted_prefs" file. This is the same file
 * ClientKeyStore.isHandshakeNeeded reads the server key from.
 */
package app.crypt

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKeys

/** The keys a handshake stores in "encrypted_prefs". */
object PublicKeyStore {
    @JvmStatic
    fun storePublicKey(context: Context, tag: String, publicKey: String) {
        // A failure to create the encrypted preferences is printed and rethrown, so execution
        // never reaches the !! below with null.
        val sharedPreferences: SharedPreferences? = try {
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            EncryptedSharedPreferences.create(
                "encrypted_prefs",
                masterKeyAlias,
                context,
                PrefKeyEncryptionScheme.AES256_SIV,
                PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        val editor = sharedPreferences!!.edit()
        editor.putString(tag, publicKey)
        // apply writes to disk in the background, but reads made right after it already see the
        // new value in memory.
        editor.apply()
    }
}
