/*
 * Packs many unrelated zero-argument actions into one Function0. Each instance holds a case number
 * and up to three captured values, and invoke picks the branch for that number and casts the
 * captured values to the types that branch needs. A captured value of the wrong type therefore
 * fails with ClassCastException when invoke runs, not when the instance is built. The typed
 * constructors fix the case number and the order of the stored values, while the four-argument
 * constructor takes the case number from the caller. Most branches return Unit; the rest return a
 * built or computed value.
 */
package app.chat.handlers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast

import androidx.compose.ui.node.LayoutNode.UsageByParent

import binders.BinderResult
import binders.InputWrapper
import binders.ItemBinder
import binding.Bindings

import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_community.databinders.TopicDraftsListBinder
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_tickets.databinders.TicketDetailsBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPItem

import components.ActionEvent
import components.ActionHolder
import components.ComponentBinder
import components.ListLayoutController
import components.PanelState
import components.ScreenHost

import config.ClientSettings

import conversion.TypedValueConverter

import coroutines.Builders
import coroutines.Dispatching
import coroutines.Scope
import coroutines.ScopeFactory

import descriptors.FieldInitializer

import drawing.DrawCanvas

import effects.EffectTask

import events.EventKind

import flows.ValueFlow

import geometry.Bounds

import insets.InsetsHolder
import insets.InsetsSnapshot

import json.JsonList
import json.JsonNullValue

import jsonio.StreamEncoding

import layers.DrawLayer

import layout.KeyIndexMap

import lazyitems.ItemsContent

import lazylist.ItemProvider
import lazylist.ItemScope
import lazylist.ListContent
import lazylist.ListState

import logging.ActionLog
import logging.ActionLogSerializer
import logging.EventLog
import logging.EventLogSerializer
import logging.LogRecorder
import logging.MethodLogReport
import logging.MethodLogReportSerializer
import logging.StateLog
import logging.StateLogSerializer

import models.DataModel

import net.Endpoint
import net.PinChecker
import net.SessionInfo

import platform.AttachStateListener
import platform.ContainerListener
import platform.HostView
import platform.UriOpener
import platform.ViewConfig

import pooling.ContainerPool

import runners.BackgroundRun
import runners.ScreenRunner

import scopes.ContextScope

import screens.ScreenModel

import scrolling.ScrollResponderNode

import service.ServiceClient

import session.SessionStore

import sheets.SheetActions

import state.DerivedValue
import state.MutableValue

import tasks.SyncTask

import toggles.SwitchChangeHandler

import units.PackedSize

import vectors.ObjectVectorList

import java.io.File
import java.io.FileOutputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

/**
 * All state is fixed at construction (every field is a val), so invoking the same instance twice
 * repeats the same branch with the same captured values.
 */
class SwitchingLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Chooses the branch in invoke; any value without its own branch, including 13 and 16, runs
     * the else branch.
     */
    val caseIndex: Int
    /**
     * The meaning of first, second and third depends entirely on caseIndex; each branch casts them
     * separately.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        responder: ScrollResponderNode,
        coordinates: androidx.compose.ui.node.j0_2,
        boundsProvider: Function0<*>
    ) : super(0) {
        // This constructor keeps the parameter order, so responder, coordinates and boundsProvider
        // land in first, second and third.
        this.caseIndex = 6
        this.first = responder
        this.second = coordinates
        this.third = boundsProvider
    }

    /**
     * Returns whatever the chosen branch yields, such as bounds, a provider, a client, a formatted
     * string or Unit.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Settles pending scroll requests from the end of the queue, then updates focus
            // tracking and the animation target.
            0 -> {
                val node = first as ScrollIntoViewNode
                val queue = node.requestQueue
                // Only the newest request is examined each time. It is removed and resumed when
                // its bounds are null or already visible, and the loop stops at the first request
                // whose bounds are not visible. For example, with requests [A, B], where B is
                // visible and A is not, B is resumed and A stays queued.
                while (queue.requests.isNotEmpty()) {
                    val requests = queue.requests
                    if (requests.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val bounds = (requests.content[requests.size - 1] as ScrollRequest).boundsProvider.invoke() as Bounds?
                    if (bounds != null && !node.isVisible(bounds, node.viewportSize)) {
                        break
                    }
                    (requests.removeAt(requests.size - 1) as ScrollRequest).continuation.resumeWith(Result.success(Unit))
                }
                // The tracking flag is cleared only once the focused child's bounds exist and are
                // visible. After that, the animation's targetDelta is recomputed from the node and
                // the spec in third, so it reflects the trimmed queue.
                if (node.trackingFocusedChild) {
                    val focusedBounds = node.focusedChildBounds()
                    if (focusedBounds != null && node.isVisible(focusedBounds, node.viewportSize)) {
                        node.trackingFocusedChild = false
                    }
                }
                (second as ScrollAnimation).targetDelta = ScrollIntoViewNode.scrollDelta(node, third as ScrollSpec)
                Unit
            }

            // Detaches the same listener pair from two places: the view's attach-state listeners,
            // and the listener list of the pool holder for that view.
            1 -> {
                val view = first as HostView
                view.removeOnAttachStateChangeListener(second as AttachStateListener)
                ContainerPool.holderFor(view).listeners.remove(third as ContainerListener)
                Unit
            }

            // Rebuilds the item provider from the derived list content and the list state's
            // current nearest range.
            2 -> {
                val content = (first as DerivedValue).value as ListContent
                val listState = second as ListState
                // The key map covers only the nearest range read at this moment, so it is only as
                // current as that range value.
                val keyIndexMap = KeyIndexMap(listState.position.nearestRange.value as IntRange, content)
                ItemProvider(listState, content, third as ItemScope, keyIndexMap)
            }

            // Does nothing when the holder has no action. Otherwise it calls a() on second before
            // passing an ACTION event for that action to the callback.
            3 -> {
                val action = (first as ActionHolder).action
                if (action != null) {
                    (second as androidx.compose.ui.focus.b_2).a()
                    (third as Function1<Any?, Any?>).invoke(
                        ActionEvent(
                            action.eventFor(EventKind.ACTION),
                            action
                        )
                    )
                }
                Unit
            }

            // Starts a sync between the two models on the given scope; this branch returns at once
            // without waiting for it.
            4 -> {
                Builders.launchDefault(
                    first as ContextScope,
                    null,
                    null,
                    SyncTask(
                        second as DataModel,
                        third as DataModel,
                        null,
                        0
                    ),
                    3
                )
                Unit
            }

            // The item count is read by invoking third each time. Any Number is accepted and
            // truncated by toInt, so 4.9 becomes 4.
            5 -> {
                ItemsContent(
                    (first as MutableValue).value as Function4<*, *, *, *, *>,
                    (second as MutableValue).value as Function1<*, *>,
                    ((third as Function0<*>).invoke() as Number).toInt()
                )
            }

            // Returns null when localBounds finds no bounds. Otherwise it returns the bounds
            // translated by the offset needed to show them in the scroll node's viewport.
            6 -> {
                val node = second as androidx.compose.ui.node.j0_2
                val boundsProvider = third as Function0<*>
                val responder = first as ScrollResponderNode
                val bounds = ScrollResponderNode.localBounds(responder, node, boundsProvider)
                if (bounds != null) {
                    val scrollNode = responder.scrollNode
                    // A zero packed viewport size means the parent has not been placed yet; that
                    // case fails fast instead of computing an offset against an empty viewport.
                    if (PackedSize.areEqual(scrollNode.viewportSize, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping the sign bit of both packed components negates the offset
                    bounds.translate(scrollNode.offsetToShow(bounds, scrollNode.viewportSize) xor -0x7fffffff80000000L)
                } else {
                    null
                }
            }

            // The panel is marked busy before the background run is launched; nothing in this
            // branch sets it back.
            7 -> {
                (first as PanelState).setBusy(true)
                Builders.launchDefault(
                    second as ContextScope,
                    Dispatching.background,
                    null,
                    BackgroundRun(
                        third as Function0<*>,
                        null,
                        0
                    ),
                    2
                )
                Unit
            }

            // Opens a link annotation through the opener's context using an ACTION_VIEW intent on
            // the parsed URL.
            8 -> {
                val link = (second as androidx.compose.ui.text.e_2).a as androidx.compose.ui.text.l_2
                val uriOpener = third as UriOpener
                // Only the k subtype carries a URL to open; the j_2 subtype falls through with no
                // effect.
                when (link) {
                    is androidx.compose.ui.text.k -> {
                        try {
                            val url = link.a
                            try {
                                uriOpener.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                // A missing handler activity is rethrown as
                                // IllegalArgumentException, so it ends in the same outer catch as
                                // any argument error raised while building or starting the intent.
                                throw IllegalArgumentException("Can't open $url.", e)
                            }
                        } catch (e: IllegalArgumentException) {
                            // a link that cannot be opened is ignored
                        }
                    }

                    is androidx.compose.ui.text.j_2 -> Unit
                }
                Unit
            }

            // Builds a service client from the settings' name, the session store and the view
            // config.
            9 -> {
                val settings = first as ClientSettings
                // The client receives the application context, or null when the settings carry no
                // context.
                val context = (settings.context as Context?)?.applicationContext
                ServiceClient(
                    context,
                    settings.name as String,
                    second as SessionStore,
                    third as ViewConfig
                )
            }

            // Stores the new insets snapshot and raises the shared flag, so code holding the same
            // BooleanRef can see after this call that an update happened.
            10 -> {
                (first as InsetsHolder).current = second as InsetsSnapshot
                (third as Ref.BooleanRef).element = true
                Unit
            }

            // Runs a fixed sequence over the children of delegate.x's list. It resets nodeList.j,
            // then copies each child's h into g, sets h to Integer.MAX_VALUE and turns an
            // InLayoutBlock usage into NotUsed. Next it clears q.d on every child, and while
            // anchors exist it sets the stored nodes' h around the q0().c() call.
            11 -> {
                val delegate = first as androidx.compose.ui.node.O_2
                val nodeList = delegate.x
                nodeList.j = 0
                val children = nodeList.a.w()
                for (index in 0 until children.size) {
                    val child = (children.content[index] as androidx.compose.ui.node.I_2).z.s!!
                    child.g = child.h
                    child.h = Integer.MAX_VALUE
                    if (child.i == UsageByParent.InLayoutBlock) child.i = UsageByParent.NotUsed
                }
                val currentList = delegate.x
                val currentChildren = currentList.a.w()
                for (index in 0 until currentChildren.size) {
                    val child = (currentChildren.content[index] as androidx.compose.ui.node.I_2).z.s!!
                    child.q.d = false
                }
                // The anchors' h value is pushed onto every stored node before q0().c() and reset
                // to false after it, and only while delegate.e().K is non-null.
                val anchors = delegate.e().K
                val states = third as androidx.compose.ui.node.S
                if (anchors != null) {
                    val placed = anchors.h
                    val nodes = states.a.n() as ObjectVectorList
                    val count = nodes.vector.size
                    for (index in 0 until count) {
                        (nodes[index] as androidx.compose.ui.node.I_2).y.c.F0()?.h = placed
                    }
                }

                (second as androidx.compose.ui.node.v_2).q0().c()
                if (delegate.e().K != null) {
                    val nodes = states.a.n() as ObjectVectorList
                    val count = nodes.vector.size
                    for (index in 0 until count) {
                        (nodes[index] as androidx.compose.ui.node.I_2).y.c.F0()?.h = false
                    }
                }

                val rootNode = currentList.a
                val placedChildren = rootNode.w()
                // l0() runs only for children whose h still holds the MAX_VALUE written by the
                // first loop and whose g differs from it. For example, g was set to 2 from h, h
                // was set to MAX_VALUE, and h is still MAX_VALUE here, so the call is made.
                for (index in 0 until placedChildren.size) {
                    val child = (placedChildren.content[index] as androidx.compose.ui.node.I_2).z.s!!
                    if (child.g != child.h && child.h == Integer.MAX_VALUE) child.l0()
                }
                val finalChildren = rootNode.w()
                for (index in 0 until finalChildren.size) {
                    val child = (finalChildren.content[index] as androidx.compose.ui.node.I_2).z.s!!
                    val alignment = child.q
                    alignment.e = alignment.d
                }
                Unit
            }

            // Passes the canvas and layer to B0 on the node held in first.
            12 -> {
                (first as androidx.compose.ui.node.j0_2).B0(second as DrawCanvas, third as DrawLayer)
                Unit
            }

            // Checks whether the given id belongs to a user in the repository's following list and
            // reports the result through the callback in third.
            14 -> {
                val myFollowingUsers = (first as CommunityAPIRepo).myFollowingUsers
                val callback = third as Function1<Any?, Any?>
                if (myFollowingUsers != null) {
                    val users = myFollowingUsers.data
                    if (users != null) {
                        var match: ASAPUser? = null
                        // Each element is cast to ASAPUser and compared by id with second. The
                        // first equal id ends the search, and a null second matches a user whose
                        // id is null.
                        for (user in users) {
                            if ((user as ASAPUser).id == second as String?) {
                                match = user
                                break
                            }
                        }
                        if (match != null) {
                            val result = callback.invoke(true)
                            if (result != null) {
                                return result
                            }
                        }
                    }
                }
                // Reached when the list or its data is null, when no id matches, or when the
                // callback returned null for true.
                callback.invoke(false)
            }

            // Delivers ticket details to the callback in second, using the cached response when
            // there is one and fetching otherwise.
            15 -> {
                val binder = first as TicketDetailsBinder
                val ticket = binder.ticketResponse
                val onTicketLoaded = second as (ZPlatformContentPatternData) -> Unit
                // A cached response skips the network call entirely and goes straight to the
                // success handling.
                if (ticket != null) {
                    binder.onTicketFetchSucc(ticket, onTicketLoaded)
                } else {
                    // The fetch wraps success and failure in handlers bound to this binder.
                    // Failures go to the callback in third.
                    val repository = binder.apiRepository
                    val ticketId = binder.ticketId
                    val onSuccess = com.zoho.desk.asap.asap_tickets.databinders.h_2(binder, onTicketLoaded, 2)
                    val onFailure = com.zoho.desk.asap.asap_tickets.databinders.x_2(
                        binder,
                        third as Function1<Any?, Any?>
                    )
                    // The request asks for ticket details with include=products, so the response
                    // carries product data alongside the ticket.
                    val params = HashMap<String, String>()
                    params["include"] = "products"
                    ZDPortalTicketsAPI.getTicketDetails(
                        com.zoho.desk.asap.api.localdata.a_2(repository, onSuccess, onFailure, 24),
                        ticketId,
                        params
                    )
                }
                Unit
            }

            // Each run creates a new background scope, so the attachment work is not tied to any
            // caller's scope or cancellation.
            17 -> {
                Builders.launchDefault(
                    ScopeFactory.create(Dispatching.background),
                    null,
                    null,
                    com.zoho.desk.asap.common.utils.q_2(
                        first as ZDPAttachmentUtil,
                        second as Uri,
                        third as Function0<*>,
                        null
                    ),
                    3
                )
                Unit
            }

            // Reads the flow's current parameter, wraps it, maps it through the function in first,
            // and binds the result into the scope; a later flow value is not picked up by this
            // call.
            18 -> {
                val param = (second as ValueFlow).value as ZPInputParam
                Bindings.bind(
                    (first as Function1<Any?, Any?>).invoke(InputWrapper(param)) as BinderResult,
                    third as Scope
                )
            }

            // Produces the certificate chain as X509 certificates, cleaned for the host name in
            // third when a cleaner is set.
            19 -> {
                val cleaner = (first as PinChecker).chainCleaner
                val chain = second as List<Certificate>
                // Without a cleaner, the chain is used unchanged.
                val certificates = (if (cleaner != null) cleaner.clean(third as String, chain) else chain) as Iterable<Certificate>
                // Every entry must be an X509Certificate; any other certificate type fails the
                // cast.
                certificates.map { certificate -> certificate as X509Certificate }
            }

            // Unlike the branch before, this one requires a cleaner and takes the host from the
            // endpoint URL and the chain from the session's peer certificates.
            20 -> {
                // A null cleaner throws NullPointerException here.
                val cleaner = (first as PinChecker).chainCleaner!!
                val chain = (second as SessionInfo).peerCertificates()
                cleaner.clean((third as Endpoint).url.host, chain)
            }

            // When c() on the sheet state is true, the sheet is hidden on the scope in third;
            // otherwise the function in second is invoked instead.
            21 -> {
                val sheetState = first as androidx.compose.material3.b1_2
                if (sheetState.c()) {
                    SheetActions.hide(sheetState, third as ContextScope)
                } else {
                    (second as Function1<Any?, Any?>).invoke("")
                }
                Unit
            }

            // Toggles action logging. If logging was on, it first writes the recorded data to two
            // JSON files under the app's files directory, clears the recorder and shows a toast.
            // In either case it then flips the flag.
            22 -> {
                val loggingState = first as MutableValue
                val enabled = loggingState.value as Boolean
                val context = second as Context
                if (enabled) {
                    // write the recorded logs to local files, then reset the recorder
                    val file = File(context.filesDir, "logs/completedMethodLogs.json")
                    val trackedValues = LogRecorder.trackedValues
                    // The tracked map is inverted, so its values become keys. Each former key is
                    // converted to JSON, or JSON null when it is null. Values shared by several
                    // keys collapse to the last key, so {a→1, b→1} becomes {1→b}.
                    val inverted = trackedValues.entries.associate { entry -> entry.value to entry.key }
                    val jsonValues = inverted.mapValues { entry ->
                        (entry.value as TypedValue?)?.let { value -> TypedValueConverter.toJson(value) } ?: JsonNullValue
                    }
                    val methodTimings = LogRecorder.methodTimings
                    val report = MethodLogReport(HashMap(jsonValues), methodTimings, System.currentTimeMillis())
                    // Both files are written with parent directories created first. The stream is
                    // synced before closing so the bytes reach storage before the recorder is
                    // cleared.
                    file.parentFile?.mkdirs()
                    val json = LogRecorder.json
                    FileOutputStream(file).use { stream ->
                        StreamEncoding.writeTo(json, MethodLogReportSerializer, report, stream)
                        stream.fd.sync()
                    }
                    val builderFile = File(context.filesDir, "logs/builderLogs.json")
                    builderFile.parentFile.mkdirs()
                    val builderLogs = LogRecorder.builderLogs
                    // Each builder log is encoded with the serializer for its kind. A log of any
                    // other kind throws and stops the export before any clearing happens.
                    val entries = builderLogs.map { log ->
                        when (log) {
                            is ActionLog -> json.encodeToValue(ActionLogSerializer, log)
                            is EventLog -> json.encodeToValue(EventLogSerializer, log)
                            is StateLog -> json.encodeToValue(StateLogSerializer, log)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    val logList = JsonList(entries)
                    FileOutputStream(builderFile).use { stream ->
                        StreamEncoding.writeTo(json, JsonList.serializer(), logList, stream)
                        stream.fd.sync()
                    }
                    // Clearing happens only after both files are written, because the reports are
                    // built from these same collections.
                    methodTimings.clear()
                    trackedValues.clear()
                    builderLogs.clear()
                    LogRecorder.currentSession = null
                    LogRecorder.pendingMethods.clear()
                    LogRecorder.activeScopes.clear()
                    LogRecorder.recordedEvents.clear()
                    LogRecorder.recordedErrors.clear()
                    if (file.absolutePath != null) {
                        builderFile.absolutePath
                    }
                    Toast.makeText(
                        context,
                        "Logs sent!",
                        0
                    ).show()
                } else {
                    context.applicationContext
                }
                // The flag is flipped from the value read after the export and mirrored into
                // LogRecorder.enabled, so the state and the recorder agree.
                loggingState.value = !(loggingState.value as Boolean)
                LogRecorder.enabled = loggingState.value as Boolean
                Unit
            }

            // Hands a field initializer for the Java field and property descriptor, together with
            // the storage manager taken from the scope, to h_2, and returns its result.
            23 -> {
                val scope = first as LazyJavaScope
                val storageManager: LockBasedStorageManager = scope.b.a.a
                val initializer = FieldInitializer(scope, second as JavaField, third as JavaPropertyDescriptor)
                kotlin.reflect.jvm.internal.impl.storage.h_2(storageManager, initializer)
            }

            // Reads both mutable values at call time and passes them, checked then enabled, to the
            // switch handler.
            24 -> {
                val checked = (second as MutableValue).value as Boolean
                val enabled = (third as MutableValue).value as Boolean
                (first as SwitchChangeHandler).invoke(checked, enabled)
                Unit
            }

            // Picks the millis from first's b(), then from second, then from the current time, and
            // formats them with the pattern b and locale c held in third. With both earlier values
            // null, the current time is formatted.
            25 -> {
                val currentSelectedDateMillis = (first as androidx.compose.material3.P0_2).b()
                    ?: (second as Long?)
                    ?: System.currentTimeMillis()
                val dateFormat = third as com.zoho.desk.asap.asap_tickets.databinders.I_2
                SimpleDateFormat(
                    dateFormat.b as String,
                    dateFormat.c as Locale
                ).format(Date(currentSelectedDateMillis))
            }

            // Pushes the host view model's current state to the list layout of the item with the
            // given key.
            26 -> {
                val registry = (first as ScreenRunner).registry
                val state = (second as ScreenHost).viewModel().currentState()
                val key = (third as ZPItem).key
                // Nothing happens when no binder is registered for the key, when the binder is not
                // a ComponentBinder, or when its layout controller is not a ListLayoutController.
                val itemBinder = registry.itemsByKey[key] as ItemBinder?
                val layoutController = (itemBinder as? ComponentBinder)?.layoutController()
                (layoutController as? ListLayoutController)?.update(state)
                Unit
            }

            else -> {
                // Launches an effect task built from the function in second and the screen model
                // in third on the scope in first.
                Builders.launchDefault(
                    first as Scope,
                    null,
                    null,
                    EffectTask(
                        second as Function3<*, *, *, *>,
                        third as ScreenModel,
                        null,
                        15
                    ),
                    3
                )
                Unit
            }
        }
    }

    /**
     * Fixes case 7, which marks the panel busy and starts the function on a background dispatcher.
     */
    constructor(panelState: PanelState, scope: ContextScope, function: Function0<*>) : super(0) {
        this.caseIndex = 7
        this.first = panelState
        this.second = scope
        this.third = function
    }

    /**
     * The caller must pass values in the order and types that the branch for caseIndex casts them
     * to.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The function goes into first and the flow into second, the reverse of the parameter order,
     * which matches the casts in case 18.
     */
    constructor(flow: ValueFlow, function: Function1<*, *>, scope: Scope) : super(0) {
        this.caseIndex = 18
        this.first = function
        this.second = flow
        this.third = scope
    }

    /**
     * Fixes case 21, keeping the parameter order: sheet state, fallback function, then scope.
     */
    constructor(sheetState: androidx.compose.material3.b1_2, function: Function1<*, *>, scope: ContextScope) : super(0) {
        this.caseIndex = 21
        this.first = sheetState
        this.second = function
        this.third = scope
    }
}
