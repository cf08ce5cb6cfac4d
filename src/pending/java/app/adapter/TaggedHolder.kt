/*
 * Holds an integer kind and one untyped target object, and exposes many unrelated interface
 * methods that each cast that target to the type they need. Each constructor fixes both values.
 * The kind-aware methods branch on it: 8 treats the target as a grid scroll state and any other
 * value as a pager, while convert uses 4 to choose between wrapping another converter and parsing
 * JSON. The other methods just assume a matching target: a byte stream, a list used as a max-heap,
 * a work database counter, a binder proxy, a text selection manager, and so on. A call whose cast
 * does not match what was stored throws ClassCastException, so callers must use only the methods
 * that fit the constructor they chose.
 */
package app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.os.RemoteException
import android.util.SparseArray
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.selection.q0_2
import androidx.compose.foundation.text.selection.t
import androidx.lifecycle.ViewModelStore
import androidx.paging.LoadType
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import animation.AnimationStates
import animation.DecaySpec
import app.action.ActionExecutor
import app.action.DbReadStep
import app.logic.LogicHandler
import app.network3.RestApiClient
import app.scroll.MultiActionLambda
import com.zoho.desk.platform.proto.api.ZPRestAPIResult
import binder.ChipListBinder
import bitmaps.BitmapSizes
import byteio.ByteReader
import com.google.gson.Strictness
import com.google.gson.stream.JsonToken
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
import com.zoho.platform.businesslogic.handler.data.ZPOsAction
import converters.BodyConverter
import coroutinescope.CoroutineScopes
import deferred.CreatedDelegate
import deferred.DeferredHelper
import deferred.PendingOperation
import drawer.DrawerFrame
import enginefactory.JobFactorySpec
import executors.TaskExecutor
import flows.HintStream
import gesturescope.ScrollContext
import httpbody.BomReader
import httpbody.ResponseContent
import jsonstream.JsonTokenReader
import keycodes.NativeKeys
import keys.KeyEquality
import lazygrid.GridLayoutResult
import lazygrid.GridScrollState
import lazygrid.LineIndexFunction
import lazygrid.MeasuredGridItem
import lazylayout.NearestRange
import lazylayout.ScrollAnimationScope
import listeners.ChangeListener
import memorycache.CacheKey
import memorycache.CacheValue
import memorycache.StrongCache
import memorycache.WeakCache
import menu.MenuCallback
import menu.MenuModel
import menuhandlers.ToolbarMenuHandler
import pagingcore.CancelRunnerException
import pagingcore.HintChannel
import pagingcore.IsolatedBlock
import pagingcore.RunnerHolder
import pager.MeasuredPage
import pager.PagerLayoutResult
import pager.PagerScrollState
import platformconfig.PlatformConfig
import platformui.CallbackAdapter
import platformui.PlatformScreenModel
import pooling.InstancePool
import pools.ObjectFactory
import remoteerrors.RemoteFailure
import remotesettings.SettingsProxy
import snapping.AnimationOutcome
import snapping.ApproachAnimator
import snapping.SnapAnimations
import snapping.StepCallback
import snapshot.FloatState
import app.crypto.keys.IntState
import snapshot.Preconditions
import stateevents.FieldEvent
import stateevents.StateEvent
import storage.ContextStore
import textinput.DefaultKeyMapping
import textinput.KeyMapping
import textinput.ShortcutKeys
import textutil.TextChecks
import textviews.TextViewHelper
import viewcommands.ViewCommand
import viewmodelextras.ExtrasBundle
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.util.Optional
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.text.Charsets

/**
 * The Boolean parameter of the primary constructor is not stored. Only kind and target carry state
 * between calls.
 */
class TaggedHolder(val kind: Int, flag: Boolean) :
    MenuCallback,
    ApproachAnimator,
    ByteReader,
    BodyConverter,
    StrongCache,
    ScrollAnimationScope,
    LogicHandler,
    KeyMapping,
    ObjectFactory,
    ViewCommand,
    androidx.compose.foundation.text.selection.l_2,
    ChangeListener {
    /**
     * Set once by a constructor and read by almost every method, each through an unchecked cast to
     * its own expected type.
     */
    var target: Any? = null
    /**
     * The caller picks kind freely, so the kind-branching methods only work when o has the type
     * that kind expects, such as a GridScrollState for 8.
     */
    constructor(o: Any?, i: Int) : this(i, false) {
        target = o
    }

    /**
     * Kind 18 wraps the context in a ContextStore, created with false.
     */
    constructor(context: Context) : this(18, false) {
        target = ContextStore(context, false)
    }

    /**
     * Kind 6 is not 4, so convert takes the JSON branch and parses with this adapter. The Gson
     * instance is not kept.
     */
    constructor(gson: com.google.gson.g_2, adapter: com.google.gson.q_2) : this(6, false) {
        target = adapter
    }

    /**
     * The RunnerHolder receives this holder, so runInIsolation can tell its own cancellations
     * apart from those raised for other runners.
     */
    constructor(flag: Boolean) : this(21, false) {
        target = RunnerHolder(this, flag)
    }

    constructor(
        store: ViewModelStore,
        factory: androidx.lifecycle.q0_2,
        defaultCreationExtras: ExtrasBundle
    ) : this(26, false) {
        // Kind 26 stores an object built from the store, the factory and the default creation
        // extras.
        target = com.zoho.desk.asap.api.localdata.a_2(store, factory, defaultCreationExtras)
    }

    constructor(view: TextView) : this(10, false) {
        target = TextViewHelper(view)
    }

    /**
     * Kind 20 builds an object that receives this holder, and kind 22 a SparseArray with initial
     * capacity 10. Every other kind gets an empty ArrayList, which pushIndex and popMax treat as a
     * binary max-heap.
     */
    constructor(kind: Int) : this(kind, false) {
        target = when (kind) {
            20 -> com.zoho.gc.chat.database.a_2(this)
            22 -> SparseArray<Any>(10)
            else -> ArrayList<Any>()
        }
    }


    override fun submitBitmap(
        requestKey: CacheKey,
        bitmap: Bitmap,
        map: Map<*, *>
    ) {
        // The bitmap's allocation size is passed along with it, so the weak cache can account for
        // the entry in bytes.
        val byteCount = BitmapSizes.allocationSize(bitmap)
        (target as WeakCache).set(requestKey, bitmap, map, byteCount)
    }

    override fun onEvent(binder: ChipListBinder) {

    }

    override fun setResult(requestKey: String, map: Map<String, Any?>?) {
    }

    override fun setOrientation(orientation: SetOrientation.ScreenOrientation) {
    }

    override fun setSnackBarPosition(position: ZPSnackBarPosition) {
    }

    override suspend fun executeRead(
        transaction: ReadTransaction?,
        restManager: Map<String, Any?>?,
        pathExecutor: DbReadStep?
    ): Any? {
        return null
    }

    /**
     * Distance to item [i]: its measured offset when it is visible, otherwise an estimate
     * from the average line (or page) size.
     */
    override fun getItemOffset(i: Int): Float {

        // Kind 8 is the lazy grid. Every other kind reads the target as a pager state.
        if (kind == 8) {
            val grid = target as GridScrollState
            val g = grid.layoutInfo()
            // With no visible items the method skips estimating entirely and returns 0.
            val items = g.visibleItemsInfo as List<*>

            if (items.isNotEmpty()) {
                // Linear search of the visible items. A hit returns the measured offset below, and
                // a miss falls back to an estimate.
                val visibleItem = items.find { (it as MeasuredGridItem).index == i } as MeasuredGridItem?
                val orientation = g.orientation
                if (visibleItem == null) {
                    // Holds slotsPerLine from the last measure result. The formula below divides
                    // the index distance by it to turn items into lines.
                    val averageLineMainAxisSize = (grid.measureResultState.value as GridLayoutResult).slotsPerLine
                    val isVertical = orientation == Orientation.Vertical

                    // Maps each visible position to the line it belongs to. Positions that map to
                    // -1 are skipped and count toward no line.
                    val lineIndices = LineIndexFunction(0, items, isVertical)

                    var estimatedSum = 0
                    var estimatedNoOfLines = 0
                    // Walks the visible items in runs that share a line index. Each run adds its
                    // largest size once, so a line counts as tall as its tallest item.
                    var i2 = 0
                    while (i2 < items.size) {
                        val lineIndex = (lineIndices.invoke(i2) as Number).toInt()

                        if (lineIndex == -1) {
                            i2++
                            continue
                        }
                        var crossAxisSize = 0
                        while (
                            i2 < items.size &&
                            (lineIndices.invoke(i2) as Number).toInt() == lineIndex
                        ) {
                            val item = items[i2] as MeasuredGridItem
                            // The size packs two 32-bit values in one Long. Vertical grids take
                            // the low half and horizontal grids the high half. For example, runs
                            // sized [100, 120] and [80] add 120 + 80 = 200 over 2 lines.
                            val size = if (isVertical) item.size and 0xFFFFFFFFL else item.size shr 32
                            crossAxisSize = max(crossAxisSize, size.toInt())
                            i2++
                        }
                        estimatedSum += crossAxisSize
                        estimatedNoOfLines += 1
                    }
                    // Continuing the example with spacing 8: 200 / 2 + 8 = 108 pixels per line, in
                    // integer arithmetic.
                    val averageLineSize = estimatedSum / estimatedNoOfLines + g.mainAxisSpacing

                    // Adding (slots - 1) with the sign of the direction makes the truncating
                    // division round away from zero. With 3 slots, a leading index of 4 and i =
                    // 10: (2 + 6) / 3 = 2 lines. With i = 0: (-2 - 4) / 3 = -2 lines. The line
                    // count is multiplied by 108, and the first item's scroll offset is then
                    // subtracted.
                    return (((averageLineMainAxisSize - 1) * (if (i < getLeadingSpace()) -1 else 1) +
                        (i - getLeadingSpace())) / averageLineMainAxisSize * averageLineSize).toFloat() -
                        getTotalSpace()
                }
                // A visible item's offset uses the same packing as its size: low half for vertical
                // grids, high half otherwise.
                return (if (orientation == Orientation.Vertical) visibleItem.offset and 0xFFFFFFFFL else visibleItem.offset shr 32).toInt()
                    .toFloat()
            }
            return 0f
        } else {
            val pager = target as PagerScrollState
            val k = pager.layoutInfo()
            val kItem = (k.visiblePagesInfo as List<*>).find {
                (it as MeasuredPage).index == i
            } as MeasuredPage?
            val offset = if (kItem != null) {
                kItem.offset.toFloat()
            } else {
                // Off-screen pages are estimated from the current page. With current page 2, i =
                // 5, page size 300, spacing 20 and fraction 0.25: 3 * 320 - 0.25 * 320 = 880.
                val pagesToMove = (i - pager.currentPage()).toFloat()
                val pageSize = pager.pageSize()
                pagesToMove * ((pager.measureResultState.value as PagerLayoutResult).pageSpacing + pageSize) -
                    (pager.scrollPosition.fractionState as FloatState).floatValue() * pager.pageSizeWithSpacing()
            }

            return offset
        }
    }

    /**
     * Supplies the reference index that getItemOffset measures from: the first visible grid item's
     * index, or the first visible page.
     */
    override fun getLeadingSpace(): Int {
        return if (kind == 8) {
            val grid = target as GridScrollState
            grid.scrollPosition.indexState.intValue()
        } else {
            val pager = target as PagerScrollState
            pager.firstVisiblePage
        }
    }

    /**
     * Supplies the scroll offset of that first item or page, which the grid estimate subtracts so
     * the result is relative to the viewport.
     */
    override fun getTotalSpace(): Int {
        return if (kind == 8) {
            val grid = target as GridScrollState
            grid.scrollPosition.offsetState.intValue()
        } else {
            val pager = target as PagerScrollState
            pager.firstVisiblePageOffset
        }
    }

    override fun showToast(s: String?, duration: ShowToast.ZPToastDuration) {
    }

    override suspend fun invokeCustomMethod(s: String?, callback: ActionExecutor?, map: Map<String, Any?>?): Any? {
        // The target must be a PlatformScreenModel. The callback is wrapped in a CallbackAdapter
        // tagged 1 before it reaches the handler.
        val screenModel = target as PlatformScreenModel
        val bridge = screenModel.businessBridge
        val adapter = CallbackAdapter(callback, 1)
        val handler = (bridge.b as PlatformConfig).customMethodHandler

        // When the configuration has no custom method handler, the safe call yields null and
        // nothing runs.
        return handler?.executeCustomMethod(s, bridge.c as Context, map, adapter)
    }

    override fun navigateBack(s: String) {
    }

    override fun onChanged(i: Int) {
    }

    override fun onMenuChanged(menu: MenuModel) {
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        // The cast only asserts the target's type. The method returns false for every item either
        // way.
        target as ToolbarMenuHandler
        return false
    }

    /**
     * Reads a single byte from the input.
     *
     * @return the byte read, or -1 if end of file
     * @throws IOException if reading from the stream fails
     */
    @Throws(IOException::class)
    override fun readByte(): Int {
        val stream = target as InputStream
        return stream.read()
    }

    /**
     * Reads two bytes from the input as a big-endian unsigned short.
     *
     * @return an unsigned short
     * @throws IOException if reading from the stream fails
     */
    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        val stream = target as InputStream
        // The first byte becomes the high byte. Bytes 0x12 then 0x34 give 0x1234. At end of stream
        // each -1 is masked, so two -1 reads give 0xFFFF rather than -1.
        return (stream.read() shl 8 and 0xFF00) or (stream.read() and 0x00FF)
    }

    /**
     * Skips specified amount of bytes in this buffer.
     *
     * @param skipping number of bytes to be skipped.
     * @return number of bytes actually skipped, 0 if [skipping] is negative.
     * @throws IOException if some I/O error occur.
     */
    @Throws(IOException::class)
    override fun skipBytes(skipping: Long): Long {
        if (skipping < 0L) return 0L
        var toSkip = skipping
        while (toSkip > 0) {
            val stream = target as InputStream
            // InputStream.skip may return 0 before the end of the data. A single read() then tells
            // a stall apart from end of stream.
            val skipped = stream.skip(toSkip)
            if (skipped > 0) {
                toSkip -= skipped
            } else {
                val value = stream.read()
                if (value == -1) {
                    break
                }
                toSkip--
            }
        }
        // Reports only what was really skipped. Asking for 10 when skip returns 4, then 0, and
        // read returns -1 leaves toSkip at 6, so the result is 4.
        return skipping - toSkip
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override suspend fun invokeNativeMethod(
        s: String?, s1: String?,
        callback: ActionExecutor?, map: Map<String, Any?>?
    ): TypedValue {
        // A blank method name returns an empty TypedValue without touching the target. Any other
        // name goes to the screen model's bridge through f.
        return if (TextChecks.isBlank(s)) {
            TypedValue()
        } else {
            val screenModel = target as PlatformScreenModel
            val value = screenModel.businessBridge.f(s)
            value
        }
    }

    override fun subscribe(requestKey: String, item: MultiActionLambda?) {
    }

    override fun dispatch(action: ZPOsAction) {
    }
    override fun onConfig(config: com.google.common.reflect.a_2, param: ZPInputParam) {
    }

    override fun updateInput(s: String?, param: ZPInputParam?, param1: ZPInputParam?) {
    }

    override fun getItemCount(): Int {
        return if (kind == 8) {
            val grid = target as GridScrollState
            // The grid reports its total item count from the layout info, and the pager its page
            // count.
            grid.layoutInfo().totalItemsCount
        } else {
            val pager = target as PagerScrollState
            pager.pageCount()
        }
    }

    /**
     * Returns the index of the last visible entry. The grid yields 0 when nothing is visible,
     * while the pager's last() throws NoSuchElementException on an empty list.
     */
    override fun getFirstId(): Int {
        return if (kind == 8) {
            val grid = target as GridScrollState
            val g = grid.layoutInfo()
            ((g.visibleItemsInfo as List<*>).lastOrNull() as MeasuredGridItem?)?.index ?: 0
        } else {
            val pager = target as PagerScrollState
            val k = pager.layoutInfo()
            ((k.visiblePagesInfo as List<*>).last() as MeasuredPage).index
        }
    }

    override fun snapToItem(index: Int, offset: Int) {
        when (kind) {
            8 -> (target as GridScrollState).snapTo(index, offset)
            else -> {
                val pager = target as PagerScrollState
                // The pixel offset becomes a fraction of one page plus spacing. With an offset of
                // 80 and 320 per page, the fraction is 0.25.
                val fraction = offset.toFloat() / pager.pageSizeWithSpacing()
                val position = pager.scrollPosition
                (position.currentPageState as IntState).setIntValue(index)
                (position.nearestRange as NearestRange).update(index)
                (position.fractionState as FloatState).setFloatValue(fraction)
                // The current page, nearest range and fraction are written first, and the stored
                // page key is cleared with them, so all four describe the new position together.
                position.lastKnownPageKey = null
                // A remeasurement is requested only when one has been stored. With none, only the
                // state values above change.
                val remeasurement = pager.remeasurementState.value as androidx.compose.ui.layout.Z_2?
                if (remeasurement != null) {
                    (remeasurement as androidx.compose.ui.node.I_2).k()
                }
            }
        }
    }

    override fun onStateChange(event: StateEvent) {
    }

    override fun onEventChange(event: FieldEvent) {
    }

    override fun createResource(): Any {
        // Every engine dependency comes from the spec, whose fields must hold these exact types.
        // The constructor below takes the four executors first, then both listeners, then the
        // pool.
        val spec = target as JobFactorySpec
        val diskExecutor = spec.diskExecutor as TaskExecutor
        val jobListener = spec.jobListener as com.bumptech.glide.load.engine.r_2
        val resourceListener = spec.resourceListener as com.bumptech.glide.load.engine.r_2
        val sourceExecutor = spec.sourceExecutor as TaskExecutor
        val unlimitedExecutor = spec.unlimitedExecutor as TaskExecutor
        val animationExecutor = spec.animationExecutor as TaskExecutor
        val pool = spec.pool as InstancePool
        return com.bumptech.glide.load.engine.v_2(
            diskExecutor, sourceExecutor, unlimitedExecutor, animationExecutor,
            jobListener, resourceListener, pool
        )
    }

    override fun navigate(
        navigationId: String, startDestination: String?, map: Map<String, Any?>?
    ) {
        val screenModel = target as PlatformScreenModel
        screenModel.navigationIdState.value = navigationId
        // A blank start destination is stored as null, so readers of this state see either a real
        // destination or null. The three states are written in order: id, destination, arguments.
        screenModel.startDestinationState.value = if (TextChecks.isBlank(startDestination)) null else startDestination
        screenModel.navigationArgsState.value = map
    }

    override fun onStart() {
    }

    override fun onDone() {
    }

    override suspend fun fling(
        scope: ScrollContext,
        initialVelocity: Float,
        newVelocity: Float,
        onStep: StepCallback
    ): AnimationOutcome {
        // The animation state starts at 0 with newVelocity. The decay's target velocity keeps
        // newVelocity's sign but initialVelocity's magnitude: initial -500 with new 300 gives 500.
        val animationState = AnimationStates.create(0f, newVelocity)
        val abs = Math.abs(initialVelocity)
        return SnapAnimations.animateDecay(
            scope,
            Math.signum(newVelocity) * abs,
            initialVelocity,
            animationState,
            target as DecaySpec,
            onStep
        ) as AnimationOutcome
    }

    override fun onReset() {
    }
    override fun g(position: Long, t1: t): Boolean {
        val manager = target as q0_2
        // Returns false and changes nothing when h() is false, when the nested string from j() is
        // empty, or (next check) when d is missing or has no layout result.
        if (!manager.h() || manager.j().a.a.isEmpty()) return false
        val d1 = manager.d
        if (d1 == null || d1.layoutResult() == null) return false
        val value = manager.j()
        // Passes false as isStartOfSelection, so this path moves a selection handle and leaves the
        // stored m untouched.
        updateSelectionHandle(value, position, false, t1)
        return true
    }

    override fun e(position: Long, t1: t): Boolean {
        val manager = target as q0_2
        // Uses the same guards as g. When they pass, it also requests focus and records the
        // position before updating the handle.
        if (manager.h() && manager.j().a.a.length != 0) {

            val d1 = manager.d
            if (d1 != null && d1.layoutResult() != null) {
                val focus = manager.j
                focus?.requestFocus()
                // m must be set before updateSelectionHandle, because the update below reads
                // manager.m rather than position. r is reset to -1 and f(true) is called in
                // between.
                manager.m = position
                manager.r = -1
                manager.f(true)
                val value = manager.j()
                updateSelectionHandle(value, manager.m, true, t1)
                return true
            }
        }
        return false
    }

    fun sendFlagTransaction1(flag: Boolean) {
        try {
            val proxy = target as SettingsProxy
            val data = proxy.obtainData()
            // The flag travels as an int, 1 for true and 0 for false. The number passed to
            // transact is the transaction code; the other sendFlagTransaction methods differ only
            // in that code.
            data.writeInt(if (flag) 1 else 0)
            proxy.transact(data, 1)
        }
        catch (e: RemoteException) {
            // A RemoteException is rethrown as RemoteFailure with 11, so callers handle one
            // failure type.
            throw RemoteFailure(e, 11)
        }
    }

    fun sendFlagTransaction2(flag: Boolean) {
        try {
            val proxy = target as SettingsProxy
            val data = proxy.obtainData()
            data.writeInt(if (flag) 1 else 0)
            proxy.transact(data, 2)
        }
        catch (e: RemoteException) {
            throw RemoteFailure(e, 11)
        }
    }

    fun sendFlagTransaction3(flag: Boolean) {
        try {
            val proxy = target as SettingsProxy
            val data = proxy.obtainData()
            data.writeInt(if (flag) 1 else 0)
            proxy.transact(data, 3)
        }
        catch (e: RemoteException) {
            throw RemoteFailure(e, 11)
        }
    }

    fun sendFlagTransaction4(flag: Boolean) {
        try {
            val proxy = target as SettingsProxy
            val data = proxy.obtainData()
            data.writeInt(if (flag) 1 else 0)
            proxy.transact(data, 4)
        }
        catch (e: RemoteException) {
            throw RemoteFailure(e, 11)
        }
    }

    fun sendFlagTransaction5(flag: Boolean) {
        try {
            val proxy = target as SettingsProxy
            val data = proxy.obtainData()
            data.writeInt(if (flag) 1 else 0)
            proxy.transact(data, 5)
        }
        catch (e: RemoteException) {
            throw RemoteFailure(e, 11)
        }
    }

    fun sendFlagTransaction6(flag: Boolean) {
        try {
            val proxy = target as SettingsProxy
            val data = proxy.obtainData()
            data.writeInt(if (flag) 1 else 0)
            proxy.transact(data, 6)
        }
        catch (e: RemoteException) {
            throw RemoteFailure(e, 11)
        }
    }

    fun sendFlagTransaction7(flag: Boolean) {
        try {
            val proxy = target as SettingsProxy
            val data = proxy.obtainData()
            data.writeInt(if (flag) 1 else 0)
            proxy.transact(data, 7)
        }
        catch (e: RemoteException) {
            throw RemoteFailure(e, 11)
        }
    }

    fun sendFlagTransaction18(flag: Boolean) {
        try {
            val proxy = target as SettingsProxy
            val data = proxy.obtainData()
            data.writeInt(if (flag) 1 else 0)
            proxy.transact(data, 18)
        }
        catch (e: RemoteException) {
            throw RemoteFailure(e, 11)
        }
    }

    override suspend fun executeCud(
        s: String?,
        list: List<Map<String, Any?>>?
    ) {
        return Unit
    }

    fun updateSelectionHandle(
        value: androidx.compose.ui.text.input.D_2,
        position: Long,
        isStartOfSelection: Boolean,
        t1: t
    ) {
        val manager = target as q0_2
        // Works out the new range from the value and the position. The handle state becomes Cursor
        // when K_2.b reports true for that range, and Selection otherwise.
        val range = q0_2.a(manager, value, position, isStartOfSelection, false, t1, false)
        manager.n(if (androidx.compose.ui.text.K_2.b(range)) HandleState.Cursor else HandleState.Selection)
    }

    fun getLoadHints(loadType: LoadType): HintStream {
        val hints = target as com.zoho.gc.chat.database.a_2
        // Prepend and append hints come from two separate channels of the target. Any other load
        // type, such as REFRESH, throws IllegalArgumentException.
        return when (loadType) {
            LoadType.PREPEND -> {
                (hints.b as HintChannel).flow
            }

            LoadType.APPEND -> {
                (hints.c as HintChannel).flow
            }

            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    /** Adds [index] to the max-heap held in [target] unless it is already the first or last entry. */
    fun pushIndex(index: Int) {
        @Suppress("UNCHECKED_CAST")
        val heap = target as MutableList<Int>
        // Only the root and the last slot are checked for an equal value, so duplicates deeper in
        // the heap can still be added. popMax drops every copy of the maximum for this reason.
        if (heap.isNotEmpty() && (heap[0] == index || heap[heap.size - 1] == index)) {
            return
        }
        var size = heap.size
        heap.add(index)
        while (size > 0) {
            // For size > 0 this equals (size - 1) / 2. For example, slot 5 has parent 2 and slot 1
            // has parent 0.
            val parent = ((size + 1) ushr 1) - 1
            val parentValue = heap[parent]
            // Sift-up: parents smaller than index move down one level each, and index is written
            // only once into its final slot.
            if (index <= parentValue) {
                break
            }
            heap[size] = parentValue
            size = parent
        }
        heap[size] = index
    }

    /** Removes and returns the largest value of the heap, dropping every copy of it. */
    fun popMax(): Int {
        @Suppress("UNCHECKED_CAST")
        val heap = target as MutableList<Int>
        if (heap.size <= 0) {
            // An empty heap throws through Preconditions instead of reading heap[0].
            Preconditions.throwNoSuchElement("Set is empty")
        }
        val top = heap[0]
        // Repeats removal while the root still equals the popped value, so a heap [9, 9, 4] comes
        // out as [4] and returns 9.
        while (heap.isNotEmpty() && heap[0] == top) {
            heap[0] = heap.last()
            heap.removeAt(heap.size - 1)
            val size = heap.size
            // Only positions below size / 2 have a left child, so the sift-down loop stops there.
            val half = heap.size ushr 1
            var current = 0
            while (current < half) {
                val currentValue = heap[current]
                // Children of current sit at 2c + 1 (left) and 2c + 2 (right). The larger child is
                // swapped up only if it beats the current value. For example, [9, 5, 7] pops 9,
                // moves 7 to the root and leaves [7, 5].
                val right = (current + 1) * 2
                val left = right - 1
                val leftValue = heap[left]
                if (right < size) {
                    val rightValue = heap[right]
                    if (rightValue > leftValue) {
                        if (rightValue > currentValue) {
                            heap[current] = rightValue
                            heap[right] = currentValue
                            current = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= currentValue) {
                    break
                }
                heap[current] = leftValue
                heap[left] = currentValue
                current = left
            }
        }
        return top
    }

    /**
     * Returns the stored next job scheduler id and advances it; an id outside 0..[maxId]
     * resets the counter and yields 0.
     */
    fun nextJobSchedulerId(maxId: Int): Int {
        // Locks on the class itself, so all instances share one critical section around the stored
        // counter.
        return synchronized(TaggedHolder::class.java) {
            val db = target as WorkDatabase
            db.beginTransaction()
            val current = try {
                val stored = db.c().n("next_job_scheduler_id")
                val value = stored?.toInt() ?: 0
                // The stored next value wraps to 0 after Int.MAX_VALUE instead of overflowing.
                val next = if (value == Int.MAX_VALUE) 0 else value + 1
                db.c().s(Preference("next_job_scheduler_id", next.toLong()))
                db.setTransactionSuccessful()
                value
            } finally {
                db.endTransaction()
            }
            // Outside 0..maxId the counter restarts. The stored next id becomes 1 and 0 is
            // returned. For example, with maxId 100 and a stored 101, the call returns 0 and the
            // next call returns 1. This reset write happens after the transaction has ended.
            if (current >= 0 && current <= maxId) {
                current
            } else {
                (target as WorkDatabase).c().s(Preference("next_job_scheduler_id", 1L))
                0
            }
        }
    }

    fun onDelegateCreated(delegate: CreatedDelegate) {
        val helper = target as DeferredHelper
        helper.delegate = delegate
        // Queued operations replay in insertion order once the delegate is set. The queue and
        // saved state are then cleared, so each operation runs only once.
        for (operation in helper.pendingOperations) {
            (operation as PendingOperation).execute()
        }
        helper.pendingOperations.clear()
        helper.savedState = null
    }

    /** Runs [block] in its own scope; a cancellation raised for another runner is rethrown. */
    suspend fun runInIsolation(priority: Int, block: IsolatedBlock) {
        try {
            CoroutineScopes.scoped {
                (target as RunnerHolder).runExclusive(priority, block)
            }
        } catch (e: CancelRunnerException) {
            // A cancellation naming this holder as the runner counts as a normal return. Any other
            // runner's cancellation is rethrown.
            if (e.runner !== this) {
                throw e
            }
        }
    }

    override fun setFlag(s: String?, flag: Boolean) {
    }

    override fun createRequest(key: CacheKey): CacheValue? {
        return null
    }

    override fun mapKeyCommand(
        event: KeyEvent
    ): KeyCommand? {
        with(event) {
            // The branches are tried from the most modifiers to the fewest, so Ctrl+Shift+Left
            // gives SELECT_LEFT_WORD rather than Ctrl's LEFT_WORD.
            return when {
                isShiftPressed && isCtrlPressed -> {
                    val key = NativeKeys.toKey(keyCode)
                    when {
                        KeyEquality.matches(key, ShortcutKeys.directionLeft) -> KeyCommand.SELECT_LEFT_WORD
                        KeyEquality.matches(key, ShortcutKeys.directionRight) -> KeyCommand.SELECT_RIGHT_WORD
                        KeyEquality.matches(key, ShortcutKeys.directionUp) -> KeyCommand.SELECT_PREV_PARAGRAPH
                        KeyEquality.matches(key, ShortcutKeys.directionDown) -> KeyCommand.SELECT_NEXT_PARAGRAPH
                        else -> null
                    }
                }

                isCtrlPressed -> {
                    val key = NativeKeys.toKey(keyCode)
                    when {
                        // With Ctrl held, H deletes the previous character, and Delete and
                        // Backspace remove whole words.
                        KeyEquality.matches(key, ShortcutKeys.letterH) -> KeyCommand.DELETE_PREV_CHAR
                        KeyEquality.matches(key, ShortcutKeys.delete) -> KeyCommand.DELETE_NEXT_WORD
                        KeyEquality.matches(key, ShortcutKeys.backspace) -> KeyCommand.DELETE_PREV_WORD
                        KeyEquality.matches(key, ShortcutKeys.directionLeft) -> KeyCommand.LEFT_WORD
                        KeyEquality.matches(key, ShortcutKeys.directionRight) -> KeyCommand.RIGHT_WORD
                        KeyEquality.matches(key, ShortcutKeys.directionUp) -> KeyCommand.PREV_PARAGRAPH
                        KeyEquality.matches(key, ShortcutKeys.directionDown) -> KeyCommand.NEXT_PARAGRAPH
                        KeyEquality.matches(key, ShortcutKeys.backslash) -> KeyCommand.DESELECT
                        else -> null
                    }
                }

                isShiftPressed -> {
                    val key = NativeKeys.toKey(keyCode)
                    when {
                        // Shift with Home or End selects to the line's start or end.
                        KeyEquality.matches(key, ShortcutKeys.moveHome) -> KeyCommand.SELECT_LINE_LEFT
                        KeyEquality.matches(key, ShortcutKeys.moveEnd) -> KeyCommand.SELECT_LINE_RIGHT
                        else -> null
                    }
                }

                isAltPressed -> {
                    val key = NativeKeys.toKey(keyCode)
                    when {
                        // Alt with Backspace or Delete removes text to the line's start or end.
                        KeyEquality.matches(key, ShortcutKeys.backspace) -> KeyCommand.DELETE_FROM_LINE_START
                        KeyEquality.matches(key, ShortcutKeys.delete) -> KeyCommand.DELETE_TO_LINE_END
                        else -> null
                    }
                }

                else -> null
            } ?: (target as DefaultKeyMapping).mapKeyCommand(event)
        }
    }

    override fun dispatchCall(
        flag: Boolean,
        s: String?,
        map: Map<String, Any?>?,
        arguments: List<Any?>
    ) {
    }

    override suspend fun showSnackBar(
        param: ZPInputParam?,
        duration: ShowSnackBar.ZPSnackBarDuration?,
        position: ZPSnackBarPosition?,
        action: ZPAction?
    ) {
        return Unit
    }

    suspend fun mutateDefault(block: Function2<Any?, Continuation<Unit>, Any?>): Any {
        // Runs the block on the grid or the pager with MutatePriority.Default, then returns Unit
        // whatever the block produced.
        when (kind) {
            8 -> {
                val grid = target as GridScrollState
                grid.scroll(MutatePriority.Default, block)
            }

            else -> {
                val pager = target as PagerScrollState
                pager.scroll(MutatePriority.Default, block)
            }
        }
        return Unit
    }

    override suspend fun callApi(
        s: String,
        s1: String,
        list: ArrayList<String>,
        map: Map<String, Any?>,
        map1: Map<String, String>,
        value: TypedValue?,
        type: ZPRequestBodyType?,
        type1: ZPRestAPIResponseType,
        map2: Map<String, TypedValue?>,
        options: Function<*>?,
        progress: Function<*>?
    ): ZPRestAPIResult {
        // Forwards the nine request fields to RestApiClient.send. The options and progress
        // functions are not passed on.
        return RestApiClient.send(s, s1, list, map, map1, value, type, type1, map2)
    }

    override fun convert(o: Any?): Any? {
        return when (kind) {
            4 -> {
                val body = o as ResponseContent

                // Kind 4 delegates to the wrapped converter. A null result becomes
                // Optional.empty(), and this branch does not close the body.
                Optional.ofNullable((target as BodyConverter).convert(body))
            }

            else -> {
                val body = o as ResponseContent
                // The reader is cached on the body, so a second conversion of the same body reuses
                // it rather than decoding the source again.
                var value = body.reader
                if (value == null) {
                    val source = body.source()
                    val mediaType = body.contentType()
                    // Uses the content type's charset, or UTF-8 when there is no media type or it
                    // names no charset.
                    val charset: Charset = mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    val bomReader = BomReader(source, charset)
                    body.reader = bomReader
                    value = bomReader
                }

                val reader = JsonTokenReader(value)
                reader.setStrictness(Strictness.LEGACY_STRICT)
                try {
                    val adapter = target as com.google.gson.q_2
                    val result: Any? = adapter.b(reader)
                    // Any token left after the first value, such as a second object, is rejected
                    // instead of ignored.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw com.google.gson.j_2("JSON document was not fully consumed.", 9)
                    } else {
                        return result
                    }
                } finally {
                    // The body is closed on both success and failure, including when the
                    // trailing-data check throws.
                    body.close()
                }

            }
        }
    }

    override fun requestFocusView(view: View): Boolean {
        val drawer = target as DrawerFrame
        // Only a drawer view whose lock mode is not 2 is closed, with the animation flag set to
        // true. Returning true tells the caller the request was handled.
        return if (DrawerFrame.isDrawerView(view) && drawer.lockModeOf(view) != 2) {
            drawer.closeDrawer(view, true)
            true
        } else {
            false
        }
    }

}
