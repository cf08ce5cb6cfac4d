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
 * Screen variant: reads the view model and component factory directly and passes a no-op listener,
 * so a state change here never affects any app bar.
 */
internal fun PlatformFragment.applyUiStateToScreen(
    uiState: ZPUIState,
    renderId: String?
) {
    renderUiState(
        UIStateGenerationData(
            zpUIState = uiState,
            uiStateWrapper = uiStateWrapper,
            prepareUIStateData = ScreenPrepareUiStateReference(viewModel),
            render = RenderUiFragmentLambda(this, renderId),
            pendingActions = viewModel.pendingActions,
            queuedSignals = viewModel.queuedSignals,
            viewState = componentFactory,
            componentListener = UIStateNoOpListener
        )
    )
}

/**
 * Fragment variant: forces the lazy view model and view state on first call and collapses the app
 * bar according to the state through AppBarCollapseOnState.
 */
internal fun PlatformScreenFragment.applyUiStateToFragment(
    uiState: ZPUIState,
    renderId: String?
) {
    renderUiState(
        UIStateGenerationData(
            zpUIState = uiState,
            uiStateWrapper = uiStateWrapper,
            prepareUIStateData = PrepareUiStateReference(viewModel),
            render = RenderUiLambda(this, renderId),
            pendingActions = viewModel.pendingActions,
            queuedSignals = viewModel.queuedSignals,
            viewState = viewStateLazy.value,
            componentListener = AppBarCollapseOnState(this)
        )
    )
}

/**
 * Hide only sets the wrapper to GONE. Show never changes visibility here, and does nothing when no
 * segment is configured for the type or the wrapper is null.
 */
internal fun renderUiState(uiStateGenerationData: UIStateGenerationData) {
    uiStateGenerationData.apply {
        when (zpUIState) {
            ZPUIState.Hide -> {
                uiStateWrapper?.visibility = View.GONE
            }

            is ZPUIState.Show -> {
                // Look up the UI segment configured for this state type, if any
                val segment = viewState.appDataProvider.appData.uiStateSegments?.let {
                    // Exhaustive over ZPUIStateType, so adding a state type will not compile until
                    // it is mapped to a proto segment key here.
                    when (zpUIState.type) {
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

                segment?.let {
                    uiStateWrapper?.let { container ->
                        val zpRender = render(ZPRenderUIType.UIState(zpUIState.type))
                        // The render lookup runs before preparation so the pattern key is ready to
                        // pass into ShowDataAction.
                        prepareUIStateData(
                            zpUIState.type,
                            ShowDataAction(
                                uiStateGenerationData = uiStateGenerationData,
                                container = container,
                                patternKey = if (zpRender is ZPRender.Render) {
                                    // Any result other than ZPRender.Render leaves the pattern key
                                    // null.
                                    zpRender.patternKey
                                } else null,
                                segment = it,
                                zpUIState = zpUIState
                            )
                        )
                    }
                }
            }
        }
    }
}
