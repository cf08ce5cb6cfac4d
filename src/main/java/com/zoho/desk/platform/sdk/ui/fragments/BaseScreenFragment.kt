/*
 * Base fragment for platform screens: it builds a screen from the segments in its zpScreen
 * configuration and connects the screen's view model (viewModel2) to the views. onCreate picks out
 * the first segment of each type. onViewCreated then finds the action listener, builds the
 * ScreenViewModel handlers, restores view state and result keys, subscribes to the view-model
 * streams and shows the top navigation bar and the initial loader. Actions go through
 * performAction to the action listener, with a fallback callback when no listener handles them.
 * Result listeners are re-registered from saved state and also registered on each parent screen.
 * Cleanup closures gather in pendingCleanup and run when the view goes away, when the fragment
 * detaches and when it is recreated.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.animation.Animator
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.ActivityResultLauncherHolder
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.navigation.ZPlatformOnActionListener
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.animation.ViewRestoreAction
import com.zoho.desk.platform.sdk.ui.animation.ZPlatformCollapsingBehaviour
import com.zoho.desk.platform.sdk.ui.animation.setFadeAndTranslationAnimation
import com.zoho.desk.platform.sdk.ui.animation.createCollapsingViews
import com.zoho.desk.platform.sdk.ui.animation.createCollapsingTextViews
import com.zoho.desk.platform.sdk.ui.classic.TopNavCollapseFilter
import com.zoho.desk.platform.sdk.ui.classic.ChainedCallback
import com.zoho.desk.platform.sdk.ui.classic.CombinedCallback
import com.zoho.desk.platform.sdk.ui.classic.ParallelCallback
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyLocaleDirection
import com.zoho.desk.platform.sdk.ui.classic.dispatchViewData
import com.zoho.desk.platform.sdk.ui.classic.createScreenAnimator
import com.zoho.desk.platform.sdk.ui.classic.findIncludedSegmentItem
import com.zoho.desk.platform.sdk.ui.classic.collectItemData
import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import com.zoho.desk.platform.sdk.ui.classic.filterAnimations
import com.zoho.desk.platform.sdk.ui.classic.mapview.MapContainerView
import com.zoho.desk.platform.sdk.ui.classic.addComponents
import com.zoho.desk.platform.sdk.ui.classic.screens.ViewDataKeyFinder
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegmentItems
import com.zoho.desk.platform.sdk.ui.util.anyMatch
import com.zoho.desk.platform.sdk.ui.util.getTopZPlatformFragment
import com.zoho.desk.platform.sdk.ui.util.numberOrZero
import com.zoho.desk.platform.sdk.ui.util.swapViews
import com.zoho.desk.platform.sdk.ui.viewmodel.UiStateSetter
import com.zoho.desk.platform.sdk.ui.viewmodel.UnrecognizedStateAction
import com.zoho.desk.platform.sdk.ui.viewmodel.ScreenStateHolder
import com.zoho.desk.platform.sdk.ui.viewmodel.StateViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.ZPlatformBaseViewModel
import com.zoho.desk.platform.sdk.util.PlatformUtils.observeNonNull
import com.zoho.desk.platform.sdk.util.PlatformUtils.subscribeNonNull
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.PlatformImageView
import com.zoho.desk.platform.sdk.view.R
import io.reactivex.disposables.CompositeDisposable

/**
 * A custom base ScreenFragment used to render the layout based on the configuration parameters.
 */
abstract class BaseScreenFragment : DrawerFragment() {

    companion object {

        const val DEFAULT_FLAG = 0

    }

    /**
     * This field and the six segment fields below are each set in onCreate to the first segment of
     * that type in zpScreen.segmentsList, or to null when the screen has none.
     */
    var containerSegment: ZPSegment? = null

    var topNavigationBarSegment: ZPSegment? = null

    var sectionHeaderSegment: ZPSegment? = null

    var searchSegment: ZPSegment? = null

    var listHeaderSegment: ZPSegment? = null

    var collapsingHeaderSegment: ZPSegment? = null

    var bottomNavigationBarSegment: ZPSegment? = null

    /**
     * Created in onCreate before any subscription is added. observeViewModelData adds to it on
     * every view creation, onDestroyView clears it (the container stays usable for the next view),
     * and onDestroy disposes it for good.
     */
    lateinit var disposable: CompositeDisposable

    /**
     * Cleared by resetPendingAction at the start of every onViewCreated.
     */
    var pendingAction: ZPAction? = null

    var platformListener: ScreenViewModel? = null

    /**
     * Assigned in onViewCreated. showErrorState and showLoader pass it to the renderers, and they
     * only get that far once errorLayout or progressLayout is set, which happens after this
     * assignment.
     */
    lateinit var componentListener: ScreenViewModel

    /**
     * Set through the onMapViewCreated handler of the ScreenViewModel. The lifecycle overrides at
     * the end of the class forward start, resume, pause, stop, low memory and destroy to it.
     */
    internal var mapView: MapContainerView? = null

    /**
     * Resolved in onViewCreated: the parent fragment if it implements the interface, else the
     * activity if it does; if neither does, the previous value stays. Cleared in onDestroy.
     */
    var actionListener: ZPlatformOnActionListener? = null

    /**
     * Shown and hidden by setLoading; it is separate from progressLayout, which holds the rendered
     * loader pattern.
     */
    var progressBar: ContentLoadingProgressBar? = null
    /**
     * Looked up in onViewCreated before the first showLoader call. While it is null, showLoader
     * does nothing and the load state only touches the progress bar.
     */
    var progressLayout: ViewGroup? = null
    /**
     * Its tag holds Pair(uiStateType, patternKey) for the error pattern currently rendered in it.
     * showErrorState compares against that tag to choose between rebinding and re-rendering.
     */
    var errorLayout: FrameLayout? = null
    var contentContainer: ViewGroup? = null
    var containerView: ViewGroup? = null

    /**
     * Built only on the first onViewCreated of this instance and reused after that. From then on
     * it always holds a "Z_PLATFORM_VIEW_STATE" bundle, and onSaveInstanceState merges it into the
     * outgoing state.
     */
    var viewStateBundle: Bundle? = null

    /**
     * Read from the "Z_PLATFORM_IS_ANIMATED" argument, false by default. An animated screen with
     * no saved state skips the restoreState call in onViewCreated unless isAnimationSkipped is
     * set.
     */
    var isAnimated: Boolean = false

    var isAnimationSkipped: Boolean = false

    /** Set once the binder has asked for its list (renderSegmentUI(listItem)). */
    var listRequested = false

    /** Set once the binder has asked for its container (renderSegmentUI(container)). */
    var containerRequested = false

    /**
     * Every use goes through a null-safe call, so a screen without this view model skips those
     * steps instead of failing.
     */
    var viewModel2: ZPlatformBaseViewModel? = null

    val stateStore = ScreenStateHolder()

    /**
     * Cleanup built up by applySegmentAnimations. It runs in onDestroyView, onDetach and
     * recreateFragment, and each of them resets it to a no-op afterwards so the same cleanup never
     * runs twice.
     */
    var pendingCleanup: () -> Unit = { }

    /**
     * One instance kept for the fragment's whole life. onViewCreated adds the
     * "Z_PLATFORM_ARGUMENTS" bundle to it with putAll, and it is passed to restoreState and to the
     * drawer's root navigation.
     */
    val screenArguments = Bundle()

    /**
     * Lazily resolved through ViewModelHolderGetter. onCreate reads its segment list and
     * onViewCreated reads its configuration, so it has to be resolvable by then.
     */
    val zpScreen by lazy(ViewModelHolderGetter(this))

    /**
     * Controls whether the drawer's root screen is navigated to in onViewCreated and whether
     * onDestroy also detaches from the child fragment manager's back stack.
     */
    val hasDrawer: Boolean by lazy(LayoutKeyProvider(this))

    val pendingBridges = arrayListOf<ZPlatformListDataBridge>()

    /**
     * Request keys that have a result listener, with no duplicates. They are saved under
     * "Z_PLATFORM_FRAGMENT_RESULT_LISTENERS" and registered again on every onViewCreated.
     */
    val pendingResultRequestKeys = arrayListOf<String>()

    /**
     * Scoped to the activity, so every screen in it shares this instance. registerResultListener
     * writes the most recently registered request key into its title.
     */
    val resultViewModel: StateViewModel by activityViewModels()

    /**
     * Registered while the fragment is being constructed. The grant map from the system request
     * goes to onPermissionsResult, and onDetach unregisters the launcher.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onPermissionsResult(it)
    }

    val launcherHolder = ActivityResultLauncherHolder(this, ActivityResultContracts.StartActivityForResult())

    /**
     * dispatchResultData forwards results to each bridge in list order, and passData collects each
     * bridge's data before the view model's.
     */
    val dataBridges = arrayListOf<ZPlatformListDataBridge>()

    /**
     * Only checks permissions and never requests them. Each permission gets its granted flag and
     * rationale flag, in input order, and the list is handed to the view model. An empty array
     * still delivers an empty list. requireContext and requireActivity throw if the fragment is
     * not attached.
     */
    fun checkPermissions(permissions: Array<String>) {
        val results = ArrayList<ZPlatformPermissionResult>(permissions.size)
        for (permission in permissions) {
            val isGranted = requireContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
            results.add(ZPlatformPermissionResult(permission, isGranted, shouldShowRationale))
        }
        viewModel2?.onCheckPermissionsResult(results)
    }

    /**
     * Routes a UI state signal. The three error kinds go to showErrorState. The load state shows
     * or clears the loader pattern in progressLayout. UNRECOGNIZED clears both overlays. Any other
     * state type is ignored.
     */
    fun applyUiState(uiStateType: ZPUIStateType, show: Boolean, patternKey: String?) {
        when (uiStateType) {
            ZPUIStateType.noData,
            ZPUIStateType.dataError,
            ZPUIStateType.networkError -> showErrorState(uiStateType, show, patternKey)
            ZPUIStateType.load -> {
                if (show) {
                    showLoader(patternKey)
                } else {
                    progressLayout?.visibility = View.GONE
                    progressLayout?.removeAllViews()
                }
            }
            ZPUIStateType.UNRECOGNIZED -> {
                progressLayout?.removeAllViews()
                errorLayout?.let {
                    // Clearing the tag means the next showErrorState call sees no match and
                    // renders the pattern again, even for the same state and key.
                    it.tag = null
                    it.removeAllViews()
                    it.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }

    /**
     * Calling this again for a known key adds no duplicate to the saved list. The listener is
     * still set again, replacing the one the fragment manager held for that key. The key is also
     * registered on every parent screen up the chain.
     */
    fun registerResultListener(requestKey: String) {
        resultViewModel.title = requestKey
        if (!pendingResultRequestKeys.contains(requestKey)) {
            pendingResultRequestKeys.add(requestKey)
        }
        propagateResult(requestKey, true)
        setFragmentResultListener(requestKey, ResultListenerLambda(this))
    }

    override fun onResumeFromBackStack() {
        viewModel2?.dataBridge?.resumeFromBackStack()
    }

    /**
     * Reads the field into a local so the visibility check and the call after it see the same
     * value.
     */
    fun hideErrorState() {
        val errorLayout = errorLayout
        // The app bar is expanded only when the error layout is currently visible, undoing the
        // collapse that showErrorState applied.
        if (errorLayout != null && errorLayout.visibility == View.VISIBLE) {
            view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)?.setExpanded(true, false)
        }
        this.errorLayout?.visibility = View.GONE
    }

    /**
     * Connects each view-model stream to a handler. LiveData observers are tied to
     * viewLifecycleOwner and end with the view. Rx subscriptions go into disposable and end when
     * onDestroyView clears it. Runs on every onViewCreated, after the listeners are built and
     * before the saved state is handed to the view model.
     */
    open fun observeViewModelData() {
        // A child screen listens on the request key from its arguments and forwards what arrives,
        // so results can reach it through its parent.
        if (isChildFragment.value) {
            arguments?.getString("Z_PLATFORM_CHILD_FRAGMENT_REQUEST_KEY")?.let { requestKey ->
                setFragmentResultListener(requestKey, ChildFragmentResultForwarder(this, requestKey))
            }
        }
        viewModel2?.topNavigationBarState?.observeNonNull(viewLifecycleOwner, TopNavigationToggle(this))
        viewModel2?.searchState?.observeNonNull(viewLifecycleOwner, SearchSegmentLambda2(this))
        viewModel2?.listHeaderState?.observeNonNull(viewLifecycleOwner, ListHeaderSegmentToggle(this))
        // The flag is set before showSegment runs so the subclass's segment code can already see
        // that the list was requested.
        viewModel2?.listItemState?.observeNonNull(viewLifecycleOwner) { listRequested = true; showSegment(ZPSegmentType.listItem) }
        viewModel2?.bottomNavigationBarState?.observeNonNull(viewLifecycleOwner) { showSegment(ZPSegmentType.bottomNavigationBar) }
        // Same as for the list: containerRequested is set before the container toggle runs.
        viewModel2?.containerState?.observeNonNull(viewLifecycleOwner) { containerRequested = true; ContainerSegmentToggle(this)(it) }
        viewModel2?.collapsingHeaderState?.observeNonNull(viewLifecycleOwner, CollapsingHeaderSegmentToggle(this))
        viewModel2?.floatingHeaderState?.observeNonNull(viewLifecycleOwner, FloatingHeaderSegmentToggle(this))
        viewModel2?.keyboardAccessoryViewState?.observeNonNull(viewLifecycleOwner, KeyboardAccessorySegmentToggle(this))
        viewModel2?.uiState?.observeNonNull(viewLifecycleOwner, UiStateTripleHandler(this))
        viewModel2?.uiStateSignal?.observeNonNull(viewLifecycleOwner, UiStateHandler(this))
        viewModel2?.hapticFeedback?.observeNonNull(viewLifecycleOwner, HapticFeedbackLambda(this))
        viewModel2?.focusDirection?.observeNonNull(viewLifecycleOwner, FocusDirectionHandler(this))
        viewModel2?.keyboardAccessoryItems?.observeNonNull(viewLifecycleOwner, KeyboardAccessoryUpdater(this))
        viewModel2?.drawerLockMode?.observeNonNull(viewLifecycleOwner, DrawerLockLambda(this))
        viewModel2?.toastMessage?.observeNonNull(viewLifecycleOwner, ToastShower(this))
        viewModel2?.navigationData?.observeNonNull(viewLifecycleOwner, NavigationDataHandler(this))
        viewModel2?.permissionRequests?.observeNonNull(viewLifecycleOwner, StringArrayConsumer(this))
        viewModel2?.permissionChecks?.observeNonNull(viewLifecycleOwner, PermissionsResultLambda(this))
        viewModel2?.restartFragment?.observeNonNull(viewLifecycleOwner, BooleanActionHandler(this))
        // A binder's back request goes back only while this screen is the top back stack entry.
        viewModel2?.backPressed?.observeNonNull(viewLifecycleOwner) {
            if (parentFragmentManager.getTopZPlatformFragment() == this) viewLifecycleOwner.lifecycleScope.launch(block = BackPressSuspendLambda(this, false))
        }
        // A binder's setResultAndFinish: this screen leaves the back stack its navigation put it on,
        // then the result goes to the screen that asked for it (which may navigate on at once).
        viewModel2?.resultAndFinish?.observeNonNull(viewLifecycleOwner) { (key, result) ->
            val fragmentManager = parentFragmentManager
            if (fragmentManager.getTopZPlatformFragment() == this) fragmentManager.popBackStackImmediate()
            if (key != null && result != null) fragmentManager.setFragmentResult(key, result)
        }
        // The item streams from here down are Rx subscriptions and are cleared with disposable
        // when the view is destroyed.
        viewModel2?.topNavigationBarItems?.subscribeNonNull(disposable, TopNavigationBinder3(this))
        viewModel2?.searchItems?.subscribeNonNull(disposable, SearchSegmentHandler(this))
        viewModel2?.bottomNavigationBarItems?.subscribeNonNull(disposable, BottomNavigationSegmentHandler(this))
        viewModel2?.containerItems?.subscribeNonNull(disposable, ContainerSegmentHandler(this))
        viewModel2?.collapsingHeaderItems?.subscribeNonNull(disposable, CollapsingHeaderSegmentUpdater(this))
        viewModel2?.floatingHeaderItems?.subscribeNonNull(disposable, FloatingHeaderSegmentUpdater(this))
        viewModel2?.subscribedResultKeys?.subscribeNonNull(disposable, RequestKeyRegistrar(this))
        viewModel2?.navigationResult?.subscribeNonNull(disposable, FragmentResultLambda(this))
        // A binder's setParentResult goes to the screen holding this one (a pager's or tab's parent).
        viewModel2?.parentResult?.subscribeNonNull(disposable) { (key, result) ->
            if (key != null && result != null) (parentFragment as? BaseScreenFragment)?.dispatchResultData(key, result)
        }
        viewModel2?.focusItemRequests?.subscribeNonNull(disposable, StringForwarder(this))
        // Called last so a subclass override can add subscriptions after all the base ones.
        observeExtraData()
    }

    /**
     * The default version only subscribes to the view model's extra LiveData observer stream.
     */
    open fun observeExtraData() {
        viewModel2?.liveDataObservers?.subscribeNonNull(disposable, PairObserverLambda(this))
    }

    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {
    }

    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {
    }

    /**
     * Final, so subclasses react to configuration changes through the view model instead.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel2?.onConfigurationChanged(newConfig)
    }

    /**
     * The disposable is created here, before onViewCreated subscribes to it. firstOrNull means
     * that when a screen has two segments of one type, only the first is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposable = CompositeDisposable()
        containerSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.container }
        topNavigationBarSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.topNavigationBar }
        sectionHeaderSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.sectionHeader }
        searchSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.search }
        listHeaderSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.listHeader }
        bottomNavigationBarSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.bottomNavigationBar }
        collapsingHeaderSegment = zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.collapsingHeader }
    }

    /**
     * Once isInitialized is true, a zero-duration alpha animation from 1 to 1 replaces the
     * transition, so the change shows nothing visible. Otherwise the default animation is used.
     */
    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (isInitialized) {
            AlphaAnimation(1.0f, 1.0f).apply { duration = 0L }
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    /**
     * dispose is final here, unlike the clear in onDestroyView. The fragment also stops listening
     * to the parent back stack, and to the child back stack when it has a drawer. The map view is
     * destroyed after super.
     */
    override fun onDestroy() {
        disposable.dispose()
        actionListener = null
        parentFragmentManager.removeOnBackStackChangedListener(this)
        if (hasDrawer) {
            childFragmentManager.removeOnBackStackChangedListener(this)
        }
        super.onDestroy()
        mapView?.onDestroy()
    }

    /**
     * The cleanup runs before super so views moved by the collapse transitions are put back while
     * the view hierarchy still exists. clear, not dispose, keeps disposable usable for the next
     * view.
     */
    override fun onDestroyView() {
        pendingCleanup.invoke()
        pendingCleanup = { }
        super.onDestroyView()
        disposable.clear()
    }

    /**
     * The view model writes first and viewStateBundle is merged on top, so a key present in both
     * takes the viewStateBundle value. Result keys and both back stack indices are written after
     * that.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel2?.onSaveInstanceState(outState)
        viewStateBundle?.let { outState.putAll(it) }
        outState.putStringArrayList("Z_PLATFORM_FRAGMENT_RESULT_LISTENERS", pendingResultRequestKeys)
        outState.remove("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY")
        outState.putInt("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY", currentBackStackEntry)
        outState.putInt("Z_PLATFORM_CHILD_CURRENT_BACKSTACK_ENTRY", childCurrentBackStackEntry)
        super.onSaveInstanceState(outState)
    }

    /**
     * Final and order-dependent. The listeners must exist before observeViewModelData, because
     * observers render through componentListener. progressLayout must be found before the closing
     * showLoader call, or the loader is skipped.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the locale direction from the SDK configuration for this appId when a locale is
        // set.
        ZPlatformSDK.getConfiguration(appId).locale?.let { view.applyLocaleDirection(it) }
        val parentListener = parentFragment as? ZPlatformOnActionListener
        if (parentListener == null) {
            (requireActivity() as? ZPlatformOnActionListener)?.let { actionListener = it }
        } else {
            actionListener = parentListener
        }
        // The handlers take this fragment, so actions, selections, input, changes and loads from
        // the rendered components come back to it.
        val componentListener = ScreenViewModel(
            appDataProvider,
            onPrimaryAction = ActionDataForwarder(this),
            onSelect = ActionDataListForwarder(this),
            inputActionBridge = InputActionBridge(this),
            utilityBridge = NestedUtilityBridge(this),
            onChange = ItemViewFactory2(this),
            onLoad = BridgeRegistrar(this),
            onTabChange = StateListener(appDataProvider.navigationManager.value),
            onMapViewCreated = { mapView = it as? MapContainerView }
        )
        // platformListener keeps the plain handlers. The copy carries this fragment's child
        // fragment manager and lifecycle and is the one passed to renderScreenSegment and renderItem.
        platformListener = componentListener
        this.componentListener = componentListener.copy(
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle
        )
        // State is chosen only on the first view creation. With arguments present, the saved state
        // is used unless "Z_PLATFORM_RESTORE_STATE" is false, which defaults to true. Without
        // arguments it is always used. If nothing is chosen, a new bundle with an empty view-state
        // bundle is used. Example: arguments with the flag false → state null → a new bundle.
        if (viewStateBundle == null) {
            var state: Bundle? = if (arguments != null) {
                if (arguments?.getBoolean("Z_PLATFORM_RESTORE_STATE", true) == true) savedInstanceState else null
            } else {
                savedInstanceState
            }
            if (state == null) {
                state = Bundle()
                state.putBundle("Z_PLATFORM_VIEW_STATE", Bundle())
            }
            viewStateBundle = state
        }
        // Makes sure the nested view-state bundle exists even when a restored bundle lacks it.
        if (viewStateBundle?.getBundle("Z_PLATFORM_VIEW_STATE") == null) {
            viewStateBundle?.putBundle("Z_PLATFORM_VIEW_STATE", Bundle())
        }
        // Removing the flag means later recreations read the default true, so only the first view
        // can skip restoring state.
        arguments?.remove("Z_PLATFORM_RESTORE_STATE")
        arguments?.getBundle("Z_PLATFORM_ARGUMENTS")?.let { screenArguments.putAll(it) }
        resetPendingAction()
        observeViewModelData()
        val viewModel = viewModel2
        if (viewModel != null) {
            // Falls back to the state stored by recreateFragment when the framework passes no
            // saved state.
            viewModel.savedInstanceState = savedInstanceState ?: viewModel.pendingSavedState
        }
        // Both back stack indices come from the view model's saved state, which may be the
        // pendingSavedState stored by recreateFragment.
        currentBackStackEntry =
            viewModel2?.savedInstanceState?.getInt("Z_PLATFORM_CURRENT_BACKSTACK_ENTRY").numberOrZero().toInt()
        childCurrentBackStackEntry =
            viewModel2?.savedInstanceState?.getInt("Z_PLATFORM_CHILD_CURRENT_BACKSTACK_ENTRY").numberOrZero().toInt()
        // Adds keys saved before the process or fragment was recreated, skipping any already in
        // the list.
        savedInstanceState?.getStringArrayList("Z_PLATFORM_FRAGMENT_RESULT_LISTENERS")?.forEach { requestKey ->
            if (!pendingResultRequestKeys.contains(requestKey)) {
                pendingResultRequestKeys.add(requestKey)
            }
        }
        isAnimated = arguments?.getBoolean("Z_PLATFORM_IS_ANIMATED", false) ?: false
        // State is restored when the screen is not animated, when the animation was skipped, or
        // when there is saved state. Example: animated, not skipped, no saved state → no restore
        // here.
        if (!isAnimated || isAnimationSkipped || (isAnimated && savedInstanceState != null)) {
            viewModel2?.let {
                it.restoreState(screenArguments, UnrecognizedStateAction(it), UiStateSetter(it))
            }
        }
        // Each key is registered again on the new view, including on the parent chain. Afterwards
        // resultViewModel.title holds the last key in the list.
        pendingResultRequestKeys.forEach { registerResultListener(it) }
        showSegment(ZPSegmentType.topNavigationBar)
        if (hasDrawer) {
            // The drawer's root screen is navigated to only on a fresh start. On restore, the
            // child fragment manager brings it back. It is the drawer's lone child, shown without
            // animation (its enter animator never ran, so its binder was never initialized).
            if (viewModel2?.savedInstanceState == null) {
                // Opens the configured drawer destination inside the navigation view wrapper of
                // this fragment's child fragment manager.
                val navigator = appDataProvider.navigationManager.value
                val destinationId = zpScreen.configuration.drawer.destinationId
                navigator.showScreenByUid(
                    destinationId,
                    screenArguments,
                    childFragmentManager,
                    R.id.z_platform_navigation_view_wrapper,
                    isInsideDrawer = true,
                    isSingleDrawerChild = true,
                    isDrawerNavigation = true
                )
            }
        }
        // Has to come before showLoader, which does nothing while progressLayout is null.
        progressLayout = view.findViewById(R.id.z_platform_progress_layout)
        val initialLoaderPattern = zpScreen.configuration.initialLoaderPattern
        // Passes the configured initial loader pattern when it is not empty. Otherwise showLoader
        // gets null and falls back to the configuration itself.
        showLoader(if (initialLoaderPattern.isNotEmpty()) initialLoaderPattern else null)
    }

    /**
     * Handles an action from a rendered component. When no action listener handles it,
     * SetPendingActionCallback for this action runs instead.
     */
    fun onComponentAction(action: ZPAction, data: ZPlatformPatternData?) {
        // When this screen's closeDrawerIfOpen returns false, the parent screen's drawer is asked to
        // close instead.
        if (action.definedAction == ZPAction.ZPDefinedAction.openDrawer && !closeDrawerIfOpen()) {
            (parentFragment as? BaseScreenFragment)?.closeDrawerIfOpen()
        }
        performAction(action.actionKey, data, SetPendingActionCallback(this, action))
    }

    /**
     * Each list bridge gets the result first, in list order, and the view model gets it last.
     */
    fun dispatchResultData(requestKey: String, bundle: Bundle) {
        dataBridges.forEach { it.onResultData(requestKey, bundle) }
        viewModel2?.onResultData(requestKey, bundle)
    }

    /**
     * Detaches and re-attaches this fragment so that its view is rebuilt from the saved state.
     */
    fun recreateFragment() {
        val fragmentManager = parentFragmentManager
        val state = Bundle()
        onSaveInstanceState(state)
        // onViewCreated picks this state up through the view model when the reattached view gets
        // no saved state.
        viewModel2?.pendingSavedState = state
        // This runs the cleanup accumulated for the old view, which restores views moved by the
        // collapse transitions, ahead of the detach, so the rebuilt view's cleanup stays for later.
        pendingCleanup.invoke()
        pendingCleanup = { }
        // From Android N, two commitNow calls run the detach and the attach at once and in order.
        // Older versions queue both in one asynchronous commit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fragmentManager.beginTransaction().detach(this).commitNow()
            fragmentManager.beginTransaction().attach(this).commitNow()
        } else {
            fragmentManager.beginTransaction().detach(this).attach(this).commit()
        }
    }

    /**
     * Gathers the bridges' bundles and then the view model's into one bundle. A later putAll
     * overwrites earlier keys, so the view model wins a clash: bridge {a=1} and view model {a=2}
     * give a=2. An empty result is returned as null.
     */
    fun passData(): Bundle? {
        val bundle = Bundle()
        dataBridges.forEach { bridge ->
            bridge.passData()?.let { bundle.putAll(it) }
        }
        viewModel2?.passData()?.let { bundle.putAll(it) }
        return if (bundle.isEmpty) null else bundle
    }

    /**
     * Links the animations of the collapsing header and the top navigation bar to the views of [targetGroup].
     */
    fun ViewGroup.applySegmentAnimations(targetGroup: ViewGroup?) {
        // Kept so the cleanups registered before this call stay in the chain built at the end.
        val previousCleanup = pendingCleanup
        var resetAction: () -> Unit = { }
        // A header with no children attaches nothing, but pendingCleanup is still reassigned with
        // an empty reset.
        val header: ViewGroup? = this.takeIf { it.childCount > 0 }
        if (header != null) {
            val topBar = topNavigationBarSegment
            // Animations are linked only when the top navigation bar segment has an included item.
            if (topBar != null && findIncludedSegmentItem(topBar, appDataProvider, null) != null) {
                collapsingHeaderSegment?.segmentAnimationList?.forEach { animation ->
                    val sourceView = header.findViewWithTag<View>(animation.key)
                        ?: header.findViewByTag(animation.key)
                    val animations = animation.filterAnimations(
                        appDataProvider,
                        ZPAnimationType.collapse,
                        ZPAnimationType.fadeIn,
                        ZPAnimationType.fadeOut,
                        ZPAnimationType.translate
                    )
                    var targetView = targetGroup?.findViewByTag(animation.key)
                    // A collapse transition is built only when the filtered animations match
                    // TopNavCollapseFilter.
                    val isCollapsible = animations.anyMatch(TopNavCollapseFilter)
                    if (sourceView != null) {
                        val collapsingView = if (isCollapsible) sourceView else null
                        if (collapsingView != null && targetView != null) {
                            // When the source and target are the same view there is nothing to
                            // collapse into, so no transition is built.
                            val expandedView = if (targetView != collapsingView) targetView else null
                            if (expandedView != null) {
                                // Two text views get the text transition. Any other pair gets a
                                // placeholder and behaviour transition. If targetGroup's parent is
                                // not a ViewGroup, the transition is null.
                                val transition = if (collapsingView is TextView && expandedView is TextView) {
                                    (targetGroup?.parent as? ViewGroup)?.let { parentGroup ->
                                        parentGroup.createCollapsingTextViews(expandedView, collapsingView, appDataProvider)
                                    }
                                } else {
                                    (targetGroup?.parent as? ViewGroup)?.let { parentGroup ->
                                        val provider = appDataProvider
                                        // The placeholder holds the expanded view's place in the
                                        // layout while the expanded view moves into parentGroup.
                                        val placeholder = View(parentGroup.context)
                                        // Measures with both specs set to 0 (UNSPECIFIED), giving
                                        // the view's natural size.
                                        expandedView.measure(0, 0)
                                        val measuredHeight = expandedView.measuredHeight
                                        val measuredWidth = expandedView.measuredWidth
                                        val layoutParams = expandedView.layoutParams
                                        // Keeps a positive layout size and replaces MATCH_PARENT
                                        // or WRAP_CONTENT with the measured size. Example: width
                                        // WRAP_CONTENT (-2), measured width 120 → 120. The params
                                        // object is the expanded view's own, so both views share
                                        // the fixed size.
                                        layoutParams.width =
                                            expandedView.layoutParams.width.takeIf { it > 0 } ?: measuredWidth
                                        layoutParams.height =
                                            expandedView.layoutParams.height.takeIf { it > 0 } ?: measuredHeight
                                        placeholder.layoutParams = layoutParams
                                        // The placeholder takes the tag, and a ZPlatformUILiveData
                                        // tag gets a restore action that refers back to the
                                        // expanded view.
                                        placeholder.tag = expandedView.tag
                                        (placeholder.tag as? ZPlatformUILiveData)?.onRestore = ViewRestoreAction(expandedView)
                                        swapViews(expandedView, placeholder)
                                        parentGroup.addView(expandedView)
                                        val behaviour = ZPlatformCollapsingBehaviour(expandedView, collapsingView)
                                        behaviour.dependentView = expandedView
                                        behaviour.refreshLayout()
                                        val sourceImageView = (collapsingView as? PlatformImageView)?.imageView
                                        val targetImageView = (expandedView as? PlatformImageView)?.imageView
                                        // Carries over the scale types of wrapped image views;
                                        // each is null when its view is not a PlatformImageView.
                                        behaviour.collapsedScaleType = sourceImageView?.scaleType
                                        behaviour.expandedScaleType = targetImageView?.scaleType
                                        // INVISIBLE, not GONE, so the collapsed view keeps its
                                        // space in the header.
                                        collapsingView.visibility = View.INVISIBLE
                                        parentGroup.createCollapsingViews(
                                            behaviour,
                                            collapsingView,
                                            placeholder,
                                            expandedView,
                                            provider
                                        )
                                    }
                                }
                                resetAction = ChainedCallback(resetAction, transition)
                            }
                        }
                    }
                    // A target that is the source itself gets no fade or translation of its own.
                    if (targetView != null) {
                        if (targetView == sourceView) {
                            targetView = null
                        }
                        if (targetView != null) {
                            val animationReset =
                                targetView.setFadeAndTranslationAnimation(animations, activity, targetGroup, appDataProvider)
                            resetAction = CombinedCallback(animationReset, resetAction)
                        }
                    }
                }
                // Every top navigation bar animation whose key matches a header view gets fade and
                // translation, with reset actions joined in parallel.
                topNavigationBarSegment?.segmentAnimationList?.forEach { animation ->
                    val animatedView = header.findViewWithTag<View>(animation.key)
                        ?: header.findViewByTag(animation.key)
                    if (animatedView != null) {
                        val animationReset = animatedView.setFadeAndTranslationAnimation(
                            animation.filterAnimations(
                                appDataProvider,
                                ZPAnimationType.collapse,
                                ZPAnimationType.fadeIn,
                                ZPAnimationType.fadeOut,
                                ZPAnimationType.translate
                            ),
                            activity,
                            targetGroup,
                            appDataProvider
                        )
                        resetAction = ParallelCallback(animationReset, resetAction)
                    }
                }
            }
        }
        // The new reset actions are joined with the earlier cleanup so both run when the view is
        // torn down.
        pendingCleanup = CombinedCallback(resetAction, previousCleanup)
    }

    /**
     * Stopping hides the progress bar and the error state. Starting shows the bar and removes any
     * rendered loader pattern, so the two loading displays do not appear together.
     */
    open fun setLoading(isLoading: Boolean) {
        if (!isLoading) {
            progressBar?.hide()
            hideErrorState()
        } else {
            progressBar?.show()
            progressLayout?.visibility = View.GONE
            progressLayout?.removeAllViews()
        }
    }

    /**
     * Walks up while the screen is a child fragment: each BaseScreenFragment parent gets a
     * ChildResultListener for the key and then repeats the step. It stops at the first parent that
     * is not a child or not a BaseScreenFragment.
     */
    fun propagateResult(requestKey: String, register: Boolean) {
        if (isChildFragment.value) {
            val parent = parentFragment as? BaseScreenFragment
            if (parent != null) {
                parent.setFragmentResultListener(requestKey, ChildResultListener(parent, register))
                parent.propagateResult(requestKey, register)
            }
        }
    }

    /**
     * Does the same as onComponentAction, but the fallback for an unhandled action also receives
     * the pattern data.
     */
    open fun handleAction(action: ZPAction, data: ZPlatformPatternData?) {
        if (action.definedAction == ZPAction.ZPDefinedAction.openDrawer && !closeDrawerIfOpen()) {
            (parentFragment as? BaseScreenFragment)?.closeDrawerIfOpen()
        }
        performAction(action.actionKey, data, ActionPerformLambda(this, action, data))
    }

    /**
     * Does something only when the app data defines a segment for this state and errorLayout
     * exists. If the same state and pattern key are already rendered, the new error data is bound
     * into the existing views. Otherwise the pattern is rendered and the tag is updated. Example:
     * networkError with key "p" twice → render, then rebind.
     */
    fun showErrorState(uiStateType: ZPUIStateType, show: Boolean, patternKey: String?) {
        val segment = appDataProvider.appData.uiStates?.get(uiStateType)
        if (segment != null) {
            val errorLayout = errorLayout
            if (errorLayout != null) {
                val tag = errorLayout.tag as? Pair<*, *>
                if (tag?.first == uiStateType && tag.second == patternKey) {
                    val item = findIncludedSegmentItem(segment, appDataProvider, patternKey)
                    if (item != null) {
                        val items = collectItemData(item, appDataProvider).takeIf { it.isNotEmpty() }
                        if (items != null) {
                            // The rebind only happens when the included item yields item data and
                            // the view model returns bound data for it.
                            val data = viewModel2?.bindDataError(uiStateType, items)
                            if (data != null) {
                                dispatchViewData(arrayOf<ViewGroup?>(errorLayout), data)
                            }
                        }
                    }
                } else {
                    errorLayout.tag = Pair(uiStateType, patternKey)
                    val retryListener = ErrorRetryListener(this, uiStateType)
                    renderSegmentItems(
                        errorLayout,
                        "errorScreen",
                        segment,
                        retryListener,
                        componentListener,
                        patternKey
                    )
                }
                // The app bar collapses while the error is shown and expands when it is hidden;
                // hideErrorState reverses this.
                view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)?.setExpanded(!show, false)
                errorLayout.visibility = if (!show) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * A null pattern falls back to the configured initial loader pattern. Nothing happens unless
     * progressLayout, the load segment and the matching item all exist. Old loader views are
     * removed before the new pattern is bound and added.
     */
    fun showLoader(loaderPattern: String?) {
        val loaderPatternId = loaderPattern ?: zpScreen.configuration.initialLoaderPattern
        val progressLayout = progressLayout
        if (loaderPatternId != null && progressLayout != null) {
            val load = ZPUIStateType.load
            val loadSegment = appDataProvider.appData.uiStates?.get(load)
            if (loadSegment != null) {
                val loaderItem = findIncludedSegmentItem(loadSegment, appDataProvider, loaderPatternId)
                if (loaderItem != null) {
                    progressLayout.removeAllViews()
                    val data = viewModel2?.dataBridge?.bindDataError(load, collectItemData(loaderItem, appDataProvider))
                    progressLayout.visibility = View.VISIBLE
                    addComponents(loaderItem, progressLayout, "", ViewDataKeyFinder(data), componentListener, null)
                }
            }
        }
    }

    /**
     * Shows the state again with no pattern key. After an error rendered with key "p", the tag
     * (state, "p") does not match (state, null), so the pattern is rendered again.
     */
    fun retryUiState(uiStateType: ZPUIStateType) {
        applyUiState(uiStateType, true, null)
    }

    /**
     * When the view model's onBackPressed result has first true, the press counts as handled and
     * perform is not called. Otherwise perform gets the pattern id and bundle from the second
     * pair. With no view model, perform(null, null) runs.
     */
    final override fun observeItems(perform: (patternId: String?, dataBundle: Bundle?) -> Unit) {
        val result = viewModel2?.onBackPressed()
        if (result == null || !result.first) {
            val triggerPatternId = result?.second?.first
            val triggerData = result?.second?.second
            perform.invoke(triggerPatternId, triggerData)
        }
    }

    /**
     * The loader starts before the listener is asked. When the listener handles the action, a
     * result listener for "onPlatformActivityResult" is registered and the callback is skipped.
     * Otherwise the callback runs.
     */
    fun performAction(actionKey: String, data: ZPlatformPatternData?, onActionNotHandled: () -> Unit) {
        setLoading(true)
        actionListener?.let { listener ->
            if (listener.onZPlatformAction(zpScreen.rUid, actionKey, data, PassDataProvider(this))) {
                registerResultListener("onPlatformActivityResult")
                return
            }
        }
        onActionNotHandled.invoke()
    }

    /**
     * The granted flag comes from the launcher's map, and the rationale flag is read fresh for
     * each permission before the list goes to the view model.
     */
    fun onPermissionsResult(permissions: Map<String, Boolean>) {
        val results = ArrayList<ZPlatformPermissionResult>(permissions.size)
        for (entry in permissions.entries) {
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), entry.key)
            results.add(ZPlatformPermissionResult(entry.key, entry.value, shouldShowRationale))
        }
        viewModel2?.onRequestPermissionsResult(results)
    }

    /**
     * Called from onViewCreated for the top navigation bar and from the list-item and bottom-bar
     * observers.
     */
    abstract fun showSegment(segmentType: ZPSegmentType)

    abstract fun showSegmentWithItems(segmentType: ZPSegmentType, items: List<ZPlatformViewData>)

    abstract fun loadScreen(extra: String)

    /**
     * Open so subclasses can clear more state. It runs on every onViewCreated, before the
     * observers are attached.
     */
    open fun resetPendingAction() {
        pendingAction = null
    }

    /**
     * Final; every transition animator comes from createScreenAnimator.
     */
    final override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return createScreenAnimator(this, enter, nextAnim)
    }

    /**
     * Runs any cleanup still pending, which is a no-op if onDestroyView already ran it, then
     * unregisters the permission launcher.
     */
    final override fun onDetach() {
        super.onDetach()
        pendingCleanup.invoke()
        pendingCleanup = { }
        permissionLauncher.unregister()
    }

    /**
     * The lifecycle overrides from here to the end forward each callback to the map view when one
     * exists.
     */
    final override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * Pause and resume also reach the view model, after the map view.
     */
    final override fun onPause() {
        super.onPause()
        mapView?.onPause()
        viewModel2?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        viewModel2?.onResume()
    }

    final override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }
}
