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

/**
 * Each constructor fixes kind and fills owner, store, manager and source with objects for that
 * role; every method casts the slots to the types its role expects, so calling a method on an
 * instance built for another role fails with a ClassCastException.
 */
class TicketNotifier : ViewOffsetCallback,
    ZDChatCallback.ZDAsapHook.ZDArticleSuccess,
    ZDPortalCallback.TicketsCallback,
    ZDPortalCallback.CommentDeleteCallback,
    ZDPortalCallback.ThreadDetailsCallback,
    ZDPortalCallback.KBCategoryCallback,
    FabGroupLayout,
    o3.ValueFactory,
    app.inject.ValueSupplier {
    var owner: Any? = null
    var store: Any? = null
    var manager: Any? = null
    var source: Any? = null

    // Selects which role this instance plays; the four slots above are interpreted accordingly.
    val kind: Int

    constructor(context: Context) {
        kind = 8
        store = SparseArray<Any?>()
        source = Random()
        owner = context
        val nM = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager = nM
        // The channel is created only when the lookup returns null, so building this again does
        // not replace a channel the user may already have changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && t.e(nM) == null) {
            t.u()
            val name = context.getString(R.string.DeskPortal_Dashboard_myticket_title)
            val mChannel: NotificationChannel = t.f(name)
            t.v(mChannel)
            nM.createNotificationChannel(mChannel)
        }
    }

    /**
     * The request code is random, so each call gets its own PendingIntent rather than updating the
     * extras of one posted earlier.
     */
    fun createContentIntent(ticketId: String?, ticketNumber: String?, isSingleNotif: Boolean): PendingIntent {
        val intent = Intent(owner as Context, ZDPBaseActivity::class.java)
        intent.putExtra("ticketId", ticketId)
        intent.putExtra("ticketNumber", ticketNumber)
        intent.putExtra("notifId", ticketNumber)
        intent.putExtra("onLangChanged", "tickets")
        intent.putExtra("singleNotif", isSingleNotif)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pendingIntentFlags: Int = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getActivity(owner as Context, Math.abs((source as Random).nextInt()), intent, pendingIntentFlags)
    }

    fun showTicketNotification(context: Context, notifData: Map<*, *>, defaultSmallIconId: Int) {
        val builder = NotificationCompat.Builder(context, "DESK_PORTAL_TICKET_NOTIFICATION")
        val msg = notifData["msg"] as String?
        val addinfo = notifData["addInfo"] as String?
        val addInfoJson = Gson().fromJson(addinfo, JsonObject::class.java)
        val ticketNumber = addInfoJson.get("ticketNumber").asString
        val ticketId = addInfoJson.get("ticketId").asString
        val ticketSubject = addInfoJson.get("ticketSubject").asString
        // Numeric ticket numbers are used directly as the notification id ("12345" gives 12345);
        // anything else falls back to the absolute hash, so the same ticket number always maps to
        // the same id.
        val id = try {
            Integer.valueOf(ticketNumber).toInt()
        } catch (e: NumberFormatException) {
            Math.abs(ticketNumber.hashCode())
        }
        // store holds, per notification id, the messages already shown for that ticket, oldest
        // first.
        @Suppress("UNCHECKED_CAST")
        var msgQueue: ArrayList<Any?>? = (store as SparseArray<Any?>).get(id) as? ArrayList<Any?>
        val size = msgQueue?.size ?: 0
        // First message for this ticket: there is no history yet, so a fresh list is started and
        // the plain style is used.
        if (size == 0) {
            msgQueue = ArrayList()
            builder.setStyle(BaseListBinder(0))
        } else {
            // The inbox lists the new message first, then earlier ones newest first; e.g. history
            // [a, b] plus new c shows c, b, a.
            val inboxStyle = NotificationCompat.InboxStyle()
            if (msg != null) {
                @Suppress("UNCHECKED_CAST")
                inboxStyle.addLine(msg)
            }
            for (i in size - 1 downTo 0) {
                val msgs: CharSequence? = msgQueue!![i] as CharSequence?
                if (msgs != null) {
                    @Suppress("UNCHECKED_CAST")
                    inboxStyle.addLine(msgs)
                }
            }
            inboxStyle.setBigContentTitle(ticketSubject)
            builder.setStyle(inboxStyle)
        }
        builder.setContentTitle(ticketSubject)
        builder.setContentText(msg)
        builder.setSmallIcon(defaultSmallIconId)
        builder.setContentIntent(createContentIntent(ticketId, ticketNumber, true))
        builder.configureDefaults()
        // The new message is appended only after the style is built, so it is not listed twice in
        // this notification.
        if (msg != null && msgQueue != null) {
            msgQueue.add(size, msg)
        }
        @Suppress("UNCHECKED_CAST")
        (store as SparseArray<Any?>).put(id, msgQueue)
        builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        builder.setGroup("TICKETSNOTIIFICATION")
        builder.setGroupSummary(false)
        // The summary is rebuilt from the full history including the new message, newest first;
        // msgQueue is never null here because the branch above always assigns it.
        val summaryNotification: Notification? = (owner as Context?)?.let { c ->
            val summaryNotificationBuilder = NotificationCompat.Builder(c, "DESK_PORTAL_TICKET_NOTIFICATION")
            summaryNotificationBuilder.configureDefaults()
            summaryNotificationBuilder.setContentIntent(createContentIntent(ticketId, ticketNumber, false))
            summaryNotificationBuilder.setSmallIcon(defaultSmallIconId)
            summaryNotificationBuilder.setGroupSummary(true)
            summaryNotificationBuilder.setGroup("TICKETSNOTIIFICATION")
            summaryNotificationBuilder.setContentTitle(ticketSubject)
            summaryNotificationBuilder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            val inbox = NotificationCompat.InboxStyle()
            var j = msgQueue!!.size - 1
            while (j >= 0) {
                val msgs: CharSequence? = msgQueue!![j--] as CharSequence?
                if (msgs != null) {
                    @Suppress("UNCHECKED_CAST")
                    inbox.addLine(msgs)
                }
            }
            summaryNotificationBuilder.setContentTitle(ticketSubject)
            summaryNotificationBuilder.setStyle(inbox)
            summaryNotificationBuilder.build()
        }
        val nM = manager as NotificationManager
        if (summaryNotification != null) {
            // The summary uses the fixed id 105 under the same tag, so each post replaces the
            // previous summary instead of adding one.
            nM.notify("deskPortalNotificationTag", 105, summaryNotification)
        }
        nM.notify("deskPortalNotificationTag", id, builder.build())
    }

    /**
     * Depth-first topological sort: a node's dependencies are added to sorted before the node
     * itself; e.g. A depends on B, B on C gives [C, B, A].
     */
    fun visitDependency(node: Any?, sorted: ArrayList<Any?>, visited: HashSet<Any?>) {
        if (sorted.contains(node)) {
            return
        }
        // visited holds only the nodes on the current path, so reaching one of them again means a
        // cycle; nodes already finished are caught by the sorted check above.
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
        visited.remove(node)
        sorted.add(node)
    }

    /**
     * A key present in the map means a request for it is in flight; a null value means in flight
     * with nobody waiting. Returns true when the caller must not send this request.
     */
    @Synchronized
    fun holdIfInFlight(request: ChipItem): Boolean {
        val cacheKey = request.cacheKey
        @Suppress("UNCHECKED_CAST")
        val waitingRequests = owner as HashMap<String?, MutableList<ChipItem>?>
        if (waitingRequests.containsKey(cacheKey)) {
            var stagedRequests = waitingRequests[cacheKey]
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
            // Marks the key as in flight; later requests with the same key are held until this one
            // completes.
            waitingRequests[cacheKey] = null
            request.setNetworkRequestCompleteListener(this)
            if (DragController.enabled) {
                DragController.verbose("new request, sending to network %s", cacheKey)
            }
            return false
        }
    }

    @Synchronized
    fun resendWaitingRequests(request: ChipItem) {
        val cacheKey = request.cacheKey
        @Suppress("UNCHECKED_CAST")
        val waitingRequests = (owner as HashMap<String?, MutableList<ChipItem>?>).remove(cacheKey)
        if (waitingRequests != null && waitingRequests.isNotEmpty()) {
            if (DragController.enabled) {
                DragController.debug("%d waiting requests for cacheKey=%s; resend to network", waitingRequests.size, cacheKey)
            }
            // Only the first waiter is sent; the rest are put back so the key still counts as in
            // flight and they stay held.
            val nextRequestInQueue = waitingRequests.removeAt(0)
            @Suppress("UNCHECKED_CAST")
            (owner as HashMap<String?, MutableList<ChipItem>?>)[cacheKey] = waitingRequests
            nextRequestInQueue.setNetworkRequestCompleteListener(this)
            if (manager != null && source != null) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    (source as PriorityBlockingQueue<ChipItem>).put(nextRequestInQueue)
                } catch (ie: InterruptedException) {
                    DragController.error("Couldn't add request to queue. %s", ie.toString())
                    // Restores the interrupt flag and stops the network worker, so the request is
                    // dropped rather than retried.
                    Thread.currentThread().interrupt()
                    (manager as NetworkWorker).stop()
                }
            }
        }
    }

    fun deliverResponse(request: ChipItem, response: NetworkResult) {
        val entry = response.cacheEntry
        // Without a cache entry, or with an expired one, waiters cannot be served from this
        // response, so one of them is sent to the network instead.
        if (entry == null || entry.expiresAt < System.currentTimeMillis()) {
            resendWaitingRequests(request)
            return
        }
        val cacheKey = request.cacheKey
        // Waiters are taken out under the lock but delivered outside it, so posting does not block
        // new requests; the request passed in is not posted here.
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
     * Each provider is resolved on every call, so every result is a new TaskInitializer built from
     * the current values.
     */
    override fun get(): Any {
        val executor: Executor = (owner as Provider).get() as Executor
        val router: TaskStore = (store as Provider).get() as TaskStore
        val handshakeValidator: TaskScheduler = (manager as GenericFactory).get() as TaskScheduler
        val connectionValidatorSet: TaskGuard = (source as Provider).get() as TaskGuard
        return TaskInitializer(executor, router, handshakeValidator, connectionValidatorSet)
    }

    /**
     * owner, store and manager hold the anchor, margin and spacing values set by the FAB-group
     * constructor.
     */
    override fun getPosition(): StateValue {
        return owner as StateValue
    }

    /**
     * The first parser registered for an index is kept; registering it again is allowed only if
     * both sides compare equal, checked both ways in case equals is not symmetric.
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

    override fun getFabSpacing(): StateValue {
        return manager as StateValue
    }

    override fun getFabMargin(): StateValue {
        return store as StateValue
    }

    /**
     * Same rule as registerParser: a second, non-equal serializer for an existing index is
     * rejected and the map is left unchanged.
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
     * Same duplicate rule, applied to the map held in source.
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
     * Same duplicate rule, applied to the map held in manager.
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

    override fun onCommentDeleted() {
        (owner as com.zoho.desk.asap.asap_tickets.repositorys.a_2).h.g().deleteTicketComment(store as String?)
        (manager as com.zoho.desk.asap.asap_community.databinders.k).invoke()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onException(portalException: ZDPortalException) {
        // Kinds 5 to 7 only forward the error; any other kind first clears the cached KB tables,
        // except for error code 101.
        when (kind) {
            5 -> (store as com.zoho.bm.e_2).invoke(portalException)
            6 -> (source as com.zoho.desk.asap.asap_tickets.databinders.c_2).invoke(portalException)
            7 -> (source as Function1<ZDPortalException, Any?>)(portalException)
            else -> {
                if (portalException.errorCode != 101) {
                    (owner as KBAPIRepo).kbDatabase.clearAllTables()
                }
                (source as Function1<ZDPortalException, Any?>)(portalException)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onKBCategoryDownloaded(kbCategory: KBCategory) {
        val kbCategoriesList = KBCategoriesList()
        kbCategoriesList.setData(kbCategory.child)
        (owner as KBAPIRepo).parseCategories(
            store as String,
            kbCategory,
            kbCategoriesList,
            manager as Function3<KBCategory?, KBCategoriesList?, String?, Unit>,
            source as Function1<ZDPortalException?, Unit?>,
            false,
            false
        )
    }

    override fun onSuccess(articleUrl: String, title: String, description: String) {
        // Results for any other URL are ignored, so a late reply for an older lookup cannot
        // overwrite the current one.
        val expectedUrl = owner as String?
        if (articleUrl == expectedUrl) {
            val articleMeta = ZDArticleMeta(articleUrl, title, description)
            @Suppress("UNCHECKED_CAST")
            (store as HashMap<String?, ZDArticleMeta>)[expectedUrl] = articleMeta
            val chatQuery = source as ZDChatQuery
            val zdArticlesDetails = ZDChatData.ZDArticlesDetails(
                chatQuery.sessionId,
                chatQuery.messageId,
                articleUrl, title, description
            )
            @Suppress("UNCHECKED_CAST")
            (manager as Function1<ZDChatData.ZDArticlesDetails, Any?>)(zdArticlesDetails)
        }
    }

    override fun onThreadDetailsCallback(ticketThread: TicketThread) {
        val tR = owner as com.zoho.desk.asap.asap_tickets.repositorys.a_2
        tR.h.d(ticketThread)
        val ticketThreadEntity = tR.h.i().getTicketThread(manager as String)
        @Suppress("UNCHECKED_CAST")
        (store as Function1<TicketThreadEntity, Any?>)(ticketThreadEntity)
    }

    /**
     * The JSON round trip converts the response objects into the entity type the callback expects.
     */
    override fun onTicketsListDownloaded(ticketsList: TicketsList) {
        val tR = owner as com.zoho.desk.asap.asap_tickets.repositorys.a_2
        val ticketsListJson = tR.i.toJson(ticketsList.data)
        val type: Type = `TicketsAPIRepo$searchTickets$2$onTicketsListDownloaded$ticketListEntity$1`().type
        val ticketListEntity = tR.i.fromJson<Any>(ticketsListJson, type) as List<*>
        // A page of exactly 20 items is taken to mean more may follow: 20 items gives true, 19
        // gives false.
        val hasNext: Boolean = ticketsList.data != null && ticketsList.data.size == 20
        // An empty page is reported as error 104 instead of an empty list.
        if (ticketListEntity.isEmpty()) {
            (store as com.zoho.bm.e_2).invoke(ZDPortalException(104, "No data"))
        } else {
            (manager as M_2).invoke(ticketListEntity, hasNext, source as String?)
        }
    }

    constructor(
        repository: com.zoho.desk.asap.asap_tickets.repositorys.a_2,
        threadId: String,
        onThreadLoaded: Function1<*, *>,
        onError: Function1<*, *>
    ) {
        kind = 7
        owner = repository
        store = onThreadLoaded
        manager = threadId
        source = onError
    }

    constructor(owner: Any?, store: Any?, manager: Any?, source: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.store = store
        this.manager = manager
        this.source = source
    }

    /**
     * Missing properties are queried with default values, so the four slots are always filled with
     * whatever the state lookup returns.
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
     * Only kinds 2, 10 and 12 get prefilled slots; for other kinds all four stay null until set by
     * the caller.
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
     * The maps are copied, so later changes to the builder do not affect this registry.
     */
    constructor(builder: RegistryBuilder) {
        kind = 2
        owner = HashMap(builder.keySerializers)
        store = HashMap(builder.keyParsers)
        manager = HashMap(builder.parametersSerializers)
        source = HashMap(builder.parametersParsers)
    }

    /**
     * owner tracks in-flight cache keys and their waiting requests; source is the queue that
     * resent requests are put on.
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

        @JvmStatic
        fun getInstance(context: Context, photoDatabaseListener: PropertyHolder): TicketNotifier {
            // Locking on the class makes sure only one instance is created when several threads
            // call this first.
            synchronized(TicketNotifier::class.java) {
                if (!::instance.isInitialized) {
                    // The application context is kept instead of the caller's, so the shared
                    // instance does not hold on to an activity.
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

        lateinit var fallbackInstance: TicketNotifier
    }
}
