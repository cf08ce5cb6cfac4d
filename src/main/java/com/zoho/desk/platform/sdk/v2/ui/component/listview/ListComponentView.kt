/*
 * Renders a list item as one of three layouts, chosen by the style's layout type: a RecyclerView
 * with a PatternListAdapter, a nested scroll view around a vertical content layout, or a
 * ChipGroup, with the last two filled by a ListItemViewManager. rebuildView clears every view and
 * adapter, builds the chosen container and styles it through setListStyle. It creates an adapter
 * only when the binder is a ZPListView. Each adapter's listener copy forwards actions to the
 * screen listener and then to the list view's doPerform. List data changes reach the active
 * adapter through an attach-state listener that is replaced on each rebuild.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.listview

import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveItemChildren
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils.isScrollEnabled
import com.zoho.desk.platform.sdk.ui.classic.screens.findEditText
import com.zoho.desk.platform.sdk.v2.ui.component.util.setEdgeGlowColor
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.data.BooleanEventEmitter
import com.zoho.desk.platform.sdk.data.ListViewData
import com.zoho.desk.platform.sdk.ui.classic.ListLayoutResolver
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.ListItemViewManager
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.PatternListAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.KeyedNestedScrollView
import com.zoho.desk.platform.sdk.v2.ui.component.util.AttachStateListener
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.util.UiUtils
import com.zoho.desk.platform.sdk.view.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ListComponentView(viewGenerationData: ZPViewGenerationData) :
    BaseItemView(viewGenerationData) {

    private var recyclerAdapter: PatternListAdapter? = null
    private var chipAdapter: ListItemViewManager? = null
    private var scrollAdapter: ListItemViewManager? = null

    /**
     * Holds the last style applied by rebuildView; StyleChangeHandler compares its layout type to
     * choose between rebuilding and restyling.
     */
    internal var itemStyle: ZPItemStyle

    /**
     * Taken once from the listener's reset callback; when it is null, bindData passes no handler
     * and rebuildView registers no data observer.
     */
    private val listViewData: ListViewData?

    private var chipGroup: ChipGroup? = null
    private var recyclerView: RecyclerView? = null
    private var scrollView: KeyedNestedScrollView? = null
    private var scrollContentLayout: LinearLayout? = null

    init {
        listViewData = componentListener.resetCallback?.invoke() as ListViewData?
        itemStyle = item.style
    }

    /**
     * Restyles the existing container without rebuilding it; for the recycler and scroll kinds it
     * does nothing if that container has not been built.
     */
    internal fun setListStyle(style: ZPItemStyle) {
        when (ListLayoutResolver.resolveLayoutKind(style.listStyle.layoutType)) {
            ListLayoutResolver.LayoutKind.RECYCLER -> {
                recyclerView?.let { ListViewConfigurator.configure(it, style) }
            }

            ListLayoutResolver.LayoutKind.SCROLL -> {
                scrollView?.isNestedScrollingEnabled = style.isScrollEnabled()
                // The palette color for the tint id, looked up with the view data's color, tints
                // the scroll view's overscroll glow; a null result leaves the glow unchanged.
                val edgeEffectColor = componentListener.appDataProvider.paletteManager
                    .getColor(style.tintColorId, zpViewData.dataColor)
                edgeEffectColor?.let {
                    val colorValue = it.toInt()
                    scrollView?.let { view -> view.setEdgeGlowColor(colorValue) }
                }
            }

            ListLayoutResolver.LayoutKind.CHIP -> {
                // For editable text, a tap on this view finds an edit text inside it and shows the
                // keyboard; otherwise the listener is cleared and the view is made non-clickable.
                setOnClickListener(if (style.textStyle.isEditable) View.OnClickListener { findEditText(this)?.let { it.showKeyboard() } } else null)
                isClickable = style.textStyle.isEditable
            }
        }
    }

    /**
     * Hands the list data's handler to the binder only when both the data and its handler are
     * non-null.
     */
    override fun bindData() {
        listViewData?.handler?.let { handler ->
            (binder as ZPListView?)?.onListViewHandler(handler)
        }
    }

    override fun updateView() {
        rebuildView(item.style)
    }

    fun rebuildView(newStyle: ZPItemStyle) {
        // Every container and adapter is dropped first, so the notifier lambda below reaches only
        // the adapter built for the new layout.
        removeAllViews()
        chipGroup = null; chipAdapter = null
        recyclerView = null; recyclerAdapter = null
        scrollView = null; scrollContentLayout = null; scrollAdapter = null
        itemStyle = newStyle

        when (ListLayoutResolver.resolveLayoutKind(newStyle.listStyle.layoutType)) {
            ListLayoutResolver.LayoutKind.RECYCLER -> {
                recyclerView = RecyclerView(context).apply {
                    // The view id is a hash of the item key plus a fixed suffix, so the same key
                    // gives the same id across rebuilds.
                    id = (item.key + "Z_PLATFORM_RECYCLER_VIEW").hashCode()
                }
                // Styling comes after the field is set, because setListStyle reads recyclerView
                // and skips it when it is null.
                setListStyle(newStyle)
                addView(recyclerView)
                val listView = binder as ZPListView?
                if (listView != null) {
                    // Created only when the binder is a ZPListView; otherwise the RecyclerView
                    // below receives a null adapter and shows no items.
                    recyclerAdapter = PatternListAdapter(
                        item.key, listView,
                        item.resolveItemChildren(componentListener.appDataProvider),
                        componentListener.copy(
                            proceedDoPerform = {
                                componentListener.proceedDoPerform(it)
                                listView.doPerform(it.handler)
                            }), true, { index ->
                            // Reports the load-more result to the list data on its coroutine scope.
                            listView.loadMore(index) { success ->
                                listViewData?.let { data ->
                                    data.viewModelScope.launch(block = BooleanEventEmitter(data, success))
                                }
                            }
                        })
                }
                recyclerView?.adapter = recyclerAdapter
            }

            ListLayoutResolver.LayoutKind.SCROLL -> {
                // Receives a key built from the item key, together with the listener's bundle.
                scrollView = KeyedNestedScrollView(
                    context,
                    item.key + "Z_PLATFORM_SCROLL_STATE",
                    componentListener.bundle
                ).apply {
                    id = (item.key + "_Z_PLATFORM_SCROLLVIEW").hashCode()
                    // Filling the viewport lets short content stretch to the scroll view's height.
                    isFillViewport = true
                }
                scrollContentLayout = LinearLayout(context).apply {
                    id = R.id.z_platform_scroll_view_container
                    orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The content layout goes into the scroll view when it is created, so the
                    // manager below fills a layout that is already inside the scroll view.
                    scrollView?.addView(this)
                }
                setListStyle(newStyle)
                addView(scrollView)
                val listView = binder as ZPListView?
                if (listView != null) {
                    // The non-null assertion holds because scrollContentLayout was set just above;
                    // the scroll view is also passed to the manager.
                    scrollAdapter = ListItemViewManager(
                        scrollContentLayout!!,
                        listView,
                        item.resolveItemChildren(componentListener.appDataProvider),
                        componentListener.copy(proceedDoPerform = {
                            componentListener.proceedDoPerform(it)
                            listView.doPerform(it.handler)
                        }), scrollView
                    )
                }
            }

            ListLayoutResolver.LayoutKind.CHIP -> {
                chipGroup = ChipGroup(context).apply {
                    id = (item.key + "Z_PLATFORM_CHIP_GROUP").hashCode()
                    // Zero spacing places the chips with no gap between them.
                    setChipSpacing(0)
                }
                setListStyle(newStyle)
                addView(chipGroup)
                val listView = binder as ZPListView?
                if (listView != null) {
                    // Wired the same way as the scroll case, but it fills the chip group and
                    // passes no scroll view.
                    chipAdapter = ListItemViewManager(
                        chipGroup!!,
                        listView,
                        item.resolveItemChildren(componentListener.appDataProvider),
                        componentListener.copy(proceedDoPerform = {
                            componentListener.proceedDoPerform(it)
                            listView.doPerform(it.handler)
                        }), null)
                }
            }
        }

        // Observes list data changes while the view is attached and forwards them to the active adapter.
        listViewData?.let { data ->
            onAttachStateChangeListener?.let {
                // The previous listener is told of a detach and then removed, so it sees a detach
                // before it is replaced, and repeated rebuilds do not leave several listeners
                // registered.
                it.onViewDetachedFromWindow(this)
                removeOnAttachStateChangeListener(it)
            }
            val attachStateListener = AttachStateListener(
                Ref.ObjectRef<Job?>(),
                data,
                componentListener.lifecycleScope
            ) { notifier ->
                scrollAdapter?.handleNotifier(notifier)
                chipAdapter?.handleNotifier(notifier)
                // Only the adapter for the current layout is non-null after the reset above, so at
                // most one of these calls does anything.
                recyclerAdapter?.dispatchChange(notifier)
            }
            // Called directly because the view may already be attached, and adding the listener
            // then fires no attach callback.
            attachStateListener.onViewAttachedToWindow(this)
            addOnAttachStateChangeListener(attachStateListener)
            onAttachStateChangeListener = attachStateListener
        }
    }
}
