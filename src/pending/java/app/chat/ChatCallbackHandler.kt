/*
 * Acts as a multi-role handler whose integer kind, fixed by the constructor, decides what the two
 * untyped slots first and second hold. Its roles include a blocking HTTP performer with
 * conditional headers and backoff retries, a hashed disk-cache key builder, a serializer cache, a
 * view-to-window matrix builder, and an HTTP callback that feeds either a remote callback or a
 * coroutine continuation. It also bridges platform actions, stores a WAF key, and forwards to a
 * layout-node set. Methods that use state cast first and second to the types their role expects,
 * so calling a method on an instance built for another kind fails with a ClassCastException or
 * reads unrelated data. The interface overrides with empty bodies do nothing for any kind.
 */
package app.chat

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.internal.A_2
import androidx.compose.material3.internal.z_2
import androidx.compose.ui.layout.K_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.layout.h0_2
import androidx.compose.ui.node.C0_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.S
import androidx.compose.ui.node.j_2
import androidx.compose.ui.node.o0_2
import androidx.compose.ui.node.o_2
import androidx.compose.ui.node.p_2
import androidx.compose.ui.node.r_2
import apierrors.StatusException
import app.action.ActionExecutor
import app.action.DbReadStep
import app.cache.Key
import app.cache.Options
import app.cache.ResourceEncoder
import app.network.HurlStack
import app.network3.RestApiClient
import app.platform.actions.MatrixUtils
import app.platform.actions.ViewTransformListener
import app.platform.session.ExecutorBridge
import app.viewaction.Binding
import bitmapcodec.BitmapFileEncoder
import bitmapcodec.PooledBitmap
import cacheutil.HexChars
import cacheutil.KeyLruCache
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.D_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.zoho.answerbot.chat.database.CacheDao
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.exceptions.ChatCodedException
import com.zoho.bm.chat.util.ChatUtils
import com.zoho.bm.chat.util.SessionParser
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.bm.wms.TabIntentHolder
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.localdata.ASAPCoreDatabase
import com.zoho.desk.asap.api.localdata.CacheBucket
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.platform.proto.businessLogic.SetOrientation
import com.zoho.desk.platform.proto.businessLogic.ShowSnackBar
import com.zoho.desk.platform.proto.businessLogic.ShowToast
import com.zoho.desk.platform.proto.businessLogic.ZPSnackBarPosition
import com.zoho.desk.platform.proto.database.ReadTransaction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.platform.businesslogic.handler.data.ZPOsAction
import common.TaggedValue
import concurrency.ItemPool
import coroutine.Builders
import coroutine.CancelledState
import coroutine.DispatcherHolder
import coroutine.ResumableContinuation
import digest.DigestHolder
import errors.InlineErrors
import events.ScreenEvent
import events.ScreenUpdate
import foundation.LayoutSpec
import gestures.DragBlock
import gestures.DraggableTarget
import graphics.AndroidMatrixConverter
import graphics.MatrixOps
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import httperrors.WrappedStreamException
import httpimpl.ConnectionCall
import httpqueue.AuthRequestError
import httpqueue.BackoffRetryPolicy
import httpqueue.ClientRequestError
import httpqueue.ConnectionRequestError
import httpqueue.NetworkRequestError
import httpqueue.QueuedRequest
import httpqueue.RawResponse
import httpqueue.RequestError
import httpqueue.RequestLog
import httpqueue.ServerRequestError
import httpqueue.TimeoutRequestError
import app.scroll.MultiActionLambda
import items.ItemContentFactory
import keystore.KeyExchangeResponse
import keystore.KeystoreConfig
import app.logic.LogicHandler
import com.zoho.desk.platform.proto.api.ZPRestAPIResult
import media.MediaSessionExtra
import modifier.ModifierNode
import netutil.ResponseReader
import platform.PlatformConfig
import pooling.ObjectPools
import recycle.BitmapRecyclePool
import requests.RequestData
import rest.CallUtils
import rest.CallWrapper
import rest.ExecutorRemoteCall
import rest.GCServiceConfig
import rest.RemoteCall
import rest.RemoteCallback
import rest.RemoteResponse
import security.KeyExchange
import security.KeyExchangeException
import serialcache.ClassValueCache
import serialcache.ParameterizedEntry
import serialcache.TypeWrapper
import serializers.ValueSerializer
import solver.GoalRow
import solver.GoalVariable
import state.StateFactory
import state.StatePolicies
import state.ValueState
import streams.StreamSource
import support.LocalStore
import support.PoolItemFactory
import tasks.TaskSource
import timeouts.TimeoutErrors
import vectors.ArrayVector
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Shared implementation whose behaviour is selected by [kind]; [first] and [second] hold the state of that kind.
 */
class ChatCallbackHandler : ViewTransformListener, CallWrapper, HttpCallback, h0_2, LogicHandler,
    ResourceEncoder, DraggableTarget, ZDPortalCallback.CommentDeleteCallback {

    /**
     * Selects the role. getSerializer, onHttpResponse, onHttpFailure and toString branch on it,
     * while the other methods assume their kind by casting the slots.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped slot whose meaning depends on kind. For example it holds the HurlStack for kind 24,
     * the lazily built cache File for kind 25, and the scratch matrix for kind 1.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second untyped slot. For example it holds the byte pool for kind 24, the Context for kind
     * 25, the location buffer for kind 1 and the continuation for kind 15.
     */
    @JvmField
    var second: Any? = null

    /**
     * Stores both slots exactly as given; nothing checks that their types match what kind's
     * methods will cast them to.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Same as the generic constructor but takes second before first; the Boolean only gives this
     * overload a distinct signature and is not stored.
     */
    constructor(kind: Int, second: Any?, first: Any?, swapped: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 27 keeps appId in first and config in second; domain and newChatDataStore are not kept.
     */
    constructor(appId: String, domain: String, newChatDataStore: NewChatDataStoreInterface, config: GCServiceConfig) {
        kind = 27
        first = appId
        second = config
    }

    /**
     * Preallocates the slots for the kinds listed. Kind 12 leaves both null, and any unlisted kind
     * gets two synchronized weak-keyed maps, the shape releaseAll reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
            }
            13 -> {
                // Kind 13 pairs the cache that getSafeKey consults with a thread-safe pool of
                // digest holders that calculateSafeKey borrows from.
                first = KeyLruCache(1000L)
                second = ObjectPools.threadSafe(10, PoolItemFactory(6))
            }
            21 -> {
                // Kind 21: add, remove and toString all go through first, built here with the o0_2
                // comparator.
                second = lazy(LazyThreadSafetyMode.NONE, j_2.j)
                val comparator = o0_2(1)
                first = C0_2(comparator)
            }
            // Kind 23 starts a growable vector with room for 16 layout nodes.
            23 -> first = ArrayVector(arrayOfNulls<LayoutNode>(16))
            // Kind 26 uses plain HashMaps, which are unsynchronized, unlike the default branch.
            26 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
            else -> {
                // Weak keys let an entry disappear once its result or task is otherwise
                // unreachable. The Boolean values decide which entries releaseAll completes when
                // includeAll is false.
                first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Kind 10 keeps the holder for invokeCustomMethod and invokeNativeMethod, and the
     * PlatformConfig for executeRead and executeCud; ref is not kept.
     */
    constructor(holder: TabIntentHolder, ref: Ref.ObjectRef<*>, config: PlatformConfig) {
        kind = 10
        first = holder
        second = config
    }

    /**
     * Kind 9 collects "name=value" strings through addProperty, which toString prints after the
     * simple class name of target.
     */
    constructor(target: Any) {
        kind = 9
        second = target
        first = ArrayList<String>()
    }

    /**
     * Kind 4 stores name in second and session in first; extra is not kept.
     */
    constructor(name: String, session: android.support.v4.media.session.a_2, extra: MediaSessionExtra) {
        kind = 4
        second = name
        first = session
    }

    /**
     * Kind 22 wraps the policy in a state holder created with the default policy; getMeasurePolicy
     * reads the current value back from it.
     */
    constructor(node: LayoutNode, policy: K_2) {
        kind = 22
        first = node
        second = StateFactory.create(policy, StatePolicies.defaultPolicy)
    }

    /**
     * Kind 15: onHttpResponse and onHttpFailure resume the continuation, and requestData is used
     * to build timeout errors.
     */
    constructor(requestData: RequestData, continuation: ResumableContinuation<*>) {
        kind = 15
        first = requestData
        second = continuation
    }

    /**
     * Kind 17 keeps the row in second and leaves first null.
     */
    constructor(row: GoalRow) {
        kind = 17
        second = row
    }

    /**
     * Kind 28 derives all three keystore tags from orgId. For example, orgId 42 gives
     * "asap.42.publickeyTag", "asap.42.privatekeyTag" and "asap.42.serverPublickeyTag", with
     * params {orgId="42"}. getWafKey passes this config to KeyExchange.initialize.
     */
    constructor(context: Context, orgId: Long, baseUrl: String) {
        kind = 28
        first = context
        val keystoreTag = "asap.$orgId.publickeyTag"
        val clientPublicKeyTag = "asap.$orgId.privatekeyTag"
        val serverPublicKeyTag = "asap.$orgId.serverPublickeyTag"
        val orgIdText = orgId.toString()
        val params = hashMapOf("orgId" to orgIdText)
        val config = KeystoreConfig()
        config.keystoreTag = keystoreTag
        config.clientPublicKeyTag = clientPublicKeyTag
        config.serverPublicKeyTag = serverPublicKeyTag
        config.baseUrl = baseUrl
        config.scopeType = "org"
        config.params = params
        second = config
    }

    /**
     * Kind 0 fetches the InputMethodManager from the view's context on the first
     * getInputMethodManager call. The lazy is created with LazyThreadSafetyMode.NONE, so its first
     * access is unsynchronized.
     */
    constructor(view: View) {
        kind = 0
        first = view
        second = lazy(LazyThreadSafetyMode.NONE) {
            (first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * Kind 24: performRequest sends through the stack in first and reads bodies using the pool in
     * second.
     */
    constructor(stack: HurlStack) {
        kind = 24
        val pool = com.android.volley.toolbox.a_2()
        first = stack
        second = pool
    }

    /**
     * Kind 25 leaves first null so that getRootDirectory builds the directory on first use.
     */
    constructor(context: Context) {
        kind = 25
        second = context
        first = null
    }

    /**
     * Kind 19 caches by Class in a ConcurrentHashMap, and every other kind uses a ClassValueCache.
     * In both cases the function is the factory that getSerializer calls on a cache miss.
     */
    constructor(function: (KClass<Any>, List<KType>) -> ValueSerializer<*>?, kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                first = function
                second = ConcurrentHashMap<Class<*>, ParameterizedEntry>()
            }
            else -> {
                first = function
                second = ClassValueCache()
            }
        }
    }

    /**
     * Kind 8 keeps per-content-type counts, which a(slotIds) clears and rebuilds on every call.
     */
    constructor(factory: ItemContentFactory) {
        kind = 8
        first = factory
        second = LinkedHashMap<Any?, Int>()
    }

    /**
     * Kind 14 simply stores the source and the layout spec.
     */
    constructor(source: StreamSource, spec: LayoutSpec) {
        kind = 14
        first = source
        second = spec
    }

    /**
     * Kind 20: drag hands first, built from this same state, to each block run inside second's a
     * call.
     */
    constructor(state: A_2) {
        kind = 20
        second = state
        first = z_2(state, 0)
    }

    /**
     * Kind 1 treats first as a scratch matrix that applyTransform overwrites, and second as the
     * two-element buffer passed to getLocationInWindow.
     */
    constructor(matrix: FloatArray) {
        kind = 1
        first = matrix
        second = IntArray(2)
    }

    override fun bind(u: Binding?) {
    }

    override fun setResult(requestKey: String, map: Map<String, Any?>?) {
    }

    override fun setOrientation(orientation: SetOrientation.ScreenOrientation) {
    }

    override fun setSnackBarPosition(position: ZPSnackBarPosition) {
    }

    override suspend fun executeRead(
        transaction: ReadTransaction?,
        map: Map<String, Any?>?,
        j: DbReadStep?
    ): Any? {
        // Returns null when the config has no database handler; otherwise returns whatever the
        // handler's read returns.
        val handler = (second as PlatformConfig).databaseHandler
        if (handler != null) {
            return handler.read(transaction, map, j)
        }
        return null
    }

    /**
     * Borrows a digest holder from the pool and feeds the key into its digest. Each digest byte
     * becomes two hex digits, high nibble first. The holder goes back to the pool in finally, even
     * when the digest throws.
     */
    fun calculateSafeKey(d: Key): String {
        val container = (second as ItemPool<*>).acquire() as DigestHolder
        val safeKey: String
        try {
            d.updateDiskCacheKey(container.messageDigest)
            val bytes = container.messageDigest.digest()
            val chars = HexChars.hexBuffer
            // HexChars.hexBuffer is one buffer shared by every caller, so it stays locked while it
            // is filled and copied into the String.
            safeKey = synchronized(chars) {
                for (i in bytes.indices) {
                    val value = bytes[i].toInt()
                    val index = i * 2
                    val digits = HexChars.hexDigits
                    // Masking with 0xff before the shift stops negative bytes from sign-extending.
                    // For example, byte 0xA7 is -89 as an Int, becomes 167 after masking, and 167
                    // ushr 4 = 10 picks digits[10]; 167 and 0xf = 7 picks digits[7].
                    chars[index] = digits[(value and 0xff) ushr 4]
                    chars[index + 1] = digits[value and 0xf]
                }
                // Copies the whole shared buffer, so the key's length is the buffer's length
                // rather than twice the number of digest bytes.
                String(chars)
            }
        } finally {
            (second as ItemPool<DigestHolder>).release(container)
        }
        return safeKey
    }

    override fun showToast(s: String?, duration: ShowToast.ZPToastDuration) {
    }

    /**
     * Builds "volley" under the context's cache directory and keeps it in first, so later calls
     * return the same File. Only the File object is created, not the directory on disk.
     */
    fun getRootDirectory(): File {
        if (first as File? == null) {
            first = File((second as Context).cacheDir, "volley")
        }
        return first as File
    }

    override suspend fun invokeCustomMethod(s: String?, c: ActionExecutor?, map: Map<String, Any?>?): Any? {
        val bridge = ExecutorBridge(c, 0)
        val holder = first as TabIntentHolder
        // Returns null without running anything when the holder's config has no custom method
        // handler.
        val handler = (holder.config as PlatformConfig).customMethodHandler
        return handler?.executeCustomMethod(s, holder.context as Context, map, bridge)
    }

    override fun navigateBack(navigationId: String) {
    }

    /**
     * Caches serializers in two levels: first per class, then per list of type arguments wrapped
     * in TypeWrapper. Each slot stores a Result, so a factory that throws is recorded as a failure
     * and is not called again for the same class and type list.
     */
    fun getSerializer(kClass: KClass<Any>, types: List<KType>): Result<ValueSerializer<*>?> {
        when (kind) {
            18 -> {
                val reference = (second as ClassValueCache).get(kClass.java)
                // When the soft reference has been cleared, getOrCreate builds a fresh entry, so
                // serializers cached under it before the clear are computed again.
                val entry = (reference.softRef.get() ?: reference.getOrCreate { ParameterizedEntry() }) as ParameterizedEntry
                val keys = types.map { TypeWrapper(it) }
                return entry.serializers.getOrPut(keys) {
                    runCatching { (first as (KClass<Any>, List<KType>) -> ValueSerializer<*>?).invoke(kClass, types) }
                }
            }
            else -> {
                val entries = second as ConcurrentHashMap<Class<*>, ParameterizedEntry>
                val entry = entries.getOrPut(kClass.java) { ParameterizedEntry() }
                val keys = types.map { TypeWrapper(it) }
                return entry.serializers.getOrPut(keys) {
                    runCatching { (first as (KClass<Any>, List<KType>) -> ValueSerializer<*>?).invoke(kClass, types) }
                }
            }
        }
    }

    @Throws(
        ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class,
        NoSuchMethodException::class, InvocationTargetException::class
    )
    override suspend fun invokeNativeMethod(
        s: String?, s1: String?, c: ActionExecutor?,
        map: Map<String, Any?>?
    ): TypedValue {
        // Only s reaches the holder; s1, c and map are ignored.
        return (first as TabIntentHolder).invokeNativeMethod(s)
    }

    override fun subscribe(str: String, payload: MultiActionLambda?) {
    }

    override fun dispatch(action: ZPOsAction) {
    }

    override fun updateInput(str: String?, zPInputParam: ZPInputParam?, zPInputParam2: ZPInputParam?) {
    }

    fun getInputMethodManager(): InputMethodManager {
        return (second as Lazy<InputMethodManager>).value
    }

    fun getMeasurePolicy(): K_2 {
        return (second as ValueState).value as K_2
    }

    /**
     * Looks up the key under the cache lock, hashes outside the lock so hashing does not block
     * other lookups, then stores the result. Two threads that miss together both hash; the same
     * key yields the same digest, so the second store just overwrites with an equal string.
     */
    fun getSafeKey(d: Key): String {
        var safeKey: String?
        synchronized(first as KeyLruCache) {
            safeKey = (first as KeyLruCache).lookup(d) as String?
        }
        if (safeKey == null) {
            safeKey = calculateSafeKey(d)
        }
        synchronized(first as KeyLruCache) {
            (first as KeyLruCache).store(d, safeKey)
            return safeKey!!
        }
    }

    /**
     * Loops until it returns on a 2xx or a 304, or until it throws. Each failed attempt is sorted
     * into an error category and charged against the request's BackoffRetryPolicy before the next
     * attempt.
     */
    fun performRequest(request: QueuedRequest<*>): RawResponse {
        // Start time for the network-time figure in every returned response, measured across all
        // retries.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        while (true) {
            var response: com.android.volley.toolbox.a_2? = null
            var bytes: ByteArray? = null
            try {
                // Conditional headers from the cached entry, if any
                val cacheEntry = request.cacheEntry
                val headers: Map<String, String>
                if (cacheEntry == null) {
                    headers = Collections.emptyMap()
                } else {
                    val conditional = HashMap<String, String>()
                    val eTag = cacheEntry.etag
                    if (eTag != null) {
                        conditional["If-None-Match"] = eTag
                    }
                    val lastModified = cacheEntry.lastModified
                    // A lastModified of 0 or less is treated as unknown, and no If-Modified-Since
                    // header is sent.
                    if (lastModified > 0L) {
                        // The US locale keeps day and month names in English whatever the device
                        // locale, and the zone is fixed to GMT to match the literal suffix.
                        val dateFormat: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                        conditional["If-Modified-Since"] = dateFormat.format(Date(lastModified))
                    }
                    headers = conditional
                }
                val httpResponse = (first as HurlStack).executeRequest(request, headers)
                response = httpResponse
                val statusCode = httpResponse.a
                val responseHeaders = Collections.unmodifiableList(httpResponse.b)
                // 304 means the cached entry is still valid; it is returned without reading a
                // body.
                if (statusCode == 304) {
                    return ResponseReader.notModified(request, SystemClock.elapsedRealtime() - elapsedRealtime, responseHeaders)
                }
                val content = httpResponse.d as InputStream?
                bytes = if (content != null) {
                    ResponseReader.readFully(content, httpResponse.c, second as com.android.volley.toolbox.a_2)
                } else {
                    ByteArray(0)
                }
                val lifetime = SystemClock.elapsedRealtime() - elapsedRealtime
                // Slow requests over 3000 ms are logged even when verbose logging is off.
                if (RequestLog.verbose || lifetime > 3000L) {
                    val size: Any = bytes?.size ?: "null"
                    RequestLog.debug(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request, lifetime, size, statusCode, (request.retryPolicy as BackoffRetryPolicy).retryCount
                    )
                }
                // A non-2xx status is raised as a plain IOException so that the catch below sorts
                // it, using the response and bytes already captured.
                if (statusCode < 200 || statusCode > 299) {
                    throw IOException()
                }
                return RawResponse(statusCode, bytes, false, SystemClock.elapsedRealtime() - elapsedRealtime, responseHeaders)
            } catch (e: IOException) {
                val attempt: TaggedValue
                // Socket timeouts are always charged as a retry rather than thrown at once.
                if (e is SocketTimeoutException) {
                    attempt = TaggedValue(27, "socket", TimeoutRequestError(), false)
                } else {
                    if (e is MalformedURLException) {
                        // A malformed URL is never retried; it escapes as a RuntimeException
                        // instead of a RequestError.
                        throw RuntimeException("Bad URL " + request.url, e)
                    }
                    // A non-null response means the server answered, and non-null bytes mean its
                    // body was read.
                    val failed = response
                    if (failed != null) {
                        val statusCode = failed.a
                        RequestLog.error("Unexpected response code %d for %s", statusCode, request.url)
                        if (bytes != null) {
                            val responseHeaders = Collections.unmodifiableList(failed.b)
                            val networkResponse = RawResponse(
                                statusCode, bytes, false,
                                SystemClock.elapsedRealtime() - elapsedRealtime, responseHeaders
                            )
                            // 401 and 403 are retried as auth errors, and any other 4xx is thrown
                            // at once as a client error. A 5xx is retried only when the request
                            // allows it. Any remaining status, such as a 3xx other than 304, is
                            // thrown as a server error.
                            if (statusCode != 401 && statusCode != 403) {
                                if (statusCode >= 400 && statusCode <= 499) {
                                    throw ClientRequestError(networkResponse)
                                }
                                if (statusCode < 500 || statusCode > 599 || !request.shouldRetryServerErrors()) {
                                    throw ServerRequestError(networkResponse)
                                }
                                attempt = TaggedValue(27, "server", ServerRequestError(networkResponse), false)
                            } else {
                                attempt = TaggedValue(27, "auth", AuthRequestError(networkResponse), false)
                            }
                        } else {
                            // The server answered but no body was read, so the attempt is retried
                            // as a network error.
                            attempt = TaggedValue(27, "network", NetworkRequestError(), false)
                        }
                    } else {
                        // No response at all is a connection failure, retried only when the
                        // request allows connection retries.
                        if (!request.shouldRetryConnectionErrors()) {
                            throw ConnectionRequestError(e)
                        }
                        attempt = TaggedValue(27, "connection", ConnectionRequestError(), false)
                    }
                }

                // Retry with backoff, or give up once the retries are used
                val logPrefix = attempt.tag as String
                val retryPolicy = request.retryPolicy
                val timeoutMs = request.timeoutMs
                try {
                    val error = attempt.value as RequestError
                    val policy = retryPolicy as BackoffRetryPolicy
                    // Bumps the retry count and grows the timeout. For example, 2500 ms with
                    // multiplier 1.0 becomes 5000 ms. With maxRetries 1, the second failure makes
                    // retries 2, which is greater than 1, so the error is thrown.
                    val retries = ++policy.retryCount
                    val currentTimeout = policy.currentTimeoutMs
                    policy.currentTimeoutMs = currentTimeout + (currentTimeout * policy.backoffMultiplier).toInt()
                    if (retries > policy.maxRetries) {
                        // Thrown inside the try so that the catch can add the give-up marker
                        // before rethrowing to the caller.
                        throw error
                    }
                } catch (error: RequestError) {
                    request.addMarker("$logPrefix-timeout-giveup [timeout=$timeoutMs]")
                    throw error
                }
                // Marks the retry and falls through to the next loop iteration, which sends the
                // request again.
                request.addMarker("$logPrefix-retry [timeout=$timeoutMs]")
            }
        }
    }

    fun remove(p: LayoutNode): Boolean {
        // When p.E() is false, the illegal state is reported and the call fails without touching
        // the set.
        if (!p.E()) {
            InlineErrors.illegalState("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        return (first as C0_2).remove(p)
    }

    /**
     * Recurses to the outermost ancestor first, so each view's steps apply after its parent's. A
     * nested view adds its negated scroll, then its left and top offsets. The root view, whose
     * parent is not a View, uses its window location instead of left and top. Last comes the
     * view's own transform matrix.
     */
    fun applyTransform(c: View, fArr: FloatArray) {
        val parent = c.parent
        val isNested = parent is View
        val temp = first as FloatArray
        if (isNested) {
            applyTransform(parent as View, fArr)
            val scrollX = -c.scrollX.toFloat()
            val scrollY = -c.scrollY.toFloat()
            MatrixOps.reset(temp)
            MatrixOps.translate(temp, scrollX, scrollY)
            MatrixUtils.multiply(fArr, temp)
            val left = c.left.toFloat()
            val top = c.top.toFloat()
            MatrixOps.reset(temp)
            MatrixOps.translate(temp, left, top)
            MatrixUtils.multiply(fArr, temp)
        } else {
            // The location buffer is reused on every call, so concurrent calls on the same
            // instance would overwrite each other's values.
            val location = second as IntArray
            c.getLocationInWindow(location)
            val scrollX = -c.scrollX.toFloat()
            val scrollY = -c.scrollY.toFloat()
            MatrixOps.reset(temp)
            MatrixOps.translate(temp, scrollX, scrollY)
            MatrixUtils.multiply(fArr, temp)
            val windowX = location[0].toFloat()
            val windowY = location[1].toFloat()
            MatrixOps.reset(temp)
            MatrixOps.translate(temp, windowX, windowY)
            MatrixUtils.multiply(fArr, temp)
        }
        val matrix = c.matrix
        // An identity matrix would leave fArr unchanged, so the conversion and multiply are
        // skipped.
        if (!matrix.isIdentity) {
            AndroidMatrixConverter.setFrom(matrix, temp)
            MatrixUtils.multiply(fArr, temp)
        }
    }

    /**
     * Copies both maps under their own locks, then completes the entries without holding those
     * locks. With includeAll false, only entries whose value is true are completed. Pending
     * results are passed status through S, and tasks fail with a StatusException that wraps
     * status.
     */
    fun releaseAll(includeAll: Boolean, status: Status) {
        val results = synchronized(first as Map<*, *>) {
            HashMap<Any?, Any?>(first as Map<*, *>)
        }
        val tasks = synchronized(second as Map<*, *>) {
            HashMap<Any?, Any?>(second as Map<*, *>)
        }
        for ((key, value) in results) {
            if (!includeAll && !(value as Boolean)) {
                continue
            }
            (key as BasePendingResult<*>).S(status)
        }
        for ((key, value) in tasks) {
            if (!includeAll && !(value as Boolean)) {
                continue
            }
            (key as TaskSource<*>).setError(StatusException(status))
        }
    }

    /**
     * Trims slotIds in iteration order, keeping the first seven ids of each content type. For
     * example, nine ids whose type is "row" keep the first seven and remove the last two; other
     * types are counted separately.
     */
    override fun a(slotIds: g0_2) {
        val counts = second as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = slotIds.a.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val contentType = (first as ItemContentFactory).getContentType(slotId)
            var count = counts[contentType] ?: 0
            // Keep at most 7 slots per content type
            if (count == 7) {
                iterator.remove()
                continue
            }
            count++
            counts[contentType] = count
        }
    }

    override fun responseType(): Type {
        return first as Type
    }

    /**
     * Runs the block with first inside second's a call at the given priority.
     */
    override suspend fun drag(priority: MutatePriority, block: DragBlock) {
        (second as A_2).a(priority) {
            block.invoke(first as z_2)
        }
    }

    override fun handleInput(a: com.google.common.reflect.a_2?, restData: ZPInputParam?) {
    }

    /**
     * With an executor present, returns an ExecutorRemoteCall built from executor and call;
     * otherwise returns the call unchanged.
     */
    override fun wrap(call: RemoteCall): Any {
        val executor = second as Executor?
        return if (executor != null) ExecutorRemoteCall(executor, call) else call
    }

    override fun navigate(navigationId: String, startDestination: String?, map: Map<String, Any?>?) {
        // Throws for every input.
        throw UnsupportedOperationException("Navigation is not supported in this context. Use the navigation handler from the app SDK.")
    }

    /**
     * Kind 3 parses the response and passes the result to the callback's onResponse. A parse
     * failure goes to onFailure instead. Anything either callback throws is printed unless
     * throwIfFatal rethrows it. Other kinds resume the continuation with the raw response unless
     * the call was canceled.
     */
    override fun onHttpResponse(call: HttpCall, response: HttpResponse) {
        when (kind) {
            3 -> {
                val callback = first as RemoteCallback
                val remoteCall = second as RemoteCall
                val parsed: RemoteResponse
                try {
                    parsed = remoteCall.parseResponse(response)
                } catch (e: Throwable) {
                    CallUtils.throwIfFatal(e)
                    try {
                        callback.onFailure(remoteCall, e)
                        return
                    } catch (e1: Throwable) {
                        CallUtils.throwIfFatal(e1)
                        e1.printStackTrace()
                        return
                    }
                }
                try {
                    callback.onResponse(remoteCall, parsed)
                } catch (e: Throwable) {
                    CallUtils.throwIfFatal(e)
                    e.printStackTrace()
                }
            }
            else -> {
                if (!(call as ConnectionCall).canceled) {
                    (second as ResumableContinuation<HttpResponse>).resumeWith(Result.success(response))
                }
            }
        }
    }

    override fun h(a: Any?, b: Any?): Boolean {
        val factory = first as ItemContentFactory
        // Two items count as compatible when their content types are equal.
        return factory.getContentType(a) == factory.getContentType(b)
    }

    override fun onScreenEvent(e: ScreenEvent?) {
    }

    override fun transformToWindow(view: View, matrix: FloatArray) {
        // The matrix is reset first because applyTransform only multiplies onto what fArr already
        // holds.
        MatrixOps.reset(matrix)
        applyTransform(view, matrix)
    }

    override fun dispatchCall(isSync: Boolean, name: String?, map: Map<String, Any?>?, arguments: List<Any?>) {
    }

    override fun onScreenUpdate(f: ScreenUpdate?) {
    }

    override suspend fun callApi(
        name: String,
        methodType: String,
        paths: ArrayList<String>,
        queries: Map<String, Any?>,
        headers: Map<String, String>,
        body: TypedValue?,
        bodyType: ZPRequestBodyType?,
        responseType: ZPRestAPIResponseType,
        formData: Map<String, TypedValue?>,
        fileLambda: Function<*>?,
        streamFun: Function<*>?
    ): ZPRestAPIResult {
        // fileLambda and streamFun are not passed on to RestApiClient.send.
        return RestApiClient.send(
            name, methodType, paths, queries, headers, body, bodyType, responseType, formData
        )
    }

    override fun encode(value: Any?, cacheEntry: File?, hit: Options?): Boolean {
        // value must wrap a BitmapDrawable; any other resource fails the cast. The bitmap is
        // wrapped with the pool from first before second encodes it.
        val bitmap = ((value as D_2<*>).get() as BitmapDrawable).bitmap
        val pool = first as BitmapRecyclePool
        val resource = PooledBitmap(pool, bitmap)
        return (second as BitmapFileEncoder).encode(resource, cacheEntry, hit)
    }

    /**
     * Kind 3 forwards e to onFailure and prints anything that callback throws unless it is fatal.
     * Other kinds fail the continuation, unless it is already cancelled, with an error unwrapped
     * as shown below.
     */
    override fun onHttpFailure(call: HttpCall, e: IOException) {
        var error: Throwable = e
        when (kind) {
            3 -> try {
                (first as RemoteCallback).onFailure(second as RemoteCall, e)
            } catch (e2: Throwable) {
                CallUtils.throwIfFatal(e2)
                e2.printStackTrace()
            }
            else -> {
                val continuation = second as ResumableContinuation<HttpResponse>
                // A cancelled continuation is not resumed
                if (ResumableContinuation.stateUpdater.get(continuation) !is CancelledState) {
                    // The first suppressed exception replaces e, and the checks that follow apply
                    // to that replacement.
                    val suppressed = e.suppressed
                    if (suppressed.isNotEmpty()) {
                        error = e.suppressed[0]
                    }
                    if (error is WrappedStreamException) {
                        val cause = error.cause
                        if (cause != null) {
                            error = cause
                        }
                    } else if (error is SocketTimeoutException) {
                        val message = error.message
                        val requestData = first as RequestData
                        // The message decides between connect and read timeouts, ignoring case.
                        // For example, "failed to connect to host" becomes connectTimeout, while
                        // "Read timed out" becomes socketTimeout.
                        error = if (message != null && message.contains("connect", ignoreCase = true)) {
                            TimeoutErrors.connectTimeout(requestData, error)
                        } else {
                            TimeoutErrors.socketTimeout(requestData, error)
                        }
                    }
                    continuation.resumeWith(Result.failure(error))
                }
            }
        }
    }

    override fun onCommentDeleted() {
        (first as Function0<*>).invoke()
    }

    override fun onException(exception: ZDPortalException) {
        (second as Function1<ZDPortalException, *>).invoke(exception)
    }

    override fun refresh() {
    }

    override suspend fun executeCud(str: String?, keyType: List<Map<String, Any?>>?) {
        // With no handler configured, nothing is written. Otherwise the write runs on the
        // background dispatcher, and the call suspends until it finishes.
        val handler = (second as PlatformConfig).databaseHandler
        if (handler != null) {
            Builders.switchContext(DispatcherHolder.background) {
                handler.write(keyType, str)
            }
        }
    }

    override fun encodeStrategy(options: Options?): EncodeStrategy {
        // Returns TRANSFORMED for any options.
        return EncodeStrategy.TRANSFORMED
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 9 prints the class name, then the collected properties. For example, a target
            // of class Foo with properties "a=1" and "b=2" gives "Foo{a=1, b=2}".
            9 -> {
                val builder = StringBuilder(100)
                builder.append(second!!.javaClass.simpleName)
                builder.append('{')
                val parts = first as ArrayList<*>
                val size = parts.size
                for (i in 0 until size) {
                    builder.append(parts[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append('}').toString()
            }
            // Kind 17 prints nine strength values when first is set, then first itself. With first
            // null it gives "[ ] null".
            17 -> {
                val variable = first as GoalVariable?
                var text = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        text = text + (first as GoalVariable).strengthVector[i] + " "
                    }
                }
                text + "] " + (first as GoalVariable?)
            }
            21 -> (first as C0_2).toString()
            else -> super.toString()
        }
    }

    override fun setFlag(message: String?, success: Boolean) {
    }

    /**
     * Reads "wafKey". When it is missing or empty, it starts a key exchange, clears the shared
     * instance and ignores KeyExchangeException. It returns the key read before any exchange, so
     * the call that starts the exchange still gets null or empty.
     */
    fun getWafKey(): String? {
        val context = first as Context
        val key = LocalStore.from(context).cacheHolder().getValue("wafKey")
        if (key == null || key.length == 0) {
            try {
                KeyExchange.initialize(context, second as KeystoreConfig)
                instance = null
            } catch (e: KeyExchangeException) {
            }
        }
        return key
    }

    override suspend fun showSnackBar(
        message: ZPInputParam?,
        duration: ShowSnackBar.ZPSnackBarDuration?,
        position: ZPSnackBarPosition?,
        action: ZPAction?
    ) {
    }

    /**
     * Stores the "waf-encryption-id" value under "wafKey" inside a database transaction; a missing
     * body or a blank id stores nothing. The transaction ends in finally, and it commits only if
     * insert returns normally.
     */
    fun saveWafKey(response: KeyExchangeResponse) {
        val body = response.body()
        if (body != null) {
            val encryptionId = body.optString("waf-encryption-id")
            if (encryptionId != null && !encryptionId.isBlank()) {
                val entry = CacheBucket()
                entry.key = "wafKey"
                val latest = response.body()
                entry.value = latest?.optString("waf-encryption-id")
                val holder = LocalStore.from(first as Context).cacheHolder()
                (holder.database as ASAPCoreDatabase).assertNotSuspendingTransaction()
                val database = holder.database as ASAPCoreDatabase
                database.beginTransaction()
                try {
                    (holder.dao as CacheDao).insert(entry)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    fun add(node: LayoutNode) {
        // When node.E() is false, the illegal state is reported and the node is not added.
        if (!node.E()) {
            InlineErrors.illegalState("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        (first as C0_2).add(node)
    }

    /**
     * The Kotlin null-safe toString turns a null value into "null". For example, addProperty(null,
     * "x") adds "x=null".
     */
    fun addProperty(value: Any?, name: String) {
        val property = name + "=" + value.toString()
        (first as ArrayList<String>).add(property)
    }

    companion object {
        @JvmField
        var instance: ChatCallbackHandler? = null

        /**
         * Checks the conditions below on this node's state and flags, then notifies matching
         * modifier nodes. It then clears H and recurses depth-first into every child returned by
         * w(), whether or not this node passed the check.
         */
        @JvmStatic
        fun dispatchOnPositioned(node: LayoutNode) {
            val delegate: S = node.z
            // Notify global-position-aware modifier nodes (kind 0x100) of an idle, placed node
            if (delegate.c == LayoutNode.LayoutState.Idle && !delegate.e && !delegate.d && !node.I && node.F()) {
                val head: ModifierNode = node.y.e
                // aggregateKinds on the head lets the whole chain be skipped when no node in it
                // carries the bit.
                if ((head.aggregateKinds and 0x100) != 0) {
                    var entry: ModifierNode? = head
                    while (entry != null) {
                        if ((entry.kinds and 0x100) != 0) {
                            var current: ModifierNode? = entry
                            var stack: ArrayVector<ModifierNode>? = null
                            while (current != null) {
                                if (current is r_2) {
                                    current.k0(o_2.d(current, 256))
                                } else if ((current.kinds and 0x100) != 0 && current is p_2) {
                                    var delegated: ModifierNode? = current.o
                                    var count = 0
                                    while (delegated != null) {
                                        if ((delegated.kinds and 0x100) != 0) {
                                            // A single matching delegate becomes current directly,
                                            // with no stack. A second match pushes the current
                                            // node and every later match onto a stack that is
                                            // created on demand.
                                            if (++count == 1) {
                                                current = delegated
                                            } else {
                                                if (stack == null) {
                                                    stack = ArrayVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegated)
                                            }
                                        }
                                        delegated = delegated.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The next node comes from the stack, and the inner loop ends when
                                // that yields null.
                                current = o_2.b(stack)
                            }
                        }
                        // Stops walking the chain once no later node carries the bit.
                        if ((entry.aggregateKinds and 0x100) == 0) {
                            break
                        }
                        entry = entry.child
                    }
                }
            }
            node.H = false
            val children = node.w()
            val size = children.size
            if (size > 0) {
                val content = children.content
                var i = 0
                // A do-while loop is used because size > 0 was checked just above, so the first
                // child always exists.
                do {
                    dispatchOnPositioned(content[i] as LayoutNode)
                } while (++i < size)
            }
        }
    }
}
