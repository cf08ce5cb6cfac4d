/*
 * Detail-screen fragment that builds its layout from the screen's segments, backs it with a
 * DetailViewModel and renders or fills each segment on request. onCreate picks out the header
 * segments, and onCreateView inflates the layout and finds each segment's wrapper view.
 * resetPendingAction creates the view model and its binder, and observeViewModelData then
 * subscribes handlers to the view model's streams. showSegment draws a segment's structure, while
 * showSegmentWithItems pushes view data into views already drawn. resetPendingAction must run
 * before any method that reads the lateinit viewModel.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndSelectAll
import com.zoho.desk.platform.sdk.ui.classic.screens.applySegmentStyle
import com.zoho.desk.platform.sdk.ui.classic.screens.bindToolbarData
import com.zoho.desk.platform.sdk.ui.classic.screens.inflateToolbar
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegmentBody
import com.zoho.desk.platform.sdk.ui.classic.screens.renderTopNavigation
import com.zoho.desk.platform.sdk.ui.classic.dispatchViewData
import com.zoho.desk.platform.sdk.ui.classic.findViewByTag
import com.zoho.desk.platform.sdk.ui.classic.findViewInParents
import com.zoho.desk.platform.sdk.ui.util.isAppBarCollapsed
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.ui.classic.ScreenLayoutFactory
import com.zoho.desk.platform.sdk.ui.classic.screens.DetailAdapterData
import com.zoho.desk.platform.sdk.ui.viewmodel.DetailDataLambda
import com.zoho.desk.platform.sdk.ui.viewmodel.DetailStateLambda
import com.zoho.desk.platform.sdk.ui.viewmodel.DetailViewModel
import com.zoho.desk.platform.sdk.util.FragmentProviderLambda
import com.zoho.desk.platform.sdk.util.PlatformUtils
import com.zoho.desk.platform.sdk.util.PlatformUtils.observeNonNull
import com.zoho.desk.platform.sdk.util.PlatformUtils.subscribeNonNull
import com.zoho.desk.platform.sdk.util.ViewModelStoreProducer
import com.zoho.desk.platform.sdk.view.R

@SuppressLint("RestrictedApi")
internal class ScreenFragment2 : BaseScreenFragment() {
    /**
     * Draws one segment type, except the container type, which asks the view model for header
     * data. Types without a branch, and segments the screen lacks, do nothing. This relies on the
     * wrappers that onCreateView sets.
     */
    override fun showSegment(segmentType: ZPSegmentType) {
        when (segmentType) {

            ZPSegmentType.topNavigationBar -> {
                // A native bar is inflated into the Toolbar and the wrapper is hidden. Otherwise
                // the wrapper is shown and the segment is rendered into it through
                // TopNavigationBinder2. Both paths apply the wrapper's segment animations against
                // containerWrapper.
                topNavigationBarSegment?.let { topNavigationSegment ->
                    if (topNavigationSegment.configuration.isNative) {
                        this.inflateToolbar(toolbar, contentContainer)
                        topNavigationWrapper.visibility = View.GONE
                        topNavigationWrapper.applySegmentAnimations(containerWrapper)
                    } else {
                        topNavigationWrapper.visibility = View.VISIBLE
                        topNavigationWrapper.renderTopNavigation(
                            topNavigationSegment,
                            TopNavigationBinder2(this),
                            componentListener
                        )
                        topNavigationWrapper.applySegmentAnimations(containerWrapper)
                    }
                }
            }

            ZPSegmentType.bottomNavigationBar -> {
                // The bottom bar reuses the top navigation renderer, with BottomNavigationBinder2
                // binding its items.
                bottomNavigationBarSegment?.let { bottomNavigationSegment ->
                    bottomNavigationWrapper.renderTopNavigation(
                        bottomNavigationSegment,
                        BottomNavigationBinder2(this),
                        componentListener
                    )
                }
            }

            ZPSegmentType.container -> {
                // Passes lambdas that wrap this same view model as the data and state receivers
                // for the header data request.
                viewModel.getZPlatformHeaderData(
                    DetailDataLambda(viewModel),
                    DetailStateLambda(viewModel)
                )
            }

            ZPSegmentType.collapsingHeader -> {
                // A fresh ZPlatformContentPatternData, named after the segment type, is built for
                // each render. Rendering is skipped when headerWrapper is null, but the app bar
                // restore still runs. The restore reads the flag that onSaveInstanceState wrote,
                // defaults to expanded, and applies it without animation.
                collapsingHeaderSegment?.let { headerSegment ->
                    val segmentData = ZPlatformContentPatternData(headerSegment.segmentType.name)
                    headerWrapper?.let {
                        it.renderSegmentBody(
                            headerSegment,
                            BindItemsLambda2(this, segmentData, headerSegment),
                            componentListener
                        )
                    }
                    // Restore the saved expanded/collapsed state of the app bar
                    view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)?.let { appBar ->
                        viewStateBundle?.let { bundle ->
                            appBar.setExpanded(bundle.getBoolean("Z_PLATFORM_COLLAPSE_STATE", true), false)
                        }
                    }
                }
            }

            ZPSegmentType.floatingHeader -> {
                // Works like the collapsing header, but binds through BindItemsWithSegment into
                // floatingWrapper and has no app bar state to restore.
                floatingHeaderSegment?.let { headerSegment ->
                    val segmentData = ZPlatformContentPatternData(headerSegment.segmentType.name)
                    floatingWrapper?.let {
                        it.renderSegmentBody(
                            headerSegment,
                            BindItemsWithSegment(this, segmentData, headerSegment),
                            componentListener
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Looks for the view matching key across the navigation wrappers and the content views, then
     * gives it focus with its content selected; a null result does nothing.
     */
    override fun loadScreen(key: String) {
        findViewInParents(key, topNavigationWrapper, bottomNavigationWrapper, contentWrapper, contentContainer)?.let {
            it.requestFocusAndSelectAll()
        }
    }

    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {
        //No Implementation required
    }

    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {
        //No Implementation required
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var topNavigationWrapper: ViewGroup
    lateinit var bottomNavigationWrapper: FrameLayout
    /**
     * Non-null only when the layout has a z_platform_toolbar view; native top navigation is
     * inflated into it.
     */
    var toolbar: Toolbar? = null

    var headerWrapper: FrameLayout? = null
    var floatingWrapper: FrameLayout? = null
    var floatingHeaderSegment: ZPSegment? = null
    /**
     * Set in onCreate and read by onCreateView to choose contentContainer, which relies on
     * onCreate running first.
     */
    var hasHeaderSegments: Boolean = false
    var containerWrapper: ViewGroup? = null
    lateinit var viewModel: DetailViewModel
    var navigationController: DetailAdapterData? = null
    var contentWrapper: ViewGroup? = null

    /**
     * Clears the pending action and re-styles the content container from the container segment. It
     * then builds the view model through a store tied to this fragment. Finally it gets or creates
     * the view model's binder from the app's binder cache, keyed by this fragment's UID, the
     * screen and its arguments. viewModel2 is pointed at the same instance.
     */
    override fun resetPendingAction() {
        pendingAction = null
        containerSegment?.let { segment ->
            contentContainer?.let { container ->
                container.applySegmentStyle(
                    segment,
                    componentListener
                )
            }
        }
        val fieldProvider = ViewModelFactoryLambda
        val fragmentProvider = FragmentProviderLambda(this)
        val viewProvider = ViewModelStoreProducer(fragmentProvider)
        viewModel = PlatformUtils.createViewModel(
            DetailViewModel::class,
            viewProvider,
            fieldProvider
        ) as DetailViewModel
        viewModel2 = viewModel
        viewModel.getOrCreateBinder(
            (providerHolder.value as AppDataHolder).binderCache,
            fragmentUid.value,
            zpScreen,
            screenArguments
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first segment of each header type is used; hasHeaderSegments is true when
        // either one exists.
        collapsingHeaderSegment =
            zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.collapsingHeader }

        floatingHeaderSegment =
            zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.floatingHeader }

        hasHeaderSegments = collapsingHeaderSegment != null || floatingHeaderSegment != null
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout depends on the screen and the saved state. If the top or bottom navigation
        // wrapper is missing, the assignment throws, because those properties are non-null.
        val view = ScreenLayoutFactory.createScreenLayout(
            this,
            inflater,
            container,
            zpScreen,
            savedInstanceState
        )

        progressBar = view.findViewById(R.id.z_platform_progress)
        containerWrapper = view.findViewById(R.id.z_platform_container_wrapper)
        // With a header segment, content goes into z_platform_content_wrapper; otherwise it goes
        // straight into z_platform_container_wrapper, the same view as containerWrapper.
        contentContainer =
            if (hasHeaderSegments) view.findViewById(R.id.z_platform_content_wrapper) else
                view.findViewById(R.id.z_platform_container_wrapper)

        topNavigationWrapper = view.findViewById(R.id.z_platform_top_navigation_wrapper)
        bottomNavigationWrapper = view.findViewById(R.id.z_platform_bottom_navigation_wrapper)
        errorLayout = view.findViewById(R.id.z_platform_error_wrapper)
        headerWrapper = view.findViewById(R.id.z_platform_header_wrapper)
        floatingWrapper = view.findViewById(R.id.z_platform_floating_wrapper)
        drawerLayout = view.findViewById(R.id.z_platform_drawer_layout)
        val toolbarView = view.findViewById<View?>(R.id.z_platform_toolbar)
        // The toolbar is hidden only when it exists and the RangeContent check returns true.
        val nonNativeSegmentChecker = RangeContent(this)
        if (toolbarView != null && nonNativeSegmentChecker()) {
            toolbarView.visibility = View.GONE
        }

        // The cast throws if a view with this ID exists but is not a Toolbar.
        toolbar = toolbarView as Toolbar?
        return view
    }

    /**
     * Writes the collapse flag into viewStateBundle, not outState, before the superclass saves;
     * showSegment reads it back for the collapsing header. Nothing is written when there is no app
     * bar or no bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        view?.findViewById<AppBarLayout>(R.id.z_platform_appbar_layout)?.let { appBar ->
            viewStateBundle?.putBoolean("Z_PLATFORM_COLLAPSE_STATE", appBar.isAppBarCollapsed)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * The base observers are registered first, and the listener copy swaps in childFragmentManager
     * and this lifecycle for nested content.
     */
    override fun observeViewModelData() {
        super.observeViewModelData()
        navigationController =
            DetailAdapterData(
                ItemsBinder(this),
                ScreenGroupSetter(this),
                componentListener.copy(
                    fragmentManager = childFragmentManager,
                    lifecycle = lifecycle
                )
            )
        // refreshTrigger is observed against viewLifecycleOwner, while the other streams are
        // registered on disposable; viewModel must already exist here.
        viewModel.refreshTrigger.observeNonNull(viewLifecycleOwner,
            InitialLoaderHandler(this)
        )
        viewModel.expandedState.subscribeNonNull(disposable,
            AppBarVisibilityUpdater(this)
        )
        viewModel.stateEvents.subscribeNonNull(disposable,
            ContainerOffsetCallback(this)
        )
        viewModel.itemEvents.subscribeNonNull(disposable,
            ScrollToHandler(this)
        )

        viewModel.dataEvents.subscribeNonNull(disposable,
            ViewDataDispatcher2(this)
        )

        viewModel.dataErrors.subscribeNonNull(disposable,
            SegmentEventHandler(this)
        )
    }

    /**
     * Pushes view data into the views already drawn for the segment type; unmatched types are
     * ignored.
     */
    @SuppressLint("RestrictedApi")
    override fun showSegmentWithItems(
        segmentType: ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {
        when (segmentType) {
            ZPSegmentType.topNavigationBar -> {
                // A null or non-native segment makes the let chain yield null, so the elvis branch
                // dispatches to topNavigationWrapper; a native segment binds into the toolbar
                // instead.
                topNavigationBarSegment?.let { segment ->
                    segment.takeIf { it.configuration.isNative }?.let {
                        this.bindToolbarData(toolbar, viewDataList)
                    }
                } ?: dispatchViewData(arrayOf(topNavigationWrapper), viewDataList)
            }

            ZPSegmentType.bottomNavigationBar -> {
                dispatchViewData(arrayOf(bottomNavigationWrapper), viewDataList)
            }

            ZPSegmentType.container -> {
                // Container data is offered to both the content wrapper and the content container,
                // either of which may be null.
                dispatchViewData(
                    arrayOf(contentWrapper, contentContainer),
                    viewDataList
                )
            }

            ZPSegmentType.collapsingHeader -> {
                dispatchViewData(arrayOf(headerWrapper), viewDataList)
            }

            ZPSegmentType.floatingHeader -> {
                dispatchViewData(arrayOf(floatingWrapper), viewDataList)
            }

            else -> Unit
        }
    }

    /**
     * Shows the header and bottom segments again once the detail data has been rendered.
     */
    fun refreshSegments() {
        // Each call re-renders the segment, so the collapsing header also re-reads its saved
        // expansion state; the top bar and the container are not touched.
        showSegment(ZPSegmentType.collapsingHeader)
        showSegment(ZPSegmentType.floatingHeader)
        showSegment(ZPSegmentType.bottomNavigationBar)
    }

    override fun onDestroy() {
        // Drops the content wrapper reference before the superclass is destroyed.
        contentWrapper = null
        super.onDestroy()
    }
}
