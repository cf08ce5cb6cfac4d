/*
 * Holds one untyped value whose meaning depends on an integer kind set by the constructor, and
 * implements many callback interfaces that each cast that value to the type they expect. The
 * secondary constructors fill in the value: a state value, a splash-screen helper, an insets
 * controller, a map, a stack, a header list, an accessibility provider, a content provider client,
 * a thread pool or a content-info builder. The (value, kind) constructor accepts anything else. A
 * method that casts the value to a type other than the one held throws ClassCastException, so
 * callers must use only the methods that match the kind they built. The header methods share one
 * list in which names and values alternate.
 */
package app.ui.binding

import accessibility.NodeInfo
import accessibility.NodeProvider
import accessibility.NodeProviderApi26
import accessibility.NodeProviderBase
import actionmenu.ActionPresenter
import android.widget.MenuItemHoverListener
import actionmenu.PageCallback
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Z_2
import androidx.viewpager2.widget.ViewPager2
import animation.ValueInterpolator
import callbacks.IndexedCallback
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.zoho.answerbot.chat.database.e_2
import com.zoho.desk.asap.activity.SplashScreenActivity
import com.zoho.desk.asap.asap_tickets.databinders.I_2
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.item.ZPPager
import command.ViewCommand
import compat.CompatHolder
import contentinfo.ContentInfoApi
import curve.CurvePoint
import fonts.FontsQueryClient
import http.HeaderList
import imagecache.ImageRequestFragment
import imagecache.RequestManagerNode
import menu.CascadingPopup
import menu.DelayedHoverRunnable
import menu.MenuCallback
import menu.MenuItemModel
import menu.MenuModel
import menu.MenuSelectionCallback
import menu.PopupInfo
import menu.SubMenuModel
import splash.SplashScreenApi31
import state.StateQuery
import app.ui.callbacks.StateValue
import threading.WorkerThreadFactory
import transition.EmptyTransition
import transition.ResourceTransition
import androidx.compose.animation.core.Transition
import transition.TransitionFactory
import ui.Refreshable
import util.Helpers
import validation.HeaderChecks
import viewcompat.ContentBuilder
import viewcompat.ContentPayload
import viewcompat.ControllerHolder
import viewcompat.MenuListener
import viewcompat.OnInsetsListener
import viewcompat.ViewSupport
import viewcompat.WindowInsetsState
import widget.InsetsAwareLayout
import workdata.DataBundle
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.Stack
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlin.reflect.jvm.internal.impl.protobuf.m_2

/**
 * Generic tagged value holder. A single instance type is used for several
 * different concerns, distinguished by [kind].
 */
open class TaggedHolder(val kind: Int, ignored: Boolean) : FabStateHolder,
    Refreshable, RequestManagerNode, TransitionFactory, NodeProvider, OnInsetsListener, FontsQueryClient,
    ValueInterpolator, PageCallback, MenuCallback, MenuItemHoverListener, MenuSelectionCallback,
    ContentBuilder, ViewCommand {

    /**
     * Every secondary constructor sets this, and the interface methods read it through casts, so
     * its runtime type must match the method being called.
     */
    @JvmField
    var value: Any? = null

    /**
     * Lets a caller supply the value directly for kinds that no other constructor builds, such as
     * those read as Toolbar, ActionPresenter, CascadingPopup or PagerState.
     */
    constructor(value: Any?, kind: Int) : this(kind, false) {
        this.value = value
    }

    // kind 0: floating action button state
    constructor(property: ZPFloatingActionButtonProperty?, getStateVariable: (StateQuery) -> Any?) : this(0, false) {
        val enabledParam: ZPInputParam? = property?.isEnabled
        val enabledDefault = TypedValue(boolValue = true)
        getStateVariable(StateQuery(enabledParam, enabledDefault)) as StateValue
        val hideParam: ZPInputParam? = property?.hideFab
        val hideDefault = TypedValue(boolValue = false)
        // StateQuery pairs the possibly null hideFab parameter with a default of false. This is
        // the state that getStateValue later returns, and the cast fails if the resolver returns
        // anything other than a StateValue.
        this.value = getStateVariable(StateQuery(hideParam, hideDefault)) as StateValue
    }

    // kind 15: splash screen
    constructor(activity: SplashScreenActivity?) : this(15, false) {
        // API 31 and above get SplashScreenApi31; older releases construct I_2 directly. g() is
        // called before the object is stored.
        val splashScreen: I_2 = if (Build.VERSION.SDK_INT >= 31) {
            SplashScreenApi31(activity)
        } else {
            I_2(activity)
        }
        splashScreen.g()
        this.value = splashScreen
    }

    // kind 23
    constructor(view: View) : this(23, false) {
        // API 30 and above wrap the view in a ControllerHolder and then assign its view field;
        // older releases use CompatHolder. Both receive 13 as their second argument.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ControllerHolder(view, 13)
            controller.view = view
            this.value = controller
        } else {
            this.value = CompatHolder(view, 13)
        }
    }

    /**
     * Kind 11 gets the map used by copyBoxedMap, and kind 12 the stack used by appendRopeNode.
     * Kind 24 gets an accessibility node provider built around this holder. Every other kind gets
     * a list with initial capacity 20, which the header methods use.
     */
    constructor(kind: Int) : this(kind, false) {
        when (kind) {
            11 -> this.value = HashMap<String, Any?>()
            12 -> this.value = Stack<ByteString>()
            24 -> this.value = if (Build.VERSION.SDK_INT >= 26) {
                NodeProviderApi26(this)
            } else {
                NodeProviderBase(this)
            }

            else -> {
                val size = 20
                this.value = ArrayList<String>(size)
            }
        }
    }

    // kind 14: ContentProviderClient wrapper
    constructor(context: Context, uri: Uri) : this(14, false) {
        // This is null when no provider matches the uri; close and queryFontsProvider both accept
        // a null client.
        this.value = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    // kind 5: ThreadPoolExecutor
    constructor(threadFactory: WorkerThreadFactory?) : this(5, false) {
        // With no core threads, an unbounded maximum and a SynchronousQueue, each task goes
        // straight to an idle thread or to a new one. Idle threads end after 60 seconds.
        this.value = ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
    }

    // kind 21: ContentInfo builder
    constructor(clip: ClipData, source: Int) : this(21, false) {
        this.value = ContentInfoApi.createBuilder(clip, source)
    }

    /**
     * Both checks run before appendPair, so any rejection by HeaderChecks happens before the list
     * changes.
     */
    fun addHeader(name: String, value: String) {
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        appendPair(name, value)
    }

    // Forwards the change to the menu listeners unless the overflow menu is showing.
    override fun onMenuDismissed(menu: MenuModel) {
        // The menu listeners are skipped while the toolbar's overflow is showing, but the O
        // callback, when present, is invoked either way.
        val toolbar = value as Toolbar
        val presenter = toolbar.a.t
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (listener in toolbar.G.b as CopyOnWriteArrayList<MenuListener>) {
                (listener as Z_2).a.s(menu)
            }
        }
        val callback = toolbar.O
        callback?.I(menu)
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        // For a submenu, the root of its parent chain is closed first, and only then is the
        // presenter's callback told.
        if (menu is SubMenuModel) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val callback = (value as ActionPresenter).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    fun onResultReceived(
        virtualViewId: Int,
        info: NodeInfo?,
        extraDataKey: String?,
        arguments: Bundle?
    ) {
    }

    fun addHeaderLine(line: String) {
        // Searching from index 1 keeps a leading colon in the name: ":path:/x" gives the name
        // ":path" and the value "/x". A line whose only colon is first gets an empty name, and a
        // line with no colon is stored whole as the value. An empty line throws at line[0].
        val index = line.indexOf(':', 1)
        if (index != -1) {
            val name = line.substring(0, index)
            val value = line.substring(index + 1)
            appendPair(name, value)
        } else if (line[0] == ':') {
            val value = line.substring(1)
            appendPair("", value)
        } else {
            appendPair("", line)
        }
    }

    /**
     * Names sit at even indices with their value right after; only the value is trimmed, so
     * ("Host", " a ") stores "Host", "a".
     */
    fun appendPair(name: String, value: String) {
        (this.value as ArrayList<String>).let { nameAndValues ->
            nameAndValues.add(name)
            nameAndValues.add(value.trim())
        }
    }

    override fun build(): ContentPayload =
        ContentPayload(CompatHolder((value as ContentInfo.Builder).build()))

    override fun cancelPendingCallbacks(menu: MenuModel, item: MenuItemModel) {
        (value as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Releases the client, or does nothing when it is null.
     */
    override fun close() {
        (value as ContentProviderClient?)?.let { cpc ->
            cpc.release()
        }
    }

    /**
     * Returns the last value stored for [name], ignoring case, or null if there is none.
     */
    fun findValue(name: String): String? {
        // Walks backward over the even indices. With [a,1,b,2,A,3], findValue("a") checks index 4
        // first and returns "3". An empty list starts at -2, skips the loop and returns null.
        val nameAndValues = value as ArrayList<String>
        run {
            var index = nameAndValues.size - 2
            val min = 0
            while (index >= min) {
                if (name.equals(nameAndValues[index], ignoreCase = true)) {
                    return nameAndValues[index + 1]
                }
                if (index == min) {
                    break
                }
                index += -2
            }
        }
        return null
    }

    override fun getCacheFetcher(
        dataSource: DataSource,
        isOnlyRetrievedFromCache: Boolean
    ): Transition {
        // A ResourceTransition is used only when the source is not the memory cache and
        // isOnlyRetrievedFromCache is true. It is created once and then reused from the value;
        // every other case returns EmptyTransition.INSTANCE.
        if (dataSource != DataSource.MEMORY_CACHE && isOnlyRetrievedFromCache) {
            if (value as ResourceTransition? == null) {
                value = ResourceTransition()
            }
            return value as ResourceTransition
        }
        return EmptyTransition.INSTANCE
    }

    fun getFragmentStub(fragmentNodeId: Int): NodeInfo? = null

    fun findFocusedNode(focus: Int): NodeInfo? = null

    // Interpolates between the curve points around the clamped input; positions and values are percentages.
    override fun getInterpolatedValue(startValue: Float): Float {
        // Points are read as percentages. With points (0,10) and (50,60), an input of 0.25 gives
        // start 0, end 0.5, startFraction 0.1 and factor 0.5, which are passed to Helpers.blend
        // with 0.6 as the next value. An input of 0.8 has no next point and returns 0.6.
        val points = value as List<CurvePoint>
        if (points.isEmpty()) {
            return startValue
        }
        val input = startValue.coerceIn(0.0f, 1.0f)
        // prev and next bracket the input only when the points are in ascending position order.
        // Because the list is not empty, a null prev means some point lies above the input, so
        // next!! holds.
        val prev = points.lastOrNull { it.position / 100.0f <= input }
        val next = points.firstOrNull { it.position / 100.0f > input }
        val percentage: Int
        if (prev == null) {
            percentage = next!!.value
        } else {
            percentage = prev.value
            if (next != null) {
                val start = prev.position / 100.0f
                val end = next.position / 100.0f
                val startFraction = percentage / 100.0f
                // Guards against a zero-width segment by using a factor of 1.
                val factor = if (end != start) (input - start) / (end - start) else 1.0f
                return Helpers.blend(next.value / 100.0f, startFraction, factor, startFraction)
            }
        }
        return percentage / 100.0f
    }

    /**
     * @return the request managers of the fragments returned by getAncestorsForRequest.
     */
    override fun getRequestManagers(): Set<RequestManager> {
        // Fragments without a request manager are skipped, and the set keeps one copy of a manager
        // that several fragments share.
        val fragments = (value as ImageRequestFragment).getAncestorsForRequest()
        val managers = HashSet<RequestManager>(fragments.size)
        for (fragment in fragments as Set<ImageRequestFragment>) {
            val manager = fragment.requestManager
            if (manager != null) {
                managers.add(manager)
            }
        }
        return managers
    }

    override fun getStateValue(): StateValue =
        value as StateValue

    override fun goToPreviousPage(rootView: View?): Boolean {
        // The target is the page before rootView's current item. The pager moves only when its r
        // flag is set, but true is returned in every case.
        val index = (rootView as ViewPager2).currentItem - 1
        val pager = (value as e_2).e as ViewPager2
        if (pager.r) {
            pager.d(index, true)
        }
        return true
    }

    override fun isEnabled(): StateValue =
        throw NullPointerException()

    override fun onApplyWindowInsets(rootView: View, insets: WindowInsetsState): WindowInsetsState {
        // The layout stores the insets only when it fits system windows, and null otherwise. A
        // layout pass is requested only when that stored value changes, while the returned insets
        // are consumed in every case.
        val layout = value as InsetsAwareLayout
        val viewMap: WeakHashMap<*, *> = ViewSupport.viewMap
        val applied = if (layout.fitsSystemWindows) insets else null
        if (!Objects.equals(layout.lastInsets, applied)) {
            layout.lastInsets = applied
            layout.requestLayout()
        }
        return insets.impl.consumeInsets()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    fun onRemoteCommand(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
        false

    /**
     * Returns false when no O callback is set.
     */
    override fun onRemoteCommandMenu(menu: MenuModel, item: MenuItem): Boolean {
        val callback = (value as Toolbar).O
        return callback != null && callback.onRemoteCommandMenu(menu, item)
    }

    // Schedules the hover on the popup that follows the one showing [menu].
    override fun postDismiss(menu: MenuModel, item: MenuItemModel) {
        // Clears every pending message first, then looks for the popup showing this menu; if none
        // is found, nothing is posted. The runnable gets the next popup's info, or null when this
        // menu's popup is the last one. It runs 200 ms later with the menu as its token, so
        // cancelPendingCallbacks can remove it.
        val popup = value as CascadingPopup
        popup.handler.removeCallbacksAndMessages(null)
        val infos = popup.menuInfos
        val size = infos.size
        var index = -1
        for (i in 0 until size) {
            if (menu === (infos[i] as PopupInfo).menu) {
                index = i
                break
            }
        }
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        val nextInfo = if (nextIndex < infos.size) infos[nextIndex] as PopupInfo else null
        val runnable = DelayedHoverRunnable(this, nextInfo, item, menu)
        val taskTime = SystemClock.uptimeMillis() + 200L
        popup.handler.postAtTime(runnable, menu, taskTime)
    }

    /**
     * Returns false for the presenter's own menu. Any other menu must be a SubMenuModel or the
     * cast throws. Its item id is recorded before the callback is asked, and a missing callback
     * yields false.
     */
    override fun selectPanel(menu: MenuModel): Boolean {
        val presenter = value as ActionPresenter
        if (menu === presenter.menu) {
            return false
        }
        presenter.openSubMenuId = (menu as SubMenuModel).item.id
        val callback = presenter.callback
        return callback?.selectPanel(menu) ?: false
    }

    override fun refresh() {
        // Rebuilds the pages from scratch with one entry per tab item. Each entry pairs the screen
        // data whose id matches that tab's screen id with an IndexedCallback carrying the tab
        // index. The data is null when the pager or its screens are absent or no screen matches,
        // and all entries are added in a single addAll.
        val pagerState = value as PagerState
        pagerState.pages.clear()
        val entries = ArrayList<PageEntry>()
        val size = (pagerState.tabSource.items as ArrayList<*>).size
        for (i in 0 until size) {
            val screenId = pagerState.tabSource.getScreenId(i, pagerState.screenKey)
            var data: ZPPager.ZPScreenData? = null
            val pager = pagerState.pager
            if (pager != null) {
                val screens = pager.screens
                if (screens != null) {
                    data = screens.firstOrNull { it.screenId == screenId }
                }
            }
            val callback = IndexedCallback(pagerState, i, 3)
            entries.add(PageEntry(data, callback))
        }
        pagerState.pages.addAll(entries)
        entries.clear()
    }

    /**
     * These setters change the kind-21 builder in place, so they must run before build() to affect
     * the payload it creates.
     */
    override fun setExtras(extras: Bundle?) {
        ContentInfoApi.setExtras(value as ContentInfo.Builder, extras)
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(value as ContentInfo.Builder, flags)
    }

    override fun setUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(value as ContentInfo.Builder, uri)
    }

    /**
     * The array is copied from the list, so later changes to the holder do not reach the returned
     * headers.
     */
    fun toHeaders(): HeaderList =
        HeaderList((value as ArrayList<String>).toTypedArray())

    /**
     * Only kind 3 appends the fragment, and its value must then be an ImageRequestFragment or the
     * cast throws.
     */
    override fun toString(): String =
        when (kind) {
            3 -> super.toString() + "{fragment=" + (value as ImageRequestFragment) + "}"
            else -> super.toString()
        }

    /**
     * Copies [map] into the held map, boxing primitive arrays.
     */
    fun copyBoxedMap(map: HashMap<*, *>) {
        // Nulls, boxed primitives, strings and arrays of those are stored unchanged. Primitive
        // boolean, byte, int, long, float and double arrays become boxed arrays, so intArrayOf(1,
        // 2) is stored as Array<Int>. Any other type, such as a Short or a Char, throws
        // IllegalArgumentException naming the key. Keys must be strings, and entries copied before
        // a failure stay in the target.
        for ((entryKey, entryValue) in map) {
            val key = entryKey as String
            val target = value as HashMap<String, Any?>
            if (entryValue == null) {
                target[key] = null
                continue
            }
            val type: Class<*> = entryValue.javaClass
            if (type != Boolean::class.javaObjectType && type != Byte::class.javaObjectType &&
                type != Int::class.javaObjectType && type != Long::class.javaObjectType &&
                type != Float::class.javaObjectType && type != Double::class.javaObjectType &&
                type != String::class.java && type != Array<Boolean>::class.java &&
                type != Array<Byte>::class.java && type != Array<Int>::class.java &&
                type != Array<Long>::class.java && type != Array<Float>::class.java &&
                type != Array<Double>::class.java && type != Array<String>::class.java
            ) {
                if (type == BooleanArray::class.java) {
                    val tag = DataBundle.TAG
                    target[key] = (entryValue as BooleanArray).toTypedArray()
                    continue
                }
                if (type == ByteArray::class.java) {
                    val tag = DataBundle.TAG
                    target[key] = (entryValue as ByteArray).toTypedArray()
                    continue
                }
                if (type == IntArray::class.java) {
                    val tag = DataBundle.TAG
                    target[key] = (entryValue as IntArray).toTypedArray()
                    continue
                }
                if (type == LongArray::class.java) {
                    val tag = DataBundle.TAG
                    target[key] = (entryValue as LongArray).toTypedArray()
                    continue
                }
                if (type == FloatArray::class.java) {
                    val tag = DataBundle.TAG
                    target[key] = (entryValue as FloatArray).toTypedArray()
                    continue
                }
                if (type != DoubleArray::class.java) {
                    throw IllegalArgumentException("Key $key has invalid type $type")
                }
                val tag = DataBundle.TAG
                target[key] = (entryValue as DoubleArray).toTypedArray()
                continue
            }
            target[key] = entryValue
        }
    }

    /**
     * After a name and its value are removed, stepping back 2 makes the +2 land on the same slot,
     * which now holds the next pair. For example, [a,1,A,2,b,3] with "a" leaves [b,3].
     */
    fun removeHeaderPairs(name: String) {
        val nameA = value as ArrayList<String>
        run {
            var index = 0
            while (index < nameA.size) {
                if (name.equals(nameA[index], ignoreCase = true)) {
                    nameA.removeAt(index) // name
                    nameA.removeAt(index) // value
                    index -= 2
                }
                index += 2
            }
        }
    }

    override fun queryFontsProvider(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // A null client gives null. The selection is fixed to "query = ?", so selectionArgs
        // supplies its value, and a RemoteException is logged and turned into null.
        val client = value as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    // Pushes a rope node onto the stack, merging smaller trees so that the stack stays balanced.
    fun appendRopeNode(byteString: ByteString) {
        // When t() is true, the node is pushed, merging it first with smaller stack entries if
        // needed. Otherwise it must be an m_2, whose c and d parts are appended recursively.
        if (byteString.t()) {
            val size = byteString.size()
            val depthTable = m_2.h
            // binarySearch returns -(insertion point)-1 for a size that is not in the sorted m_2.h
            // table, and the next two steps map that to insertion point minus 1. A size between
            // table[2] and table[3] therefore gives a depth of 2.
            var depth = Arrays.binarySearch(depthTable, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            val nextLength = depthTable[depth + 1]
            val stack = value as Stack<ByteString>
            // Merging happens only when the stack top is shorter than table[depth + 1]; otherwise
            // the node is pushed as it is.
            if (!stack.isEmpty() && stack.peek().size() < nextLength) {
                val minLength = depthTable[depth]
                var newTree: ByteString = stack.pop()
                // Pops and combines every top entry shorter than table[depth] into newTree, with
                // each popped entry on the left, then pairs newTree with the new node.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    val left = stack.pop()
                    newTree = m_2(left, newTree)
                }
                var rope = m_2(newTree, byteString)
                // Keeps folding the stack top in on the left of rope until the top is at least the
                // table entry one past the position of rope.b, and then pushes the result.
                while (!stack.isEmpty()) {
                    val table = m_2.h
                    var ropeDepth = Arrays.binarySearch(table, rope.b)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    ropeDepth++
                    val limit = table[ropeDepth]
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val left = stack.pop()
                    rope = m_2(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(byteString)
        } else {
            // Any node that is neither t()-true nor an m_2 throws with its class name.
            if (byteString !is m_2) {
                val className = byteString.javaClass.toString()
                throw IllegalArgumentException(
                    Helpers.concat(
                        "Has a new type of ByteString been created? Found ",
                        className,
                        StringBuilder(className.length + 49)
                    )
                )
            }
            // c is appended before d, so c's pieces sit below d's on the stack.
            appendRopeNode(byteString.c)
            appendRopeNode(byteString.d)
        }
    }
}
