/*
 * Wraps a ZPTabView as an item holding one tab binding, taken from the first of nativeTabView,
 * scrollableTabView or fixedTabView that is present. Two constructors take the same parameter
 * types in a different order. The one with ListSource before the style sets kind 1 and uses the
 * Binding and Binder classes. The one with the style first sets kind 0 and uses the State classes.
 * Child items for the tab list come from ChildItemBuilder, and later ZPItem updates are forwarded
 * to the holder as TabViewData.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPTabView
import coroutine.TaskScope
import app.flow2.ItemList
import app.flow2.ItemListener
import state.ChildItemBuilder
import state.ItemsStateOwner
import state.TabHolder
import app.ui.callbacks.ValueVariable

class TabItem : ItemListener, TabHolder {

    // Tells which of the two constructors built this item
    val kind: Int
    val tabKey: String
    val listSource: ListSource
    val styleSource: Any?
    val parentState: ItemStyleSource
    val getStateVariable: (CardItem) -> ParamValue
    val coroutineScope: TaskScope
    /**
     * tabViewHolder and activeTab point at the same object, and activeTabOrNull casts it to
     * CardItem? for either kind.
     */
    val tabViewHolder: Any
    val activeTab: Any

    val activeTabOrNull: CardItem?
        get() = when (kind) {
            0 -> resolvedTab
            else -> resolvedTabAlt
        }
    /**
     * Both style accessors cast styleSource the same way, so kind does not change the result.
     */
    private val resolveStyle: ViewStyleSource? get() = styleSource as ViewStyleSource?
    private val resolveStyleAlt: ViewStyleSource? get() = styleSource as ViewStyleSource?
    private val resolvedTab: CardItem? get() = activeTab as CardItem?
    private val resolvedTabAlt: CardItem? get() = activeTab as CardItem?

    constructor(
        key: String,
        tabView: ZPTabView,
        stateSource: ListSource,
        style: ViewStyleSource,
        itemBuilder: ItemsUpdateLambda,
        stateOwner: ItemsStateOwner,
        parentState: ItemStyleSource
    ) {
        kind = 1
        this.tabKey = key
        this.listSource = stateSource
        this.styleSource = style
        this.parentState = parentState
        this.getStateVariable = stateOwner.getStateVariable
        this.coroutineScope = stateOwner.coroutineScope
        // The last argument, 2 here and 1 in the other constructor, is the only ChildItemBuilder
        // argument that differs.
        val childBuilder = ChildItemBuilder(itemBuilder, stateOwner, this, 2)

        // The native view passes its tabView straight to the child builder. The scrollable and
        // fixed views pass tabView?.view, so a missing tabView reaches the builder as null.
        val nativeTabView = tabView.nativeTabView
        val holder: Any?
        if (nativeTabView != null) {
            holder = NativeTabBinding(
                nativeTabView,
                getStateVariable,
                coroutineScope,
                childBuilder.invoke(nativeTabView.tabView) as ItemList?
            )
        } else {
            val scrollableTabView = tabView.scrollableTabView
            if (scrollableTabView != null) {
                val tabViewState = scrollableTabView.tabView
                val tabList = childBuilder.invoke(tabViewState?.view) as ItemList?
                holder = ScrollableTabBinder(scrollableTabView, tabList, getStateVariable, coroutineScope)
            } else {
                val fixedTabView = tabView.fixedTabView
                if (fixedTabView != null) {
                    val tabViewState = fixedTabView.tabView
                    val tabList = childBuilder.invoke(tabViewState?.view) as ItemList?
                    holder = FixedTabBinding(fixedTabView, tabList, getStateVariable, coroutineScope)
                } else {
                    holder = null
                }
            }
        }
        // With none of the three views set, construction throws instead of leaving the holder
        // null.
        if (holder == null) {
            throw IllegalArgumentException("TabView must have either nativeTabView, scrollableTabView or fixedTabView")
        }
        tabViewHolder = holder
        // activeTab refers to the holder itself, not to a separate tab object.
        activeTab = tabViewHolder
    }

    /**
     * Follows the same flow as the first constructor. For example, TabItem(key, view, style,
     * source, ...) lands here with kind 0, and gets a NativeTabState when nativeTabView is set.
     */
    constructor(
        key: String,
        tabView: ZPTabView,
        style: ViewStyleSource,
        stateSource: ListSource,
        itemBuilder: ItemsUpdateLambda,
        stateOwner: ItemsStateOwner,
        parentState: ItemStyleSource
    ) {
        kind = 0
        this.tabKey = key
        this.styleSource = style
        this.listSource = stateSource
        this.parentState = parentState
        this.getStateVariable = stateOwner.getStateVariable
        this.coroutineScope = stateOwner.coroutineScope
        val childBuilder = ChildItemBuilder(itemBuilder, stateOwner, this, 1)

        val nativeTabView = tabView.nativeTabView
        val holder: Any?
        if (nativeTabView != null) {
            holder = NativeTabState(
                nativeTabView,
                getStateVariable,
                coroutineScope,
                childBuilder.invoke(nativeTabView.tabView) as ItemList?
            )
        } else {
            val scrollableTabView = tabView.scrollableTabView
            if (scrollableTabView != null) {
                val tabViewState = scrollableTabView.tabView
                val tabList = childBuilder.invoke(tabViewState?.view) as ItemList?
                holder = ScrollableTabState(scrollableTabView, tabList, getStateVariable, coroutineScope)
            } else {
                val fixedTabView = tabView.fixedTabView
                if (fixedTabView != null) {
                    val tabViewState = fixedTabView.tabView
                    val tabList = childBuilder.invoke(tabViewState?.view) as ItemList?
                    holder = FixedTabState(fixedTabView, tabList, getStateVariable, coroutineScope)
                } else {
                    holder = null
                }
            }
        }
        if (holder == null) {
            throw IllegalArgumentException("TabView must have either nativeTabView, scrollableTabView or fixedTabView")
        }
        tabViewHolder = holder
        activeTab = tabViewHolder
    }

    /**
     * key, source and parent return the same field for both kinds.
     */
    override val key: String
        get() = when (kind) {
            0 -> tabKey
            else -> tabKey
        }

    override val source: ListSource
        get() = when (kind) {
            0 -> listSource
            else -> listSource
        }

    override val style: ViewStyleSource?
        get() = when (kind) {
            0 -> resolveStyle
            else -> resolveStyleAlt
        }

    override val parent: ItemStyleSource?
        get() = when (kind) {
            0 -> parentState
            else -> parentState
        }

    /**
     * Only items that carry a tabView are forwarded. The holder has to implement TabViewData, or
     * the cast throws.
     */
    override fun bindItem(item: ZPItem) {
        when (kind) {
            0 -> item.tabView?.let { (tabViewHolder as TabViewData).update(it) }
            else -> item.tabView?.let { (tabViewHolder as TabViewData).update(it) }
        }
    }

}
