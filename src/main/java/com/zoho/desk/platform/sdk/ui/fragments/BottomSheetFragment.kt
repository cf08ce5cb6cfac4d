/*
 * Shows a screen as a Material bottom sheet, with each segment drawn into its own wrapper view:
 * top navigation, search, list header, a paged list and bottom navigation. onCreateView finds the
 * wrappers. resetPendingAction then sizes the wrappers from the screen's detent configuration,
 * binds the view model to a cached data bridge and sets up the BottomSheetBehavior.
 * observeViewModelData builds the list adapter and subscribes handler objects, each holding this
 * fragment, to the view model's streams. The target sheet state and peek height live in fields,
 * which are reapplied on resume and whenever the auto-expandable layout listener measures a new
 * height. When the top navigation segment has two patterns, a full frame and a peek frame are
 * stacked and cross-faded as the sheet moves.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.screens.applySegmentStyle
import com.zoho.desk.platform.sdk.ui.classic.screens.findEditText
import com.zoho.desk.platform.sdk.ui.classic.screens.renderBottomNavigation
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegmentItems
import com.zoho.desk.platform.sdk.ui.classic.addComponents
import com.zoho.desk.platform.sdk.ui.classic.findViewInParents
import com.zoho.desk.platform.sdk.ui.classic.collectItemData
import com.zoho.desk.platform.sdk.ui.classic.dispatchViewData
import com.zoho.desk.platform.sdk.ui.util.launchInMainScope
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.sdk.ui.util.orFalse
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndSelectAll
import com.zoho.desk.platform.sdk.ui.classic.applyDetentHeight
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyleDefault
import com.zoho.desk.platform.sdk.ui.classic.applyMinSize
import com.zoho.desk.platform.sdk.ui.classic.applyWidth
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.resolveMinHeight
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.RecyclerSegmentRenderer
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.AdapterData
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.PatternAdapter
import com.zoho.desk.platform.sdk.ui.classic.screens.ViewDataKeyFinder
import com.zoho.desk.platform.sdk.ui.classic.screens.createLayoutManager
import com.zoho.desk.platform.sdk.ui.classic.screens.getBottomSheetState
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.ui.viewmodel.BottomSheetListLambda
import com.zoho.desk.platform.sdk.ui.viewmodel.BottomSheetStateLambda
import com.zoho.desk.platform.sdk.ui.viewmodel.BottomSheetViewModel
import com.zoho.desk.platform.sdk.util.FragmentProviderLambda
import com.zoho.desk.platform.sdk.util.PlatformUtils
import com.zoho.desk.platform.sdk.util.PlatformUtils.observeNonNull
import com.zoho.desk.platform.sdk.util.PlatformUtils.subscribeNonNull
import com.zoho.desk.platform.sdk.util.ViewModelStoreProducer
import com.zoho.desk.platform.sdk.view.R
import kotlin.math.max

class BottomSheetFragment : BaseScreenFragment() {

    lateinit var viewModel: BottomSheetViewModel
    lateinit var outsideTouchWrapper: FrameLayout
    lateinit var bottomSheetContainerLayout: ViewGroup
    lateinit var containerLayout: ViewGroup
    lateinit var listWrapper: FrameLayout
    lateinit var headerWrapper: FrameLayout
    lateinit var topNavigationWrapper: FrameLayout
    lateinit var bottomNavigationWrapper: FrameLayout

    /**
     * Target state the sheet is driven to. onResume and updatePeekHeight reapply it, and
     * handleAction flips it between expanded and collapsed.
     */
    var sheetState = BottomSheetBehavior.STATE_COLLAPSED
    /**
     * Peek height in pixels. It starts at 0, becomes PEEK_HEIGHT_AUTO for the half-expandable
     * detent, and is recomputed from the content for the auto-expandable detent.
     */
    var peekHeight = 0
    /**
     * Added to the container's observer only for the auto-expandable detent in resetPendingAction,
     * and removed in onDestroyView.
     */
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { updatePeekHeight() }
    /**
     * The observer the listener was added to, kept so onDestroyView can remove the listener from
     * that same observer.
     */
    var viewTreeObserver: ViewTreeObserver? = null
    internal val sheetCallback = BottomSheetStateListener(this)
    var listSegment: ZPSegment? = null
    internal var listAdapter: PatternAdapter? = null
    var recyclerView: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
    internal lateinit var adapterData: AdapterData
    var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    /**
     * Result key and bundle set on the parent fragment manager after the sheet is hidden and
     * popped; when null, no result is sent.
     */
    var pendingResult: Pair<String, Bundle>? = null
    /**
     * Frames for the full and peek top navigation patterns. They are built only when the segment
     * has at least two patterns, and showSegment clears both so they get rebuilt.
     */
    var topNavigationView: FrameLayout? = null
    var peekTopNavigationView: FrameLayout? = null

    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {}

    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val fragmentView = inflater.inflate(R.layout.zplatform_fragment_bottom_sheet, group, false)
        val baseUid = zpScreen.rUid
        // The id comes from the screen's rUid, so the same screen gets the same view id every time
        // it is inflated.
        fragmentView.id = baseUid.hashCode()
        progressBar = fragmentView.findViewById<ContentLoadingProgressBar>(R.id.zplatform_progress)
        outsideTouchWrapper = fragmentView.findViewById(R.id.zplatform_outside_touch_wrapper)
        bottomSheetContainerLayout = fragmentView.findViewById(R.id.zplatform_bottom_sheet_container)
        containerLayout = fragmentView.findViewById(R.id.zplatform_content_wrapper)
        listWrapper = fragmentView.findViewById(R.id.list_wrapper)
        headerWrapper = fragmentView.findViewById(R.id.header_wrapper)
        errorLayout = fragmentView.findViewById<FrameLayout>(R.id.error_wrapper)
        topNavigationWrapper = fragmentView.findViewById(R.id.top_navigation_wrapper)
        bottomNavigationWrapper = fragmentView.findViewById(R.id.z_platform_bottom_navigation_wrapper)
        return fragmentView
    }

    /**
     * Uses the wrapper views found in onCreateView, so it must run after them; the lateinit fields
     * would throw if read before they are assigned.
     */
    override fun resetPendingAction() {
        pendingAction = null
        val segmentsList = zpScreen.segmentsList

        // Only the first list item segment is used. Without one, listSegment stays null and
        // observeViewModelData builds no adapter.
        listSegment = segmentsList.find { it.segmentType == ZPSegmentType.listItem }
        bottomSheetContainerLayout.requestFocus()
        containerSegment?.let { mainSegment ->
            bottomSheetContainerLayout.applyDetentHeight(zpScreen.configuration.detentState)
            containerLayout.applySegmentStyle(mainSegment, componentListener)
            bottomSheetContainerLayout.applyWidth(mainSegment.getSegmentSizeAttribute())
            listWrapper.applyDetentHeight(zpScreen.configuration.detentState)
            // A MATCH_PARENT height inside a ConstraintLayout is turned into MATCH_CONSTRAINT, so
            // the list is sized by its constraints rather than by the whole parent.
            if (listWrapper.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                (listWrapper.layoutParams as? ConstraintLayout.LayoutParams)?.height =
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            }
            listWrapper.applyMinSize(mainSegment.getSegmentSizeAttribute())
        }

        val viewModel: BottomSheetViewModel = PlatformUtils.createViewModel(
            BottomSheetViewModel::class,
            ViewModelStoreProducer(FragmentProviderLambda(this)),
            ViewModelFactoryLambda
        ) as BottomSheetViewModel
        this.viewModel = viewModel
        viewModel2 = viewModel
        // Cleared so that initList renders the list again for this view.
        recyclerView = null

        // Reuses the binder already registered for this host, creating it on first use.
        val binderFactory = providerHolder.value.binderCache
        // A bridge the view model already holds is kept. Otherwise the binder is looked up or
        // created under fragmentUid, and a binder that is not a ZPlatformBottomSheetDataBridge
        // leaves the bridge null.
        if (viewModel.bridge == null) {
            val binder: ZPBaseBinder? = binderFactory.bindings.getOrPut(fragmentUid.value) {
                binderFactory.prepareBinder(zpScreen, screenArguments)
            }
            viewModel.bridge = binder as? ZPlatformBottomSheetDataBridge
        }
        viewModel.setDataBridge(viewModel.bridge)

        // Only the auto-expandable detent follows layout changes, so that its peek height tracks
        // the content.
        if (zpScreen.configuration.detentState == ZPDetentState.autoExpandable) {
            viewTreeObserver = containerLayout.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }

        val behavior = BottomSheetBehavior.from(bottomSheetContainerLayout)
        behavior.addBottomSheetCallback(sheetCallback)
        // peekHeight still holds its earlier value here. The half-expandable branch below writes
        // PEEK_HEIGHT_AUTO only to the field, and that value reaches the behavior through the
        // block posted in onResume.
        behavior.peekHeight = peekHeight
        behavior.isHideable = true
        // The sheet starts hidden and is hideable. onResume's posted block then moves it to
        // sheetState, so it appears from the hidden position.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior = behavior

        // Expandable detents start collapsed, the others expanded, unless a saved state exists.
        sheetState = when (zpScreen.configuration.detentState) {
            ZPDetentState.halfExpandable -> {
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                getBottomSheetState() ?: BottomSheetBehavior.STATE_COLLAPSED
            }

            ZPDetentState.autoExpandable ->
                getBottomSheetState() ?: BottomSheetBehavior.STATE_COLLAPSED

            else -> getBottomSheetState() ?: BottomSheetBehavior.STATE_EXPANDED
        }

        this.viewModel.onExpanded()
        // A tap on the area outside the sheet hides the sheet.
        outsideTouchWrapper.setOnClickListener { setDrawerLocked(false) }
    }

    override fun observeViewModelData() {
        super.observeViewModelData()
        // With no list segment, neither adapterData nor listAdapter is created, and initList
        // renders nothing because listAdapter stays null.
        listSegment?.let {
            val listStyle = it.style?.listStyle
            val loadMorePosition = viewModel.getLoadMoreOffset()
            // The load-more listener is attached only when the view model reports a positive
            // offset; with zero or less, the adapter gets null instead.
            val loadMoreBinder =
                if (viewModel.getLoadMoreOffset() > 0) AdapterRefreshListener(this@BottomSheetFragment) else null
            adapterData = AdapterData(
                ListItemBinder(this),
                SectionItemBinder(this),
                BindItemsLambda(this),
                componentListener,
                loadMoreBinder,
                loadMorePosition,
                listStyle
            )
            listAdapter = PatternAdapter(
                listHeaderSegment,
                it,
                sectionHeaderSegment,
                adapterData
            ).apply {
                diffUtil = viewModel.getDiffUtil()
            }
        }
        // Each stream goes to a handler that holds this fragment. The subscribeNonNull ones are
        // registered with disposable, and the observeNonNull ones are tied to viewLifecycleOwner.
        viewModel.expandedState.subscribeNonNull(disposable, BottomSheetStateUpdater(this))
        viewModel.diffEvents.subscribeNonNull(disposable, ItemListAppender(this))
        viewModel.itemEvents.subscribeNonNull(disposable, ItemUpdateHandler(this))
        viewModel.visibilityEvents.subscribeNonNull(disposable, ListUpdateHandler(this))
        viewModel.scrollPositionEvents.subscribeNonNull(disposable, ScrollPositionHandler(this))
        viewModel.dataErrors.subscribeNonNull(disposable, ListResultHandler(this))
        viewModel.refreshTrigger.observeNonNull(viewLifecycleOwner, InitialLoaderHandler2(this))
        viewModel.hapticData.observeNonNull(viewLifecycleOwner, AdapterEnabledSetter(this))
        viewModel.clearDataSignal.observeNonNull(viewLifecycleOwner, AdapterClearer(this))
        viewModel.resultData.observeNonNull(viewLifecycleOwner, DataPairHandler(this))
        viewModel.stateEvents.subscribeNonNull(disposable, ViewTagActionDispatcher(this))
    }

    /**
     * Does nothing when viewModel2 or its subscribedResultKeys is null.
     */
    fun observeResultKeys() {
        viewModel2?.subscribedResultKeys?.let {
            it.subscribeNonNull(disposable, RequestKeyRegistrar(this))
        }
    }

    /**
     * Stores the list state in viewStateBundle rather than in outState. initList passes that same
     * bundle to createLayoutManager and reads the load-more flag back from it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        layoutManager?.let {
            viewStateBundle?.let { bundle ->
                bundle.remove("RECYCLER_VIEW_STATE")
                bundle.putParcelable("RECYCLER_VIEW_STATE", it.onSaveInstanceState())
            }
        }
        listAdapter?.let {
            // hasMore is saved so that initList can restore whether more pages were still pending.
            viewStateBundle?.putBoolean("Z_PLATFORM_LIST_LOAD_MORE", it.hasMore)
        }
        super.onSaveInstanceState(outState)
    }

    override fun loadScreen(key: String) {
        // Searches the wrappers, plus the adapter's root view when an adapter exists, for the view
        // matching key, then focuses and selects it. Nothing happens when no view is found.
        findViewInParents(
            key,
            topNavigationWrapper,
            bottomNavigationWrapper,
            headerWrapper,
            listAdapter?.rootView,
            containerLayout
        )?.requestFocusAndSelectAll()
    }

    fun initList() {
        // Renders only while recyclerView is null; resetPendingAction and onDestroy clear it.
        if (recyclerView == null) {
            listAdapter?.also { adapter ->
                adapter.dataList.clear()
                adapter.notifyDataSetChanged()
                viewStateBundle?.let { bundle ->
                    if (bundle.containsKey("Z_PLATFORM_LIST_LOAD_MORE")) {
                        adapter.hasMore = bundle.getBoolean("Z_PLATFORM_LIST_LOAD_MORE", false)
                    }
                }
                val layoutManager = adapterData.createLayoutManager(
                    requireContext(),
                    viewStateBundle
                )
                this.layoutManager = layoutManager
                RecyclerSegmentRenderer.renderSegment(
                    listWrapper,
                    containerSegment,
                    listSegment,
                    adapter,
                    layoutManager!!,
                    RecyclerViewSetup(this),
                    zpScreen
                )
            }
        }
        // pendingAction is cleared whether or not the list was rendered.
        pendingAction = null
    }

    override fun showSegment(segmentType: ZPSegmentType) {
        when (segmentType) {
            ZPSegmentType.listItem -> {
                // For the list segment nothing is drawn here; the call only asks the view model
                // for list data, passing false to both lambdas and to the call itself.
                viewModel.getZPlatformListData(
                    BottomSheetListLambda(viewModel, false),
                    BottomSheetStateLambda(viewModel, false),
                    false
                )
            }

            ZPSegmentType.topNavigationBar -> {
                // Both frames are dropped so that buildTopNavigation creates new ones instead of
                // reusing the old frames.
                topNavigationView = null
                peekTopNavigationView = null
                topNavigationBarSegment?.let {
                    buildTopNavigation(
                        it,
                        TopNavigationBindLambda(this),
                        SegmentBindLambda(it, this)
                    )
                }
            }

            ZPSegmentType.search -> {
                searchSegment?.let {
                    buildTopNavigation(
                        it,
                        SearchBindLambda(this),
                        SearchSegmentLambda(it, this)
                    )
                    findEditText(topNavigationWrapper)
                        ?.apply {
                            requestFocus()
                            // The cursor goes after any text in the search field before the keyboard
                            // opens.
                            setSelection(length())
                            this.showKeyboard()
                        }
                }
            }

            ZPSegmentType.listHeader -> {
                listHeaderSegment?.let {
                    // Header items are drawn into headerWrapper under the "header" key, with no
                    // delegate.
                    renderSegmentItems(
                        headerWrapper,
                        "header",
                        it,
                        HeaderItemsBindLambda(this),
                        componentListener,
                        null
                    )
                }
            }

            ZPSegmentType.bottomNavigationBar -> {
                bottomNavigationBarSegment?.let {
                    bottomNavigationWrapper.renderBottomNavigation(
                        it,
                        BottomNavigationBinder(this),
                        componentListener
                    )
                }
            }

            else -> {}
        }
    }

    override fun showSegmentWithItems(
        segmentType: ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {
        // Pushes new view data into views that are already rendered. The container case searches
        // both the header wrapper and the content wrapper. Any other segment type, the list
        // included, is ignored.
        when (segmentType) {
            ZPSegmentType.topNavigationBar -> dispatchViewData(
                arrayOf<ViewGroup?>(topNavigationWrapper),
                viewDataList
            )

            ZPSegmentType.listHeader -> dispatchViewData(
                arrayOf<ViewGroup?>(headerWrapper),
                viewDataList
            )

            ZPSegmentType.bottomNavigationBar -> dispatchViewData(
                arrayOf<ViewGroup?>(bottomNavigationWrapper),
                viewDataList
            )

            ZPSegmentType.container -> dispatchViewData(
                arrayOf<ViewGroup?>(headerWrapper, containerLayout),
                viewDataList
            )

            else -> {}
        }
    }

    // Fits the peek height to the list content, capped at three quarters of the screen.
    private fun updatePeekHeight() {
        if (zpScreen.configuration.detentState == ZPDetentState.autoExpandable) {
            val minHeightInPx =
                context?.resolveMinHeight(containerSegment?.getSegmentSizeAttribute())

            // The container's minimum height counts only while a progress indicator is visible, so
            // a sheet that is still loading keeps its minimum size; otherwise it adds 0.
            val isListProgressVisible =
                (progressBar?.let { it.visibility == View.VISIBLE }).orFalse() ||
                        (progressLayout?.let { it.visibility == View.VISIBLE }).orFalse()
            val minHeight =
                (if (isListProgressVisible) minHeightInPx else null).numberOrZero().toInt()
            val dimenSize = 0.75 * Resources.getSystem().displayMetrics.heightPixels
            // Example: on a display 2000 px tall the cap is 1500. With listWrapper.top at 200,
            // recyclerView.bottom at 900, no visible error layout and no progress, the height is
            // 200 + 0 + 900 = 1100. A recycler bottom of 1400 would give 1600, capped to 1500.
            val finalHeight =
                (dimenSize.toInt().coerceAtMost(
                    listWrapper.top + (minHeight + max(
                        (recyclerView?.bottom).numberOrZero().toInt(),
                        (if (errorLayout?.visibility == View.VISIBLE) errorLayout?.bottom else null).numberOrZero().toInt()
                    ))
                ))
            // The listener runs on every global layout, so the behavior is touched only when the
            // height actually changes, and the target state is reapplied together with it.
            if (peekHeight != finalHeight) {
                peekHeight = finalHeight
                bottomSheetBehavior?.peekHeight = peekHeight
                bottomSheetBehavior?.state = sheetState
            }
        }
    }

    /**
     * findNavigationData receives the view data of both patterns and returns the data to render.
     * onNavigationView receives the frame the caller should bind to.
     */
    fun buildTopNavigation(
        segment: ZPSegment,
        findNavigationData: (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
        onNavigationView: (FrameLayout) -> Unit
    ) {
        val patternsList = segment.patternsList
        // With fewer than two patterns there is no peek variant, so the plain wrapper is handed to
        // the caller. The pattern count comes from the segment being built.
        if (patternsList == null || patternsList.size <= 1) {
            onNavigationView.invoke(topNavigationWrapper)
            return
        }
        // Once the frames exist, the full frame is handed to the caller and nothing is rebuilt.
        topNavigationView?.let {
            onNavigationView.invoke(it)
            return
        }

        topNavigationView = FrameLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        peekTopNavigationView = FrameLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            isClickable = true
            isFocusable = true
        }

        val navigationWrapper = topNavigationWrapper
        val topNavigationFrame = topNavigationView!!
        val peekTopNavigationFrame = peekTopNavigationView!!
        val activePattern = patternsList[0]
        val peekPattern = patternsList[1]
        val activeListener = componentListener
        val patternsViewData = ArrayList<ZPlatformViewData>()
        // View data is collected from the full pattern and then the peek pattern, in that order,
        // into one list for findNavigationData.
        patternsViewData.addAll(collectItemData(activePattern, activeListener.appDataHolder))
        patternsViewData.addAll(collectItemData(peekPattern, activeListener.appDataHolder))
        val navigationData = findNavigationData.invoke(patternsViewData)

        // When findNavigationData returns null or empty data, the wrapper keeps its current
        // children, yet the new frames still stay in the fields, so later calls reuse them.
        if (!navigationData.isNullOrEmpty()) {
            navigationWrapper.removeAllViews()
            val layoutParams =
                navigationWrapper.createLayoutParamsForView(segment.getSegmentSizeAttribute(), null)
            navigationWrapper.layoutParams = layoutParams

            // Both patterns are filled from the same navigation data, under the keys
            // "topNavigation" and "peekTopNavigation".
            addComponents(
                activePattern,
                topNavigationFrame,
                "topNavigation",
                ViewDataKeyFinder(navigationData),
                activeListener,
                delegate = null
            )

            addComponents(
                peekPattern,
                peekTopNavigationFrame,
                "peekTopNavigation",
                ViewDataKeyFinder(navigationData),
                activeListener,
                delegate = null
            )
            navigationWrapper.applyGroupStyleDefault(
                activeListener,
                segment.style
            )

            // The peek frame is added last, so it is drawn above the full frame in the
            // FrameLayout.
            navigationWrapper.addView(topNavigationFrame)
            navigationWrapper.addView(peekTopNavigationFrame)
        }

        // Without a sheet behavior yet, the plain wrapper is used instead.
        val behavior = bottomSheetBehavior
        // With a behavior present, the frames are set to match its current state, and
        // onNavigationView is not called on this first build.
        if (behavior != null) {
            applySheetState(behavior.state)
        } else {
            onNavigationView.invoke(topNavigationWrapper)
        }
    }

    fun applySheetState(newState: Int) {
        // Only chooses which frame shows. Dragging reveals the peek frame, expanded shows only the
        // full frame, and collapsed shows only the peek frame; other states change nothing. The
        // full frame's alpha changes only when a peek frame exists.
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                peekTopNavigationView?.visibility = View.VISIBLE
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                peekTopNavigationView?.apply {
                    alpha = 0f
                    visibility = View.GONE
                    topNavigationView?.alpha = 1f
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                peekTopNavigationView?.apply {
                    alpha = 1f
                    visibility = View.VISIBLE
                    topNavigationView?.alpha = 0f
                }
            }

            else -> {}
        }
    }

    fun changeSheetState(newState: Int) {
        // Applies the same frame changes as applySheetState, then adds the side effects tied to
        // each state.
        applySheetState(newState)
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                // Starting a drag closes the keyboard.
                bottomSheetContainerLayout.hideKeyboard(false)
                peekTopNavigationView?.visibility = View.VISIBLE
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                // In the expanded state, the outside area is reset to full opacity.
                outsideTouchWrapper.alpha = 1f
                peekTopNavigationView?.apply {
                    alpha = 0f
                    visibility = View.GONE
                    topNavigationView?.alpha = 1f
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                peekTopNavigationView?.apply {
                    alpha = 1f
                    visibility = View.VISIBLE
                    topNavigationView?.alpha = 0f
                }
                val baseScreenType = zpScreen.configuration.detentState
                // The auto and full detents have no collapsed stop, so reaching collapsed hides
                // the sheet instead.
                if (baseScreenType == ZPDetentState.auto || baseScreenType == ZPDetentState.full) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                try {
                    // The fragment manager is read before the back press pops this sheet, and the
                    // pending result is set on it afterwards. parentFragmentManager and
                    // requireActivity both throw IllegalStateException when the fragment is
                    // detached, and the catch below takes that case.
                    val fragmentManager: FragmentManager = parentFragmentManager
                    requireActivity().onBackPressed()
                    pendingResult?.let {
                        fragmentManager.setFragmentResult(it.first, it.second)
                    }
                } catch (e: IllegalStateException) {
                    // The fragment is no longer attached.
                }
            }
        }
    }

    override fun onDestroy() {
        // The list views and the adapter are dropped so the fragment no longer holds them.
        recyclerView = null
        listAdapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Posting defers applying the peek height and the target state until the view runs its
        // queued work, after onResume returns.
        bottomSheetContainerLayout.post {
            bottomSheetBehavior?.peekHeight = peekHeight
            bottomSheetBehavior?.state = sheetState
        }
    }

    override fun setDrawerLocked(locked: Boolean) {
        // Any call hides the sheet, run through launchInMainScope.
        launchInMainScope {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onDestroyView() {
        viewTreeObserver?.let {
            // Removing a listener from an observer that is no longer alive throws, so when the
            // stored observer is dead the listener is removed from the container's current one.
            if (it.isAlive) {
                viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
            } else {
                containerLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        }
        super.onDestroyView()
    }

    override fun handleAction(action: ZPAction, data: ZPlatformPatternData?) {
        // Only the detentState action is handled here. Any state other than expanded counts as
        // collapsed, so the toggle always lands on one of the two. Every action, this one
        // included, then goes to the base handler.
        if (action.definedAction == ZPAction.ZPDefinedAction.detentState) {
            sheetState = if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
            // The callback is detached while the state changes and attached again shortly after.
            bottomSheetBehavior?.removeBottomSheetCallback(sheetCallback)
            bottomSheetBehavior?.state = sheetState
            // The listener is told the target state directly, once, while it is detached.
            // Notifications the behavior sends during the 150 ms before it is re-added do not
            // reach it.
            sheetCallback.onStateChanged(bottomSheetContainerLayout, sheetState)
            bottomSheetContainerLayout.postDelayed({
                bottomSheetBehavior?.addBottomSheetCallback(sheetCallback)
            }, 150L)
        }
        super.handleAction(action, data)
    }

    fun animateSheet(slideOffset: Float) {
        // Offsets follow BottomSheetBehavior, from -1 when hidden through 0 when collapsed to 1
        // when expanded. For the expandable detents 1 is added, so hidden gives alpha 0 and
        // collapsed gives 1; for the other detents the raw offset is used.
        val newSlideOffset =
            if (zpScreen.configuration.detentState in
                arrayOf(ZPDetentState.autoExpandable, ZPDetentState.halfExpandable)
            ) {
                1 + slideOffset
            } else slideOffset
        outsideTouchWrapper.alpha = newSlideOffset
        // At offset 0 with the full frame already opaque, the frames are left alone. Otherwise an
        // offset of 0.4, for example, gives the full frame alpha 0.4 and the peek frame 0.6.
        if (slideOffset == 0f && topNavigationView?.alpha == 1.0f) return
        peekTopNavigationView?.apply {
            topNavigationView?.alpha = slideOffset
            alpha = 1 - slideOffset
        }
    }
}
