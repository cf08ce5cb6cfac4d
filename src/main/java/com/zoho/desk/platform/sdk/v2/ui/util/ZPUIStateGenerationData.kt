/*
 * Bundles what generating a UI state view needs: the state, an optional host frame, functions to
 * prepare state data and resolve rendering, item lists for the state and its loading variant, the
 * component listener and a creation callback.
 */
package com.zoho.desk.platform.sdk.v2.ui.util

import android.widget.FrameLayout
import com.zoho.desk.platform.binder.core.util.ZPRender
import com.zoho.desk.platform.binder.core.util.ZPRenderUIType
import com.zoho.desk.platform.binder.core.util.ZPUIState
import com.zoho.desk.platform.binder.core.util.ZPUIStateType
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal data class ZPUIStateGenerationData(
    val uiState: ZPUIState,
    val uiStateWrapper: FrameLayout?,
    val prepareUIStateData: (ZPUIStateType, ((ComponentDataItem) -> Unit) -> Unit) -> Unit,
    val render: (ZPRenderUIType) -> ZPRender,
    val uiStateViewDataList: ArrayList<ComponentDataItem>,
    val uiStateForLoadViewDataList: ArrayList<ComponentDataItem>?,
    val componentListener: ScreenComponent,
    val onUIStateCreated: (ZPUIStateType) -> Unit
)
