/*
 * Hosts one platform screen as a fragment: it builds the content layout, keeps references to its
 * wrapper views, and binds a cached screen binder to a ScreenViewModel. In onViewCreated, action
 * bindings from the view model's uiFlow are collected into performAction. That method sends each
 * action first to an app-level listener and otherwise to the view model. Lifecycle callbacks pass
 * Start, Stop, Pause, Resume, configuration and save-state events on to the view model or its
 * screen. For action-sheet layouts, a BottomSheetBehavior is driven through the per-fragment maps
 * in BottomSheetUtils, which onDestroy clears. The wrapper fields are only valid between
 * onCreateView and onDestroyView.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.applyUiStateToFragment
import androidx.activity.result.contract.ActivityResultContracts
import com.zoho.desk.platform.sdk.ActivityResultLauncherHolder
import com.zoho.desk.platform.sdk.v2.ui.util.getVibrator
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.ZPScreen
import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.binder.core.action.ZPSystemActionNotifier
import com.zoho.desk.platform.binder.core.util.ZPCoreBinder
import com.zoho.desk.platform.binder.core.util.ZPRendering
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.data.BackPressAdapter
import com.zoho.desk.platform.sdk.ui.classic.applyDetentHeight
import com.zoho.desk.platform.sdk.ui.fragments.DrawerFragment
import com.zoho.desk.platform.sdk.ui.util.launchInMainScope
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.sdk.ui.util.setTouchBlocked
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.PatternListAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.adapter.ScrollViewListBinder
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.util.BottomSheetStateListener
import com.zoho.desk.platform.sdk.v2.ui.util.BottomSheetUtils
import com.zoho.desk.platform.sdk.v2.ui.util.buildContentLayout
import com.zoho.desk.platform.sdk.v2.ui.util.registerFragmentResult
import com.zoho.desk.platform.sdk.v2.ui.util.BottomSheetUtils.getSheetState
import com.zoho.desk.platform.sdk.v2.ui.util.BottomSheetUtils.restoreSheetState
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.NavigationCallback
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel
import com.zoho.desk.platform.sdk.view.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlatformScreenFragment : DrawerFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the binder, subscriptions and saved results kept
     * there outlive each view and survive configuration changes.
     */
    val viewModel: ScreenViewModel by viewModels()

    /**
     * Null unless the layout is an action sheet; every use goes through ?. so other screens skip
     * the sheet steps.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set on the first onViewCreated and from then on always holds a Z_PLATFORM_VIEW_STATE bundle;
     * onSaveInstanceState merges all of it into the outgoing state.
     */
    var savedViewState: Bundle? = null
    var isFinishRequested = false
    internal val navigationHandler = ActivityResultLauncherHolder(this, ActivityResultContracts.StartActivityForResult())
    internal var listViewAdapter: PatternListAdapter? = null
    internal var scrollViewAdapter: ScrollViewListBinder? = null
    /**
     * These wrappers are looked up in onCreateView and cleared in onDestroyView, so they are null
     * whenever no view exists; an id absent from the built layout also leaves its field null.
     */
    var appBarLayout: AppBarLayout? = null
    var containerWrapper: ViewGroup? = null
    var topNavigationWrapper: ViewGroup? = null
    var bottomNavigationWrapper: FrameLayout? = null
    var keyboardAccessoryWrapper: FrameLayout? = null
    var uiStateWrapper: FrameLayout? = null
    var headerWrapper: FrameLayout? = null
    var floatingWrapper: FrameLayout? = null
    var bottomSheetContainer: ConstraintLayout? = null
    var outsideTouchWrapper: FrameLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val parentView = buildContentLayout(
            inflater = inflater,
            container = container,
            savedInstanceState = savedInstanceState
        )
        val cLayout: ViewGroup? = parentView.findViewById(R.id.z_platform_coordinator_layout)

        appBarLayout = parentView.findViewById(R.id.z_platform_appbar_layout)
        containerWrapper = parentView.findViewById(R.id.z_platform_container_wrapper)
        topNavigationWrapper = parentView.findViewById(R.id.z_platform_top_navigation_wrapper)
        bottomNavigationWrapper =
            parentView.findViewById(R.id.z_platform_bottom_navigation_wrapper)
        keyboardAccessoryWrapper =
            parentView.findViewById(R.id.z_platform_keyboard_accessory_wrapper)
        uiStateWrapper = parentView.findViewById(R.id.z_platform_ui_state_wrapper)
        headerWrapper = parentView.findViewById(R.id.z_platform_header_wrapper)
        floatingWrapper = parentView.findViewById(R.id.z_platform_floating_wrapper)
        bottomSheetContainer = parentView.findViewById(R.id.z_platform_bottom_sheet_container)
        outsideTouchWrapper = parentView.findViewById(R.id.z_platform_outside_touch_wrapper)
        return parentView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reaches the screen only once onViewCreated has bound a binder that is a ZPScreen; before
        // that, screen is null and the event is dropped.
        viewModel.screen?.onSystemAction(ZPSystemActionNotifier.ConfigurationChanged(newConfig))
    }

    override fun updateOnPopBack() {
        viewModel.resumeFromBackStack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The screen writes first, then savedViewState is merged with putAll, so a key present in
        // both ends up with the savedViewState value.
        super.onSaveInstanceState(outState)
        viewModel.screen?.onSystemAction(ZPSystemActionNotifier.SaveInstanceState(outState))
        savedViewState?.let {
            outState.putAll(it)
        }
        // Request keys are saved so that onViewCreated can register the same fragment result
        // listeners again after recreation.
        outState.putStringArrayList(
            "Z_PLATFORM_FRAGMENT_RESULT_LISTENERS",
            viewModel.subscriptions
        )
        outState.remove("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY")
        outState.putInt("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY", currentBackStackEntry)
        outState.putInt(
            "Z_PLATFORM_CHILD_CURRENT_BACKSTACK_ENTRY", childCurrentBackStackEntry
        )
    }

    override fun onStart() {
        super.onStart()
        viewModel.onSystemAction(ZPSystemActionNotifier.Start)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onSystemAction(ZPSystemActionNotifier.Stop)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onSystemAction(ZPSystemActionNotifier.Pause)
    }

    override fun onResume() {
        super.onResume()
        // Posting waits until the container has been laid out. A missing stateHistory entry gives
        // a peek height of 0, while the -1 stored for halfExpandable is BottomSheetBehavior's
        // automatic peek height.
        if (layoutConfig.value.isActionSheet) {
            bottomSheetContainer?.post {
                bottomSheetBehavior?.peekHeight = BottomSheetUtils.stateHistory[this] ?: 0
                bottomSheetBehavior?.state = getSheetState()
            }
        }
        viewModel.onSystemAction(ZPSystemActionNotifier.Resume)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope follows the fragment, not its view, so without this cancel the uiFlow
        // collector would keep calling performAction, and through it requireView, after the view
        // is gone.
        viewModel.pairFlow?.cancel()
        viewModel.pairFlow = null
        appBarLayout = null
        containerWrapper = null
        topNavigationWrapper = null
        bottomNavigationWrapper = null
        keyboardAccessoryWrapper = null
        headerWrapper = null
        floatingWrapper = null
        uiStateWrapper = null
        bottomSheetContainer = null
        outsideTouchWrapper = null
        bottomSheetBehavior?.let { behavior ->
            behavior.removeBottomSheetCallback(BottomSheetStateListener(this))
        }
        bottomSheetBehavior = null
    }

    override fun onDestroy() {
        // The child manager's listener is removed only for drawer layouts.
        parentFragmentManager.removeOnBackStackChangedListener(this)
        if (layoutConfig.value.hasDrawer) {
            childFragmentManager.removeOnBackStackChangedListener(this)
        }
        // Both sheet maps are keyed by the fragment instance, and removing the entries here stops
        // them from keeping destroyed fragments.
        BottomSheetUtils.sheetStates.remove(this)
        BottomSheetUtils.stateHistory.remove(this)
        super.onDestroy()
    }

    override fun onBackStackChangeStarted(pfm: Fragment, backstack: Boolean) {

    }

    override fun onBackStackChangeCommitted(pfm: Fragment, backstack: Boolean) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A separate Job lets onDestroyView cancel just this collection through pairFlow without
        // touching other coroutines in lifecycleScope.
        val job = Job()
        lifecycleScope.launch(job) {
            viewModel.uiFlow.collect { binding -> performAction(binding) }
        }
        viewModel.pairFlow = job
        // Example: arguments present with Z_PLATFORM_RESTORE_STATE false gives null, so a fresh
        // Bundle with an empty view state is used. A missing flag defaults to true, so
        // savedInstanceState is taken, and on first launch that is also null and the fresh Bundle
        // is used.
        if (savedViewState == null) {
            savedViewState = (if (arguments != null) {
                if (arguments?.getBoolean(
                        "Z_PLATFORM_RESTORE_STATE", true
                    ) == true
                ) savedInstanceState else null
            } else {
                savedInstanceState
            }) ?: Bundle().apply {
                putBundle("Z_PLATFORM_VIEW_STATE", Bundle())
            }
        }
        // A restored bundle may lack the view-state entry, so one is added to keep
        // Z_PLATFORM_VIEW_STATE always present.
        if (savedViewState?.getBundle("Z_PLATFORM_VIEW_STATE") == null) {
            savedViewState?.putBundle("Z_PLATFORM_VIEW_STATE", Bundle())
        }
        // Arguments are kept across recreation, so dropping the flag makes later views fall back
        // to the default of restoring state.
        arguments?.remove("Z_PLATFORM_RESTORE_STATE")
        // Prefers the state passed to this call, and falls back to the copy held by the view model
        // when the view is rebuilt without one.
        viewModel.savedResult =
            if (savedInstanceState == null) viewModel.savedInstanceState else savedInstanceState
        // The lambda reads arguments at call time rather than capturing the current bundle.
        viewModel.argumentsCallback = {
            arguments
        }
        viewModel.renderer = { getVibrator(it) }
        // A null savedResult becomes 0 through numberOrZero; the same happens for the child entry
        // below.
        currentBackStackEntry =
            viewModel.savedResult?.getInt("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY")
                .numberOrZero().toInt()
        childCurrentBackStackEntry =
            viewModel.savedResult?.getInt("Z_PLATFORM_CHILD_CURRENT_BACKSTACK_ENTRY")
                .numberOrZero().toInt()
        // Saved keys are merged into the view model's list without duplicates, and every key in
        // that list is then registered again on this fragment.
        savedInstanceState?.getStringArrayList("Z_PLATFORM_FRAGMENT_RESULT_LISTENERS")
            ?.let { listeners ->
                listeners.forEach { requestKey ->
                    if (!viewModel.subscriptions.contains(requestKey)) {
                        viewModel.subscriptions.add(requestKey)
                    }
                }
            }
        viewModel.subscriptions.forEach {
            registerFragmentResult(this@PlatformScreenFragment, it)
        }
        // The binder cache is keyed by fragmentUid, so a new view model for the same host reuses
        // the already prepared binder.
        val binderFactory = appDataProvider.binderCache
        val host = fragmentUid.value
        val zpScreen = layoutConfig.value.screen
        val bundleForFilling = initialBundle.value
        viewModel.apply {
            // Binders are cached per host and created only once per view model
            if (screen == null) {
                val preparedBinder = binderFactory.bindings.getOrPut(host) {
                    binderFactory.prepareBinder(zpScreen, bundleForFilling)
                }
                // Each cast is independent: a binder that is not a ZPCoreBinder leaves all four
                // references null, and one that lacks a capability leaves only that reference
                // null.
                val core = preparedBinder as? ZPCoreBinder
                binder = core
                rendering = core as? ZPRendering
                screen = core as? ZPScreen
                listView = core as? ZPListView
            }
            arguments = bundleForFilling
            // Handlers are attached on every view creation, not only when the binder is first set.
            onScreenHandler(viewModelListener)
            onListViewHandler(screenListener)
        }
        // When a loader pattern is configured, the LOAD state is shown and pendingLayout is
        // flagged before the view model initializes.
        layoutConfig.value.initialLoaderPattern?.let { pattern ->
            layoutConfig.value.pendingLayout = true
            (this@PlatformScreenFragment).applyUiStateToFragment(
                ZPUIState.Show(ZPUIStateType.LOAD),
                pattern
            )
        }
        viewModel.initialize(viewModel.lazyDataSource.value)
        if (layoutConfig.value.isActionSheet) {
            bottomSheetContainer?.applyDetentHeight(layoutConfig.value.detentState)
            containerWrapper?.applyDetentHeight(layoutConfig.value.detentState)
            uiStateWrapper?.applyDetentHeight(layoutConfig.value.detentState)
            if (layoutConfig.value.isAutoExpandable) {
                // The listener sits on the window's observer only while the container is
                // attached; the container is detached before onDestroyView.
                containerWrapper?.let {
                    // The attach listener covers later attaches, while the direct add covers a
                    // container that is already attached; without it, no layout listener would run
                    // until the next attach.
                    it.addOnAttachStateChangeListener(globalLayoutAttachListener.value)
                    if (it.isAttachedToWindow) {
                        it.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener.value)
                    }
                }
            }
            if (layoutConfig.value.isActionSheet) {
                bottomSheetContainer?.let {
                    // The sheet starts hidden and hideable. onResume later applies the stored peek
                    // height and the state from getSheetState.
                    bottomSheetBehavior = BottomSheetBehavior.from(it).apply {
                        peekHeight = BottomSheetUtils.stateHistory[this@PlatformScreenFragment] ?: 0
                        isHideable = true
                        state = BottomSheetBehavior.STATE_HIDDEN
                        addBottomSheetCallback(BottomSheetStateListener(this@PlatformScreenFragment))
                    }
                }
            }
            // A saved state wins; otherwise halfExpandable and autoExpandable start COLLAPSED and
            // every other detent starts EXPANDED. The peek height set above was read before the -1
            // is written, so that value takes effect when onResume reads it again.
            BottomSheetUtils.sheetStates[this] = when (layoutConfig.value.detentState) {
                ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.halfExpandable -> {
                    // -1 lets the sheet compute its own peek height
                    BottomSheetUtils.stateHistory[this] = -1
                    restoreSheetState() ?: BottomSheetBehavior.STATE_COLLAPSED
                }

                ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.autoExpandable -> restoreSheetState()
                    ?: BottomSheetBehavior.STATE_COLLAPSED

                else -> restoreSheetState()
                    ?: BottomSheetBehavior.STATE_EXPANDED
            }
            // Outside taps are ignored while the sheet is dragging, settling or hidden; in
            // EXPANDED or COLLAPSED they hide it through setDrawerLocked.
            outsideTouchWrapper?.setOnClickListener {
                val behavior = bottomSheetBehavior
                if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED || behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    setDrawerLocked(false)
                }
            }
            bottomSheetContainer?.requestFocus()
        }
    }

    /**
     * Held lazily as one instance because removeOnGlobalLayoutListener must receive the same
     * object that was added.
     */
    private val globalLayoutListener = lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            bottomSheetContainer?.applyDetentHeight(layoutConfig.value.detentState)
        }
    }

    private val globalLayoutAttachListener = lazy {
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener.value)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener.value)
            }
        }
    }

    /**
     * For action sheets, isBack is ignored and the drawer logic of the base class is skipped; the
     * sheet is hidden on the main scope instead.
     */
    override fun setDrawerLocked(isBack: Boolean) {
        if (layoutConfig.value.isActionSheet) {
            launchInMainScope {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            return
        }
        super.setDrawerLocked(isBack)
    }

    /**
     * Touch is blocked for every action except onTextChange, so typing is not interrupted. A
     * detentState action toggles the sheet: EXPANDED becomes COLLAPSED, and any other state
     * becomes EXPANDED.
     */
    fun performAction(binding: ActionBinding) {
        if (binding.action.uiActionType != ZPlatformUIProto.ZPAction.ZPActionType.onTextChange) {
            requireView().setTouchBlocked(true)
        }
        if (binding.action.definedAction == ZPlatformUIProto.ZPAction.ZPDefinedAction.detentState) {
            val nextState = when (getSheetState()) {
                BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
                else -> BottomSheetBehavior.STATE_EXPANDED
            }
            BottomSheetUtils.sheetStates[this] = nextState
            bottomSheetBehavior?.state = getSheetState()
        }

        val listener = appDataProvider.platformDataProvider.prepareActionListener()

        // The app-level listener receives the binding's existing handler. Only when it returns
        // false is that handler replaced by a ZPActionHandler with a NavigationCallback and run by
        // the view model.
        val consumed = listener.onZPlatformAction(layoutConfig.value.screen.rUid, binding.handler)
        if (!consumed) {
            val callback = NavigationCallback(viewModel, binding)
            val handler = ZPActionHandler(binding.notifierType, callback)
            binding.handler = handler
            viewModel.doPerform(handler)
        }
    }

    override fun observeItems(
        perform: (patternId: String?, dataBundle: Bundle?) -> Unit
    ) {
        viewModel.onBackPressed(BackPressAdapter(ResultForwardingLambda { requestKey, data ->
            perform(requestKey, data)
        }))
    }

    /**
     * First read in onViewCreated, after the restore flag was removed; later reads return that
     * same reference even if arguments is replaced.
     */
    private val initialBundle = lazy { arguments }

    internal val viewStateLazy: Lazy<ScreenComponent> = lazy(ScreenViewGenerationFactory(this))

    companion object {

        const val INITIAL_VALUE = 0
    }
}
