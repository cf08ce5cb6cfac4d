/*
 * Packs several unrelated roles into one class: the constructor decides what the four untyped
 * slots owner, store, manager and source hold, each method casts them back, and kind records the
 * role. In the network role, holdIfInFlight, resendWaitingRequests and deliverResponse share a map
 * from cache key to waiting requests, so the first request for a key is let through and later ones
 * are parked until its response arrives. In the registry role, four maps keyed by type index take
 * parsers and serializers and reject a second, unequal entry for the same key. Other roles expose
 * FAB layout state values, build a TaskInitializer from four providers, sort a dependency graph
 * depth first and react to portal errors, while a companion keeps one lazily built shared
 * instance.
 */
package desk.portal.notifications

import app.ui.binding.inputParam
import A2.Dispatcher
import L2.ChipItem
import L2.DragController
import L2.NetworkResult
import L2.NetworkWorker
import L2.ViewOffsetCallback
import P7.Provider
import Y4.ChatSessionHandler
import Y4.EditListCallback
import Y4.KeyParser
import Y4.KeySerializer
import Y4.ParametersParser
import Y4.ParametersRecord
import Y4.ParametersSerializer
import Y4.ParserIndex
import Y4.RegistryBuilder
import a1.InstancePool
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.SparseArray
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.wire.t
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBCategoriesList
import com.zoho.desk.asap.api.response.KBCategory
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_tickets.databinders.M_2
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.repositorys.`TicketsAPIRepo$searchTickets$2$onTicketsListDownloaded$ticketListEntity$1`
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.conversation.chat.ZDChatData
import com.zoho.desk.conversation.chat.ZDChatQuery
import com.zoho.desk.conversation.pojo.ZDArticleMeta
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroupProperty
import com.zoho.gc.gc_base.ZDChatCallback
import app.ui.callbacks.StateQuery
import app.ui.callbacks.StateValue
import androidx.core.app.NotificationCompat
import e1.BaseListBinder
import app.ui.binding.FabGroupLayout
import app.ui.binding.GenericFactory
import app.ui.binding.PropertyHolder
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.PriorityBlockingQueue
import w.ArrayContainer
import w.PagerParams
import w.ValueHolder
import x3.TaskInitializer
import x3.TaskScheduler
import y3.TaskStore
import z3.TaskGuard

class TicketNotifier : ViewOffsetCallback,
    FabGroupLayout,
    o3.ValueFactory,
    app.inject.ValueSupplier {
    /**
     * Meaning depends on the constructor: for kind 1 owner is the cache-key wait map, store the
     * Dispatcher, manager the NetworkWorker and source the request queue; for kind 2 they are the
     * key-serializer, key-parser, parameters-serializer and parameters-parser maps; for kind 11
     * they are the position, margin, spacing and anchor-distance state values.
     */
    var owner: Any? = null
    var store: Any? = null
    var manager: Any? = null
    var source: Any? = null

    // Selects which role this instance plays; the four slots above are interpreted accordingly.
    val kind: Int

    /**
     * Depth-first topological sort: each node's dependencies, read from the PagerParams in store,
     * are appended to sorted before the node itself. visited holds only the nodes on the current
     * recursion path, so meeting one again means a cycle, while a node already in sorted is
     * skipped. Example: A depends on B and B on C gives sorted = [C, B, A]; if C also depends on
     * A, the walk reaches A while it is still in visited and throws.
     */
    fun visitDependency(node: Any?, sorted: ArrayList<Any?>, visited: HashSet<Any?>) {
        if (sorted.contains(node)) {
            return
        }
        if (visited.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visited.add(node)
        @Suppress("UNCHECKED_CAST")
        val deps = (store as PagerParams).get(node) as ArrayList<Any?>?
        if (deps != null) {
            var i = 0
            val size = deps.size
            while (i < size) {
                visitDependency(deps[i], sorted, visited)
                i++
            }
        }
        // Removed once the node's dependencies are done, so a node reached twice through different
        // paths (a diamond) is not mistaken for a cycle.
        visited.remove(node)
        sorted.add(node)
    }

    /**
     * Returns true when a request with the same cache key is already in flight, parking this one
     * in that key's list. It returns false for the first request, after marking the key as in
     * flight with a null list and making this object its completion listener. Example: three
     * requests for key k give false, true, true and leave k mapped to [second, third].
     */
    @Synchronized
    fun holdIfInFlight(request: ChipItem): Boolean {
        val cacheKey = request.cacheKey
        @Suppress("UNCHECKED_CAST")
        val waitingRequests = owner as HashMap<String?, MutableList<ChipItem>?>
        // containsKey rather than a null check, because an in-flight key with no waiters maps to
        // null.
        if (waitingRequests.containsKey(cacheKey)) {
            var stagedRequests = waitingRequests[cacheKey]
            // A null list means the key was in flight with nobody waiting yet.
            if (stagedRequests == null) {
                stagedRequests = ArrayList()
            }
            request.addMarker("waiting-for-response")
            stagedRequests.add(request)
            waitingRequests[cacheKey] = stagedRequests
            if (DragController.enabled) {
                DragController.verbose("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
            }
            return true
        } else {
            waitingRequests[cacheKey] = null
            request.setNetworkRequestCompleteListener(this)
            if (DragController.enabled) {
                DragController.verbose("new request, sending to network %s", cacheKey)
            }
            return false
        }
    }

    /**
     * Called when the in-flight request for a key finished without a usable cached entry. The
     * key's entry is removed; if anyone waited, the first waiter becomes the new in-flight request
     * and the rest stay parked under the key, so the key remains marked in flight. With no waiters
     * the key simply stops being in flight.
     */
    @Synchronized
    fun resendWaitingRequests(request: ChipItem) {
        val cacheKey = request.cacheKey
        @Suppress("UNCHECKED_CAST")
        val waitingRequests = (owner as HashMap<String?, MutableList<ChipItem>?>).remove(cacheKey)
        if (waitingRequests != null && waitingRequests.isNotEmpty()) {
            if (DragController.enabled) {
                DragController.debug("%d waiting requests for cacheKey=%s; resend to network", waitingRequests.size, cacheKey)
            }
            val nextRequestInQueue = waitingRequests.removeAt(0)
            @Suppress("UNCHECKED_CAST")
            (owner as HashMap<String?, MutableList<ChipItem>?>)[cacheKey] = waitingRequests
            nextRequestInQueue.setNetworkRequestCompleteListener(this)
            // Both the worker and the queue slots must be set before the promoted request is put
            // on the queue.
            if (manager != null && source != null) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    (source as PriorityBlockingQueue<ChipItem>).put(nextRequestInQueue)
                } catch (ie: InterruptedException) {
                    // On interruption the thread's interrupt flag is restored for callers and the
                    // worker is stopped.
                    DragController.error("Couldn't add request to queue. %s", ie.toString())
                    Thread.currentThread().interrupt()
                    (manager as NetworkWorker).stop()
                }
            }
        }
    }

    /**
     * Hands a finished response to every request parked under the same key. If the response has no
     * cache entry or the entry's expiresAt is already past, waiters are not served from it;
     * instead resendWaitingRequests sends the next one to the network. Example: an entry with
     * expiresAt earlier than now and two waiters sends the first waiter out and keeps the second
     * parked.
     */
    fun deliverResponse(request: ChipItem, response: NetworkResult) {
        val entry = response.cacheEntry
        if (entry == null || entry.expiresAt < System.currentTimeMillis()) {
            resendWaitingRequests(request)
            return
        }
        val cacheKey = request.cacheKey
        // The map is only touched under this object's lock, as in the synchronized methods, but
        // posting to the Dispatcher happens outside the lock.
        val waitingRequests: List<ChipItem>? = synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            (owner as HashMap<String?, List<ChipItem>?>).remove(cacheKey)
        }
        waitingRequests?.let {
            if (DragController.enabled) {
                DragController.debug("Releasing %d waiting requests for cacheKey=%s.", it.size, cacheKey)
            }
            for (waiting in it) {
                (store as Dispatcher).postResponse(waiting, response, null)
            }
        }
    }

    /**
     * Provider role: each call asks the four slot providers for their values (the third through
     * GenericFactory) and builds a new TaskInitializer from executor, store, scheduler and guard
     * in that order.
     */
    override fun get(): Any {
        val executor: Executor = (owner as Provider).get() as Executor
        val router: TaskStore = (store as Provider).get() as TaskStore
        val handshakeValidator: TaskScheduler = (manager as GenericFactory).get() as TaskScheduler
        val connectionValidatorSet: TaskGuard = (source as Provider).get() as TaskGuard
        return TaskInitializer(executor, router, handshakeValidator, connectionValidatorSet)
    }

    /**
     * FAB role: owner holds the anchor position state value set by the FAB constructor.
     */
    override fun getPosition(): StateValue {
        return owner as StateValue
    }

    /**
     * Registers a parser in the store map under a ParserIndex built from ChatSessionHandler and
     * the factory's object identifier. Re-registering an equal parser is a no-op while an unequal
     * one throws; equality is checked in both directions, so an asymmetric equals still fails the
     * check.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParser(factory: KeyParser) {
        val index = ParserIndex(ChatSessionHandler::class.java, factory.objectIdentifier)
        @Suppress("UNCHECKED_CAST")
        val currentFactory = store as HashMap<Any?, Any?>
        if (currentFactory.containsKey(index)) {
            val preExistingFactory = currentFactory[index] as KeyParser
            if (preExistingFactory != factory || factory != preExistingFactory) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
        } else {
            currentFactory[index] = factory
        }
    }

    /**
     * FAB role: manager holds the spacing state value.
     */
    override fun getFabSpacing(): StateValue {
        return manager as StateValue
    }

    /**
     * FAB role: store holds the margin state value.
     */
    override fun getFabMargin(): StateValue {
        return store as StateValue
    }

    /**
     * Same rule as registerParser, but keyed in the owner map by an EditListCallback of the
     * factory's key class and ChatSessionHandler.
     */
    @Throws(GeneralSecurityException::class)
    fun registerSerializer(factory: KeySerializer) {
        val index = EditListCallback(factory.keyClass, ChatSessionHandler::class.java)
        @Suppress("UNCHECKED_CAST")
        val currentFactory = owner as HashMap<Any?, Any?>
        if (currentFactory.containsKey(index)) {
            val preExistingFactory = currentFactory[index] as KeySerializer
            if (preExistingFactory != factory || factory != preExistingFactory) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $index"
                )
            }
        } else {
            currentFactory[index] = factory
        }
    }

    /**
     * Parameters variant of registerParser, keyed with ParametersRecord and stored in the source
     * map.
     */
    @Throws(GeneralSecurityException::class)
    fun registerLiteParser(factory: ParametersParser) {
        val index = ParserIndex(ParametersRecord::class.java, factory.objectIdentifier)
        @Suppress("UNCHECKED_CAST")
        val currentFactory = source as HashMap<Any?, Any?>
        if (currentFactory.containsKey(index)) {
            val preExistingFactory = currentFactory[index] as ParametersParser
            if (preExistingFactory != factory || factory != preExistingFactory) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
        } else {
            currentFactory[index] = factory
        }
    }

    /**
     * Parameters variant of registerSerializer, keyed by the parameters class and ParametersRecord
     * and stored in the manager map.
     */
    @Throws(GeneralSecurityException::class)
    fun registerLiteSerializer(factory: ParametersSerializer) {
        val index = EditListCallback(factory.parametersClass, ParametersRecord::class.java)
        @Suppress("UNCHECKED_CAST")
        val currentFactory = manager as HashMap<Any?, Any?>
        if (currentFactory.containsKey(index)) {
            val preExistingFactory = currentFactory[index] as ParametersSerializer
            if (preExistingFactory != factory || factory != preExistingFactory) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $index"
                )
            }
        } else {
            currentFactory[index] = factory
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onException(portalException: ZDPortalException) {
        // The KB kinds first clear the cached KB tables,
        // except for error code 101.
        when (kind) {
            else -> {
                // Error code 101 keeps the cached tables; every code, 101 included, is then passed
                // on to the function held in source.
                if (portalException.errorCode != 101) {
                    (owner as KBAPIRepo).kbDatabase.clearAllTables()
                }
                (source as Function1<ZDPortalException, Any?>)(portalException)
            }
        }
    }

    /**
     * General constructor: the caller supplies all four slots and the kind as given.
     */
    constructor(owner: Any?, store: Any?, manager: Any?, source: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.store = store
        this.manager = manager
        this.source = source
    }

    /**
     * FAB constructor, kind 11: resolves position, margin, spacing and anchor distance through
     * getStateVariable, each with a default typed value. Position gets a static input param only
     * when childProps has one; otherwise its param is null, as are all four when childProps is
     * null, and the resolver has only the default to go on.
     */
    constructor(childProps: ZPContainerFABGroupProperty?, getStateVariable: Function1<StateQuery, *>) {
        kind = 11
        val param: ZPInputParam? = if (childProps?.position != null) {
            inputParam(ZPScope.Static, Integer.valueOf(childProps.position.value))
        } else null
        val value = TypedValue(null, 0)
        val anchor = getStateVariable.invoke(StateQuery(param, value)) as StateValue
        val param1: ZPInputParam? = childProps?.fabMargin
        val value1 = TypedValue(null, null, null, 0.0f)
        val margin = getStateVariable.invoke(StateQuery(param1, value1)) as StateValue
        val param2: ZPInputParam? = childProps?.fabSpacing
        val value2 = TypedValue(null, null, null, 0.0f)
        val spacing = getStateVariable.invoke(StateQuery(param2, value2)) as StateValue
        val param3: ZPInputParam? = childProps?.anchorDistance
        val value3 = TypedValue(null, null, null, 0.0f)
        val anchorDistance = getStateVariable.invoke(StateQuery(param3, value3)) as StateValue
        owner = anchor
        store = margin
        manager = spacing
        source = anchorDistance
    }

    /**
     * Kind-only constructor: kind 2 starts with four empty registry maps, and 10 and 12 with empty
     * containers; any other kind, such as the 0 used by getInstance, leaves all four slots null
     * for the caller to fill.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                owner = HashMap<Any?, Any?>()
                store = HashMap<Any?, Any?>()
                manager = HashMap<Any?, Any?>()
                source = HashMap<Any?, Any?>()
            }
            10 -> {
                owner = InstancePool(10)
                store = PagerParams(0)
                manager = ArrayList<Any?>()
                source = HashSet<Any?>()
            }
            12 -> {
                owner = ArrayContainer(0)
                store = SparseArray<Any?>()
                manager = ValueHolder(null)
                source = ArrayContainer(0)
            }
        }
    }

    /**
     * Registry constructor, kind 2: each builder map is copied into a new HashMap, so later
     * registrations here do not change the builder's maps.
     */
    constructor(builder: RegistryBuilder) {
        kind = 2
        owner = HashMap(builder.keySerializers)
        store = HashMap(builder.keyParsers)
        manager = HashMap(builder.parametersSerializers)
        source = HashMap(builder.parametersParsers)
    }

    /**
     * Network constructor, kind 1: starts with an empty wait map, so no key is in flight.
     */
    constructor(networkQueue: NetworkWorker, queue: PriorityBlockingQueue<ChipItem>, delivery: Dispatcher) {
        kind = 1
        owner = HashMap<String?, MutableList<ChipItem>?>()
        store = delivery
        manager = networkQueue
        source = queue
    }

    companion object {
        lateinit var instance: TicketNotifier

        /**
         * Returns the single shared instance, creating it on first call under the class lock with
         * the application context rather than the given one. Later calls return the same instance
         * and ignore their arguments.
         */
        @JvmStatic
        fun getInstance(context: Context, photoDatabaseListener: PropertyHolder): TicketNotifier {
            synchronized(TicketNotifier::class.java) {
                if (!::instance.isInitialized) {
                    val appContext = context.applicationContext
                    instance = TicketNotifier(0).apply {
                        owner = ContentInfoSource(appContext, photoDatabaseListener)
                        store = TicketsRepository(appContext, photoDatabaseListener)
                        manager = FileEncoder(appContext, photoDatabaseListener)
                        source = ShapeSource(appContext, photoDatabaseListener)
                    }
                }
                return instance
            }
        }

        /**
         * Declared lateinit, so reading it before anything assigns it throws.
         */
        lateinit var fallbackInstance: TicketNotifier
    }
}
