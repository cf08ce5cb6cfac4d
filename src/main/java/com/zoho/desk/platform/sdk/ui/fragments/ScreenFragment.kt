/*
 * Renders a screen described by segments (top and bottom navigation, search, collapsing and
 * floating headers, a container and a paged list) into wrapper views taken from a factory-built
 * layout. resetPendingAction must run before observeViewModelData and bindList, because only it
 * sets listItemSegment and viewModel, and it connects the view model to a binder from the per-host
 * cache. observeViewModelData then builds the PatternAdapter and subscribes helper handlers to the
 * view model's streams. showSegment renders each segment, and showSegmentWithItems routes later
 * view data to the matching wrapper. Scroll position, app bar state and load-more state are kept
 * in viewStateBundle, which onSaveInstanceState writes and bindList and the collapsing header read
 * back.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.util.isAppBarCollapsed
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.ui.classic.applyMargins
import com.zoho.desk.platform.sdk.ui.classic.applyViewStyleDefault
import com.zoho.desk.platform.sdk.ui.classic.dispatchViewData
import com.zoho.desk.platform.sdk.ui.classic.collectItemData
import com.zoho.desk.platform.sdk.ui.classic.findIncludedSegmentItem
import com.zoho.desk.platform.sdk.ui.classic.findViewInParents
import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndSelectAll
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.AdapterData
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.PatternAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.RecyclerSegmentRenderer
import com.zoho.desk.platform.sdk.ui.classic.addComponents
import com.zoho.desk.platform.sdk.ui.classic.ScreenLayoutFactory
import com.zoho.desk.platform.sdk.ui.classic.screens.createLayoutManager
import com.zoho.desk.platform.sdk.ui.classic.screens.applySegmentStyle
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegmentBody
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegmentItems
import com.zoho.desk.platform.sdk.ui.classic.screens.renderBottomNavigation
import com.zoho.desk.platform.sdk.ui.classic.screens.renderTopNavigation
import com.zoho.desk.platform.sdk.ui.classic.screens.ViewDataKeyFinder
import com.zoho.desk.platform.sdk.ui.classic.screens.bindToolbarData
import com.zoho.desk.platform.sdk.ui.classic.screens.findEditText
import com.zoho.desk.platform.sdk.ui.classic.screens.inflateToolbar
import com.zoho.desk.platform.sdk.ui.viewmodel.ListDataViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.ListLoadConsumer
import com.zoho.desk.platform.sdk.ui.viewmodel.PatternDataRemoveConsumer
import com.zoho.desk.platform.sdk.ui.viewmodel.StateChangeFlagConsumer
import com.zoho.desk.platform.sdk.ui.viewmodel.StateNotifyConsumer
import com.zoho.desk.platform.sdk.util.FragmentProviderLambda
import com.zoho.desk.platform.sdk.util.ViewModelStoreProducer
import com.zoho.desk.platform.sdk.util.PlatformUtils.createViewModel
import com.zoho.desk.platform.sdk.util.PlatformUtils.observeNonNull
import com.zoho.desk.platform.sdk.util.PlatformUtils.subscribeNonNull
import com.zoho.desk.platform.sdk.view.R

class ScreenFragment : BaseScreenFragment() {

    /**
     * Frame that bindList renders the recycler into. Its style comes from the list item segment
     * and its margins from the container segment.
     */
    lateinit var listWrapper: FrameLayout
    private lateinit var topNavigationWrapper: ViewGroup
    private lateinit var bottomNavigationWrapper: FrameLayout
    /**
     * Nullable because the layout may lack a header wrapper. Every use goes through a safe call.
     */
    private var collapsingHeaderWrapper: FrameLayout? = null
    /**
     * Created in resetPendingAction and also published as viewModel2.
     */
    lateinit var viewModel: ListDataViewModel
    private lateinit var adapterData: AdapterData
    /**
     * Set only when the screen has a listItem segment. observeViewModelData and bindList read it,
     * so on a screen without one they throw on the uninitialized lateinit.
     */
    lateinit var listItemSegment: ZPSegment
    private var toolbar: Toolbar? = null
    /**
     * Set only by bindList. onSaveInstanceState saves scroll state only while it is non-null.
     */
    private var listLayoutManager: LinearLayoutManager? = null
    /**
     * Null means bindList still has to build the list. resetPendingAction and onDestroy reset it.
     */
    var recyclerView: RecyclerView? = null
    internal var listAdapter: PatternAdapter? = null
    private var floatingWrapper: FrameLayout? = null
    private var floatingHeaderSegmentItem: ZPSegment? = null

    /**
     * Only the first segment of each header type is kept. A missing one leaves the field null, and
     * showSegment then skips that header.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val segmentItemList = zpScreen.segmentsList
        collapsingHeaderSegment = segmentItemList.firstOrNull {
            it.segmentType == ZPSegmentType.collapsingHeader
        }
        floatingHeaderSegmentItem = segmentItemList.firstOrNull {
            it.segmentType == ZPSegmentType.floatingHeader
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = ScreenLayoutFactory.createScreenLayout(
            this,
            inflater,
            container,
            zpScreen,
            savedInstanceState,
        )

        progressBar = view.findViewById(R.id.z_platform_progress)
        contentContainer = view.findViewById(R.id.z_platform_container_wrapper)
        listWrapper = view.findViewById(R.id.z_platform_list_wrapper)
        floatingWrapper = view.findViewById(R.id.z_platform_floating_wrapper)
        topNavigationWrapper = view.findViewById(R.id.z_platform_top_navigation_wrapper)
        containerView = view
        bottomNavigationWrapper = view.findViewById(R.id.z_platform_bottom_navigation_wrapper)
        errorLayout = view.findViewById(R.id.z_platform_error_wrapper)
        collapsingHeaderWrapper = view.findViewById(R.id.z_platform_header_wrapper)
        // A native top bar starts with the toolbar hidden. The topNavigationBar case of
        // showSegment later hands this toolbar to inflateToolbar.
        toolbar = view.findViewById<Toolbar>(R.id.z_platform_toolbar)?.apply {
            val isNativeTopBar = topNavigationBarSegment?.configuration?.isNative == true
            if (isNativeTopBar) {
                visibility = View.GONE
            }
        }
        return view
    }

    /**
     * State goes into viewStateBundle, not outState. Each entry is written only if its source
     * exists: a layout manager, an app bar, or an adapter.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        listLayoutManager?.let {
            // The parcelable is passed to createLayoutManager with the bundle the next time
            // bindList builds the list.
            viewStateBundle?.apply {
                remove("RECYCLER_VIEW_STATE")
                putParcelable("RECYCLER_VIEW_STATE", it.onSaveInstanceState())
            }
        }
        view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)?.let {
            // bindList and the collapsing header read this flag back, default true, and pass it to
            // setExpanded.
            viewStateBundle?.putBoolean("Z_PLATFORM_COLLAPSE_STATE", it.isAppBarCollapsed)
        }
        listAdapter?.let {
            // Restored by bindList only when this key is present.
            viewStateBundle?.putBoolean("Z_PLATFORM_LIST_LOAD_MORE", it.hasMore)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Back-stack changes need no handling on this screen.
     */
    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) = Unit

    override fun onBackStackChangeCommitted(fragment: Fragment, push: Boolean) = Unit

    /**
     * The view for key is looked up across these roots, passed in this order, and then gets focus
     * with its content selected. Nothing happens when no view matches.
     */
    override fun loadScreen(key: String) {
        findViewInParents(
            key,
            topNavigationWrapper,
            bottomNavigationWrapper,
            listAdapter?.rootView,
            contentContainer
        )?.let {
            it.requestFocusAndSelectAll()
        }
    }

    /**
     * Prepares styles, the view model and its data bridge before any data is observed.
     */
    override fun resetPendingAction() {
        pendingAction = null
        // Only the first listItem segment is used. Its style is applied to listWrapper.
        val segmentItem =
            zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.listItem }
        if (segmentItem != null) {
            this.listItemSegment = segmentItem
            listWrapper.applyViewStyleDefault(
                componentListener,
                segmentItem.style,
                null
            )
        }
        // The container segment styles the content container, and its size attributes become
        // listWrapper's margins.
        containerSegment?.let {
            contentContainer?.applySegmentStyle(
                it, componentListener
            )
            listWrapper.applyMargins(it.segmentSizeAttribute)

        }
        // Scoped to this fragment through its own store producer and factory.
        viewModel = createViewModel(
            ListDataViewModel::class,
            ViewModelStoreProducer(FragmentProviderLambda(this)),
            ViewModelFactoryLambda
        ) as ListDataViewModel
        viewModel2 = viewModel

        // bindList builds a list only while recyclerView is null, so clearing both forces a fresh
        // adapter and recycler.
        listAdapter = null
        recyclerView = null
        val binderCache = providerHolder.value.binderCache
        // A view model that already has a delegate keeps it, and the cache is not consulted.
        if (viewModel.delegate == null) {
            // Reuse the binder cached for this host, creating it on first use
            val binder = binderCache.bindings.getOrPut(fragmentUid.value) {
                binderCache.prepareBinder(zpScreen, screenArguments)
            }
            // If the cached binder is not a ZPlatformListDataBridge, the safe cast leaves the
            // delegate null.
            viewModel.delegate = binder as? ZPlatformListDataBridge
        }
        // Runs on every reset, so the bridge is set again even when the delegate already existed.
        viewModel.setDataBridge(viewModel.delegate)
    }

    /**
     * Reads listItemSegment and viewModel, so resetPendingAction must have run first.
     */
    override fun observeViewModelData() {
        super.observeViewModelData()

        val listStyle = listItemSegment.style.listStyle
        val offset = viewModel.getLoadMoreOffset()
        // A retry block exists only when the view model reports a positive load-more offset. For
        // example, offset 20 gives a ListDataRefresher and offset 0 gives null.
        val retryBlock =
            if (viewModel.getLoadMoreOffset() > 0) ListDataRefresher(this) else null
        // Kept as a field because bindList uses it to create the layout manager.
        adapterData = AdapterData(
            GridItemBinder(this),
            GridSectionItemBinder(this),
            GridItemsBinder(this),
            componentListener,
            retryBlock,
            offset, listStyle
        )

        // The adapter takes the header, item and section header segments, and uses the view
        // model's diff helper for updates.
        listAdapter = PatternAdapter(
            listHeaderSegment,
            listItemSegment,
            sectionHeaderSegment,
            adapterData
        ).apply {
            diffUtil = viewModel.getDiffUtil()
        }

        // Rx subscriptions are tied to disposable, while LiveData observers below are tied to the
        // view lifecycle and stop with the view.
        viewModel.dataSubject.subscribeNonNull(disposable, RecyclerCacheUpdater(this))
        viewModel.dataUpdaterSubject.subscribeNonNull(disposable, ListAddHandler(this))
        viewModel.updateEventSubject.subscribeNonNull(disposable, PatternDataUpdater(this))
        viewModel.updateViewEventSubject.subscribeNonNull(disposable, ViewActionDispatcher(this))
        viewModel.loadingEvents.observeNonNull(viewLifecycleOwner, ListAdapterEnabledSetter(this))
        viewModel.clearListEvents.observeNonNull(viewLifecycleOwner, AdapterClearHandler(this))
        // Refresh reloads the first page and replaces the rows: ListSuccess's flag is isLoadMore,
        // true only for the load-more path (ListDataRefresher).
        viewModel.refreshTrigger.observeNonNull(viewLifecycleOwner) { isRefresh ->
            if (isRefresh.isEmpty()) {
                // This reload runs only for an empty emission. Any non-empty value loads nothing.
                // The second consumer gets true here, whereas the listItem case in showSegment
                // passes false.
                viewModel.getZPlatformListData(
                    ListLoadConsumer(viewModel, false),
                    StateChangeFlagConsumer(viewModel, true),
                    null,
                    false
                )
            }
        }
        // Expanded and collapsed changes for the app bar are applied by AppBarStateApplier.
        viewModel.expandedState.subscribeNonNull(disposable, AppBarStateApplier(this))
        // The header row sits at position 0, matching the insert in showSegment, so any header
        // change redraws only that row.
        viewModel.headerLiveData.observeNonNull(viewLifecycleOwner) {
            listAdapter?.notifyItemChanged(0)
        }
        // Data errors are handled by ListStateHandler.
        viewModel.dataErrors.subscribeNonNull(disposable, ListStateHandler(this))
    }

    /**
     * Routes new view data to the wrappers holding each segment's views. Types not listed are
     * ignored.
     */
    override fun showSegmentWithItems(
        segmentType: ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {
        when (segmentType) {

            ZPSegmentType.collapsingHeader -> dispatchViewData(arrayOf(collapsingHeaderWrapper), viewDataList)

            ZPSegmentType.topNavigationBar -> {
                // A native top bar binds through the toolbar. Otherwise both the wrapper and the
                // toolbar are offered the data.
                if (topNavigationBarSegment?.configuration?.isNative == true) {
                    bindToolbarData(toolbar, viewDataList)
                } else {
                    dispatchViewData(arrayOf(topNavigationWrapper, toolbar), viewDataList)
                }
            }

            ZPSegmentType.bottomNavigationBar -> dispatchViewData(arrayOf(bottomNavigationWrapper), viewDataList)

            ZPSegmentType.search -> dispatchViewData(arrayOf(topNavigationWrapper), viewDataList)

            // Container views can sit in the list's root view or in the content container, so both
            // are searched. The list root is null until an adapter exists.
            ZPSegmentType.container -> dispatchViewData(arrayOf(listAdapter?.rootView, contentContainer), viewDataList)

            ZPSegmentType.floatingHeader -> dispatchViewData(arrayOf(floatingWrapper), viewDataList)

            else -> Unit
        }
    }

    /**
     * Only the native top bar and the collapsing header set view. They are the only cases that
     * reach the animation at the end; every other case returns early or leaves view null.
     */
    override fun showSegment(segmentType: ZPSegmentType) {
        var view: ViewGroup? = null
        when (segmentType) {
            ZPSegmentType.listItem -> {
                // Requests list data with a false flag for StateChangeFlagConsumer. refreshTrigger
                // passes true instead.
                viewModel.getZPlatformListData(
                    ListLoadConsumer(viewModel, false),
                    StateChangeFlagConsumer(viewModel, false),
                    null,
                    false
                )
                return
            }

            ZPSegmentType.listHeader -> {
                // The returned flag is true for an empty header. A non-empty header reaches the
                // adapter only if the adapter was given a header segment.
                val isEmptyHeader = viewModel.getZPlatformListHeaderData(
                    PatternDataRemoveConsumer(viewModel),
                    StateNotifyConsumer(viewModel)
                )
                if (isEmptyHeader.not()) {
                    listAdapter?.apply {
                        val headerPattern = ZPlatformContentPatternData("zPlatformListHeader")
                        if (headerSegment != null) {
                            headerData = headerPattern
                            // hasHeader stops a second insert at position 0 when the header
                            // data is fetched again. Without it, rows would be shifted by a
                            // phantom insert.
                            if (!hasHeader) {
                                notifyItemInserted(0)
                            }
                            hasHeader = true
                        }
                    }
                }
                return
            }

            ZPSegmentType.container -> {
                // The pattern is keyed by the segment type name, and its uniqueId links the added
                // components to the items bound in the view model. Nothing is added without a
                // containerView or an included segment item.
                containerSegment?.let { segmentItem ->
                    val pattern = ZPlatformContentPatternData(segmentItem.segmentType.name)
                    val rootView = this@ScreenFragment.containerView ?: return
                    findIncludedSegmentItem(segmentItem, providerHolder.value, null)?.let { item ->
                        val boundItems = viewModel.bindItems(
                            pattern,
                            collectItemData(item, providerHolder.value)
                        )
                        addComponents(
                            item,
                            rootView,
                            pattern.uniqueId,
                            ViewDataKeyFinder(boundItems),
                            componentListener,
                            null
                        )
                    }
                }
                return
            }

            ZPSegmentType.topNavigationBar -> {
                topNavigationBarSegment?.let {
                    // The native branch falls through so the toolbar is animated at the end. The
                    // non-native branch animates the wrapper itself, hides the toolbar, and
                    // returns.
                    if (it.configuration.isNative) {
                        inflateToolbar(toolbar, contentContainer)
                        topNavigationWrapper.visibility = View.GONE
                        view = toolbar
                    } else {
                        topNavigationWrapper.visibility = View.VISIBLE
                        topNavigationWrapper.renderTopNavigation(
                            segmentBodyData = it,
                            getItems = TopNavigationBinder(this),
                            componentListener = componentListener
                        )
                        topNavigationWrapper.applySegmentAnimations(contentContainer)
                        toolbar?.visibility = View.GONE
                        return
                    }
                } ?: return
            }

            ZPSegmentType.collapsingHeader -> {
                collapsingHeaderSegment?.let { segmentItem ->
                    val pattern = ZPlatformContentPatternData(segmentItem.segmentType.name)
                    collapsingHeaderWrapper?.renderSegmentBody(
                        segmentItem,
                        ItemBindingLambda(this, pattern, segmentItem),
                        componentListener
                    )
                    // Restores the saved flag, default true, without animation, so the header
                    // comes back in its earlier state.
                    this@ScreenFragment.view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)
                        ?.apply {
                            viewStateBundle?.let { bundle ->
                                val isCollapsed =
                                    bundle.getBoolean("Z_PLATFORM_COLLAPSE_STATE", true)
                                setExpanded(isCollapsed, false)
                            }
                        }
                    // The animation target is the toolbar for a native top bar, otherwise the top
                    // navigation wrapper.
                    view = toolbar?.takeIf { topNavigationBarSegment?.configuration?.isNative == true }
                        ?: topNavigationWrapper
                } ?: return
            }

            ZPSegmentType.bottomNavigationBar -> {
                // view stays null here, so the bottom bar gets no segment animation. The case
                // returns when there is no bottom segment.
                bottomNavigationBarSegment?.let {
                    bottomNavigationWrapper.renderBottomNavigation(
                        segmentBodyData = it,
                        getItems = BottomNavigationRefresher(this),
                        componentListener = componentListener
                    )
                } ?: return
            }

            ZPSegmentType.search -> {
                // Search items are rendered into the top navigation wrapper under the "search"
                // key. Without a search segment the case returns before focusing anything.
                searchSegment?.also {
                    renderSegmentItems(topNavigationWrapper, "search", it, SearchBinder(this), componentListener, null)
                } ?: return
                // The search field takes focus with the cursor after any text it holds, and the
                // keyboard is shown at once.
                findEditText(topNavigationWrapper)?.apply {
                    requestFocus()
                    setSelection(length())
                    this.showKeyboard()
                }
            }

            ZPSegmentType.floatingHeader -> {
                // Returns when there is no floating header segment or no floating wrapper. Like
                // the other wrappers, it is not animated.
                val segmentItem = floatingHeaderSegmentItem ?: return
                val pattern = ZPlatformContentPatternData(segmentItem.segmentType.name)
                floatingWrapper?.renderSegmentBody(
                    segmentItem,
                    ItemBindingLambda(this, pattern, segmentItem),
                    componentListener
                ) ?: return
            }

            else -> Unit
        }
        view?.let { it.applySegmentAnimations(contentContainer) }
    }

    /**
     * Drops the adapter and recycler references before the base class is destroyed.
     */
    override fun onDestroy() {
        recyclerView = null
        listAdapter = null
        super.onDestroy()
    }

    companion object {
        /**
         * Needs adapterData, which only observeViewModelData sets. The list is built only while
         * recyclerView is null, but the error state is hidden and the app bar is restored on every
         * call.
         */
        fun bindList(screenFragment: ScreenFragment) {
            if (screenFragment.recyclerView == null) {
                screenFragment.listAdapter?.apply {
                    // Clears old rows before rendering, so a rebuilt recycler starts empty and is
                    // refilled by the view model's streams.
                    dataList.clear()
                    notifyDataSetChanged()
                    screenFragment.viewStateBundle?.let {
                        // The containsKey check means a missing key leaves hasMore as it was, so
                        // the false default is never used.
                        if (it.containsKey("Z_PLATFORM_LIST_LOAD_MORE")) {
                            hasMore = it.getBoolean(
                                "Z_PLATFORM_LIST_LOAD_MORE",
                                false
                            )
                        }
                    }
                    // The layout manager is built with the saved bundle and stored so that
                    // onSaveInstanceState can save its scroll state.
                    val layoutManager = screenFragment.adapterData.createLayoutManager(
                        screenFragment.requireContext(),
                        screenFragment.viewStateBundle
                    ).also {
                        screenFragment.listLayoutManager = it
                    }
                    val viewDimension = screenFragment.listWrapper
                    val segmentItem = screenFragment.containerSegment
                    val listItem = screenFragment.listItemSegment
                    // The list is rendered into listWrapper, shaped by the container and list item
                    // segments. The !! throws if createLayoutManager returned null.
                    RecyclerSegmentRenderer.renderSegment(
                        viewDimension,
                        segmentItem,
                        listItem,
                        this,
                        layoutManager!!,
                        ListItemSetupLambda(screenFragment),
                        screenFragment.zpScreen
                    )
                }

            }
            screenFragment.hideErrorState()
            // Uses the same saved flag and default as the collapsing header case in showSegment.
            screenFragment.view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)?.apply {
                screenFragment.viewStateBundle?.let {
                    val isCollapsed = it.getBoolean("Z_PLATFORM_COLLAPSE_STATE", true)
                    setExpanded(isCollapsed, false)
                }
            }
        }
    }
}
