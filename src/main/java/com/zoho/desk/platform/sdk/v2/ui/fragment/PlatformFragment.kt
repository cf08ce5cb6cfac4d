/*
 * Hosts a platform screen by building a two-layer layout in code and then, in onViewCreated,
 * applying the theme, collecting the view model's flows, preparing a binder once, registering
 * handlers and finally starting the binder. The view model, configuration key, provider data,
 * headless UI data and component factory are lazies backed by helper callables, so each one
 * resolves on first access. Configuration changes and state saving are passed to the bound screen
 * as system actions.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.applyUiStateToScreen
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.ZPScreen
import com.zoho.desk.platform.binder.core.ZPView
import com.zoho.desk.platform.binder.core.ZPWebView
import com.zoho.desk.platform.binder.core.action.ZPSystemActionNotifier
import com.zoho.desk.platform.binder.core.util.ZPCoreBinder
import com.zoho.desk.platform.binder.core.util.ZPRendering
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.v2.ui.component.listview.adapter.PatternListAdapter
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel2
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ProgressCallback
import com.zoho.desk.platform.sdk.view.R
import com.zoho.desk.platform.sdk.util.SelectionEventBase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlatformFragment: Fragment() {
	/**
	 * Both wrappers are assigned in onCreateView, so reading either one before the view exists
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var containerWrapper: ViewGroup
	lateinit var uiStateWrapper: FrameLayout
	/**
	 * Created through createViewModelLazy with the store supplied by ViewModelStoreProvider; the
	 * first read of value creates or retrieves the instance.
	 */
	val viewModel = createViewModelLazy(ScreenViewModel2::class, ViewModelStoreProvider(FragmentProvider(this)))
	val configKey = lazy(AppIdProvider(this))
	val providerData = lazy(AppDataProviderGetter(this))
	val headlessUIData = lazy(ViewModelFactoryLambda(this))
	val componentFactory = lazy(ComponentFactoryLambda(this))
	internal var listViewAdapter: PatternListAdapter? = null
	internal var viewPagerWrapper: ViewPager2? = null
	internal lateinit var viewPagerChangeCallBack: ViewPager2.OnPageChangeCallback
	/**
	 * Forwards the new configuration to the bound screen; while no screen is set, the change is
	 * dropped.
	 */
	override fun onConfigurationChanged(newConfig: Configuration) {super.onConfigurationChanged(newConfig)
		viewModel.value.screen?.onSystemAction(ZPSystemActionNotifier.ConfigurationChanged(newConfig))
	}

	/**
	 * Makes a clickable ConstraintLayout that holds a content frame and a hidden UI state frame,
	 * both covering the same area.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {val context = container?.context ?: inflater.context
		val layout = ConstraintLayout(context)
		layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		// A clickable root consumes touches, so they do not pass through to views beneath the
		// fragment.
		layout.isClickable = true
		layout.isFocusable = false
		val containerView = FrameLayout(layout.context)
		containerView.id = R.id.z_platform_container_wrapper
		// With MATCH_CONSTRAINT, the height comes from the top and bottom constraints set below,
		// so each frame fills the parent.
		containerView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
		layout.addView(containerView)
		val uiStateView = FrameLayout(layout.context)
		uiStateView.id = R.id.z_platform_ui_state_wrapper
		// Starts gone, so at first only the content frame is visible.
		uiStateView.visibility = View.GONE
		uiStateView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
		layout.addView(uiStateView)
		// clone copies constraints from the current children, so this must run after both frames
		// are added and given their ids.
		ConstraintSet().also {it.clone(layout)
			it.connect(R.id.z_platform_container_wrapper, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
			it.connect(R.id.z_platform_ui_state_wrapper, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
			it.connect(R.id.z_platform_container_wrapper, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
			it.connect(R.id.z_platform_ui_state_wrapper, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
		}.applyTo(layout)
		containerWrapper = layout.findViewById(R.id.z_platform_container_wrapper)
		uiStateWrapper = layout.findViewById(R.id.z_platform_ui_state_wrapper)
		return layout
	}

	/**
	 * After the default saving, lets the screen write its own state into the same bundle.
	 */
	override fun onSaveInstanceState(outState: Bundle) {super.onSaveInstanceState(outState)
		viewModel.value.screen?.onSystemAction(ZPSystemActionNotifier.SaveInstanceState(outState))
	}

	/**
	 * The theme is applied first, before any flow is collected or any binder work is done.
	 */
	override fun onViewCreated(view: View, bundle: Bundle?) {providerData.value.paletteManager.applyTheme(requireContext(), ZPlatformSDK.getConfiguration(configKey.value).themeType)
						// Stored before the binder is prepared and initialized below.
						viewModel.value.savedBundle = bundle
						viewModel.value.renderer = BackStackIndexLambda(this)
						// Collection runs in the view's lifecycleScope, so it continues until
						// the fragment's view is destroyed.
						viewModel.value.renderFlow.onEach(InitProgressCollector(this)).launchIn(viewLifecycleOwner.lifecycleScope)
						viewModel.value.dataFlow.onEach(SegmentRefreshCollector(this)).launchIn(viewLifecycleOwner.lifecycleScope)
						viewModel.value.uiStateFlow.onEach(SegmentTypeCollector(this)).launchIn(viewLifecycleOwner.lifecycleScope)
						viewModel.value.listDataFlow.onEach(ListAdapterUpdateCollector(this)).launchIn(viewLifecycleOwner.lifecycleScope)
						viewModel.value.loadMoreFlow.onEach(WebViewEventCollector(this)).launchIn(viewLifecycleOwner.lifecycleScope)
						// These three flows must emit values of the cast type; any other value
						// throws a ClassCastException inside the collector.
						viewModel.value.viewFlow.onEach { showToast(it as String) }.launchIn(viewLifecycleOwner.lifecycleScope)
						viewModel.value.webFlow.onEach { handleUiState(it as ZPUIState) }.launchIn(viewLifecycleOwner.lifecycleScope)
						viewModel.value.screenFlow.onEach { handleUtilEvent(it as SelectionEventBase) }.launchIn(viewLifecycleOwner.lifecycleScope)
						viewModel.value.systemFlow.onEach(FocusDirectionHandler(this)).launchIn(viewLifecycleOwner.lifecycleScope)
						viewModel.value.actionFlow.onEach(HapticFeedbackCollector(this)).launchIn(viewLifecycleOwner.lifecycleScope)
						viewModel.value.also {val uiData = headlessUIData.value
							val screen = uiData.screen
							// A binder is prepared only when there is a screen and the view model
							// has no binder yet, so a view model that outlives the view keeps its
							// binder.
							if (screen != null && it.coreBinder == null) {
								val binder = uiData.dataProvider.platformDataProvider.prepareBinder(screen.rUid, screen.screenType, screen.module, uiData.arguments)
								// The single prepared object is cast to each role, and every role
								// it does not implement becomes null.
								it.coreBinder = binder as? ZPCoreBinder
								it.rendering = binder as? ZPRendering
								it.screen = binder as? ZPScreen
								it.view = binder as? ZPView
								it.listView = binder as? ZPListView
								it.webView = binder as? ZPWebView
							}
							// restoredBundle receives the fragment arguments, while savedBundle
							// above holds the saved instance state.
							it.restoredBundle = uiData.arguments
							// Handlers are registered on every view creation, whether or not a
							// binder was prepared on this pass.
							it.onScreenHandler(it.screenHandlerImpl)
							it.onViewHandler(it.viewModelViewHandler)
							it.onListViewHandler(it.screenListViewHandler)
							it.onWebViewHandler(it.webViewBridge)}
						// If a lazy loader pattern exists, the load state is shown and isLoaded is
						// set before the binder starts.
						headlessUIData.value.lazyLoaderPattern.value?.let {lazyLoaderPattern -> this.applyUiStateToScreen(ZPUIState.Show(ZPUIStateType.LOAD), lazyLoaderPattern)
							headlessUIData.value.isLoaded = true}
						// Initialization runs last, so the collectors and handlers are already in
						// place when it runs; without a core binder, nothing starts.
						viewModel.value.also {val progressCollector = ProgressCallback(it)
							it.coreBinder?.initialize(progressCollector)}}
}
