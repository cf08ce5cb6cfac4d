/*
 * Bundles many unrelated helpers into one class, where the integer kind picks the role and the
 * three untyped slots target, extra and arg hold that role's state. Each constructor fills the
 * slots for one role, and each method casts them back to the types it expects. The roles include
 * connectivity tracking, a locale-list cache, chat media download scheduling, key builders that
 * attach output prefixes, paging load-state holders, constraint-layout measuring, chat data
 * clearing and a deep-link request description. A method works only on an instance built by the
 * matching constructor; otherwise its casts throw. Some roles also need calls in order, such as
 * registering the network callback in the constructor before shutdown unregisters it.
 */
package com.zoho.desk.asap.localdata

import aead.AesGcmKey
import aead.AesGcmParameters
import aead.AesGcmVariant
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.LocaleList
import android.text.TextUtils
import android.util.Log
import android.view.Choreographer
import android.widget.FrameLayout
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.fragment.app.F_2
import androidx.lifecycle.O_2
import androidx.paging.LoadType
import androidx.room.RoomSQLiteQuery
import androidx.work.ExistingWorkPolicy
import androidx.work.impl.model.WorkSpec
import app.core.Dispatcher
import annotations.KeysetAnnotations
import bytes.Bytes
import com.google.gson.Gson
import com.google.gson.l_2
import com.google.gson.reflect.TypeToken
import com.zoho.answerbot.chat.database.DeleteStatement
import com.zoho.answerbot.chat.database.EntityInsertAdapter
import com.zoho.answerbot.chat.util.TokenHookCallback
import com.zoho.messaging.ArrayLambda
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.bm.chat.util.ClearDataAction
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.bm.wms.TabIntentHolder
import com.zoho.desk.asap.api.ZDPortalAPI
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Department
import com.zoho.desk.asap.api.response.DepartmentsList
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.entities.ZDPWidgetEntity
import com.zoho.desk.asap.repositorys.DeferredLoadAction
import com.zoho.desk.asap.repositorys.HomeWidgetRepository
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.platform.proto.ui.item.ZPGradientStyle
import com.zoho.gc.chat.network.ZDDownloadWorker
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDChatCallback
import com.zoho.gc.gc_base.ZInternalUtil
import connectivity.ConnectivityCallback
import connectivity.LoggerFactoryRegistry
import coroutines.CoroutineContext2
import coroutines.CoroutineDispatcher
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import coroutines.CoroutineScopeKt
import coroutines.Dispatchers
import androidx.room.util.getColumnIndexOrThrow
import frame.ChoreographerCallback
import app.util2.ApiResponse
import app.util2.StateHolder
import app.ui.binding.GradientItem
import app.ui.binding.GradientStyleHolder
import app.ui.binding.GradientStyleModel
import app.ui.binding.PropertyHolder
import app.ui.binding.RadialGradientModel
import java.io.File
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.Hashtable
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.suspendCoroutine
import app.locale.LocaleHolder
import app.locale.LocaleList2
import app.locale.LocaleProvider
import locks.SyncLock
import mac.AesCmacKey
import mac.AesCmacParameters
import mac.HmacKey
import mac.MacVariant
import com.squareup.wire.Message2
import paging.ActionBinding
import paging.ItemAdapter
import paging.ItemBinding
import primitives.PrefixKey
import primitives.PrimaryEntry
import snapshot.StateList
import app.crypto.keys.ArgumentCheckUtil
import app.crypto.keys.ComposerEmpty
import app.crypto.keys.MutableState2
import state.StateFactory
import app.compose.lambdas.SwitchLambda
import systemcallbacks.ChipItem
import text.Strings
import units.Dp
import widgets.LayoutWidget
import widgets.WidgetContainer
import work.WorkData
import workmanager.WorkManagerImpl

/**
 * Shared callback and helper implementation; [kind] selects which of the
 * behaviours an instance provides and what [target], [extra] and [arg] hold.
 */
class CallbackDispatcher :
    LoggerFactoryRegistry,
    LocaleProvider,
    ZDChatCallback.ZDClearDataCallback,
    GradientStyleHolder {

    /**
     * Role selector; the single-kind constructor and onException switch on it, and toString prints
     * a request description only for 9.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First slot, e.g. the ConnectivityManager for kind 3, the domain for 27, the Uri for 9, the
     * REFRESH state for 10, or the parameters for the key builders.
     */
    @JvmField
    var target: Any? = null

    /**
     * Second slot, e.g. the callbacks for kind 3, the download directory for 27, the action for 9,
     * the PREPEND state for 10, or the key material holder.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Third slot, e.g. the network callback for kind 3, the lock for 5, the mime type for 9, the
     * APPEND state for 10, or the optional Int id for the key builders.
     */
    @JvmField
    var arg: Any? = null

    companion object {
        /** Recomputes connectivity after [network] changed and forwards the result to the registered callbacks. */
        @JvmStatic
        fun updateNetworkAvailability(
            dispatcher: CallbackDispatcher,
            network: Network?,
            isConnected: Boolean
        ) {
            // Checks every network the manager knows; for the network that just changed, the
            // passed isConnected replaces whatever the manager reports for it.
            val allNetworks = (dispatcher.target as ConnectivityManager).allNetworks
            var online = false
            for (candidate in allNetworks) {
                val hasInternet = if (candidate == network) {
                    isConnected
                } else {
                    val capabilities = (dispatcher.target as ConnectivityManager).getNetworkCapabilities(candidate)
                    capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                // Stops at the first network with internet; with no networks at all the result
                // stays false.
                if (hasInternet) {
                    online = true
                    break
                }
            }
            val callbacks = dispatcher.extra as ChipItem
            // When imageLoader yields null, the callbacks object is shut down instead of receiving
            // the new online flag.
            if (callbacks.imageLoader.get() == null) {
                callbacks.shutdown()
            } else {
                callbacks.isOnline = online
            }
        }
    }

    /**
     * Sets only kind; all three slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 28: keeps the main context and the chat store, and builds a coroutine scope on that
     * context into arg.
     */
    constructor(mainDispatcher: CoroutineContext2, newChatDataStore: NewChatDataStoreInterface) {
        kind = 28
        target = mainDispatcher
        extra = newChatDataStore
        arg = CoroutineScopeKt.create(mainDispatcher)
    }

    /**
     * General form that stores the slots as given; the Intent constructor uses it with kind 9.
     */
    constructor(target: Any?, extra: Any?, arg: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.arg = arg
    }

    /**
     * Kind 27 holds the state scheduleMediaDownload reads: the domain, the base directory, and a
     * holder whose b must be a WorkManagerImpl.
     */
    constructor(
        domain: String,
        directory: String?,
        ioDispatcher: CoroutineDispatcher,
        workHolder: com.google.android.gms.internal.location.b_2?
    ) {
        kind = 27
        target = domain
        extra = directory
        arg = workHolder
    }

    /**
     * Kind 19: the app id, the language and the state holder go into the three slots.
     */
    constructor(
        appId: String,
        language: String?,
        newChatDataStore: NewChatDataStoreInterface,
        stateHolder: StateHolder?
    ) {
        kind = 19
        target = appId
        extra = language
        arg = stateHolder
    }

    /**
     * Sets up the slots that the later methods of each single-kind role expect.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 5 is the locale cache; target and extra stay null, so the first getCurrent
            // builds the list.
            5 -> arg = SyncLock(27)
            6 -> {
                target = WeakHashMap<Any?, Any?>()
                extra = WeakHashMap<Any?, Any?>()
                arg = WeakHashMap<Any?, Any?>()
            }
            // Kind 10 starts all three load states at DEFAULT, so get and snapshot find non-null
            // bindings before any set call.
            10 -> {
                val initial = ItemAdapter.DEFAULT
                target = initial
                extra = initial
                arg = initial
            }
            else -> {
                // Any other kind gets two Dp states at 0 and a StateList; updateMaxSize grows the
                // one in arg.
                val zero = 0f
                val policy = ComposerEmpty.policy
                target = StateFactory.mutableStateOf(Dp(zero), policy)
                extra = StateList()
                arg = StateFactory.mutableStateOf(Dp(zero), policy)
            }
        }
    }

    /**
     * Kind 20: the app id and the chat store, plus a new O_2 built with true in arg.
     */
    constructor(
        appId: String,
        sessionStore: androidx.profileinstaller.e_2?,
        newChatDataStore: NewChatDataStoreInterface
    ) {
        kind = 20
        target = appId
        extra = newChatDataStore
        arg = O_2(true)
    }

    /**
     * Maps the intent's data, action and type into target, extra and arg under kind 9, which
     * toString describes.
     */
    constructor(intent: Intent) : this(intent.data, intent.action, intent.type, 9)

    /**
     * Kind 3 registers at once for networks with internet capability; the manager keeps the
     * callback until shutdown unregisters it.
     */
    constructor(connectivityManager: ConnectivityManager, callbacks: ChipItem) {
        kind = 3
        target = connectivityManager
        extra = callbacks
        val networkCallback = ConnectivityCallback(this, 0)
        arg = networkCallback
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback
        )
    }

    /**
     * Kind 14: target is the list updateHierarchy fills, extra is the reused measure record for
     * measure, and arg is the root solveLayout lays out.
     */
    constructor(root: WidgetContainer) {
        kind = 14
        target = ArrayList<Any?>()
        extra = androidx.constraintlayout.core.widgets.analyzer.b_2()
        arg = root
    }

    /**
     * Kind 1: Choreographer.getInstance binds to the calling thread, which must have a Looper or
     * the call throws.
     */
    constructor(dispatcher: Dispatcher) {
        kind = 1
        target = dispatcher
        extra = Choreographer.getInstance()
        arg = ChoreographerCallback(this)
    }

    /**
     * Kind 7: target is the map getEntries reads.
     */
    constructor(
        primitives: ConcurrentHashMap<*, *>,
        primary: PrimaryEntry?,
        annotations: KeysetAnnotations?,
        primitiveClass: Class<*>?
    ) {
        kind = 7
        target = primitives
        extra = primary
        arg = annotations
    }

    /**
     * Kind 15: fragment in target, container in extra, attach callback in arg.
     */
    constructor(
        attachCallback: androidx.viewpager2.adapter.h_2?,
        fragment: F_2?,
        container: FrameLayout?
    ) {
        kind = 15
        arg = attachCallback
        target = fragment
        extra = container
    }

    /**
     * Asks the manager about every current network with no override, unlike
     * updateNetworkAvailability; it returns false when no network reports internet capability.
     */
    override fun isOnline(): Boolean {
        val connectivityManager = target as ConnectivityManager
        var online = false
        for (network in connectivityManager.allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                online = true
                break
            }
        }
        return online
    }

    /** Queues downloads for the media of [message] that isn't stored locally yet. */
    fun scheduleMediaDownload(message: Message) {
        // Only LAYOUT and ATTACHMENT messages schedule work; any other type does nothing.
        val type = message.chat.type
        val isLayout = type == "LAYOUT"
        val workHolder = arg as com.google.android.gms.internal.location.b_2
        val directory = extra as String?
        val workManager = workHolder.b as WorkManagerImpl
        val domain = target as String?
        if (isLayout) {
            // A layout is downloaded only when its type is AUDIO, IMAGE or VIDEO and no file named
            // by its id exists under directory/appId.
            for (layout in message.layouts) {
                when (layout.type) {
                    "AUDIO", "IMAGE", "VIDEO" -> {
                        val appDirectory = File(directory, message.chat.appId)
                        val fileName = layout.id
                        if (!File(appDirectory.absolutePath, fileName).exists()) {
                            // Layout content is parsed as a JSON map and its "source" entry
                            // becomes the url; a missing entry sends a null url.
                            val content = Gson().fromJson(layout.content, Hashtable::class.java)
                            val source = content["source"] as String?
                            val requestBuilder = PropertyHolder(ZDDownloadWorker::class.java)
                            // These entries become the worker's input data, with the domain taken
                            // from target.
                            val input = HashMap<String, Any?>()
                            input["url"] = source
                            input["fileName"] = fileName
                            input["messageId"] = message.chat.messageId
                            input["layoutId"] = layout.id
                            input["downloadFor"] = message.chat.type
                            input["appId"] = message.chat.appId
                            input["domain"] = domain
                            val data = WorkData(input)
                            WorkData.toByteArray(data)
                            (requestBuilder.workSpec as WorkSpec).e = data
                            val request = requestBuilder.build()
                            // The unique name is the layout id and REPLACE is used, so scheduling
                            // the same layout again cancels any pending download for it and
                            // enqueues the new one.
                            workManager.beginUniqueWork(layout.id, ExistingWorkPolicy.REPLACE, request).enqueue()
                        }
                    }
                }
            }
        } else if (type == "ATTACHMENT") {
            // The attachment is skipped when its file already exists under
            // directory/appId/messageId.
            val attachment = ZDAttachmentUtil.getAttachment(message)
            val chat = message.chat
            val appId = chat.appId
            val messageId = chat.messageId
            val path = Strings.appendAndBuild(
                "_",
                attachment.name,
                StringBuilder().append(directory).append("/").append(appId).append("/").append(messageId)
            )
            if (!File(path).exists()) {
                val url = attachment.url
                val requestBuilder = PropertyHolder(ZDDownloadWorker::class.java)
                val input = ArgumentCheckUtil.newHashMap("url", url)
                // The worker's file name joins the message id and the attachment name, e.g. m1 and
                // report.pdf give m1_report.pdf.
                input["fileName"] = message.chat.messageId + "_" + attachment.name
                input["messageId"] = message.chat.messageId
                input["downloadFor"] = message.chat.type
                input["appId"] = message.chat.appId
                input["domain"] = domain
                val data = WorkData(input)
                WorkData.toByteArray(data)
                (requestBuilder.workSpec as WorkSpec).e = data
                val request = requestBuilder.build()
                // Unique work is keyed by message id with REPLACE, so at most one download per
                // attachment message stays queued.
                workManager.beginUniqueWork(message.chat.messageId, ExistingWorkPolicy.REPLACE, request).enqueue()
            }
        }
    }

    override fun getCurrent(): LocaleList2 {
        val localeList = LocaleList.getDefault()
        // Guards the pair of cached values with the SyncLock created for kind 5, so target and
        // extra are always updated together.
        return synchronized(arg as SyncLock) {
            val cached = extra as LocaleList2?
            // Rebuild only when the platform handed out a different list instance.
            if (cached == null || localeList !== target as LocaleList?) {
                val size = localeList.size()
                val locales = ArrayList<LocaleHolder>(size)
                for (i in 0 until size) {
                    locales.add(LocaleHolder(localeList.get(i)))
                }
                // target keeps the platform list used for the identity check, and extra keeps the
                // converted result that later calls return.
                val result = LocaleList2(locales)
                target = localeList
                extra = result
                result
            } else {
                cached
            }
        }
    }

    override fun forLanguageTag(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // An ill-formed tag such as "en_US" resolves to "und"; this is logged, but the
        // undetermined locale is still returned.
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + languageTag +
                    " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    override fun getGradientStyle(): GradientStyleModel? {
        // Returns whatever model was stored in arg, or null.
        return arg as GradientStyleModel?
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesGcmKey(): AesGcmKey {
        // Needs AesGcmParameters in target, a holder whose b is the key Bytes in extra, and an
        // optional Int id in arg.
        val parameters = target as AesGcmParameters?
        if (parameters != null) {
            val keyMaterial = extra as com.google.android.gms.internal.location.b_2?
            if (keyMaterial != null) {
                // The material length must equal the declared size, e.g. parameters for 16 bytes
                // reject 32 bytes of material.
                val keySize = (keyMaterial.b as Bytes).data.size
                if (parameters.keySizeBytes != keySize) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = AesGcmVariant.NO_PREFIX
                val variant = parameters.variant
                // An id must be present exactly when the variant adds a prefix, so the later arg
                // as Int casts cannot see null.
                if (variant != noPrefix && (arg as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (arg as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: Bytes
                if (variant == noPrefix) {
                    // NO_PREFIX keys carry an empty output prefix.
                    outputPrefix = Bytes.copyFrom(ByteArray(0))
                } else if (variant == AesGcmVariant.CRUNCHY) {
                    // CRUNCHY gives 0x00 followed by the big-endian id, e.g. id 258 gives 00 00 00
                    // 01 02.
                    outputPrefix = Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(arg as Int).array())
                } else {
                    // Only TINK remains, with 0x01 as the first byte; any other variant throws
                    // IllegalStateException rather than GeneralSecurityException.
                    if (variant != AesGcmVariant.TINK) {
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: " + (target as AesGcmParameters).variant)
                    }
                    outputPrefix = Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(arg as Int).array())
                }
                return AesGcmKey(target as AesGcmParameters, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesCmacKey(): AesCmacKey {
        // Same slot layout and checks as buildAesGcmKey, using AesCmacParameters.
        val parameters = target as AesCmacParameters?
        if (parameters != null) {
            val keyMaterial = extra as com.google.android.gms.internal.location.b_2?
            if (keyMaterial != null) {
                val keySize = (keyMaterial.b as Bytes).data.size
                if (parameters.keySizeBytes != keySize) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = MacVariant.CMAC_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && (arg as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (arg as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: Bytes
                if (variant == noPrefix) {
                    outputPrefix = Bytes.copyFrom(ByteArray(0))
                } else if (variant != MacVariant.CMAC_LEGACY && variant != MacVariant.CMAC_CRUNCHY) {
                    if (variant != MacVariant.CMAC_TINK) {
                        throw IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + (target as AesCmacParameters).variant)
                    }
                    // e.g. TINK with id 1 gives 01 00 00 00 01.
                    outputPrefix = Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(arg as Int).array())
                } else {
                    outputPrefix = Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(arg as Int).array())
                }
                return AesCmacKey(target as AesCmacParameters, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): HmacKey {
        // Same slot layout as the other builders, with the HMAC parameters typed as Message2.
        val parameters = target as Message2?
        if (parameters != null) {
            val keyMaterial = extra as com.google.android.gms.internal.location.b_2?
            if (keyMaterial != null) {
                val keySize = (keyMaterial.b as Bytes).data.size
                if (parameters.keySizeBytes != keySize) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = MacVariant.HMAC_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && (arg as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (arg as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: Bytes
                if (variant == noPrefix) {
                    outputPrefix = Bytes.copyFrom(ByteArray(0))
                } else if (variant != MacVariant.HMAC_LEGACY && variant != MacVariant.HMAC_CRUNCHY) {
                    if (variant != MacVariant.HMAC_TINK) {
                        throw IllegalStateException("Unknown HmacParameters.Variant: " + (target as Message2).variant)
                    }
                    outputPrefix = Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(arg as Int).array())
                } else {
                    outputPrefix = Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(arg as Int).array())
                }
                return HmacKey(target as Message2, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /** Grows the tracked size so it covers half of [size] plus [offset]. */
    fun updateMaxSize(size: Float, offset: Float) {
        // The state in arg is set up by the single-kind constructor for kinds other than 5, 6 and
        // 10.
        val state = arg as MutableState2
        // The value only grows, e.g. 10 dp with size 30 and offset 2 becomes max(10, 17) = 17, and
        // later smaller results keep 17.
        val max = Math.max((state.value as Dp).value, size / 2 + offset)
        state.value = Dp(max)
    }

    fun get(loadType: LoadType): ActionBinding? {
        // Slot mapping shared with both set overloads and snapshot: REFRESH is target, PREPEND is
        // extra, APPEND is arg.
        return when (loadType) {
            LoadType.REFRESH -> target as ActionBinding?
            LoadType.APPEND -> arg as ActionBinding?
            LoadType.PREPEND -> extra as ActionBinding?
        }
    }

    fun getEntries(prefix: ByteArray): List<*> {
        val key = PrefixKey(prefix)
        // Looks up a list keyed by the prefix bytes in the kind 7 map; a missing key returns an
        // immutable empty list instead of null.
        val entries = (target as ConcurrentHashMap<*, *>)[key] as List<*>?
        return entries ?: Collections.emptyList<Any>()
    }

    override fun onException(exception: ZDPortalException?) {
        // Every kind passes the exception, which may be null, to the ArrayLambda in arg.
        when (kind) {
            else -> (arg as ArrayLambda).invoke(exception)
        }
    }

    /**
     * Clear failures go straight to the caller's callback kept in arg.
     */
    override fun onFailed(exception: Exception) {
        (arg as ZDChatCallback.ZDClearDataCallback).onFailed(exception)
    }

    override fun onSuccess() {
        // Needs a Context in target, the app id in extra and the caller's callback in arg.
        val context = target as Context
        val newChatDataStore = NewChatDataStoreFactory.create(context)
        val chatDb = ZDChatDb.getInstance(context)!!
        val dao = chatDb.chatDao()
        val store = ZDChatLocalDataStore(dao)
        val gcDao = ZDGCDatabase.getInstance(context).getSessionDao()
        val sessionStore = androidx.profileinstaller.e_2(gcDao)
        // The clearing runs in ClearDataAction on an IO-backed scope; the callback is handed to
        // that action and not called from here.
        val scope = CoroutineScopeKt.create(Dispatchers.IO)
        val callback = arg as ZDChatCallback.ZDClearDataCallback
        val appId = extra as String?
        CoroutineLauncher.launchDefault(
            scope,
            null,
            null,
            ClearDataAction(newChatDataStore, appId, store, sessionStore, callback, null),
            3
        )
        // Logged as soon as the launch call returns, which need not wait for the clearing itself.
        Logger.checkAndLogMessage("DataBase Cleared")
    }

    /** Measures [widget] through [measurer], fixing ratio-constrained sides first, and reports whether another solver pass is needed. */
    fun measure(
        strategy: Int,
        measurer: androidx.constraintlayout.widget.h_2,
        widget: LayoutWidget
    ): Boolean {
        val behaviours = widget.dimensionBehaviours
        // Reuses the single record in extra for every call, so callers must read its results
        // before measuring again.
        val measure = extra as androidx.constraintlayout.core.widgets.analyzer.b_2
        measure.a = behaviours[0]
        measure.b = behaviours[1]
        measure.c = widget.getWidth()
        measure.d = widget.getHeight()
        // i is reset so that only this measurer call can request another pass.
        measure.i = false
        measure.j = strategy
        val horizontalMatch = measure.a == DimensionBehaviour.MATCH_CONSTRAINT
        val verticalMatch = measure.b == DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalUsesRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUsesRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val resolvedDefaults = widget.resolvedMatchConstraintDefault
        // A MATCH_CONSTRAINT side with a positive ratio and resolved default 4 is passed as FIXED,
        // so the measurer keeps its current size for that side.
        if (horizontalUsesRatio && resolvedDefaults[0] == 4) {
            measure.a = DimensionBehaviour.FIXED
        }
        if (verticalUsesRatio && resolvedDefaults[1] == 4) {
            measure.b = DimensionBehaviour.FIXED
        }
        // The measurer fills e and f with the size, g with the baseline distance and h with
        // whether a baseline exists; they are copied onto the widget.
        measurer.b(widget, measure)
        widget.setWidth(measure.e)
        widget.setHeight(measure.f)
        widget.hasBaseline = measure.h
        widget.setBaselineDistance(measure.g)
        // Clears the stored strategy so it does not carry into the next use of the shared record.
        measure.j = 0
        return measure.i
    }

    fun set(states: ItemBinding) {
        // Copies all three states at once, keeping the same slot mapping as get.
        target = states.refresh
        arg = states.append()
        extra = states.prepend
    }

    fun set(type: LoadType, state: ActionBinding?) {
        when (type) {
            // A null state may be stored, but snapshot would then throw on its non-null cast.
            LoadType.REFRESH -> target = state
            LoadType.APPEND -> arg = state
            LoadType.PREPEND -> extra = state
        }
    }

    fun snapshot(): ItemBinding {
        // ItemBinding takes refresh, prepend and append in that order, which matches target, extra
        // and arg.
        return ItemBinding(target as ActionBinding, extra as ActionBinding, arg as ActionBinding)
    }


    /**
     * Unregisters the callback that the kind 3 constructor registered with the manager.
     */
    override fun shutdown() {
        (target as ConnectivityManager).unregisterNetworkCallback(arg as ConnectivityCallback)
    }

    /** Resizes [container] to [width] x [height] with its minimum sizes suspended, then lays out the root for [pass]. */
    fun solveLayout(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        // The minimums are saved, set to 0 while the new size is applied, and then restored.
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        // A negative saved minimum comes back as 0, e.g. -1 becomes 0 while 50 stays 50.
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        // The pass is stored on the root in arg before layout runs.
        val root = arg as WidgetContainer
        root.pass = pass
        root.layout()
    }

    override fun toString(): String {
        return when (kind) {
            9 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = target as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                val action = extra as String?
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                val mimeType = arg as String?
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                builder.append(" }").toString()
            }
            else -> super.toString()
        }
    }

    /** Collects the children of [container] that have a match-constraint side and flags the dependency graph for rebuilding. */
    fun updateHierarchy(container: WidgetContainer) {
        val widgets = target as ArrayList<Any?>
        // Cleared first, so the list holds only the latest container's qualifying children.
        widgets.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i]
            val behaviours = widget.dimensionBehaviours
            // A child qualifies when either its horizontal or its vertical side is
            // MATCH_CONSTRAINT.
            if (behaviours[0] == DimensionBehaviour.MATCH_CONSTRAINT || behaviours[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
                widgets.add(widget)
            }
        }
        // The graph is flagged for rebuilding even when no child qualified.
        container.dependencyGraph.needBuildGraph = true
    }
}
