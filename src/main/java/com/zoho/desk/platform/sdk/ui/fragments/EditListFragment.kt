/*
 * Drives an editable list screen built from the screen's segments. onCreateView inflates the
 * layout and captures the wrapper views. resetPendingAction then styles those views, creates the
 * EditListViewModel and attaches an edit-list data bridge from a per-host binder cache.
 * observeViewModelData reads the view model and list item segment that resetPendingAction set,
 * builds the list's SegmentContainer and subscribes handler objects to the view model's refresh,
 * insert, update, scroll, remove and error streams. showSegment requests or renders one segment,
 * and showSegmentWithItems sends a segment's view data to the wrappers that hold its views.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.ui.classic.applyGroupStyleDefault
import com.zoho.desk.platform.sdk.ui.classic.applyMargins
import com.zoho.desk.platform.sdk.ui.classic.dispatchViewData
import com.zoho.desk.platform.sdk.ui.classic.findViewInParents
import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndSelectAll
import com.zoho.desk.platform.sdk.ui.classic.screens.AdapterData
import com.zoho.desk.platform.sdk.ui.classic.screens.SegmentContainer
import com.zoho.desk.platform.sdk.ui.classic.screens.bindToolbarData
import com.zoho.desk.platform.sdk.ui.classic.screens.inflateToolbar
import com.zoho.desk.platform.sdk.ui.classic.screens.renderBottomNavigation
import com.zoho.desk.platform.sdk.ui.classic.screens.renderTopNavigation
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegmentItems
import com.zoho.desk.platform.sdk.ui.classic.screens.applySegmentStyle
import com.zoho.desk.platform.sdk.ui.theme.ThemeValueResolver
import com.zoho.desk.platform.sdk.ui.viewmodel.EditListViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.ListEventConsumer
import com.zoho.desk.platform.sdk.ui.viewmodel.PatternDataConsumer
import com.zoho.desk.platform.sdk.ui.viewmodel.StateChangeConsumer
import com.zoho.desk.platform.sdk.ui.viewmodel.StateEventConsumer
import com.zoho.desk.platform.sdk.util.FragmentProviderLambda
import com.zoho.desk.platform.sdk.util.ViewModelStoreProducer
import com.zoho.desk.platform.sdk.util.PlatformUtils.createViewModel
import com.zoho.desk.platform.sdk.util.PlatformUtils.observeNonNull
import com.zoho.desk.platform.sdk.util.PlatformUtils.subscribeNonNull
import com.zoho.desk.platform.sdk.view.R

public class EditListFragment : BaseScreenFragment() {

    /**
     * Set in resetPendingAction and mirrored into viewModel2; reading it before then throws.
     */
    public lateinit var viewModel: EditListViewModel

    public lateinit var listWrapper: FrameLayout

    public lateinit var topNavigationWrapper: FrameLayout

    public lateinit var headerWrapper: FrameLayout

    public lateinit var bottomNavigationWrapper: FrameLayout

    public lateinit var progressWrapper: FrameLayout

    public var toolbar: Toolbar? = null

    /**
     * Holds the screen's first listItem segment; it stays unset when the screen has none, yet
     * observeViewModelData needs it.
     */
    public lateinit var listItemSegment: ZPSegment

    /**
     * Built in observeViewModelData over listWrapper, and null until then.
     */
    internal var listAdapter: SegmentContainer? = null

    internal var detailAdapterData: AdapterData? = null

    public var rootContainer: ViewGroup? = null

    override fun loadScreen(key: String) {
        // When a view is found for the key, it gets focus with its content selected; when none is
        // found, nothing happens.
        findViewInParents(key, topNavigationWrapper, bottomNavigationWrapper, headerWrapper, contentContainer)?.let {
            it.requestFocusAndSelectAll()
        }
    }

    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {
    }

    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the fragment manager attaches the view.
        val rootView = inflater.inflate(R.layout.zplatform_fragment_edit_list, container, false)
        rootView.id = zpScreen.rUid.hashCode()
        progressBar = rootView.findViewById(R.id.zplatform_progress)
        contentContainer = rootView.findViewById(R.id.container_wrapper)
        listWrapper = rootView.findViewById(R.id.list_wrapper)
        topNavigationWrapper = rootView.findViewById(R.id.top_navigation_wrapper)
        val toolbarWrapper = rootView.findViewById<View>(R.id.top_navigation_toolbar_wrapper)
        // The toolbar wrapper is hidden only when it exists and AnimationHandler returns true; it
        // is still kept as toolbar below.
        if (toolbarWrapper != null && AnimationHandler(this).invoke()) {
            toolbarWrapper.visibility = View.GONE
        }
        // A missing wrapper leaves toolbar null, but a wrapper that is present must be a Toolbar
        // or this cast throws.
        toolbar = toolbarWrapper as Toolbar?
        headerWrapper = rootView.findViewById(R.id.header_wrapper)
        bottomNavigationWrapper = rootView.findViewById(R.id.bottom_navigation_wrapper)
        progressWrapper = rootView.findViewById(R.id.z_platform_progress_wrapper)
        errorLayout = rootView.findViewById(R.id.error_wrapper)
        return rootView
    }

    override fun resetPendingAction() {
        pendingAction = null
        // Only the first listItem segment is used; without one, listItemSegment stays unset and
        // the list wrapper is not styled here.
        zpScreen.segmentsList.firstOrNull { it.segmentType == ZPSegmentType.listItem }?.let {
            listItemSegment = it
            listWrapper.applyGroupStyleDefault(componentListener, it.style)
        }
        containerSegment?.let {
            contentContainer?.let { container ->
                container.applySegmentStyle(it, componentListener)
            }
            // The progress overlay takes the container's background color only when the theme
            // resolves that color id; otherwise its background is left as it is.
            ThemeValueResolver.resolve(it.style.bgColorId, providerHolder.value.paletteManager, null)?.let { color ->
                progressWrapper.setBackgroundColor(color)
            }
            listWrapper.applyMargins(it.segmentSizeAttribute)
        }
        val factoryProducer = ViewModelFactoryLambda
        val ownerProducer = FragmentProviderLambda(this)
        // The result is cast to EditListViewModel, which throws if another type comes back.
        val createdViewModel = createViewModel(
            EditListViewModel::class,
            ViewModelStoreProducer(ownerProducer),
            factoryProducer
        ) as EditListViewModel
        viewModel = createdViewModel
        // The same instance is also kept in viewModel2 for code that reads the base property.
        viewModel2 = viewModel
        val binderFactory = providerHolder.value.binderCache
        val host = fragmentUid.value
        val screen = zpScreen
        val arguments = screenArguments
        // A bridge is looked up only when the view model has none, so a view model that already
        // holds one keeps it.
        if (createdViewModel.dataBridge2 == null) {
            // Binders are cached per host and created on first use
            val binder = binderFactory.bindings.getOrPut(host) {
                binderFactory.prepareBinder.invoke(screen, arguments)
            }
            // The safe cast stores null when the cached binder is not an edit-list bridge, and the
            // lookup then runs again on the next call.
            createdViewModel.dataBridge2 = binder as? ZPlatformEditListDataBridge
        }
        // setDataBridge runs on every call, whether the bridge was just looked up or was already
        // there, and it may receive null.
        createdViewModel.setDataBridge(createdViewModel.dataBridge2)
    }

    override fun observeViewModelData() {
        super.observeViewModelData()
        val itemBinder = ListItemBinder2(this)
        val sectionBinder = SectionItemBinder2(this)
        val renderedHandler = ListRenderedHandler(this)
        val adapterData = AdapterData(itemBinder, sectionBinder, renderedHandler, componentListener)
        detailAdapterData = adapterData
        // The list is rendered into listWrapper from the list item and section header segments, so
        // listItemSegment must already be set.
        listAdapter = SegmentContainer(listWrapper, listItemSegment, sectionHeaderSegment, adapterData)
        // Refresh triggers are tied to the view lifecycle, while the event streams below stay
        // subscribed through disposable.
        viewModel.refreshTrigger.observeNonNull(viewLifecycleOwner, EditListLoader(this))
        viewModel.insertEvents.subscribeNonNull(disposable, ContentPatternUpdater(this))
        viewModel.updateEvents.subscribeNonNull(disposable, ContentVisibilityUpdater(this))
        viewModel.updateViewEvents.subscribeNonNull(disposable, PatternClickDispatcher(this))
        viewModel.scrollEvents.subscribeNonNull(disposable, ChildFocusHandler(this))
        viewModel.removeEvents.subscribeNonNull(disposable, EditListScroller(this))
        viewModel.dataErrors.subscribeNonNull(disposable, DataStateHandler(this))
    }

    override fun onDestroy() {
        // The root container reference is dropped before the base class finishes destroying.
        rootContainer = null
        super.onDestroy()
    }

    override fun setLoading(isLoading: Boolean) {
        // The base loading state is applied first, and then the full progress overlay is shown or
        // hidden to match.
        super.setLoading(isLoading)
        progressWrapper.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showSegment(segmentType: ZPSegmentType) {
        when (segmentType) {
            ZPSegmentType.listItem -> {
                // List items are not rendered here; the edit-list data is requested, and its
                // results and state changes go to consumers on the view model.
                viewModel.getZPlatformEditListData(ListEventConsumer(viewModel), StateEventConsumer(viewModel))
            }
            ZPSegmentType.topNavigationBar -> {
                topNavigationBarSegment?.let {
                    // A native bar inflates the toolbar into the content container and hides the
                    // custom wrapper. Otherwise the wrapper is shown, the toolbar is hidden and
                    // the segment is rendered into the wrapper.
                    if (it.configuration.isNative) {
                        inflateToolbar(toolbar, contentContainer)
                        topNavigationWrapper.visibility = View.GONE
                    } else {
                        topNavigationWrapper.visibility = View.VISIBLE
                        toolbar?.visibility = View.GONE
                        topNavigationWrapper.renderTopNavigation(it, TopNavigationBinderAlt(this), componentListener)
                    }
                }
            }
            ZPSegmentType.bottomNavigationBar -> {
                bottomNavigationBarSegment?.let {
                    bottomNavigationWrapper.renderBottomNavigation(it, BottomNavigationBinderAlt(this), componentListener)
                }
            }
            ZPSegmentType.listHeader -> {
                val hasHeaderData = viewModel.getZPlatformListHeaderData(
                    PatternDataConsumer(viewModel),
                    StateChangeConsumer(viewModel)
                )
                // The header segment is rendered only when no header data was returned
                if (!hasHeaderData) {
                    // Without header data, the header segment is rendered into headerWrapper under
                    // the header key, bound through pattern data keyed zPlatformListHeader.
                    val data = ZPlatformContentPatternData("zPlatformListHeader")
                    listHeaderSegment?.let {
                        val bindContent = BindContentItemsLambda(this, data)
                        renderSegmentItems(headerWrapper, "header", it, bindContent, componentListener, null)
                    }
                }
            }
            else -> Unit
        }
    }

    override fun showSegmentWithItems(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>) {
        when (segmentType) {
            ZPSegmentType.topNavigationBar -> {
                // Data goes to the native toolbar only when the top bar configuration exists and
                // is native; a missing segment or configuration falls back to the wrapper.
                val configuration = topNavigationBarSegment?.configuration
                if (configuration != null && configuration.isNative) {
                    bindToolbarData(toolbar, viewDataList)
                } else {
                    dispatchViewData(arrayOf<ViewGroup?>(topNavigationWrapper), viewDataList)
                }
            }
            ZPSegmentType.bottomNavigationBar -> {
                dispatchViewData(arrayOf<ViewGroup?>(bottomNavigationWrapper), viewDataList)
            }
            ZPSegmentType.container -> {
                // Container data is offered to both the content container and the header wrapper,
                // and contentContainer may be null here.
                dispatchViewData(arrayOf(contentContainer, headerWrapper), viewDataList)
            }
            else -> Unit
        }
    }

    public companion object {
        public const val DEFAULT_FLAG: Int = 0
    }
}
