package com.zoho.desk.platform.sdk.v2.ui.util

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

/**
 * Holds what generating a UI state needs: the state, an optional wrapper, the preparing and
 * rendering callbacks, both component lists and the creation callback.
 */
internal data class ZPUIStateGenerationData(
    val uiState: ZPUIState,
    val uiStateWrapper: FrameLayout?,
    val prepareUIStateData: Function2<ZPUIStateType, Function2<ZPUIStateType, ViewGroup?, View?>?, Boolean>,
    val render: Function1<ViewGroup?, Unit?>,
    val uiStateViewDataList: ArrayList<ScreenComponent>,
    val uiStateForLoadViewDataList: ArrayList<ScreenComponent>,
    val componentListener: ScreenComponent,
    val onUIStateCreated: Function1<ZPUIStateType, Unit>
)
