/*
 * Packs many unrelated roles into one class: each constructor fixes an integer kind and fills the
 * five untyped slots primary, secondary, tertiary, items and extras with whatever that role needs.
 * Each method then casts the slots to the types its role expects, so a method called on an
 * instance of the wrong kind fails at a cast. The roles include an HTTP client builder and the
 * client it builds, a text-layout helper that splits text into paragraphs and places bidi-aware
 * cursors, a list of paragraph intrinsics, localized resource state flows, an event stream that
 * ends itself, UI state holders, a serializer module, a font request and a chat-skip request. The
 * builder path runs in order: the Int constructor with a kind other than 13, then addItem and
 * baseUrl, then build, which returns a new kind 1 instance used for converter lookup, adapter
 * lookup and create.
 */
package app.util2

import app.ui.binding.inputParam
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.TextUtils
import android.util.Base64
import backend.BackendRegistry
import buffer.ByteSequence
import buffer.DataBuffer
import com.google.gson.internal.LinkedTreeMap
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.CommunityTopicComment
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketFieldsList
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPResource
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroupProperty
import com.zoho.desk.platform.proto.ui.item.ZPDateTimePickerProperty
import com.zoho.desk.platform.proto.ui.item.ZPImageProperty
import com.zoho.desk.platform.proto.ui.item.ZPScrollViewProperty
import com.zoho.desk.platform.proto.ui.item.ZPSliderProperty
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.gc.network.ZDGCNewNetworkInterface
import converter.BodyConverterFactory
import factory.InstanceFactory
import fetch.FetcherFactory
import font.FontResolver
import format.ValueFormatter
import http.CallFactory
import http.HttpClient
import http.Url
import http.UrlBuilder
import inject.InstanceProvider
import input.InputTypeData
import inputtype.EmptyInputType
import inputtype.KeyInput
import inputtype.ParamInputType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import list.ListRefresher
import mapping.Mapper
import paging.EventController
import paragraph.PlatformParagraphIntrinsics
import persistence.EventStore
import registry.ComponentRegistry
import request.ValueRequest
import scheduler.DefaultEventScheduler
import scheduling.WorkScheduler
import serial.SerializerRegistrationException
import serial.TypeSerializer
import serialmodule.ContextualSerializerSource
import statefactory.StateVariableFactory
import staticstate.StaticStates
import statevalue.ColorInput
import statevalue.FlowStateValue
import statevalue.ParamInput
import app.ui.callbacks.StateValue
import statevalue.StaticStateValue
import synchronization.SynchronizationGuard
import textlayout.BidiRun
import textlayout.LayoutCompat
import textstyle.TextDirectionCode
import uistate.DateTimePickerState
import uistate.FabGroupState
import uistate.FabIntersection
import uistate.ImageState
import uistate.NotchedFabIntersection
import uistate.PlainFabIntersection
import uistate.SchedulerProvider
import uistate.ScrollPropertyState
import uistate.ScrollState
import uistate.ScrollViewState
import uistate.SliderState
import uistate.TextPropertyState
import uistate.TextState
import unit.ScreenDensity
import wirebinding.MessageBinding
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.text.Bidi
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Hashtable
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass

/**
 * Implements several unrelated interfaces at once; each override reads the slot where its own kind
 * stores the value, so only the overrides that match an instance's kind return meaningful data.
 */
class CommunityCategoriesResponseHandler : androidx.compose.ui.text.r_2, ZDPortalCallback.CommunityAddCommentCallback,
    FabGroupState, DateTimePickerState, ImageState, ScrollViewState,
    SliderState, InstanceFactory<Any> {

    /**
     * Untyped slot that depends on kind: converter factories for the builder and kind 1, paragraph
     * ends for kind 2, the lazy collecting job for kind 4, paragraph infos for kind 5, the chat
     * store for kind 11 and list rows for kind 19.
     */
    @JvmField
    var items: Any? = null

    /**
     * Holds the Layout for kind 2, the RuntimePlatform for the builder, a ConcurrentHashMap for
     * kind 1, the locale flow for kind 3 and the contextual provider map for kind 12.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the per-paragraph done flags for kind 2, the coroutine scope for kinds 3 and 19, the
     * call factory for the builder and kind 1, and the dispatcher for kind 11.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds a reusable char buffer for kind 2 (null until first use), the base Url for the builder
     * and kind 1, the drawable cache for kind 3 and the lazy read by o() for kind 5.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Holds the cached Bidi per paragraph for kind 2, the call adapter factories for the builder
     * and kind 1, the per-key state flows for kind 3, the ending event flow for kind 4 and the
     * request id for kind 20.
     */
    @JvmField
    var extras: Any? = null

    /**
     * Set once by a constructor. getColor, onException and toString branch on it directly; every
     * other method simply assumes that its slots hold its own role's types.
     */
    @JvmField
    val kind: Int

    /**
     * Kind 13 puts an empty HashMap in each of the five slots. Any other value builds the HTTP
     * builder state: empty converter (items) and adapter (extras) lists and the current
     * RuntimePlatform in primary, while secondary and tertiary stay null until they are set.
     */
    constructor(i: Int) {
        this.kind = i
        when (i) {
            13 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = HashMap<Any?, Any?>()
                this.tertiary = HashMap<Any?, Any?>()
                this.items = HashMap<Any?, Any?>()
                this.extras = HashMap<Any?, Any?>()
            }
            else -> {
                val platform = RuntimePlatform.current
                this.items = ArrayList<Any?>()
                this.extras = ArrayList<Any?>()
                this.primary = platform
            }
        }
    }

    /**
     * Kind 11 keeps what skipChat needs: the app id, the dispatcher used for restore writes, the
     * network holder, the chat store, and the params map that skipChat changes by adding sessionId
     * to it.
     */
    constructor(
        appId: String,
        ioDispatcher: CoroutineDispatcher,
        networkHolder: androidx.profileinstaller.e_2?,
        newChatDataStore: NewChatDataStoreInterface,
        params: HashMap<*, *>?
    ) {
        this.kind = 11
        this.primary = appId
        this.secondary = ioDispatcher
        this.tertiary = networkHolder
        this.items = newChatDataStore
        this.extras = params
    }

    /**
     * Kind 12 serializer module. registerContextual casts primary to HashMap, so registration only
     * works when class2ContextualFactory is a HashMap; getContextual accepts any Map.
     */
    constructor(
        class2ContextualFactory: Map<*, *>,
        polyBase2Serializers: Map<*, *>,
        polyBase2DefaultSerializerProvider: Map<*, *>,
        polyBase2NamedSerializers: Map<*, *>,
        polyBase2DefaultDeserializerProvider: Map<*, *>
    ) {
        this.kind = 12
        this.primary = class2ContextualFactory
        this.secondary = polyBase2Serializers
        this.tertiary = polyBase2DefaultSerializerProvider
        this.items = polyBase2NamedSerializers
        this.extras = polyBase2DefaultDeserializerProvider
    }

    /**
     * Kind 20 stores its id in extras, joined from authority, package and query with hyphens; a
     * null query yields "a-b-null" for authority "a" and package "b".
     */
    constructor(providerAuthority: String, providerPackage: String, query: String?, certificates: List<*>) {
        this.kind = 20
        this.primary = providerAuthority
        this.secondary = providerPackage
        this.tertiary = query
        this.items = certificates
        this.extras = "$providerAuthority-$providerPackage-$query"
    }

    /**
     * Kind 21 stores the message class, the binding, the field map, the type URL and the syntax.
     */
    constructor(
        messageType: KClass<*>,
        builderType: Class<*>?,
        binding: MessageBinding?,
        fields: Map<*, *>?,
        typeUrl: String?,
        syntax: Syntax
    ) {
        this.kind = 21
        this.primary = messageType
        this.secondary = binding
        this.tertiary = fields
        this.items = typeUrl
        this.extras = syntax
    }

    constructor(appId: String?, network: ZDASAPGCNetworkInterface?) {
        this.kind = 6
        this.primary = appId
        this.secondary = network
        this.tertiary = ""
        this.items = ""
        this.extras = ""
    }

    /**
     * Each resource key gets a MutableStateFlow that starts with the value resolved for the locale
     * current at construction. A coroutine on Dispatchers.Default then resolves every key again on
     * each locale emission. A null resource gives empty maps, so there is nothing to update.
     */
    constructor(resource: ZPResource?, appLocale: StateFlow<String>) {
        this.kind = 3
        this.primary = appLocale
        this.secondary = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        this.tertiary = LinkedHashMap<String, Any?>()
        val appResource: Map<String, ZPResourceData> = resource?.appResource ?: emptyMap()
        this.items = appResource
        this.extras = appResource.mapValues { entry ->
            MutableStateFlow(resolveLocalizedValue(entry.value, (this.primary as StateFlow<String>).value))
        }
        (this.secondary as CoroutineScope).launch {
            // Collecting a StateFlow first delivers its current value and never completes on its
            // own, so this loop runs until the scope in secondary is cancelled.
            appLocale.collect { locale ->
                val states = extras as Map<String, MutableStateFlow<TypedValue>>
                for ((key, data) in appResource) {
                    states[key]?.value = resolveLocalizedValue(data, locale)
                }
            }
        }
    }

    /**
     * Kind 14 turns each FAB setting into a state value through getStateVariable, with defaults of
     * TypedValue(null, 0) for position and 0.0f for margin and spacing. Position gets a static
     * param only when the property has one, and the intersection is notched only when
     * intersectionType.notched is set.
     */
    constructor(property: ZPBottomBarFABGroupProperty?, getStateVariable: Function1<Any?, Any?>) {
        this.kind = 14
        this.primary = getStateVariable
        val param = if (property?.position != null) {
            inputParam(ZPScope.Static, property.position!!.value)
        } else {
            null
        }
        this.secondary = getStateVariable.invoke(ParamInput(param, TypedValue(null, 0))) as StateValue
        this.tertiary =
            getStateVariable.invoke(ParamInput(property?.fabMargin, TypedValue(null, null, null, 0.0f))) as StateValue
        this.items =
            getStateVariable.invoke(ParamInput(property?.fabSpacing, TypedValue(null, null, null, 0.0f))) as StateValue
        this.extras = if (property?.intersectionType?.notched != null) {
            NotchedFabIntersection(property.intersectionType, getStateVariable)
        } else {
            PlainFabIntersection()
        }
    }

    /**
     * Kind 19 list source: items starts empty and applyState fills it. The resolver answers
     * KeyInput lookups and the function evaluates ParamInputType params inside resolveInputValue.
     */
    constructor(resolver: Function1<*, *>?, coroutineScope: CoroutineScope, function: Function2<*, *, *>?) {
        this.kind = 19
        this.primary = resolver
        this.secondary = coroutineScope
        this.tertiary = function
        this.items = ArrayList<TypedValue?>()
    }

    /**
     * Kind 2 records the end offset of each paragraph, counted just past its newline, and sets up
     * lazy per-paragraph Bidi caches that getParagraphBidi fills.
     */
    constructor(layout: Layout) {
        this.kind = 2
        this.primary = layout
        val paragraphEnds = ArrayList<Int>()
        var end = 0
        // For "ab\ncd" the first pass finds '\n' at 2 and adds 3; the second finds none and adds
        // 5, giving [3, 5]. Empty text gives [0], and "ab\n" gives [3] with no empty paragraph
        // after it.
        do {
            end = (this.primary as Layout).text.indexOf('\n', end)
            end = if (end < 0) (this.primary as Layout).text.length else end + 1
            paragraphEnds.add(end)
        } while (end < (this.primary as Layout).text.length)
        this.items = paragraphEnds
        val size = paragraphEnds.size
        val paragraphBidi = ArrayList<Bidi?>(size)
        for (index in 0 until size) {
            paragraphBidi.add(null)
        }
        this.extras = paragraphBidi
        // These flags run parallel to the paragraph ends and mark which paragraphs have been
        // computed, so that a null Bidi result is cached as well.
        this.secondary = BooleanArray((this.items as ArrayList<*>).size)
    }

    /**
     * Kind 4 shares one run of source among collectors: the lazy job collects source into a shared
     * flow, and extras exposes that flow cut off at a null end marker.
     */
    constructor(source: Flow<Any?>, scope: CoroutineScope) {
        this.kind = 4
        this.primary = EventController(4)
        // Replay 1 lets a late subscriber see the newest item, the end marker included, so it also
        // finishes. The near-unbounded extra buffer lets tryEmit succeed without suspending.
        val sharedEvents = MutableSharedFlow<Any?>(1, Int.MAX_VALUE, BufferOverflow.SUSPEND)
        this.secondary = sharedEvents
        // The first subscription starts the lazy job; later start calls on a job that is already
        // running have no effect.
        this.tertiary = sharedEvents.onSubscription { (items as kotlinx.coroutines.Job).start() }
        val job = scope.launch(start = CoroutineStart.LAZY) {
            source.collect { sharedEvents.emit(it) }
        }
        // The null marker is sent whether source completed, failed or was cancelled.
        job.invokeOnCompletion { sharedEvents.tryEmit(null) }
        this.items = job
        // takeWhile stops at the first null, so collectors of extras finish when source ends; a
        // null item emitted by source itself ends them in the same way.
        this.extras = flow {
            emitAll((tertiary as Flow<Any?>).takeWhile { it != null })
        }
    }

    /**
     * Kind 5 splits the annotated text into style runs that cover it from 0 to its length, then
     * builds PlatformParagraphIntrinsics for each run with the placeholders that fall inside it.
     */
    constructor(
        annotatedString: androidx.compose.ui.text.g_2,
        style: androidx.compose.ui.text.L_2,
        placeholders: List<*>,
        density: ScreenDensity,
        fontFamilyResolver: FontResolver
    ) {
        this.kind = 5
        this.primary = annotatedString
        this.secondary = placeholders
        val mode = LazyThreadSafetyMode.NONE
        this.tertiary = lazy(mode, androidx.compose.ui.text.o_2(this, 1))
        this.extras = lazy(mode, androidx.compose.ui.text.o_2(this, 0))
        val length = annotatedString.a.length
        val paragraphStylesInput: List<*> = annotatedString.c ?: emptyList<Any?>()
        val paragraphStyles = ArrayList<androidx.compose.ui.text.e_2<*>>()
        val count = paragraphStylesInput.size
        // Gaps between styled ranges are filled with the default style. With length 10 and one
        // range [2,5) the runs are [0,2) default, [2,5) merged and [5,10) default. The ranges are
        // assumed to be sorted and not to overlap.
        var lastEnd = 0
        val defaultStyle = style.b
        for (index in 0 until count) {
            val range = paragraphStylesInput[index] as androidx.compose.ui.text.e_2<*>
            val paragraphStyle = range.a as androidx.compose.ui.text.s_2
            val start = range.b
            if (start != lastEnd) {
                paragraphStyles.add(androidx.compose.ui.text.e_2(defaultStyle, lastEnd, start))
            }
            val merged = defaultStyle.a(paragraphStyle)
            lastEnd = range.c
            paragraphStyles.add(androidx.compose.ui.text.e_2(merged, start, lastEnd))
        }
        if (lastEnd != length) {
            paragraphStyles.add(androidx.compose.ui.text.e_2(defaultStyle, lastEnd, length))
        }
        // Empty text with no styles still gets one empty run [0,0), so the list always has at
        // least one entry.
        if (paragraphStyles.isEmpty()) {
            paragraphStyles.add(androidx.compose.ui.text.e_2(defaultStyle, 0, 0))
        }
        val infoList = ArrayList<androidx.compose.ui.text.q_2>(paragraphStyles.size)
        for (index in 0 until paragraphStyles.size) {
            val range = paragraphStyles[index]
            val start = range.b
            val end = range.c
            val text = if (start != end) annotatedString.a.substring(start, end) else ""
            val spanStyles = androidx.compose.ui.text.h_2.b(annotatedString, start, end)
            val paragraphText = androidx.compose.ui.text.g_2(text, spanStyles, null, null)
            var paragraphStyle = range.a as androidx.compose.ui.text.s_2
            // An unset text direction takes the one of the default style
            if (TextDirectionCode.isSame(paragraphStyle.b, Int.MIN_VALUE)) {
                paragraphStyle = androidx.compose.ui.text.s_2(
                    paragraphStyle.a, defaultStyle.b, paragraphStyle.c, paragraphStyle.d,
                    paragraphStyle.e, paragraphStyle.f, paragraphStyle.g, paragraphStyle.h, paragraphStyle.i
                )
            }
            val paragraphTextStyle = androidx.compose.ui.text.L_2(style.a, defaultStyle.a(paragraphStyle))
            val spans = paragraphText.b()
            val allPlaceholders = this.secondary as List<*>
            val matching = ArrayList<Any?>(allPlaceholders.size)
            val paragraphStart = range.b
            // Each placeholder kept by the check below must then lie wholly inside the run [start,
            // end), or construction throws IllegalArgumentException.
            for (placeholderIndex in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[placeholderIndex]
                val placeholderRange = placeholder as androidx.compose.ui.text.e_2<*>
                if (androidx.compose.ui.text.h_2.c(paragraphStart, end, placeholderRange.b, placeholderRange.c)) {
                    matching.add(placeholder)
                }
            }
            val shifted = ArrayList<androidx.compose.ui.text.e_2<*>>(matching.size)
            for (placeholderIndex in 0 until matching.size) {
                val placeholderRange = matching[placeholderIndex] as androidx.compose.ui.text.e_2<*>
                val placeholderStart = placeholderRange.b
                // Kept placeholders are shifted to offsets relative to the run: [7,8) inside run
                // [5,10) becomes [2,3).
                if (paragraphStart <= placeholderStart && placeholderRange.c <= end) {
                    shifted.add(
                        androidx.compose.ui.text.e_2(
                            placeholderRange.a,
                            placeholderStart - paragraphStart,
                            placeholderRange.c - paragraphStart
                        )
                    )
                } else {
                    throw IllegalArgumentException("placeholder can not overlap with paragraph.")
                }
            }
            val intrinsics =
                PlatformParagraphIntrinsics(text, paragraphTextStyle, spans, shifted, fontFamilyResolver, density)
            infoList.add(androidx.compose.ui.text.q_2(intrinsics, paragraphStart, end))
        }
        this.items = infoList
    }

    /**
     * Kind 1 built client: primary starts as an empty ConcurrentHashMap and the lists are stored
     * as passed; build passes unmodifiable copies.
     */
    constructor(callFactory: CallFactory?, baseUrl: Url?, converterFactories: List<*>?, callAdapterFactories: List<*>?) {
        this.kind = 1
        this.primary = ConcurrentHashMap<Any?, Any?>()
        this.secondary = callFactory
        this.tertiary = baseUrl
        this.items = converterFactories
        this.extras = callAdapterFactories
    }

    /**
     * toMutableList copies each registry list, so registerFactory and registerAdapter append
     * without changing the registry.
     */
    constructor(registry: ComponentRegistry) {
        this.kind = 23
        this.items = registry.interceptors.toMutableList()
        this.extras = registry.mappers.toMutableList()
        this.primary = registry.keyers.toMutableList()
        this.secondary = registry.fetcherFactories.toMutableList()
        this.tertiary = registry.decoderFactories.toMutableList()
    }

    /**
     * build places these factories after the built-in converter, so the built-in one is consulted
     * first.
     */
    fun addItem(item: BodyConverterFactory) {
        (this.items as ArrayList<Any?>).add(item)
    }

    /**
     * Builds the Bidi for one paragraph on demand and caches it. The result is null when the
     * paragraph needs no reordering or forms a single run. paragraphIndex must be within the
     * paragraph ends, or the array access throws.
     */
    fun getParagraphBidi(paragraphIndex: Int): Bidi? {
        val bidiProcessed = secondary as BooleanArray
        val paragraphBidi = extras as ArrayList<Bidi?>
        if (bidiProcessed[paragraphIndex]) {
            return paragraphBidi[paragraphIndex]
        }
        val paragraphEnds = items as ArrayList<Int>
        // With ends [3, 5], paragraph 1 spans offsets 3 to 5, so its length is 2.
        val paragraphStart = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
        val paragraphEnd = paragraphEnds[paragraphIndex]
        val paragraphLength = paragraphEnd - paragraphStart
        val buffer = tertiary as CharArray?
        val chars = if (buffer == null || buffer.size < paragraphLength) CharArray(paragraphLength) else buffer
        val layout = primary as Layout
        TextUtils.getChars(layout.text, paragraphStart, paragraphEnd, chars, 0)
        val bidi: Bidi? = if (Bidi.requiresBidi(chars, 0, paragraphLength)) {
            // The base direction comes from the layout line at the paragraph's start: -1
            // (right-to-left) maps to Bidi flag 1, and anything else maps to 0.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getLineStart(paragraphIndex))) == -1) 1 else 0
            // A single run means uniform direction, which is treated the same as needing no bidi.
            Bidi(chars, 0, null, 0, paragraphLength, flags).takeIf { it.runCount != 1 }
        } else {
            null
        }
        paragraphBidi[paragraphIndex] = bidi
        bidiProcessed[paragraphIndex] = true
        // A Bidi keeps the chars it was built from, so their buffer is not reused
        var reusable: CharArray? = chars
        if (bidi != null) {
            val current = tertiary as CharArray?
            reusable = if (chars === current) null else current
        }
        // When no Bidi holds chars, they become the buffer for the next paragraph, and that buffer
        // may be larger than the previous one.
        tertiary = reusable
        return bidi
    }

    fun baseUrl(baseUrl: String?) {
        Objects.requireNonNull(baseUrl, "baseUrl == null")
        val builder = UrlBuilder()
        builder.parse(null, baseUrl)
        val url = builder.build()
        val pathSegments = url.pathSegments
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        tertiary = url
    }

    /**
     * Needs baseUrl first. A missing call factory becomes a new HttpClient, and the
     * RuntimePlatform supplies the callback executor and Java 8 support.
     */
    fun build(): CommunityCategoriesResponseHandler {
        if (tertiary as Url? == null) {
            throw IllegalStateException("Base URL required.")
        }
        val callFactory = (secondary as HttpClient?) ?: HttpClient()
        val platform = primary as RuntimePlatform
        val executor = platform.defaultCallbackExecutor()
        // Adapter order is the user's factories, then FutureAdapterFactory when Java 8 is
        // supported, then the executor-based default; lookup takes the first match in that order.
        val adapterFactories = ArrayList<Any?>(extras as ArrayList<*>)
        val defaultAdapterFactory = ExecutorCallAdapterFactory(executor)
        val java8 = if (platform.supportsJava8) 1 else 0
        adapterFactories.addAll(
            if (java8 != 0) {
                Arrays.asList(FutureAdapterFactory.INSTANCE, defaultAdapterFactory)
            } else {
                Collections.singletonList(defaultAdapterFactory)
            }
        )
        val converters = items as ArrayList<*>
        // Capacity is exact: 2 user converters with Java 8 support give 2 + 1 + 1 = 4 slots, for
        // the built-in one, the user's and the Optional one.
        val converterFactories = ArrayList<Any?>(converters.size + 1 + java8)
        val builtIn = BuiltInBodyConverters()
        builtIn.enabled = true
        converterFactories.add(builtIn)
        converterFactories.addAll(converters)
        converterFactories.addAll(
            if (java8 != 0) Collections.singletonList(OptionalBodyConverterFactory.INSTANCE) else Collections.emptyList()
        )
        // Returns a new kind 1 instance; the builder's own lists are left unchanged.
        return CommunityCategoriesResponseHandler(
            callFactory,
            tertiary as Url,
            Collections.unmodifiableList(converterFactories),
            Collections.unmodifiableList(adapterFactories)
        )
    }

    /**
     * Asks each adapter factory in order and returns the first non-null adapter; when none
     * matches, the exception lists every factory it tried.
     */
    fun callAdapter(returnType: Type?, annotations: Array<Annotation>?): ResultAdapter {
        Objects.requireNonNull(returnType, "returnType == null")
        Objects.requireNonNull(annotations, "annotations == null")
        val factories = extras as List<*>
        // indexOf(null) is -1 when no entry is null, so the search starts at 0; otherwise it
        // starts just past the first null entry.
        val start = factories.indexOf(null) + 1
        for (index in start until factories.size) {
            val adapter = (factories[index] as AdapterFactory).get(returnType, annotations)
            if (adapter != null) {
                return adapter
            }
        }
        val builder = StringBuilder("Could not locate call adapter for ")
        builder.append(returnType)
        builder.append(".\n  Tried:")
        for (index in start until factories.size) {
            builder.append("\n   * ")
            builder.append((factories[index] as AdapterFactory).javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Returns a dynamic proxy for an API interface and rejects non-interfaces up front.
     */
    fun create(service: Class<*>): Any {
        if (!service.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        val check = ArrayDeque<Class<*>>(1)
        check.add(service)
        // Walks the service and all of its superinterfaces breadth-first; any of them that has
        // type parameters is rejected, and the message names the service when the offender is
        // inherited.
        while (!check.isEmpty()) {
            val candidate = check.removeFirst()
            if (candidate.typeParameters.size != 0) {
                val builder = StringBuilder("Type parameters are unsupported on ")
                builder.append(candidate.name)
                if (candidate != service) {
                    builder.append(" which is an interface of ")
                    builder.append(service.name)
                }
                throw IllegalArgumentException(builder.toString())
            }
            Collections.addAll(check, *candidate.interfaces)
        }
        // Every method call on the proxy goes to ServiceMethodHandler, together with this client
        // and the service class.
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service), ServiceMethodHandler(this, service))
    }

    /**
     * Returns null when no provider is registered for kClass or when what it provides is not a
     * TypeSerializer.
     */
    fun getContextual(kClass: KClass<*>, typeArgumentsSerializers: List<*>): TypeSerializer? {
        val provider = (primary as Map<*, *>)[kClass] as ContextualSerializerSource?
        val serializer = provider?.provide(typeArgumentsSerializers)
        return serializer as? TypeSerializer
    }

    /**
     * An offset past the end of its line is clamped to that end before the Layout is asked.
     */
    fun getHorizontalOffset(offset: Int, usePrimary: Boolean): Float {
        val layout = primary as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        val target = if (offset > lineEnd) lineEnd else offset
        return if (usePrimary) layout.getPrimaryHorizontal(target) else layout.getSecondaryHorizontal(target)
    }

    /**
     * Looks drawables up by resource name and caches the result. A stored null reads the same as a
     * missing entry, so names that were not found are looked up again on each call.
     */
    fun getDrawable(context: Context, key: String): Drawable? {
        val cache = tertiary as LinkedHashMap<String, Any?>
        var drawable = cache[key]
        if (drawable == null) {
            val identifier = context.resources.getIdentifier(key, "drawable", context.packageName)
            // getIdentifier returns 0 when there is no such resource, which yields null here.
            drawable = if (identifier > 0) com.squareup.wire.o_2.d0(context, identifier) else null
            cache[key] = drawable
        }
        return drawable as Drawable?
    }

    /**
     * Gives the x position of a cursor. Downstream offsets, offsets inside a line and the very
     * start or end of the text take the plain Layout answer. An upstream offset at a line boundary
     * is placed at the visual edge next to the bidi run that starts or ends there.
     */
    fun getCursorHorizontal(offset: Int, usePrimary: Boolean, upstream: Boolean): Float {
        if (!upstream) {
            return getHorizontalOffset(offset, usePrimary)
        }
        val layout = primary as Layout
        val line = LayoutCompat.getLineForOffset(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return getHorizontalOffset(offset, usePrimary)
        }
        if (offset == 0 || offset == layout.text.length) {
            return getHorizontalOffset(offset, usePrimary)
        }
        // For an upstream lookup, an offset equal to a paragraph end counts as part of the
        // paragraph before it.
        val paragraphIndex = findRunIndex(offset, upstream)
        var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getLineStart(paragraphIndex))) == -1
        // Trailing whitespace is left out of the line before the line Bidi is built.
        val visibleEnd = skipWhitespaceBackward(lineEnd, lineStart)
        val paragraphStart = getLineStart(paragraphIndex)
        val lineStartInParagraph = lineStart - paragraphStart
        val visibleEndInParagraph = visibleEnd - paragraphStart
        val lineBidi = getParagraphBidi(paragraphIndex)?.createLineBidi(lineStartInParagraph, visibleEndInParagraph)
        if (lineBidi != null && lineBidi.runCount != 1) {
            val runCount = lineBidi.runCount
            // Run bounds from the line Bidi are relative to the line, so adding lineStart turns
            // them into offsets in the text.
            val runs = Array(runCount) { run ->
                BidiRun(
                    lineBidi.getRunStart(run) + lineStart,
                    lineBidi.getRunLimit(run) + lineStart,
                    lineBidi.getRunLevel(run) % 2 == 1
                )
            }
            val levels = ByteArray(lineBidi.runCount) { run -> lineBidi.getRunLevel(run).toByte() }
            // After reorderVisually the runs are in left-to-right visual order, so array
            // neighbours are also neighbours on screen.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount)
            // At the line start the cursor sits next to the run that begins at offset: at the
            // line's left or right edge when that run is visually first or last in the chosen
            // direction, else at the start of the neighbouring run.
            if (offset == lineStart) {
                val runIndex = runs.indexOfFirst { it.start == offset }
                val run = runs[runIndex]
                if (usePrimary || isRtl == run.isRtl) {
                    isRtl = !isRtl
                }
                if (runIndex == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (runIndex == runCount - 1 && !isRtl) {
                    return layout.getLineRight(line)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[runIndex - 1].start)
                }
                return layout.getPrimaryHorizontal(runs[runIndex + 1].start)
            }
            // At the line end, offsets in trailing whitespace are moved back to the last visible
            // char before the run that ends there is looked up.
            val target = if (offset > visibleEnd) skipWhitespaceBackward(offset, lineStart) else offset
            val runIndex = runs.indexOfFirst { it.end == target }
            val run = runs[runIndex]
            if (!usePrimary && isRtl != run.isRtl) {
                isRtl = !isRtl
            }
            if (runIndex == 0 && isRtl) {
                return layout.getLineLeft(line)
            }
            if (runIndex == runCount - 1 && !isRtl) {
                return layout.getLineRight(line)
            }
            if (isRtl) {
                return layout.getPrimaryHorizontal(runs[runIndex - 1].end)
            }
            return layout.getPrimaryHorizontal(runs[runIndex + 1].end)
        }
        // Without several runs the line reads in one direction, so the result is the line's left
        // or right edge, chosen from the paragraph direction, the direction of the line's first
        // char and usePrimary.
        val rtlAtStart = layout.isRtlCharAt(lineStart)
        if (usePrimary || isRtl == rtlAtStart) {
            isRtl = !isRtl
        }
        return if (if (offset == lineStart) isRtl else !isRtl) layout.getLineLeft(line) else layout.getLineRight(line)
    }

    fun getIntersection(): FabIntersection = extras as FabIntersection

    /**
     * Returns the paragraph that holds offset i. With ends [3, 5], i = 4 gives 1, and i = 3 gives
     * 1 downstream but 0 when z (upstream) is true, because 3 ends paragraph 0.
     */
    fun findRunIndex(i: Int, z: Boolean): Int {
        val paragraphEnds = items as ArrayList<Int>
        var index = paragraphEnds.binarySearch(i)
        index = if (index < 0) -(index + 1) else index + 1
        if (z && index > 0) {
            val previous = index - 1
            if (i == paragraphEnds[previous]) {
                return previous
            }
        }
        return index
    }

    /**
     * Returns the start offset of paragraph i: 0 for the first, otherwise the previous paragraph's
     * end.
     */
    fun getLineStart(i: Int): Int {
        return if (i == 0) 0 else (items as ArrayList<Int>)[i - 1]
    }

    /**
     * Moves back from start while the char before it is whitespace, never below end. For "ab  "
     * with start 4 and end 0 it returns 2. The set covers space, newline and several Unicode space
     * separators, and excludes U+2007.
     */
    fun skipWhitespaceBackward(start: Int, end: Int): Int {
        var i = start
        while (i > end) {
            val charAt = (primary as Layout).text[i - 1]
            val isWhitespace = charAt == ' ' || charAt == '\n' || charAt == '\u1680' ||
                (charAt in '\u2000'..'\u200a' && charAt != '\u2007') ||
                charAt == '\u205f' || charAt == '\u3000'
            if (!isWhitespace) {
                break
            }
            i--
        }
        return i
    }

    /**
     * Asks each converter factory with the type alone and returns the first non-null converter;
     * when none matches, it throws and lists every factory it tried.
     */
    fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>?
    ): BodyConverter {
        Objects.requireNonNull(type, "type == null")
        Objects.requireNonNull(methodAnnotations, "methodAnnotations == null")
        val factories = items as List<*>
        val start = factories.indexOf(null) + 1
        for (index in start until factories.size) {
            val converter = (factories[index] as ConverterFactory).requestBodyConverter(type)
            if (converter != null) {
                return converter
            }
        }
        val builder = StringBuilder("Could not locate RequestBody converter for ")
        builder.append(type)
        builder.append(".\n  Tried:")
        for (index in start until factories.size) {
            builder.append("\n   * ")
            builder.append((factories[index] as ConverterFactory).javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Same search as requestBodyConverter, but each factory also receives the annotations and this
     * client.
     */
    fun responseBodyConverter(type: Type?, annotations: Array<Annotation>?): BodyConverter {
        Objects.requireNonNull(type, "type == null")
        Objects.requireNonNull(annotations, "annotations == null")
        val factories = items as List<*>
        val start = factories.indexOf(null) + 1
        for (index in start until factories.size) {
            val converter = (factories[index] as ConverterFactory).responseBodyConverter(type, annotations, this)
            if (converter != null) {
                return converter
            }
        }
        val builder = StringBuilder("Could not locate ResponseBody converter for ")
        builder.append(type)
        builder.append(".\n")
        builder.append("  Tried:")
        for (index in start until factories.size) {
            builder.append("\n   * ")
            builder.append((factories[index] as ConverterFactory).javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Casts each entry of items to ConverterFactory, so the first entry of another type throws
     * ClassCastException.
     */
    fun validateTypeConverters(type: Type?, annotations: Array<Annotation>?) {
        Objects.requireNonNull(type, "type == null")
        val factories = items as List<*>
        for (index in 0 until factories.size) {
            factories[index] as ConverterFactory
        }
    }

    /**
     * For kind 5, returns true at the first paragraph entry whose check passes, and false when
     * none passes.
     */
    override fun a(): Boolean {
        val paragraphs = items as ArrayList<*>
        for (index in 0 until paragraphs.size) {
            if ((paragraphs[index] as androidx.compose.ui.text.q_2).a.a()) {
                return true
            }
        }
        return false
    }

    /**
     * Kind 15 keeps its color in primary; every other kind reads secondary.
     */
    override fun getColor(): StateValue {
        return when (kind) {
            15 -> primary as StateValue
            else -> secondary as StateValue
        }
    }

    override fun getMaximumDate(): StateValue = tertiary as StateValue

    override fun getScrollProperty(): ScrollState = extras as ScrollPropertyState

    /**
     * Builds a fresh static theme value from black and white RGB hex colors on each call, without
     * reading any slot.
     */
    override fun getDefaultThemeColor(): StaticStateValue {
        val type = ZPColor.HexStringType.RGB
        val value = TypedValue(
            null, null, null, null, null, null, null, null, null, null,
            ZPThemeColor(null, ZPColor("#000000", type), ZPColor("#FFFFFF", type))
        )
        return StaticStateValue(value, null, null)
    }

    override fun getCompactView(): StateValue = items as StateValue

    override fun getTintColor(): StateValue = primary as StateValue

    /**
     * Resolves the five providers in a fixed order and passes the results into a new
     * DefaultEventScheduler.
     */
    override fun get(): Any {
        val executor = (primary as InstanceProvider).get() as Executor
        val backendRegistry = (secondary as InstanceProvider).get() as BackendRegistry
        val workScheduler = (tertiary as SchedulerProvider).get() as WorkScheduler
        val eventStore = (items as InstanceProvider).get() as EventStore
        val guard = (extras as InstanceProvider).get() as SynchronizationGuard
        return DefaultEventScheduler(executor, backendRegistry, workScheduler, eventStore, guard)
    }

    override fun getDirection(): StateValue = tertiary as FlowStateValue

    override fun getPosition(): StateValue = secondary as StateValue

    override fun getMinimumDate(): StateValue = secondary as StateValue

    override fun getThumbColor(): StateValue = items as StateValue

    override fun getTrackColor(): StateValue = tertiary as StateValue

    override fun getTimeZone(): StateValue = extras as StateValue

    override fun getPlaceHolderText(): TextState = extras as TextPropertyState

    override fun getImageCacheEnabled(): StateValue = items as StateValue

    override fun getFabSpacing(): StateValue = items as StateValue

    /**
     * Forces the lazy in tertiary on first use; LazyThreadSafetyMode.NONE adds no locking, so it
     * must only be read from one thread.
     */
    override fun o(): Float = ((tertiary as Lazy<*>).value as Number).toFloat()

    /**
     * Kind 7 hands a possible null exception to its callback; every other kind asserts non-null,
     * so a null throws NullPointerException.
     */
    override fun onException(exception: ZDPortalException?) {
        when (kind) {
            7 -> (extras as Function1<ZDPortalException?, Any?>).invoke(exception)
            else -> (extras as Function1<ZDPortalException, Any?>).invoke(exception!!)
        }
    }

    /**
     * Updates the cached category's comment count, unless the comment awaits approval, then turns
     * the response into an entity and hands it to the callback in items.
     */
    override fun onTopicCommentAdded(comment: CommunityTopicComment?) {
        val awaitingApproval = comment?.status == "AWAITINGAPPROVAL"
        val repository = primary as CommunityAPIRepo
        if (!awaitingApproval) {
            val categoryDao = repository.communityDatabase.deskCommunityCategoryDAO()
                as com.zoho.desk.asap.asap_community.localdata.c_2
            val categoryId = secondary as String?
            val database = categoryDao.a
            // The read, the increment and the writes run in one transaction; endTransaction in
            // finally rolls back if setTransactionSuccessful was not reached.
            database.beginTransaction()
            try {
                val category = categoryDao.a(categoryId)
                if (category != null) {
                    category.commentCount = category.commentCount + 1
                    categoryDao.c(category)
                    if (category.parentCategoryId != null) {
                        categoryDao.d(categoryId, true)
                    }
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
        // The Gson round trip copies the response into an entity by matching JSON field names. A
        // non-null commentId in tertiary then replaces whatever id the comment carried.
        val json = repository.gson.toJson(comment)
        val entity = repository.gson.fromJson(json, CommunityTopicCommentEntity::class.java)
        val commentId = tertiary as String?
        if (commentId != null) {
            entity.commentId = commentId
        }
        (items as Function1<CommunityTopicCommentEntity, Any?>).invoke(entity)
    }

    override fun p(): Float = ((extras as Lazy<*>).value as Number).toFloat()

    override fun getStepCount(): StateValue = extras as StateValue

    override fun getPlaceHolderImageScaleType(): StateValue = tertiary as StateValue

    override fun getFabMargin(): StateValue = tertiary as StateValue

    override fun getScaleType(): StateValue = secondary as StateValue

    /**
     * Kind 20 prints the request with each certificate group Base64-encoded in brackets; every
     * other kind uses the default toString.
     */
    override fun toString(): String {
        return when (kind) {
            20 -> {
                val builder = StringBuilder()
                builder.append(
                    "FontRequest {mProviderAuthority: " + (primary as String?) + ", mProviderPackage: " +
                        (secondary as String?) + ", mQuery: " + (tertiary as String?) + ", mCertificates:"
                )
                val certificates = items as List<*>
                for (i in 0 until certificates.size) {
                    builder.append(" [")
                    val list = certificates[i] as List<*>
                    for (j in 0 until list.size) {
                        builder.append(" \"")
                        builder.append(Base64.encodeToString(list[j] as ByteArray?, 0))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                }
                builder.append("}mCertificatesArray: 0").toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Gets auth headers, marks the chat as skipped in the local store, then calls the network. On
     * success the returned messages are parsed and stored; on any failure the chat's meta and
     * status are restored and the original message is stored again.
     */
    suspend fun skipChat(message: Message): Result<ArrayList<Message>> {
        // When a token hook exists for the app id, it is invoked with a callback built on the
        // continuation; otherwise the coroutine resumes at once with empty headers.
        val headers = suspendCoroutine<HashMap<String, String>> { continuation ->
            val tokenHookMap = ZInternalUtil.tokenHookMap
            val appId = primary as String
            if (tokenHookMap.containsKey(appId)) {
                ZInternalUtil.tokenHookMap[appId]!!.invoke(com.zoho.answerbot.chat.util.b_2(continuation, 4))
            } else {
                continuation.resume(HashMap())
            }
        }
        val chat = message.chat
        val originalMeta = chat.meta
        val originalStatus = chat.status
        // The skipped marker and empty status are stored before the request; both are restored
        // from the saved originals on every failure path.
        chat.meta = "[{\"name\":\"GC_SKIPPED\",\"value\":\"true\"}]"
        chat.status = ""
        (items as NewChatDataStoreInterface).updateChat(chat)
        return try {
            val networkHolder = tertiary as androidx.profileinstaller.e_2
            val params = extras as HashMap<String, Any?>
            // params is the shared map from the constructor, so each call overwrites its
            // sessionId.
            params["sessionId"] = chat.sessionId
            val response = (networkHolder.b as ZDGCNewNetworkInterface).skipChat(params, headers) as HttpResponse
            val result: Result<Hashtable<*, *>> = com.zoho.gc.chat.util.a_2.a(response)
            if (result.isSuccess) {
                val table = result.getOrNull()
                if (table != null) {
                    // data must be a list of Gson maps. Each is converted to a Message for this
                    // session and app and stored under its own message id.
                    val data = table["data"] as ArrayList<LinkedTreeMap<String, Any>>
                    val messages = ArrayList<Message>()
                    for (item in data) {
                        val parsed = com.zoho.gc.chat.util.g_2.a(Hashtable(item), chat.sessionId, primary as String)
                        messages.add(parsed)
                        (items as NewChatDataStoreInterface).updateChat(parsed, parsed.chat.messageId)
                    }
                    Result.success(messages)
                } else {
                    // A successful result with no table still ends as a failure with a generic
                    // error.
                    Result.failure(com.zoho.gc.chat.exceptions.a_2("SOMETHING_WENT_WRONG", "ERROR", 0))
                }
            } else {
                chat.meta = originalMeta
                chat.status = originalStatus
                // The restore write is launched on the stored dispatcher and is not awaited, so
                // the failure can return before the write finishes.
                CoroutineScope(secondary as CoroutineDispatcher).launch {
                    (items as NewChatDataStoreInterface).updateChat(message, message.chat.messageId)
                }
                Result.failure(
                    result.exceptionOrNull() ?: com.zoho.gc.chat.exceptions.a_2("SOMETHING_WENT_WRONG", "ERROR", 0)
                )
            }
        } catch (e: Exception) {
            chat.meta = originalMeta
            chat.status = originalStatus
            CoroutineScope(secondary as CoroutineDispatcher).launch {
                (items as NewChatDataStoreInterface).updateChat(message, message.chat.messageId)
            }
            Result.failure(e)
        }
    }

    /**
     * Produces display text for row i: KeyInput goes through the resolver, ParamInputType through
     * the evaluating function, and EmptyInputType gives "". A missing resolver or a null result
     * also yields "".
     */
    fun resolveInputValue(i: Int, inputTypeData: InputTypeData): String {
        val variables = buildInputMap(i)
        var text: String? = null
        when (inputTypeData) {
            is KeyInput -> {
                val key = inputTypeData.key
                val resolver = primary as Function1<ValueRequest, TypedValue?>?
                val value = resolver?.invoke(ValueRequest(key, variables, null, null, null))
                if (value != null) {
                    text = ValueFormatter.toText(value)
                }
            }
            is ParamInputType -> {
                val param = inputTypeData.param
                // Each variable becomes its own MutableStateFlow, and a null row value becomes an
                // empty TypedValue.
                val states = variables.mapValues { entry -> MutableStateFlow(entry.value ?: TypedValue()) }.toMutableMap()
                val value = (tertiary as Function2<ZPInputParam?, MutableMap<String, MutableStateFlow<TypedValue>>, TypedValue?>)
                    .invoke(param, states)
                if (value != null) {
                    text = ValueFormatter.toText(value)
                }
            }
            is EmptyInputType -> text = ""
            else -> throw NoWhenBranchMatchedException()
        }
        return text ?: ""
    }

    /**
     * buildInputMap(2) gives "$data" set to items[2] and "$index" set to TypedValue(null, 2); an
     * index outside items throws.
     */
    fun buildInputMap(i: Int): HashMap<String, TypedValue?> {
        val map: HashMap<String, TypedValue?> = HashMap()
        map["\$data"] = (items as ArrayList<TypedValue?>)[i]
        map["\$index"] = TypedValue(null, i)
        return map
    }

    /**
     * A FlowStateValue starts a collector in secondary's scope that applies each value as a static
     * one. A StaticStateValue replaces the rows with its JSON array values and then refreshes the
     * list when extras holds a ListRefresher.
     */
    fun applyState(data: StateValue) {
        if (data is FlowStateValue) {
            (secondary as CoroutineScope).launch {
                data.flow.collect { value -> applyState(StaticStateValue(value, null, null)) }
            }
        } else if (data is StaticStateValue) {
            val values = items as ArrayList<TypedValue>
            // Values replace the rows rather than merging with them; a value with no jsonArray
            // leaves the list empty.
            values.clear()
            val values2 = data.value?.jsonArray?.values
            if (values2 != null) {
                values.addAll(values2)
            }
            (extras as ListRefresher?)?.refresh()
        }
    }

    /**
     * Appends the pair to the copied fetcher list of kind 23; registerAdapter does the same for
     * mappers in extras.
     */
    fun registerFactory(factory: FetcherFactory, type: Class<*>) {
        (secondary as ArrayList<Any?>).add(Pair(factory, type))
    }

    fun registerAdapter(mapper: Mapper, type: Class<*>) {
        (extras as ArrayList<Any?>).add(Pair(mapper, type))
    }

    /**
     * Stores all five slots as given under any kind, without checks.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, items: Any?, extras: Any?, i: Int) {
        this.kind = i
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.items = items
        this.extras = extras
    }

    companion object {

        /**
         * When the builder has no buffer yet, the first call creates a DataBuffer and writer,
         * copies the builder's existing bytes into it and resets them to empty, so every later
         * call appends after them. The value is then encoded with the adapter that fieldEncoding
         * supplies.
         */
        @JvmStatic
        fun addUnknownField(builder: com.squareup.wire.k, tag: Int, fieldEncoding: FieldEncoding, value: Any?) {
            if (builder.b == null) {
                val buffer = DataBuffer()
                builder.b = buffer
                val writer = com.squareup.wire.A_2(buffer)
                builder.c = writer
                writer.a(builder.a)
                builder.a = ByteSequence.EMPTY
            }
            val adapter = fieldEncoding.b() as ProtoAdapter<Any?>
            adapter.encodeWithTag(builder.c!!, tag, value)
        }

        /**
         * Registering an equal provider again is allowed; a different provider for a class that
         * already has one throws SerializerRegistrationException and leaves the map unchanged.
         */
        @JvmStatic
        fun registerContextual(
            module: CommunityCategoriesResponseHandler,
            forClass: KClass<*>,
            provider: ContextualSerializerSource
        ) {
            val contextualProviders = module.primary as HashMap<KClass<*>, ContextualSerializerSource>
            val existing = contextualProviders[forClass]
            if (existing != null && existing != provider) {
                throw SerializerRegistrationException(
                    "Contextual serializer or serializer provider for $forClass already registered in this module"
                )
            }
            contextualProviders[forClass] = provider
        }

        /**
         * An empty translation map gives the default value, or an empty TypedValue. Otherwise the
         * full tag derived from locale is tried first, then its language part, so "en_US" tries
         * "en_US" and then "en". With no match the default's string is used, and failing that the
         * default itself.
         */
        @JvmStatic
        fun resolveLocalizedValue(data: ZPResourceData, locale: String): TypedValue {
            if (data.localisedString.isEmpty()) {
                return data.defaultValue ?: TypedValue()
            }
            val localisedString = data.localisedString
            val text: String? = if (localisedString.isNotEmpty()) {
                val languageTag = com.squareup.wire.o_2.i(locale)
                // The full tag is tried first, then its language part
                val keys: List<String> = if (languageTag == null) {
                    emptyList()
                } else {
                    val language = languageTag.substringBefore('_')
                    buildList {
                        add(languageTag)
                        if (language.isNotEmpty() && language != languageTag) {
                            add(language)
                        }
                    }
                }
                keys.firstNotNullOfOrNull { localisedString[it] } ?: data.defaultValue?.stringValue
            } else {
                data.defaultValue?.stringValue
            }
            return if (text != null) {
                TypedValue(text)
            } else {
                data.defaultValue ?: TypedValue()
            }
        }
    }
}
