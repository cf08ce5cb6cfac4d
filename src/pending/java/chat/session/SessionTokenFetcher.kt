/*
 * Holds a set of untyped slots whose meaning depends on the constructor that filled them. dispatch
 * posts work to the owner's handler, so notifyListener later runs on that handler's thread and
 * passes the event to the listener stored under key. Only the first constructor puts an
 * AppComponent in owner and a ClientHolder in key, so dispatch works only on instances built that
 * way. onException calls owner as a function, so it needs the second constructor's error handler
 * there.
 */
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

class SessionTokenFetcher : EventDispatcher {
    /**
     * kind is 0 from the first constructor, the caller's value from the second and 1 from the
     * third.
     */
    var kind: Int = 0
    var host: Any? = null
    var key: Any? = null
    var owner: Any? = null
    var callback: Any? = null
    var flag: Boolean = false
    var value: Any? = null

    constructor(entry: AppComponent, event: SessionHolder, topic: ClientHolder) {
        kind = 0
        this.owner = entry
        this.callback = null
        this.flag = false
        this.host = event
        this.key = topic
    }

    /**
     * The fields are reused: sessionId goes into key, entity into callback and the error handler
     * into owner.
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
     * owner holds a RangeSpec here, so dispatch and onException fail their casts on such an
     * instance.
     */
    constructor(amount: Int, scale: Float, subject: Subject) {
        kind = 1
        this.host = subject
        this.key = ValueFactory.fromInt(amount)
        this.value = ValueFactory.fromFloat(scale)
        this.owner = RangeSpec(amount, 30, 100)
    }

    override fun dispatch(entry: TopicEvent) {
        (owner as AppComponent).handler.post {
            kotlin.run {
                notifyListener(entry)
            }
        }
    }

    fun notifyListener(entry: TopicEvent) {
        ((owner as AppComponent).listeners[key as ClientHolder] as EventReceiver?)?.receive(entry)
    }

    override fun onException(exception: ZDPortalException) {
        // Every kind takes the single else branch.
        when (kind) {
            else -> (owner as ((ZDPortalException) -> Unit))(exception)
        }
    }
}
