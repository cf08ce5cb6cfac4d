/*
 * Adapts one target object, picked by the constructor, to many unrelated roles: paging and
 * list-update callbacks, lazy-list scroll and snap hooks, image memory-cache lookups, stream
 * rewinding and encoding, socket retry control, parcel writing and a scope-to-values map. Each
 * method casts target to the one type it needs, so an instance only serves the methods that match
 * what it was built with, and the others throw ClassCastException. The kind field is read by
 * onRangeInserted to choose between the Listener and the paging differ. The retry methods share a
 * RetryTarget: restartTimers starts a worker and keep-alive timer, handleMessages fills its queue,
 * and stopTimers drains that queue through the worker before dropping it.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.util.Log
import android.widget.EditText
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.input.pointer.t
import androidx.compose.ui.input.pointer.u_2
import androidx.compose.ui.input.pointer.v_2
import androidx.paging.DifferCallback
import androidx.paging.LoadType
import androidx.paging.PagePresenter.ProcessPageEventCallback
import animation.AnimationSpecs
import animation.DecaySpec
import binding.FlagBindType
import bytes.ByteStrings
import callbacks.LoaderCallback
import client.ParcelBinder
import client.ParcelHolder
import coil.decode.DataSource
import coil.size.Scale
import collect.LongMap
import collect.ScopeMap
import collect.ScopeSet
import delivery.ErrorListener
import delivery.HandlerExecutor
import encoding.DataEncoder
import encoding.EncodeOptions
import events.TaskResult
import app.chat.handlers.ScrollInfo
import intercept.InterceptorChain
import keepalive.CancellableTask
import app.util2.PlayerTask
import keys.KeyMaker
import layout.PositionMapper
import lazylist.DragTarget
import lazylist.MeasuredItem
import lazyscroll.LazyScrollScope
import loader.LoaderCore
import loader.LoaderEvents
import loading.Loader
import lru.SizedCache
import memory.MemoryCacheHolder
import memory.MemoryKey
import memory.MemoryValue
import memory.WeakEntry
import message.MessageUtils
import mime.MimeMatcher
import mime.MimeType
import network.NetRequest
import network.ResponseListener
import pagingstate.IdlePageLoadState
import pagingstate.Listener
import pagingstate.PageLoadState
import pagingstate.PagingTarget
import parcels.ParcelItem
import pool.BufferPool
import pool.LruBufferPool
import protocol.MessageException
import remote.ClientCall
import remote.DeliveryRunnable
import app.map.CircleRenderer
import request.KeyHolder
import request.RequestHolder
import request.ResultHolder
import rewind.Rewinder
import app.crypto.keys.ComposerUtils
import runtime.StatePolicies
import runtime.ValueState
import app.shared.CommonHelpers
import size.PixelDimension
import app.size.Size2
import snapping.AnimationRunner
import snapping.ApproachContinuation
import snapping.ApproachResult
import snapping.FlingApproach
import snapping.StepCallback
import socket.MessageCallback
import socket.MessageSink
import state.Lock
import stream.ReaderStream
import tasks.ParcelCallback
import units.ColorLong
import units.ColorLongs
import app.ui.util.CompatUtils
import variant.PlatformVariant
import websocket.SocketSession
import wms.RetryTarget
import wms.RetryThread
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Hashtable
import java.util.Locale
import java.util.Timer
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

class Dispatcher :
    FlingApproach, LazyScrollScope, ClientCall, Rewinder, DifferCallback, ProcessPageEventCallback,
    DataEncoder, MimeMatcher {

    /**
     * Role tag set by every constructor; after construction only onRangeInserted reads it, where
     * 22 selects the Listener path.
     */
    val kind: Int
    /**
     * The object every method delegates to; it is cast without checking, so its runtime type must
     * match the method called.
     */
    var target: Any? = null

    /**
     * Leaves target null and ignores flag; such an instance only works for methods that do not
     * read target, or writeParcel, which accepts a null item.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Wraps the stream in a pooled ReaderStream and marks the current position with a read limit
     * of 5242880 bytes; rewindSource resets to this mark.
     */
    constructor(stream: InputStream, pool: BufferPool) {
        kind = 19
        val x = ReaderStream(stream, pool)
        target = x
        x.mark(5242880) // 5 * 1024 * 1024
    }

    /**
     * Picks a default target by kind: 24 gets a SizedCache of 500L, 26 an empty ScopeMap for
     * addValue, removeValue and removeScope, 28 a LongMap that convertPointerEvents keeps records
     * in; any other kind gets a PlatformVariant, 23 on API 28 and above, 24 below.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            24 -> target = SizedCache(500L)
            26 -> target = ScopeMap()
            28 -> target = LongMap(null)
            else -> target = if (Build.VERSION.SDK_INT >= 28) PlatformVariant(23) else PlatformVariant(24)
        }
    }

    /**
     * holder is ignored; the LoaderCore becomes the target that readCachedBitmap and
     * resolveMemoryKey read their caches and keyers from.
     */
    constructor(loader: LoaderCore, holder: FlagBindType) {
        kind = 5
        target = loader
    }

    /**
     * deliverResponse posts its DeliveryRunnable through this executor.
     */
    constructor(handler: Handler) {
        kind = 14
        target = HandlerExecutor(handler)
    }

    constructor(text: EditText) {
        kind = 10
        target = FlagBindType(text)
    }

    companion object {
        /**
         * Turns a memory-cache hit into a result: the cached bitmap becomes a BitmapDrawable on
         * the request context's resources, the source is MEMORY_CACHE, and the disk cache key and
         * sampled flag come from the value's extras.
         */
        @JvmStatic
        fun createImageResult(
            j: InterceptorChain,
            h: RequestHolder,
            a: MemoryKey,
            b: MemoryValue
        ): ResultHolder {
            val bitmap: Bitmap = b.bitmap
            val resources = h.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val source: DataSource = DataSource.MEMORY_CACHE
            val map = b.extras
            // as? yields null when a key is missing or holds another type; a null sampled flag is
            // passed on as false.
            val r2: String? = map["coil#disk_cache_key"] as? String
            val r5: Boolean? = map["coil#is_sampled"] as? Boolean
            return ResultHolder(drawable, h, source, a, r2, (r5 ?: false), j is InterceptorChain && j.placeholderCached)
        }
    }

    /**
     * Sets the retry state to 1, marks the session disconnected, cancels and purges any session
     * timer and resets the retry count, then starts a new RetryThread. If the keep-alive is a
     * CancellableTask, its timer is replaced with a new one running a PlayerTask.
     */
    fun restartTimers() {
        val retry: RetryTarget = target as RetryTarget
        System.currentTimeMillis()
        retry.state = 1
        val session = retry.connection.session
        session.connected = false
        val timer: Timer? = session.timer
        if (timer != null) {
            timer.cancel()
            session.timer!!.purge()
        }
        session.retryCount = 0
        if (session.client != null) {
            System.currentTimeMillis()
        }
        retry.worker = RetryThread(retry)
        retry.worker!!.start()
        val keepAlive = retry.keepAlive
        if (keepAlive is CancellableTask) {
            // Holding the keep-alive's monitor keeps cancel, the new timer and its task as one
            // step relative to other blocks synchronized on the same object.
            synchronized(keepAlive) {
                keepAlive.cancel()
                keepAlive.timer = Timer()
                val task = PlayerTask(keepAlive)
                keepAlive.task = task
                // Repeats every 20 seconds after an initial 20 second delay
                keepAlive.timer!!.schedule(task, 20000L, 20000L)
            }
        }
    }

    /**
     * Sends a JSON frame shaped as {"type":"deviceInfo","payload":{"name":...,"api":...}}, where
     * name joins manufacturer and model with a space and api is the SDK level, e.g. name "Maker X"
     * with api 33. Any exception, including q not being a SocketSession, is swallowed, so the
     * caller gets no failure signal.
     */
    fun sendDeviceInfo(q: MessageSink, k: MessageCallback?) {
        try {
            val s = Build.MANUFACTURER + " " + Build.MODEL
            val i = Build.VERSION.SDK_INT
            val payload = JSONObject()
            payload.put("name", s)
            payload.put("api", i)
            val message = JSONObject()
            message.put("type", "deviceInfo")
            message.put("payload", payload)
            val inf = message.toString()
            (q as SocketSession).sendFrame(1, ByteStrings.encode(inf))
        } catch (e: Exception) {
        }
    }

    /**
     * Forwards removals to the Listener's update callback; i2 is the count, so empty ranges are
     * skipped.
     */
    fun onRangeRemoved(i1: Int, i2: Int) {
        if (i2 > 0) {
            (target as Listener).updateCallback.onRemoved(i1, i2)
        }
    }

    /**
     * Sets the given direction's load state to INCOMPLETE and dispatches. If that direction is
     * already INCOMPLETE it returns early, so repeated calls neither mark the holder changed nor
     * dispatch again. states must be non-null: with null states the early check cannot match and
     * the !! below throws.
     */
    fun setLoadState(type: LoadType) {
        val incomplete = IdlePageLoadState.INCOMPLETE
        val paging = target as PagingTarget
        val states = paging.stateHolder.states
        val currentState: PageLoadState?
        if (states == null) {
            currentState = null
        } else {
            currentState = when (type) {
                LoadType.APPEND -> states.append
                LoadType.PREPEND -> states.prepend
                LoadType.REFRESH -> states.refresh
            }
        }
        if (currentState == incomplete) {
            return
        }
        val e2 = paging.stateHolder
        // The holder is flagged changed before the copied states are stored and dispatched.
        e2.hasChanged = true
        val f = e2.states!!
        val flag = when (type) {
            LoadType.APPEND -> f.copy(append = IdlePageLoadState.INCOMPLETE)
            LoadType.PREPEND -> f.copy(prepend = IdlePageLoadState.INCOMPLETE)
            LoadType.REFRESH -> f.copy(refresh = IdlePageLoadState.INCOMPLETE)
        }
        e2.states = flag
        flag == f
        e2.dispatch()
    }

    /**
     * Marks the request delivered and adds the post-response marker on the calling thread, then
     * hands the response and error listeners to a DeliveryRunnable run by the HandlerExecutor
     * built in the Handler constructor.
     */
    fun deliverResponse(n: NetRequest, r: ResponseListener, u: ErrorListener) {
        n.markDelivered()
        n.addMarker("post-response")
        (target as HandlerExecutor).execute(DeliveryRunnable(2, n, r, u, false))
    }

    /**
     * Builds a LongMap of t values keyed by element.a from the v_2 items in i.items, pairing each
     * element's current fields with previous ones. The previous values come from the u_2 stored
     * under element.a in target by an earlier call; with no record they default to element.b,
     * element.d and false. target must be a LongMap (kind 28) and carries these records from call
     * to call. The result wraps the new map with i.
     */
    fun convertPointerEvents(
        i: FlagBindType,
        mapper: PositionMapper
    ): TaskResult {
        val events = i.items as ArrayList<*>
        val map = LongMap(events.size)
        val previous = target as LongMap
        for (index in 0 until events.size) {
            val element = events[index] as v_2
            // Null when no earlier call left a record for element.a.
            val last = previous.get(element.a) as u_2?
            val prevTime: Long
            val prevPosition: Long
            val pressed: Boolean
            if (last == null) {
                prevTime = element.b
                prevPosition = element.d
                pressed = false
            } else {
                // Stored positions go through mapper.toLocal; the default branch uses element.d
                // unmapped.
                prevPosition = mapper.toLocal(last.b)
                prevTime = last.a
                pressed = last.c
            }
            map.put(
                t(
                    element.a,
                    element.b,
                    element.d,
                    element.e,
                    element.f,
                    prevTime,
                    prevPosition,
                    pressed,
                    element.g,
                    element.i,
                    element.j,
                    element.k
                ),
                element.a
            )
            // Remember pressed pointers for the next event, forget released ones
            if (element.e) {
                // The next call reads this record back as a, b, c: a becomes prevTime, b is mapped
                // to prevPosition, c becomes pressed.
                previous.put(u_2(element.b, element.c, element.e), element.a)
            } else {
                previous.remove(element.a)
            }
        }
        return TaskResult(map, i)
    }

    /**
     * Returns a visible item's offset directly. For an item that is not visible, it estimates from
     * the average visible size plus spacing times its distance from getStartIndex, minus
     * getColumnCount. Example: sizes 100, 120, 110 and spacing 10 give 330/3+10 = 120; index 7
     * with start 2 and scroll offset 30 gives 5*120-30 = 570. No visible items gives 0.
     */
    override fun getItemOffset(index: Int): Float {
        val t1 = (target as DragTarget).layoutInfo()
        val items = t1.visibleItems as List<*>
        if (items.isEmpty()) return 0.0f
        val find = items.firstOrNull { (it as MeasuredItem).index == index } as MeasuredItem?
        find?.let {
            return it.offset.toFloat()
        }
        var itemsSum = 0
        for (position in 0 until items.size) {
            itemsSum += (items[position] as MeasuredItem).size
        }
        // Integer division truncates, e.g. sizes 100 and 101 average to 100.
        val itemsAvgHeight = itemsSum / items.size + t1.mainAxisSpacing
        return ((index - getStartIndex()) * itemsAvgHeight).toFloat() - getColumnCount()
    }

    /**
     * A scope maps to one bare value or, once it has several, a ScopeSet. Removes value and drops
     * the scope key when the set empties or the bare value matches; returns false when the scope
     * or value is absent. Bare values compare with equals here, while addValue and removeScope
     * compare by identity.
     */
    fun removeValue(scope: Any?, value: Any?): Boolean {
        val b1 = target as ScopeMap
        val v: Any = b1.get(scope) ?: return false
        if (v is ScopeSet) {
            val removed = v.remove(value)
            if (removed && v.isEmpty()) {
                b1.remove(scope)
            }
            return removed
        } else if (v == value) {
            b1.remove(scope)
            return true
        }
        return false
    }

    /**
     * Removes the argument as a value under every key: sets lose it, and a key is removed when its
     * set empties or its bare value is the same object. It walks the ScopeMap metadata, one Long
     * per group of 8 slots with one byte each, where a byte below 128 marks an occupied slot at
     * index group*8 + byte position.
     */
    fun removeScope(scope: Any?) {
        val b1 = target as ScopeMap
        val a1 = b1.metadata
        // i1 is the last group scanned; an array shorter than 2 leaves nothing to scan.
        val i1 = a1.size - 2
        if (i1 < 0) return
        var i2 = 0
        while (true) {
            var group = a1[i2]
            // Skips groups in which no slot is occupied
            if ((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // The last group may hold fewer than 8 slots
                val bitCount = 8 - ((i2 - i1).inv() ushr 31)
                // For a group before the last, i2-i1 is negative, its inv is non-negative and the
                // shift gives 0, so 8 slots; for the last group the difference is 0, inv is -1,
                // the shift gives 1, so 7 slots.
                for (i5 in 0 until bitCount) {
                    if ((group and 0xFFL) < 128L) {
                        val keyIndexInBucket = (i2 shl 3) + i5
                        val k = b1.keys[keyIndexInBucket]
                        val v: Any? = b1.values[keyIndexInBucket]
                        val shouldRemove = if (v is ScopeSet) {
                            v.remove(scope)
                            v.isEmpty()
                        } else {
                            v === scope
                        }
                        if (shouldRemove) b1.removeAt(keyIndexInBucket)
                    }
                    // Brings the next slot's byte into the low 8 bits for the check above.
                    group = group shr 8
                }
                // Only the last group is partial, so a short count ends the scan.
                if (bitCount != 8) return
            }
            if (i2 == i1) return
            i2++
        }
    }

    override fun getStartIndex(): Int {
        return (target as DragTarget).scrollPosition.index.intValue()
    }

    /**
     * Runs function inside a scroll at Default priority; COROUTINE_SUSPENDED is passed through so
     * the caller suspends, and any other outcome returns Unit.
     */
    fun mutateState(function: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        val h = (target as DragTarget).scroll(MutatePriority.Default, function, continuation)
        if (h === COROUTINE_SUSPENDED) {
            return h
        }
        return Unit
    }

    /**
     * True when the given type matches the MimeType held in target.
     */
    override fun acceptsContentType(contentType: MimeType): Boolean {
        return contentType.matches(target as MimeType)
    }

    override fun closeSource() {
        (target as ReaderStream).release()
    }

    /**
     * Resets to the mark set in the stream constructor and returns the same ReaderStream, so
     * decoding reads again from that position; reset may throw IOException.
     */
    @Throws(IOException::class)
    override fun rewindSource(): Any {
        val b1 = target as ReaderStream
        b1.reset()
        return b1
    }

    /**
     * Stores value under scope: the first value is kept bare, a second distinct object turns the
     * entry into a ScopeSet holding both, later values join that set, and adding the same object
     * again changes nothing. findInsertIndex is negative when the scope is absent and its bitwise
     * inverse is the slot to fill, e.g. -4 gives slot 3.
     */
    fun addValue(scope: Any?, value: Any?) {
        val b1 = target as ScopeMap
        val index: Int = b1.findInsertIndex(scope)
        val inserting = index < 0

        // A present key whose value is null is handled like a new entry and takes value bare.
        val oldEntry: Any? = if (inserting) null else b1.values[index]

        val newEntry: Any? = when {
            oldEntry == null -> {
                value
            }
            oldEntry is ScopeSet -> {
                oldEntry.add(value)
                oldEntry
            }
            oldEntry !== value -> {
                // A scope with several values keeps them in a set
                ScopeSet().apply {
                    add(oldEntry)
                    add(value)
                }
            }
            else -> {
                oldEntry
            }
        }

        if (inserting) {
            val insertIndex = index.inv()
            b1.keys[insertIndex] = scope
            b1.values[insertIndex] = newEntry
        } else {
            b1.values[index] = newEntry
        }
    }

    /**
     * Completes b1 with true and looks up its entry key in one block under the cache's lock, so
     * the lookup sees the completed state; returns a Snapshot of the entry, or null when there is
     * none.
     */
    fun getSnapshot(): Snapshot? {
        val b1 = target as SnapshotTarget
        val e1 = b1.cache as Holder
        var d2: Entry?
        synchronized(e1) {
            b1.complete(true)
            d2 = e1.get((b1.entry as Key).key)
        }
        return if (d2 == null) null else Snapshot(d2!!)
    }

    fun writeByte2(b1: Byte) {
        (target as Parcel).writeByte(b1)
    }

    fun writeFloat2(f1: Float) {
        (target as Parcel).writeFloat(f1)
    }

    override fun getItemCount(): Int {
        return (target as DragTarget).layoutInfo().totalItemsCount
    }

    /**
     * Writes a one-byte tag for ColorLong.type(l), then the float from ColorLong.value only when
     * that type is not the 0L type. A type matching none of the three constants writes tag 0 but
     * still writes the float.
     */
    fun writeColor(l: Long) {
        val d2 = ColorLong.type(l)
        val d3 = if (ColorLongs.isSame(d2, 0L)) {
            0x00
        } else if (ColorLongs.isSame(d2, 4294967296L)) {
            0x01
        } else if (ColorLongs.isSame(d2, 8589934592L)) {
            0x02
        } else {
            0x00
        }
        writeByte2(d3.toByte())
        if (!ColorLongs.isSame(ColorLong.type(l), 0L)) {
            writeFloat2(ColorLong.value(l))
        }
    }

    /**
     * Returns the memory-cached value for key a only when it can serve this request, else null. A
     * disabled read policy returns null at once; otherwise the strong cache is checked, then the
     * weak cache's list for a, taking the first entry whose bitmap is still reachable.
     */
    fun readCachedBitmap(
        h: RequestHolder,
        a: MemoryKey,
        f: Size2,
        scale: Scale
    ): MemoryValue? {
        if (!h.memoryCachePolicy.readEnabled()) return null

        // The memory cache may be absent, in which case no lookup is made.
        val r2 = (target as LoaderCore).memoryCache.value as MemoryCacheHolder?

        // Strong cache first, then the weak cache
        var r4: MemoryValue? = null
        if (r2 != null) {
            r4 = r2.strongCache.get(a)
            if (r4 == null) {
                val cache = r2.weakCache
                synchronized(cache) {
                    // Only lookups that find a list count toward cleanup; the count is compared
                    // before incrementing, so cleanUp first runs once ten such lookups are already
                    // counted.
                    val entries = (cache.cache as LinkedHashMap<*, *>)[a] as ArrayList<*>?
                    if (entries != null) {
                        for (index in 0 until entries.size) {
                            val entry = entries[index] as WeakEntry
                            val bmp = entry.bitmapRef.get() as Bitmap?
                            val value = if (bmp == null) null else MemoryValue(bmp, entry.extras)
                            if (value != null) {
                                r4 = value
                                break
                            }
                        }
                        // Periodically drops entries whose bitmaps were collected
                        if (cache.operationCount++ >= 10) cache.cleanUp()
                    }
                }
            }
        }

        // A miss in both caches returns null before any size checks.
        val found = r4 ?: return null

        // Decides whether the cached bitmap can serve this request
        val bitmap2 = found.bitmap
        val b = bitmap2.config
        // A bitmap with no config is checked as ARGB_8888.
        val z: Boolean = CommonHelpers.isHardware(b ?: Bitmap.Config.ARGB_8888)

        var result = true
        if (z && !h.allowHardware) {
            result = false
        } else {
            val isSampled = found.extras["coil#is_sampled"] as? Boolean ?: false

            // A request for the ORIGINAL size cannot be served by a sampled bitmap.
            if (f == Size2.ORIGINAL) {
                if (isSampled) result = false
            } else {
                // When the key records a transformation size, only an exact string match with the
                // requested size passes, and the bitmap's dimensions are not checked.
                val k2 = a.extras["coil#transformation_size"] as String?

                if (k2 != null) {
                    result = k2 == f.toString()
                } else {
                    val width = bitmap2.width
                    val height = bitmap2.height
                    // A dimension that is not a PixelDimension becomes Int.MAX_VALUE, which the
                    // exact branch treats as unconstrained.
                    val width2 = (f.width as? PixelDimension)?.px ?: Int.MAX_VALUE
                    val size2 = (f.height as? PixelDimension)?.px ?: Int.MAX_VALUE

                    val d = CircleRenderer.sizeMultiplier(width, height, width2, size2, scale)
                    val e = CompatUtils.allowInexactSize(h)

                    // Within one pixel of the requested size counts as a match
                    val matches = if (e) {
                        // The factor is capped at 1.0 and either side within one pixel matches,
                        // e.g. width 200, requested 100 and d 0.5 give |100-200*0.5| = 0.
                        val dVal = if (d > 1.0) 1.0 else d
                        Math.abs(width2 - width * dVal) <= 1.0 ||
                                Math.abs(size2 - dVal * height) <= 1.0
                    } else {
                        (width2 == Int.MIN_VALUE || width2 == Int.MAX_VALUE || Math.abs(width2 - width) <= 1) &&
                                (size2 == Int.MIN_VALUE || size2 == Int.MAX_VALUE || Math.abs(size2 - height) <= 1)
                    }

                    // A mismatch is still accepted when d is exactly 1.0 or inexact size is
                    // allowed, unless d is above 1.0 and the bitmap is sampled.
                    if (!matches && (d != 1.0 && !e || d > 1.0 && isSampled)) {
                        result = false
                    }
                }
            }
        }

        return if (result) found else null
    }

    /**
     * Returns Lock(true) at once when the loader's state is 1; otherwise creates a false state
     * with the equality policy and registers a LoaderCallback holding that state and this
     * dispatcher.
     */
    fun createLoader(): ValueState {
        val a = Loader.get()
        return if (a.loadState() == 1) Lock(true) else {
            val r2 = ComposerUtils.createState(false, StatePolicies.EQUALITY)
            a.registerCallback(LoaderCallback(r2, this))
            r2
        }
    }

    /**
     * User-Agent comes from the useragent system property and is null when it is unset;
     * Accept-Language holds only the default locale's language code, e.g. en.
     */
    fun buildHeaders(): HashMap<String, String?> {
        val m = HashMap<String, String?>()
        val h = HashMap<String, String?>()
        h["User-Agent"] = System.getProperty("useragent")
        h["Accept-Language"] = Locale.getDefault().language
        h.putAll(m)
        return h
    }

    /**
     * Returns the request's explicit memory cache key when set. Otherwise it tries each registered
     * key maker whose class accepts the data's type, in order, and stops at the first non-null
     * key; if none gives one, it returns null. Parameters carrying their own memory cache key are
     * copied into the key's extras, and with none the key has no extras.
     */
    fun resolveMemoryKey(
        h: RequestHolder,
        o: Any,
        l: KeyHolder,
        c: LoaderEvents
    ): MemoryKey? {
        val r1 = h.memoryCacheKey
        if (r1 == null) {
            val c2 = (target as LoaderCore).components.keyers as List<*>
            var str: String? = null
            // Uses the first key maker that handles this data type and yields a key
            for (index in 0 until c2.size) {
                val pair = c2[index] as Pair<*, *>
                val keyer = pair.first as KeyMaker
                // isAssignableFrom also matches when the registered class is a supertype of the
                // data's class.
                if ((pair.second as Class<*>).isAssignableFrom(o.javaClass)) {
                    str = keyer.key(o, l)
                    if (str != null) break
                }
            }
            val s = str ?: return null

            val a1 = h.parameters.entries as Map<*, *>
            val e2: Map<String, String>
            if (a1.isEmpty()) {
                e2 = emptyMap()
            } else {
                e2 = LinkedHashMap()
                // Only parameters that carry a memory cache key go into the key's extras.
                for ((key, entry) in a1) {
                    (entry as coil.request.Parameters.Entry).memoryCacheKey?.let { e2[key as String] = it }
                }
            }

            if (e2.isEmpty()) {
                return MemoryKey(s)
            }
            return MemoryKey(s, e2.toMutableMap())
        } else {
            return r1
        }
    }

    /**
     * Copies the input stream to file through a 65536-byte buffer borrowed from the pool and
     * returns true on success. An IOException is logged at debug level when loggable and yields
     * false. The finally block closes the file stream again, which is harmless after a successful
     * close, and always returns the buffer. The input stream is not closed here.
     */
    override fun encode(o: Any, file: File, h: EncodeOptions): Boolean {

        val data = o as InputStream
        val sr = target as LruBufferPool
        val buffer = sr.get(ByteArray::class.java, 65536) as ByteArray
        var os: FileOutputStream? = null

        try {
            os = FileOutputStream(file)
            while (true) {
                val read: Int = data.read(buffer)
                if (read == -1) break
                os.write(buffer, 0, read)
            }
            os.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
            }
            sr.put(buffer)
        }

        return false
    }

    /**
     * Sets the state to 0 and disconnects, then interrupts the worker and, if its owner's queue
     * still holds messages, drains them and calls worker.dispatch on each before clearing the
     * reference. Exceptions are logged under PEX and not rethrown.
     */
    @Suppress("UNCHECKED_CAST")
    fun stopTimers() {
        val b1: RetryTarget = target as RetryTarget
        b1.state = 0
        b1.connection.disconnect()
        try {
            val a1: Thread? = b1.worker
            if (a1 != null) {
                a1.interrupt()
                val worker = b1.worker!!
                val b2 = worker.owner as RetryTarget
                // Hands over messages still waiting in the queue
                if (b2.queue.size > 0) {
                    val m = ArrayList<Hashtable<String, Any>>()
                    b2.queue.drainTo(m)
                    for (hashtable in m) worker.dispatch(hashtable)
                }
                b1.worker = null
            }
        } catch (e: Exception) {
            Log.e("PEX", Log.getStackTraceString(e))
        }
    }

    /**
     * Index of the first visible item, or 0 when none are visible.
     */
    override fun getFirstItemIndex(): Int {
        val item = ((target as DragTarget).layoutInfo().visibleItems as List<*>).firstOrNull() as MeasuredItem?
        return item?.index ?: 0
    }

    /**
     * Starts a decay from an animation state built from 0.0f and f2, using the DecaySpec in
     * target; a suspended result is passed through, and any other result is returned as an
     * ApproachResult.
     */
    override fun animateScroll(
        w1: ScrollInfo,
        f1: Float,
        f2: Float,
        g: StepCallback,
        j: ApproachContinuation
    ): Any? {
        val b1 = AnimationRunner.animateDecay(w1, f1, AnimationSpecs.newState(0.0f, f2, 28), target as DecaySpec, g, j)
        return if (b1 !== COROUTINE_SUSPENDED) b1 as ApproachResult else b1
    }

    /**
     * Writes the binder's interface token, then 0 when target is null, or 1 followed by the item's
     * parcel form, and transacts code 1 with no reply parcel before reporting a null result to the
     * callback.
     */
    override fun writeParcel(o: Any?, callback: Any?) {
        val parcelHolder = o as ParcelHolder
        val parcelCallback = callback as ParcelCallback
        val b = parcelHolder.q() as ParcelBinder

        val reusedParcel = Parcel.obtain()
        reusedParcel.writeInterfaceToken(b.descriptor)

        val r1: ParcelItem? = target as ParcelItem?

        if (r1 == null) {
            reusedParcel.writeInt(0)
        } else {
            reusedParcel.writeInt(1)
            r1.writeToParcel(reusedParcel, 0)
        }

        try {
            b.remote.transact(1, reusedParcel, null, 1)
        } finally {
            // The parcel is recycled even when transact throws; then setResult is not reached.
            reusedParcel.recycle()
        }
        parcelCallback.setResult(null)
    }

    fun onMessageFailed(g: SocketSession, i1: Int, s: String) {}

    fun releaseResources() {
        val a1 = (target as RetryTarget).connection.session.client
    }

    fun onSendFailed(g: SocketSession, e: Exception, k: MessageCallback?) {}

    /**
     * Kind 22 forwards non-empty insertions to the Listener; every other kind passes both values
     * to the paging differ callback's w with no empty-range check.
     */
    fun onRangeInserted(i1: Int, i2: Int) {
        when (kind) {
            22 -> if (i2 > 0) (target as Listener).updateCallback.onInserted(i1, i2)
            else -> (target as PagingTarget).differCallback.w(i1, i2)
        }
    }

    /**
     * Passes both values to snapToItem unchanged.
     */
    override fun scrollToRange(i1: Int, i2: Int) {
        (target as DragTarget).snapToItem(i1, i2)
    }

    /**
     * Parses incoming text as a JSON object or array; "_" in any case is ignored. The result must
     * be an ArrayList of Hashtables: null input, failed parsing or any other shape is logged and
     * dropped. Each message is acknowledged when it carries seq, routed to control or signal
     * handling by mtype when it has no eid, and then queued; each step has its own try, so one
     * failing step does not skip the others.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleMessages(s0: String?) {
        val b1: RetryTarget = (target as RetryTarget)
        val n = "PEX"
        var obj: Any? = s0
        if (s0.equals("_", ignoreCase = true)) return
        try {
            // Text starting with neither bracket stays a raw string and fails the list cast below.
            if (s0!!.startsWith("{")) {
                obj = MessageUtils.parseObject(JSONObject(s0))
            } else if (s0.startsWith("[")) {
                obj = MessageUtils.parseArray(JSONArray(s0))
            }
        } catch (e: Exception) {
            obj = null
        }
        val m: Iterator<*>
        try {
            m = (obj as ArrayList<*>).iterator()
        } catch (e: Exception) {
            Log.e(n, Log.getStackTraceString(e))
            return
        }
        try {
            while (m.hasNext()) {
                val hashtable = m.next() as Hashtable<String, Any>
                // Acknowledges messages that carry a sequence number
                if (hashtable.containsKey("seq")) {
                    try {
                        // The acknowledgement is {"s":"<seq>"}. A non-numeric seq throws
                        // NumberFormatException, which this catch does not handle, so the outer
                        // catch logs it and the remaining messages are skipped.
                        val c1 = Integer.valueOf("" + hashtable["seq"])
                        val c4 = Hashtable<String, String>()
                        c4["s"] = c1.toString()
                        val string = MessageUtils.toJson(c4)
                        b1.sender.send(string)
                    } catch (e: MessageException) {
                        Log.e(n, Log.getStackTraceString(e))
                    }
                }
                try {
                    val eid = hashtable["eid"] as String?
                    if (eid == null) {
                        // When eid is absent, mtype must be present; a missing one throws, is
                        // logged, and the message is still queued.
                        val intValue = Integer.valueOf(hashtable["mtype"]!!.toString())
                        if (intValue == -3) {
                            b1.connection.handleControl(hashtable)
                        } else if (intValue == -4) {
                            b1.connection.handleSignal(hashtable)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(n, Log.getStackTraceString(e))
                }
                try {
                    // Every message that reaches here is queued, control and signal ones included,
                    // for the worker or for the stopTimers drain.
                    b1.queue.put(hashtable)
                } catch (e: Exception) {
                    Log.e(n, Log.getStackTraceString(e))
                }
            }
        } catch (e: Exception) {
            Log.e(n, Log.getStackTraceString(e))
        }
    }

    /**
     * Returns the scroll position's scrollOffset as an Int; getItemOffset subtracts it from its
     * estimate.
     */
    override fun getColumnCount(): Int {
        return (target as DragTarget).scrollPosition.scrollOffset.intValue()
    }
}
