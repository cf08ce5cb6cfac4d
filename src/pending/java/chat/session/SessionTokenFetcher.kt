package chat.session

import app.util2.ApiResponse
import app.util2.StateHolder
import app.spec.RangeSpec
import app.subject.Subject
import app.values.ValueFactory
import chat.dispatch.EventDispatcher
import chat.event.TopicEvent
import chat.state.SessionHolder
import app.manager.AppUtils

import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.pojo.ZDGCWMSTokenProperties
import com.zoho.bm.chat.util.ApiResponseParser
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.bm.usecases.WmsTokenHook
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZInternalUtil

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * One object fills several roles, and the constructor used decides what each untyped field holds.
 * Every callback casts the fields back to the types that its constructor stored, so calling a
 * callback that doesn't match the constructor fails with a ClassCastException.
 */
class SessionTokenFetcher : EventDispatcher {
    var kind: Int = 0
    var host: Any? = null
    var key: Any? = null
    var owner: Any? = null
    var callback: Any? = null
    var flag: Boolean = false
    var value: Any? = null

    /**
     * Dispatcher role: owner supplies the handler and the listener map, and key is the lookup key
     * into that map.
     */
    constructor(entry: AppComponent, event: SessionHolder, topic: ClientHolder) {
        kind = 0
        this.owner = entry
        this.callback = null
        this.flag = false
        this.host = event
        this.key = topic
    }

    /**
     * Portal callback role: host is the repository, key the item id, value the extra string,
     * callback the success action and owner the error action.
     */
    constructor(userType: Any?, sessionId: String?, clientType: Boolean, loadingTitle: String?, entity: () -> Unit, error: (ZDPortalException) -> Unit, key: Int) {
        kind = key
        this.host = userType
        this.key = sessionId
        this.flag = clientType
        this.value = loadingTitle
        this.callback = entity
        this.owner = error
    }

    /**
     * Token role: host is the app id used to find a token hook, key the domain passed on connect,
     * and callback the state holder with the network details.
     */
    constructor(
        appId: String,
        domain: String,
        tokenHookMapKey: androidx.profileinstaller.e_2,
        stateHolder: StateHolder,
        namespaceId: com.google.android.gms.internal.location.b_2
    ) {
        kind = 2
        this.host = appId
        this.key = domain
        this.value = tokenHookMapKey
        this.callback = stateHolder
        this.owner = namespaceId
    }

    constructor(amount: Int, scale: Float, subject: Subject) {
        kind = 1
        this.host = subject
        this.key = ValueFactory.fromInt(amount)
        this.value = ValueFactory.fromFloat(scale)
        this.owner = RangeSpec(amount, 30, 100)
    }

    /**
     * Delivery is posted to the owner's handler, so listeners run on that handler's thread rather
     * than the caller's.
     */
    override fun dispatch(entry: TopicEvent) {
        (owner as AppComponent).handler.post {
            kotlin.run {
                notifyListener(entry)
            }
        }
    }

    suspend fun fetchWmsToken(entity: ZDGCSessionEntity): Any? {
        // A registered token hook supplies the extra map for the token request; otherwise it stays empty.
        val vsMap = suspendCoroutine<HashMap<String, Any?>> { continuation ->
            if (ZInternalUtil.tokenHookMap.containsKey(host as String)) {
                // The coroutine stays suspended until the hook's callback resumes it.
                ZInternalUtil.tokenHookMap[host as String]!!.invoke(TokenHookCallback(continuation, 3))
            } else {
                continuation.resume(HashMap())
            }
        }
        val hookData = callback as StateHolder
        // The map holds sessionId plus the app and org fields from the state holder, with action
        // always set to "session".
        val otherHookDataMap = hashMapOf<String, String?>(
            "sessionId" to entity.sessionId,
        )
        otherHookDataMap["appId"] = hookData.appId as String?
        otherHookDataMap["integOrgId"] = hookData.integOrgId as String?
        otherHookDataMap["integOrgType"] = hookData.integOrgType as String?
        otherHookDataMap["action"] = "session"
        return (hookData.networkInterface as ZDASAPGCNetworkInterface).getWMSToken(otherHookDataMap, vsMap)
    }

    suspend fun retrieveWmsToken(entity: ZDGCSessionEntity): Unit {
        // This keeps its initial value when the key has no "$" prefix or the fetch fails.
        // Connecting still goes ahead with that value.
        var wmsTokenVS: String? = ""
        val isBasedOnVisitor = entity.visitorKey
        // Only visitor keys starting with "$" fetch a token.
        if (isBasedOnVisitor.startsWith("$")) {
            try {
                //Fetch token
                val response = fetchWmsToken(entity) as ApiResponse
                val result = ApiResponseParser.parseResult(response)
                if (result.isSuccess) {
                    val tokenWmsProperties = result.getOrNull() as ZDGCWMSTokenProperties?
                    if (tokenWmsProperties != null) {
                        wmsTokenVS = tokenWmsProperties.getUser().getWmsToken()
                    }
                } else {
                    Logger.checkAndLogMessage("WMS Token fetch failed: " + result.exceptionOrNull()?.message)
                }
            } catch (e: Exception) {
                Logger.checkAndLogMessage( "WMS Token fetch exception: " + e.message)
            }
        }
        // A registered hook for this app id takes over connecting. Otherwise the connection is
        // made directly with the domain held in key.
        if (ZInternalUtil.tokenHookMap.containsKey(host as String)) {
            ZInternalUtil.tokenHookMap[host as String]!!.invoke(WmsTokenHook(isBasedOnVisitor, this, wmsTokenVS))
        } else {
            AppUtils.connectWms(isBasedOnVisitor, key as String?, wmsTokenVS, this)
        }
    }


    /**
     * Nothing happens when no listener is registered for key.
     */
    fun notifyListener(entry: TopicEvent) {
        ((owner as AppComponent).listeners[key as ClientHolder] as EventReceiver?)?.receive(entry)
    }

    /**
     * Every kind forwards the exception to the error action held in owner.
     */
    override fun onException(exception: ZDPortalException) {
        when (kind) {
            else -> (owner as ((ZDPortalException) -> Unit))(exception)
        }
    }
}
