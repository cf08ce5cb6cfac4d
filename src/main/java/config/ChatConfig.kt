package config

import com.zoho.bm.network.ZDASAPGCNetworkInterface

/**
 * Business messaging's IM client settings: the bot (app) id, the integration org and its type, the
 * chat language and the Retrofit interface bound to the IM domain. Every imtalk.do call sends the
 * first three as appId, integOrgId and integOrgType.
 */
class ChatConfig(
    @JvmField var appId: String,
    @JvmField val networkInterface: ZDASAPGCNetworkInterface
) {
    @JvmField
    var integOrgId: String = ""

    @JvmField
    var integOrgType: String = ""

    @JvmField
    var language: String = ""
}
