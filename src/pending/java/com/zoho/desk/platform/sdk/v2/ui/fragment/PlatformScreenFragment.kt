package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.applyUiStateToFragment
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
import com.zoho.desk.platform.sdk.ui.util.launchOnMain
import com.zoho.desk.platform.sdk.ui.util.orZero
import com.zoho.desk.platform.sdk.ui.util.setTouchBlocked
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.PatternListAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.adapter.ScrollViewListBinder
import com.zoho.desk.platform.sdk.v2.ui.util.BottomSheetStateListener
import com.zoho.desk.platform.sdk.v2.ui.util.BottomSheetUtils
import com.zoho.desk.platform.sdk.v2.ui.util.ContentLayoutBuilder
import com.zoho.desk.platform.sdk.v2.ui.util.registerSegmentCallbacks
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.NavigationCallback
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel
import com.zoho.desk.platform.sdk.view.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fragment that hosts one platform screen and can show it as a bottom sheet ("action sheet");
 * per-fragment sheet state lives in BottomSheetUtils maps keyed by this instance.
 */
class PlatformScreenFragment : DrawerFragment() {

    val viewModel: ScreenViewModel by viewModels()

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var savedViewState: Bundle? = null
    var listViewAdapter: PatternListAdapter? = null
    var scrollViewAdapter: ScrollViewListBinder? = null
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
    private var globalLayoutObserver: ViewTreeObserver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val parentView = ContentLayoutBuilder.buildContentLayout(
            fragment = this,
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
        viewModel.screenBinder?.onSystemAction(ZPSystemActionNotifier.ConfigurationChanged(newConfig))
    }

    override fun updateOnPopBack() {
        viewModel.resumeFromBackStack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.screenBinder?.onSystemAction(ZPSystemActionNotifier.SaveInstanceState(outState))
        // Merges the view state kept since the first onViewCreated, so it survives further
        // save/restore cycles.
        savedViewState?.let {
            outState.putAll(it)
        }
        // Result listener keys are persisted so onViewCreated can register them again after
        // recreation.
        outState.putStringArrayList(
            "Z_PLATFORM_FRAGMENT_RESULT_LISTENERS",
            viewModel.registeredListeners
        )
        outState.remove("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY")
        outState.putInt("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY", currentBackStackEntryCount)
        outState.putInt(
            "Z_PLATFORM_CHILD_CURRENT_BACKSTACK_ENTRY", backStackEntryCount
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
        if (screenUIDataProvider.isActionSheet) {
            // Posted so the sheet state is applied after the container has been laid out. The
            // state was stored in onViewCreated while the sheet started hidden. A missing peek
            // height falls back to 0.
            bottomSheetContainer?.post {
                bottomSheetBehavior?.peekHeight = BottomSheetUtils.stateHistory[this] ?: 0
                bottomSheetBehavior?.state = BottomSheetUtils.getSheetState(this)
            }
        }
        viewModel.onSystemAction(ZPSystemActionNotifier.Resume)
    }

    override fun onDestroyView() {
        // Removed before super because the observer can no longer be used once it is dead.
        if (globalLayoutObserver?.isAlive == true) {
            globalLayoutObserver?.removeOnGlobalLayoutListener(globalLayoutListener.value)
        }
        super.onDestroyView()
        // lifecycleScope outlives the view, so this per-view job is what stops uiFlow collection
        // between view recreations.
        viewModel.job?.cancel()
        viewModel.job = null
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
        parentFragmentManager.removeOnBackStackChangedListener(this)
        if (screenUIDataProvider.hasDrawer) {
            childFragmentManager.removeOnBackStackChangedListener(this)
        }
        // Sheet entries are dropped only here, not in onDestroyView, so they survive view
        // recreation but not the fragment.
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
        // A fresh job per view. It is cancelled in onDestroyView so a recreated view never gets a
        // second collector.
        val job = Job()
        lifecycleScope.launch(job) {
            viewModel.uiFlow.collect { binding -> performAction(binding) }
        }
        viewModel.job = job
        // Computed once per fragment instance. When "Z_PLATFORM_RESTORE_STATE" is false, saved
        // state is ignored and an empty view state is used. The flag defaults to true.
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
        // Guarantees "Z_PLATFORM_VIEW_STATE" is always present, even when restored state lacked
        // it.
        if (savedViewState?.getBundle("Z_PLATFORM_VIEW_STATE") == null) {
            savedViewState?.putBundle("Z_PLATFORM_VIEW_STATE", Bundle())
        }
        // The restore flag applies only to the first view creation. Later recreations fall back to
        // the default true.
        arguments?.remove("Z_PLATFORM_RESTORE_STATE")
        // Without a platform save bundle, state comes from the view model's restoredState.
        viewModel.savedResult =
            if (savedInstanceState == null) viewModel.restoredState else savedInstanceState
        viewModel.argumentsProvider = {
            arguments
        }
        // Missing keys read as 0, so a fresh screen starts with empty back stack counts.
        currentBackStackEntryCount =
            viewModel.savedResult?.getInt("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY")
                .orZero().toInt()
        backStackEntryCount =
            viewModel.savedResult?.getInt("Z_PLATFORM_CHILD_CURRENT_BACKSTACK_ENTRY")
                .orZero().toInt()
        // Merged without duplicates, because the view model may already hold keys from a previous
        // view.
        savedInstanceState?.getStringArrayList("Z_PLATFORM_FRAGMENT_RESULT_LISTENERS")
            ?.let { listeners ->
                listeners.forEach { requestKey ->
                    if (!viewModel.registeredListeners.contains(requestKey)) {
                        viewModel.registeredListeners.add(requestKey)
                    }
                }
            }
        viewModel.registeredListeners.forEach {
            registerSegmentCallbacks(this@PlatformScreenFragment, it)
        }
        val binderFactory = providerData.binderCache
        val host = screenId
        val zpScreen = screenUIDataProvider.zpScreen
        val bundleForFilling = initialBundle.value
        viewModel.apply {
            // Binders are cached per host and created only once per view model
            if (screenBinder == null) {
                // Binders are shared per screenId through binderCache, so another fragment for the
                // same host reuses the same instance. Each role cast is null when the binder does
                // not implement it.
                val binder = binderFactory.bindings.getOrPut(host) {
                    binderFactory.prepareBinder(zpScreen, bundleForFilling)
                }
                val core = binder as? ZPCoreBinder
                coreBinder = core
                renderingBinder = core as? ZPRendering
                screenBinder = core as? ZPScreen
                listViewBinder = core as? ZPListView
            }
            binderBundle = bundleForFilling
            onScreenHandler(screenHandler)
            onListViewHandler(listViewHandler)
        }
        // The loading state is shown before initialize so content never appears without a loader
        // first.
        screenUIDataProvider.initialLoaderPattern?.let { pattern ->
            screenUIDataProvider.pendingLayout = true
            (this@PlatformScreenFragment).applyUiStateToFragment(
                ZPUIState.Show(ZPUIStateType.LOAD),
                pattern
            )
        }
        viewModel.initialize(viewModel.dataSource)
        if (screenUIDataProvider.isActionSheet) {
            bottomSheetContainer?.applyDetentHeight(screenUIDataProvider.detentState)
            containerWrapper?.applyDetentHeight(screenUIDataProvider.detentState)
            uiStateWrapper?.applyDetentHeight(screenUIDataProvider.detentState)
            if (screenUIDataProvider.isAutoExpandable) {
                globalLayoutObserver = containerWrapper?.viewTreeObserver
                globalLayoutObserver?.addOnGlobalLayoutListener(globalLayoutListener.value)
            }
            if (screenUIDataProvider.isActionSheet) {
                bottomSheetContainer?.let {
                    // The sheet starts hidden. The target state stored below is applied in
                    // onResume.
                    bottomSheetBehavior = BottomSheetBehavior.from(it).apply {
                        peekHeight = BottomSheetUtils.stateHistory[this@PlatformScreenFragment] ?: 0
                        isHideable = true
                        state = BottomSheetBehavior.STATE_HIDDEN
                        addBottomSheetCallback(BottomSheetStateListener(this@PlatformScreenFragment))
                    }
                }
            }
            // Defaults when nothing is restored: halfExpandable and autoExpandable collapse,
            // anything else expands.
            BottomSheetUtils.sheetStates[this] = when (screenUIDataProvider.detentState) {
                ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.halfExpandable -> {
                    // -1 lets the sheet compute its own peek height
                    BottomSheetUtils.stateHistory[this] = -1
                    BottomSheetUtils.restoreSheetState(this) ?: BottomSheetBehavior.STATE_COLLAPSED
                }

                ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState.autoExpandable -> BottomSheetUtils.restoreSheetState(
                    this
                )
                    ?: BottomSheetBehavior.STATE_COLLAPSED

                else -> BottomSheetUtils.restoreSheetState(
                    this
                )
                    ?: BottomSheetBehavior.STATE_EXPANDED
            }
            // Outside taps dismiss only a settled sheet; dragging or settling states are ignored.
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
     * Lazy so the same listener instance is added and later removed.
     */
    private val globalLayoutListener = lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            bottomSheetContainer?.applyDetentHeight(screenUIDataProvider.detentState)
        }
    }

    /**
     * For an action sheet, "locking" hides the sheet and skips the drawer behaviour.
     */
    override fun setDrawerLocked(isBack: Boolean) {
        if (screenUIDataProvider.isActionSheet) {
            launchOnMain {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            return
        }
        super.setDrawerLocked(isBack)
    }

    fun performAction(binding: ActionBinding) {
        // Every action except text change blocks touches, so typing is not interrupted.
        if (binding.action.uiActionType != ZPlatformUIProto.ZPAction.ZPActionType.onTextChange) {
            requireView().setTouchBlocked(true)
        }
        if (binding.action.definedAction == ZPlatformUIProto.ZPAction.ZPDefinedAction.detentState) {
            // Toggles the detent: expanded becomes collapsed, and any other state becomes
            // expanded.
            val nextState = when (BottomSheetUtils.getSheetState(this)) {
                BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
                else -> BottomSheetBehavior.STATE_EXPANDED
            }
            BottomSheetUtils.sheetStates[this] = nextState
            bottomSheetBehavior?.state = BottomSheetUtils.getSheetState(this)
        }

        val listener = providerData.platformDataProvider.prepareActionListener()

        // If the host listener consumes the action, no navigation handler is created.
        val consumed = listener.onZPlatformAction(screenUIDataProvider.zpScreen.rUid, binding.handler)
        if (!consumed) {
            val callback = NavigationCallback(viewModel, binding)
            val handler = ZPActionHandler(binding.notifierType, callback)
            // The handler is stored on the binding before doPerform so later steps see the same
            // handler.
            binding.handler = handler
            viewModel.doPerform(handler)
        }
    }

    override fun observeItems(
        perform: (ZPlatformUIProto.ZPActionTypes, EventResultCallback) -> Unit
    ) {
        viewModel.onBackPressed(BackPressAdapter { actionType, callback ->
            perform(actionType, callback)
        })
    }

    /**
     * Evaluated on first use and reused for every later view of this fragment.
     */
    private val initialBundle = lazy { arguments }

    private val screenViewFactory: Lazy<ScreenViewGenerationFactory> = lazy { ScreenViewGenerationFactory(this) }

    companion object {

        const val INITIAL_VALUE = 0
    }
}
