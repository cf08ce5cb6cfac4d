package store

import android.content.Context
import keys.KeyConfig

/**
 * The payload-encryption keys of one org. Tags are scoped by org id so each org keeps its own keys,
 * e.g. orgId 42 gives "asap.42.publickeyTag" and "asap.42.serverPublickeyTag".
 */
class OrgStore(val context: Context, orgId: Long, baseUrl: String) {

    val config = KeyConfig()

    private var encryptionId = ""

    init {
        config.keystoreTag = "asap.$orgId.publickeyTag"
        config.clientPublicKeyTag = "asap.$orgId.privatekeyTag"
        config.serverPublicKeyTag = "asap.$orgId.serverPublickeyTag"
        config.baseUrl = baseUrl
        config.scopeType = "org"
        config.params = hashMapOf("orgId" to orgId.toString())
    }

    fun updateEncryptionId(id: String) {
        encryptionId = id
    }

    fun getEncryptionId(): String = encryptionId

    companion object {
        @JvmStatic
        var instance: OrgStore? = null
    }
}
