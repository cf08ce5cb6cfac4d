/*
 * Connects a chat session to real-time messaging. retrieveWmsToken decides whether a token is
 * needed, fetchWmsToken requests it, and the result goes either to the app's registered token hook
 * or straight to AppUtils.connectWms. The constructor's arguments sit in Any? fields under other
 * names and are cast back where they are used. The token hook map is looked up twice: once for the
 * request data and once to hand over the connection.
 */
package sync

import app.manager.AppUtils
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.pojo.ZDGCWMSTokenProperties
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.bm.usecases.WmsTokenHook
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZInternalUtil
import config.ChatConfig
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Business messaging's real-time sync: fetches the session's WMS token and connects (ChatSessionController
 * builds it). owner is the callback the controller runs to refresh the messages.
 */
class SyncManager {
    /**
     * host holds the app id that keys the token hook map.
     */
    var host: Any? = null
    /**
     * The domain passed to connectWms when no hook is registered.
     */
    var key: Any? = null
    var owner: Any? = null
    /**
     * The ChatConfig whose ids and network interface build the token request.
     */
    var callback: Any? = null
    var flag: Boolean = false
    var value: Any? = null

    constructor(
        appId: String,
        domain: String,
        tokenHookMapKey: AnswerBotSessionStore?,
        stateHolder: ChatConfig?,
        namespaceId: () -> Unit
    ) {
        this.host = appId
        this.key = domain
        this.value = tokenHookMapKey
        this.callback = stateHolder
        this.owner = namespaceId
    }

    /**
     * Sends the token request with sessionId, the config's app and org ids and action "session".
     * It returns the raw result, which retrieveWmsToken casts to a Response.
     */
    suspend fun fetchWmsToken(entity: ZDGCSessionEntity): Any? {
        // A registered token hook supplies the extra map for the token request; otherwise it stays empty.
        val vsMap = suspendCoroutine<HashMap<String, Any?>> { continuation ->
            if (ZInternalUtil.tokenHookMap.containsKey(host as String)) {
                ZInternalUtil.tokenHookMap[host as String]!!.invoke(TokenHookCallback(continuation, 3))
            } else {
                continuation.resume(HashMap())
            }
        }
        val hookData = callback as ChatConfig
        val otherHookDataMap = hashMapOf<String, String?>(
            "sessionId" to entity.sessionId,
        )
        otherHookDataMap["appId"] = hookData.appId as String?
        otherHookDataMap["integOrgId"] = hookData.integOrgId as String?
        otherHookDataMap["integOrgType"] = hookData.integOrgType as String?
        otherHookDataMap["action"] = "session"
        @Suppress("UNCHECKED_CAST")
        return (hookData.networkInterface as ZDASAPGCNetworkInterface).getWMSToken(otherHookDataMap as HashMap<String, Any>, vsMap as HashMap<String, Any>)
    }

    /**
     * Only a wmsId starting with "$" gets a fetched token: "$abc" fetches one, while "abc"
     * connects with "". Any fetch failure is logged and leaves the token "", so connecting still
     * goes ahead.
     */
    suspend fun retrieveWmsToken(entity: ZDGCSessionEntity): Unit {
        var wmsTokenVS: String? = ""
        val isBasedOnVisitor = entity.wmsId
        if (isBasedOnVisitor.startsWith("$")) {
            try {
                //Fetch token
                val response = fetchWmsToken(entity) as Response<*>
                val result = AttachmentUtils.resultParser.parseResult(response)
                if (result.isSuccess) {
                    val tokenWmsProperties = result.getOrNull() as ZDGCWMSTokenProperties?
                    if (tokenWmsProperties != null) {
                        wmsTokenVS = tokenWmsProperties.user.wmsToken
                    }
                } else {
                    Logger.checkAndLogMessage("WMS Token fetch failed: " + result.exceptionOrNull()?.message)
                }
            } catch (e: Exception) {
                Logger.checkAndLogMessage( "WMS Token fetch exception: " + e.message)
            }
        }
        // A registered hook takes over connecting and receives the wmsId, this manager and the
        // token. connectWms runs with the domain only when no hook is registered.
        if (ZInternalUtil.tokenHookMap.containsKey(host as String)) {
            ZInternalUtil.tokenHookMap[host as String]!!.invoke(WmsTokenHook(isBasedOnVisitor, this, wmsTokenVS))
        } else {
            AppUtils.connectWms(isBasedOnVisitor, key as String?, wmsTokenVS, this)
        }
    }


}
