/*
 * Turns a ZPUIState into UI inside a fragment's state container. Both fragment extensions pack
 * their own prepare hook, render lambda, pending lists, component listener and created-state
 * callback into a ZPUIStateGenerationData and pass it to renderUiState, which does the work. Hide
 * collapses the container. Show looks up the configured segment for the state type and builds it
 * only when both segment and container exist.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.View
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment

/**
 * Extension on PlatformFragment that reads the view model and component factory through .value and
 * passes UIStateNoOpListener as the created-state callback.
 */
internal fun PlatformFragment.applyUiStateToScreen(
    uiState: ZPUIState,
    renderId: String?
) {
    renderUiState(
        ZPUIStateGenerationData(
            uiState = uiState,
            uiStateWrapper = uiStateWrapper,
            prepareUIStateData = ScreenPrepareUiStateReference(viewModel.value),
            render = RenderUiFragmentLambda(this, renderId),
            uiStateViewDataList = viewModel.value.pendingRequests,
            uiStateForLoadViewDataList = viewModel.value.pendingResults,
            componentListener = componentFactory.value,
            onUIStateCreated = UIStateNoOpListener
        )
    )
}

/**
 * Extension on PlatformScreenFragment that reads viewModel directly, uses the lazy view state as
 * component listener and passes AppBarCollapseOnState as the created-state callback.
 */
internal fun PlatformScreenFragment.applyUiStateToFragment(
    uiState: ZPUIState,
    renderId: String?
) {
    renderUiState(
        ZPUIStateGenerationData(
            uiState = uiState,
            uiStateWrapper = uiStateWrapper,
            prepareUIStateData = PrepareUiStateReference(viewModel),
            render = RenderUiLambda(this, renderId),
            uiStateViewDataList = viewModel.pendingActions,
            uiStateForLoadViewDataList = viewModel.queuedSignals,
            componentListener = viewStateLazy.value,
            onUIStateCreated = AppBarCollapseOnState(this)
        )
    )
}

/**
 * Hide only sets the container to GONE, and is a no-op when the wrapper is null. The Show branch
 * itself never changes visibility.
 */
internal fun renderUiState(uiStateGenerationData: ZPUIStateGenerationData) {
    uiStateGenerationData.apply {
        when (uiState) {
            ZPUIState.Hide -> {
                uiStateWrapper?.visibility = View.GONE
            }

            is ZPUIState.Show -> {
                // Look up the UI segment configured for this state type, if any
                val segment = componentListener.appDataProvider.appData.uiStates?.let {
                    // Each state type maps to its own constant key. When uiStates is null or has
                    // no entry for that key, segment is null and nothing is drawn.
                    when (uiState.type) {
                        ZPUIStateType.NO_DATA -> {
                            it[ZPlatformUIProtoConstants.ZPUIStateType.noData]
                        }

                        ZPUIStateType.DATA_ERROR -> {
                            it[ZPlatformUIProtoConstants.ZPUIStateType.dataError]
                        }

                        ZPUIStateType.NETWORK_ERROR -> {
                            it[ZPlatformUIProtoConstants.ZPUIStateType.networkError]
                        }

                        ZPUIStateType.LOAD -> {
                            it[ZPlatformUIProtoConstants.ZPUIStateType.load]
                        }

                        ZPUIStateType.CUSTOM -> {
                            it[ZPlatformUIProtoConstants.ZPUIStateType.custom]
                        }
                    }
                }

                // A configured segment and a non-null container are both required; if either is
                // missing, Show does nothing.
                segment?.let {
                    uiStateWrapper?.let { container ->
                        val zpRender = render(ZPRenderUIType.UIState(uiState.type))
                        // The render lookup for this state type sets the key, for example a
                        // ZPRender.Render result gives its patternKey and any other result gives
                        // null. The action carries the generation data, container, segment and
                        // state for the prepare hook.
                        prepareUIStateData(
                            uiState.type,
                            ShowDataAction(
                                component = uiStateGenerationData,
                                frame = container,
                                key = if (zpRender is ZPRender.Render) {
                                    zpRender.patternKey
                                } else null,
                                segment = it,
                                state = uiState
                            )
                        )
                    }
                }
            }
        }
    }
}
